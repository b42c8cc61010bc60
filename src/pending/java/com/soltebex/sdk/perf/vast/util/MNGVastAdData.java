package com.soltebex.sdk.perf.vast.util;

import app.render.BaseRequestHandler;

/**
 * Per-ad holder that pairs the XML wrapper and extension node with a sequence value.
 */
public final class MNGVastAdData extends BaseRequestHandler {
    public ContinuationHolder extensionNode;
    public MNGVastXmlWrapper xmlElement;
    public int sequence;

    public MNGVastAdData(Object node) {
        super(node);
    }
}
