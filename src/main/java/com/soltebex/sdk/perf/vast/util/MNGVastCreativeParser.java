package com.soltebex.sdk.perf.vast.util;

import java.util.ArrayList;
import java.util.Collections;

import org.w3c.dom.Node;


/**
 * Holds the trackers of a creative node and builds trackers from its TrackingEvents.
 */
public final class MNGVastCreativeParser extends MNGVastXmlNode {

    public String clickThroughUrl;

    public ArrayList startTrackers;

    public ArrayList clickTrackers;
    public ArrayList skipTrackers;
    public Integer skipOffset;

    public Integer duration;

    public ArrayList customTrackers;

    public ArrayList pauseTrackers;
    public ArrayList resumeTrackers;
    public ArrayList muteTrackers;
    public ArrayList closeTrackers;

    public ArrayList impressionTrackers;
    public ArrayList fullscreenTrackers;
    public ArrayList exitFullscreenTrackers;
    public ArrayList midpointTrackers;
    public ArrayList completeTrackers;

    public ArrayList absoluteProgressTrackers;
    public ArrayList fractionTrackers;

    public ArrayList errorTrackers;

    public MNGVastCreativeParser(Object node) {
        super(node);
    }

    /**
     * Collects the trimmed text of the Tracking children under the first TrackingEvents node,
     * filtered by their event attribute against eventType. Returns an empty list, never null, when
     * TrackingEvents is absent.
     */
    public ArrayList getTrackingUrls(
            final String eventType) {
        final ArrayList trackers = new ArrayList();
        Node trackEvents = findFirstChild((Node) value, "TrackingEvents", null, null);
        if (trackEvents != null) {
            for (final Node trackingNode : (ArrayList<Node>) getChildrenByName(
                    trackEvents,
                    "Tracking", "event", Collections.singletonList(eventType))) {
                String trackUrl = getTrimmedText(trackingNode);
                // Nodes whose trimmed text is null are dropped, so the list holds only non-null
                // URLs.
                if (trackUrl != null) {
                    trackers.add(trackUrl);
                }
            }
        }
        return trackers;
    }

    /**
     * Wraps each URL in a plain tracker; both the tracked flag and the repeatable flag start
     * false.
     */
    public ArrayList createTrackers(final String eventType) {
        final ArrayList trackers = new ArrayList();
        ArrayList trackingNodes = getTrackingUrls(eventType);
        for (String trackingUrl : (ArrayList<String>) trackingNodes) {
            final MNGTracker tracker = new MNGTracker(trackingUrl);
            trackers.add(tracker);
        }
        return trackers;
    }

    /**
     * Every tracker from one call gets the same fraction. For example, a fraction of 0.25 tags
     * each URL with 0.25, so merge can sort it among the others.
     */
    public ArrayList createFractionalTrackers(
            final String eventType, final float fraction) {
        final ArrayList trackers = new ArrayList();
        ArrayList trackingNodes = getTrackingUrls(eventType);
        for (String trackingUrl : (ArrayList<String>) trackingNodes) {
            final MNGTracker tracker = new MNGFractionalProgress(trackingUrl, fraction);
            trackers.add(tracker);
        }
        return trackers;
    }

    /**
     * Works like createTrackers but also sets isRepeatable on each tracker. hasTracked stays
     * false.
     */
    public ArrayList createRepeatableTrackers(final String eventType, final boolean repeatable) {
        final ArrayList trackers = new ArrayList();
        ArrayList trackingNodes = getTrackingUrls(eventType);
        for (String trackingUrl : (ArrayList<String>) trackingNodes) {
            final MNGTracker tracker = new MNGTracker(trackingUrl);
            tracker.isRepeatable = repeatable;
            trackers.add(tracker);
        }
        return trackers;
    }
	
}
