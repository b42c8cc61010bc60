package com.soltebex.sdk.perf.vast.util;

import org.w3c.dom.Node;

/**
 * A VAST Wrapper ad: its node, and the URL of the VAST document it points at (the text of its VASTAdTagURI), which
 * the parser of the ad list sets.
 */
public final class MNGVastWrapperAd extends MNGVastXmlNode {
    public String adTagUrl;

    public MNGVastWrapperAd(Node xmlNode) {
        super(xmlNode);
    }
}
