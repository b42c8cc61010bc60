package com.soltebex.sdk.perf.vast.util;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * Base of the VAST XML parts: holds the DOM node a part was read from (value) and reads its
 * children and text.
 */
public class MNGVastXmlNode {
    public Object value;

    public MNGVastXmlNode(Object node) {
        this.value = node;
    }

    /** First child named name (and, when attributeName and values are given, whose attribute is one of values), or null. */
    public static Node findFirstChild(Node node, String name, String attributeName, List<String> values) {
        ArrayList<Node> nodes = getChildrenByName(node, name, attributeName, values);
        return nodes == null || nodes.isEmpty() ? null : nodes.get(0);
    }

    /** Children named name, in document order, filtered by the attribute when attributeName and values are given; null when node is null. */
    public static ArrayList<Node> getChildrenByName(Node node, String name, String attributeName, List<String> values) {
        if (node == null) {
            return null;
        }
        ArrayList<Node> result = new ArrayList<>();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (!name.equals(child.getNodeName())) {
                continue;
            }
            if (attributeName != null && values != null) {
                Node attribute = child.getAttributes() == null ? null : child.getAttributes().getNamedItem(attributeName);
                if (attribute == null || !values.contains(attribute.getNodeValue())) {
                    continue;
                }
            }
            result.add(child);
        }
        return result;
    }

    /** The trimmed value of the node's first child (its text), or null. */
    public static String getTrimmedText(Node node) {
        if (node == null || node.getFirstChild() == null || node.getFirstChild().getNodeValue() == null) {
            return null;
        }
        return node.getFirstChild().getNodeValue().trim();
    }
}
