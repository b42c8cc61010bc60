package com.soltebex.sdk.perf.vast.util;

import java.util.ArrayList;
import java.util.Collections;

import org.w3c.dom.Node;

/**
 * A VAST Wrapper ad: its node, and the URL of the VAST document it points at (the text of its VASTAdTagURI), which
 * the parser of the ad list sets; its creatives, Impression and Error trackers as an InLine's (MNGVastXmlWrapper),
 * and its viewability verification when it declares AdVerifications (VAST 4, or as a VAST 3 Extension).
 */
public final class MNGVastWrapperAd extends MNGVastXmlNode {
    public String adTagUrl;
    public final MNGCompanionSelector companionSelector;
    public final ArrayList impressionTrackers;
    public final ArrayList errorTrackers;
    public final MAdvertiseVerification verification;

    public MNGVastWrapperAd(Node xmlNode) {
        super(xmlNode);
        companionSelector = readCreatives(xmlNode);
        impressionTrackers = readTrackers(xmlNode, "Impression", null);
        errorTrackers = readTrackers(xmlNode, "Error", null);
        boolean verified = findFirstChild(xmlNode, "AdVerifications", null, null) != null
                || findFirstChild(findFirstChild(xmlNode, "Extensions", null, null), "Extension", "type",
                        Collections.singletonList("AdVerifications")) != null;
        verification = verified ? new MAdvertiseVerification() : null;
    }
}
