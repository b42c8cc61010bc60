/*
 * Carries one companion's size, click URL, trackers and resource selector for selectCompanion,
 * which skips it when width or height is null or below one.
 */
package com.soltebex.sdk.perf.vast.util;

import java.util.ArrayList;


public final class MNGCompanionCandidate extends MNGVastXmlNode {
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
