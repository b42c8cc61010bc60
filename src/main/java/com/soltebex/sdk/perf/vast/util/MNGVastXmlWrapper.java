package com.soltebex.sdk.perf.vast.util;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * A VAST InLine ad: its creatives (companionSelector: the Linear creatives in resourceUrl, the companions in
 * resourceMimeType), its Impression and its Error trackers, read from the node.
 */
public final class MNGVastXmlWrapper extends MNGVastXmlNode {
    public final MNGCompanionSelector companionSelector;
    public final ArrayList impressionTrackers;
    public final ArrayList errorTrackers;

    public MNGVastXmlWrapper(Node xmlNode) {
        super(xmlNode);
        companionSelector = readCreatives(xmlNode);
        impressionTrackers = readTrackers(xmlNode, "Impression", null);
        errorTrackers = readTrackers(xmlNode, "Error", null);
    }
}
