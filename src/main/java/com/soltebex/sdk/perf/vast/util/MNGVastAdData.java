/*
 * Groups an ad node's sequence number with its MNGVastWrapperAd and MNGVastXmlWrapper.
 */
package com.soltebex.sdk.perf.vast.util;

public final class MNGVastAdData extends MNGVastXmlNode {
    public MNGVastWrapperAd extensionNode;
    public MNGVastXmlWrapper xmlElement;
    public int sequence;

    public MNGVastAdData(Object node) {
        super(node);
    }
}
