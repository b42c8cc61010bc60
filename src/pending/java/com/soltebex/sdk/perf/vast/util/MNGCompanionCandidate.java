package com.soltebex.sdk.perf.vast.util;

import java.util.ArrayList;

import app.render.BaseRequestHandler;

/**
 * Raw companion data before selection. Width or height may be null, and selectCompanion skips such
 * candidates.
 */
public final class MNGCompanionCandidate extends BaseRequestHandler {
    public ArrayList creativeViewTrackers;
    public MNGCompanionSelector resource;
    public Integer width;
    public Integer height;
    public String url;
    public ArrayList clickTrackers;

    public MNGCompanionCandidate(Object node) {
        super(node);
    }
}
