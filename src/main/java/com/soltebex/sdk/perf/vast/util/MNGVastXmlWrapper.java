package com.soltebex.sdk.perf.vast.util;

import org.w3c.dom.Node;

/**
 * Adds nothing to MNGVastXmlNode; it only gives the node a distinct type.
 */
public final class MNGVastXmlWrapper extends MNGVastXmlNode {

    public MNGVastXmlWrapper(Node xmlNode) {
        super(xmlNode);
    }
}
