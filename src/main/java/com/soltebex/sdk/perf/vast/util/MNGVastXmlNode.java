package com.soltebex.sdk.perf.vast.util;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

import app.render.BaseRequestHandler;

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

    /**
     * The trimmed texts of node's children named name (Impression, Error, ClickTracking...; with event, only those whose
     * event attribute is it) as trackers; empty when none.
     */
    public static ArrayList<MNGTracker> readTrackers(Node node, String name, String event) {
        ArrayList<MNGTracker> trackers = new ArrayList<>();
        ArrayList<Node> children = getChildrenByName(node, name, event == null ? null : "event",
                event == null ? null : java.util.Collections.singletonList(event));
        if (children != null) {
            for (Node child : children) {
                String url = getTrimmedText(child);
                if (url != null && !url.isEmpty()) {
                    trackers.add(new MNGTracker(url));
                }
            }
        }
        return trackers;
    }

    /**
     * The Creatives of an InLine or Wrapper ad: resourceUrl lists one MNGVastCreativeParser per Linear creative,
     * resourceMimeType one MNGCompanionCandidate per Companion, in document order.
     */
    public static MNGCompanionSelector readCreatives(Node ad) {
        MNGCompanionSelector selector = new MNGCompanionSelector(ad);
        ArrayList<MNGVastCreativeParser> linears = new ArrayList<>();
        ArrayList<MNGCompanionCandidate> companions = new ArrayList<>();
        ArrayList<Node> creatives = getChildrenByName(findFirstChild(ad, "Creatives", null, null), "Creative", null, null);
        if (creatives != null) {
            for (Node creative : creatives) {
                Node linear = findFirstChild(creative, "Linear", null, null);
                if (linear != null) {
                    linears.add(new MNGVastCreativeParser(linear).readLinear());
                }
                ArrayList<Node> companionNodes = getChildrenByName(findFirstChild(creative, "CompanionAds", null, null), "Companion", null, null);
                if (companionNodes != null) {
                    for (Node companion : companionNodes) {
                        companions.add(readCompanion(companion));
                    }
                }
            }
        }
        selector.resourceUrl = linears;
        selector.resourceMimeType = companions;
        return selector;
    }

    /**
     * A Companion: its size, click-through and click/creativeView trackers, and its StaticResource as the candidate's
     * resource (resourceUrl the URL, resourceMimeType its creativeType).
     */
    public static MNGCompanionCandidate readCompanion(Node node) {
        MNGCompanionCandidate candidate = new MNGCompanionCandidate(node);
        candidate.width = BaseRequestHandler.getIntAttribute(node, "width");
        candidate.height = BaseRequestHandler.getIntAttribute(node, "height");
        candidate.url = getTrimmedText(findFirstChild(node, "CompanionClickThrough", null, null));
        candidate.clickTrackers = readTrackers(node, "CompanionClickTracking", null);
        candidate.creativeViewTrackers = readTrackers(findFirstChild(node, "TrackingEvents", null, null), "Tracking", "creativeView");
        Node staticResource = findFirstChild(node, "StaticResource", null, null);
        candidate.resource = new MNGCompanionSelector(staticResource);
        candidate.resource.resourceUrl = getTrimmedText(staticResource);
        candidate.resource.resourceMimeType = BaseRequestHandler.getAttributeValue(staticResource, "creativeType");
        return candidate;
    }

    /** The trimmed value of the node's first child (its text), or null. */
    public static String getTrimmedText(Node node) {
        if (node == null || node.getFirstChild() == null || node.getFirstChild().getNodeValue() == null) {
            return null;
        }
        return node.getFirstChild().getNodeValue().trim();
    }
}
