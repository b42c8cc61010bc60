/*
 * Reads one VAST Linear creative node into tracker lists per playback event, plus click-through
 * URL, click trackers, duration, skip offset and media files. readLinear must run before
 * MNGVastConfiguration.merge reads these fields, since they stay null until it fills them. Tracker
 * lists come from getTrackingUrls, which collects the trimmed URL of each matching Tracking child
 * of TrackingEvents. The create methods then wrap each URL as a plain, fractional or repeatable
 * tracker.
 */
package com.soltebex.sdk.perf.vast.util;

import java.util.ArrayList;
import java.util.Collections;

import org.w3c.dom.Node;

import app.render.BaseRequestHandler;


/**
 * Holds the trackers of a creative node and builds trackers from its TrackingEvents.
 */
public final class MNGVastCreativeParser extends MNGVastXmlNode {

    public String clickThroughUrl;

    public ArrayList startTrackers;

    public ArrayList clickTrackers;
    public ArrayList skipTrackers;
    /**
     * Milliseconds, derived from the skipoffset attribute by readLinear; null when absent or
     * unreadable.
     */
    public Integer skipOffset;

    /**
     * Milliseconds parsed from the Duration text; null when absent or malformed.
     */
    public Integer duration;

    public ArrayList customTrackers;

    public ArrayList pauseTrackers;
    public ArrayList resumeTrackers;
    public ArrayList muteTrackers;
    public ArrayList closeTrackers;

    /**
     * Holds creativeView event trackers, which merge moves into creativeViewTrackers.
     */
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

    /** The Linear's MediaFiles (MNGMediaFile), which VastLoader chooses from. */
    public ArrayList companionTrackers;

    /**
     * Reads the Linear node held in value into the fields MNGVastConfiguration.merge and VastLoader read: the
     * TrackingEvents by event, the VideoClicks, Duration and skipoffset (in milliseconds), and the MediaFiles.
     */
    public MNGVastCreativeParser readLinear() {
        // The wrapped value is cast to a DOM Node and must be the Linear element for the lookups
        // below.
        Node linear = (Node) value;
        startTrackers = createTrackers("start");
        skipTrackers = createTrackers("skip");
        closeTrackers = createTrackers("close");
        // closeLinear trackers are appended after close trackers, so both events share one list.
        closeTrackers.addAll(createTrackers("closeLinear"));
        completeTrackers = createTrackers("complete");
        midpointTrackers = createTrackers("midpoint");
        impressionTrackers = createTrackers("creativeView");
        errorTrackers = createTrackers("error");
        // Only these five lists are marked repeatable; the lists above keep isRepeatable false.
        pauseTrackers = createRepeatableTrackers("pause", true);
        resumeTrackers = createRepeatableTrackers("resume", true);
        muteTrackers = createRepeatableTrackers("mute", true);
        fullscreenTrackers = createRepeatableTrackers("fullscreen", true);
        exitFullscreenTrackers = createRepeatableTrackers("exitFullscreen", true);
        // First-quartile trackers come before third-quartile ones here; merge sorts them by
        // fraction later.
        fractionTrackers = createFractionalTrackers("firstQuartile", 0.25f);
        fractionTrackers.addAll(createFractionalTrackers("thirdQuartile", 0.75f));
        customTrackers = new ArrayList();
        absoluteProgressTrackers = new ArrayList();
        // Progress trackers carry their own offset attribute, and one with an unreadable offset or
        // null text is dropped. An offset of 00:00:05.000 becomes 5000.
        ArrayList<Node> progress = getChildrenByName(findFirstChild(linear, "TrackingEvents", null, null),
                "Tracking", "event", Collections.singletonList("progress"));
        if (progress != null) {
            for (Node node : progress) {
                Integer offset = parseTime(BaseRequestHandler.getAttributeValue(node, "offset"));
                String url = getTrimmedText(node);
                if (offset != null && url != null) {
                    absoluteProgressTrackers.add(new MNGAbsoluteProgress(url, offset));
                }
            }
        }
        Node videoClicks = findFirstChild(linear, "VideoClicks", null, null);
        clickThroughUrl = getTrimmedText(findFirstChild(videoClicks, "ClickThrough", null, null));
        clickTrackers = readTrackers(videoClicks, "ClickTracking", null);
        duration = parseTime(getTrimmedText(findFirstChild(linear, "Duration", null, null)));
        // skipoffset is a time or a percentage of the duration.
        String skip = BaseRequestHandler.getAttributeValue(linear, "skipoffset");
        // Worked case: skipoffset 25% with a 30000 ms duration gives 30000 * 25 / 100 = 7500 ms,
        // and without a duration the result is null. Other values go through parseTime, so
        // 00:00:05 gives 5000.
        if (skip != null && skip.trim().endsWith("%")) {
            try {
                float percent = Float.parseFloat(skip.trim().replace("%", ""));
                skipOffset = duration == null ? null : Math.round(duration * percent / 100f);
            } catch (NumberFormatException e) {
                skipOffset = null;
            }
        } else {
            skipOffset = parseTime(skip);
        }
        // Rebuilt on each call, so calling readLinear again does not duplicate media files.
        companionTrackers = new ArrayList();
        ArrayList<Node> mediaFiles = getChildrenByName(findFirstChild(linear, "MediaFiles", null, null), "MediaFile", null, null);
        if (mediaFiles != null) {
            for (Node node : mediaFiles) {
                MNGMediaFile mediaFile = new MNGMediaFile(node);
                mediaFile.width = BaseRequestHandler.getIntAttribute(node, "width");
                mediaFile.height = BaseRequestHandler.getIntAttribute(node, "height");
                mediaFile.mediaUrl = getTrimmedText(node);
                mediaFile.mediaType = BaseRequestHandler.getAttributeValue(node, "type");
                // Only the exact lowercase text true counts; an absent attribute gives false.
                mediaFile.scalable = "true".equals(BaseRequestHandler.getAttributeValue(node, "scalable"));
                companionTrackers.add(mediaFile);
            }
        }
        return this;
    }

    /** A VAST time ("HH:MM:SS" or "HH:MM:SS.mmm") in milliseconds, or null when absent or malformed. */
    static Integer parseTime(String time) {
        if (time == null) {
            return null;
        }
        // Needs exactly three parts, so 00:30 or 30 returns null.
        String[] parts = time.trim().split(":");
        if (parts.length != 3) {
            return null;
        }
        try {
            // Worked case: 01:02:03.5 gives 3600 + 120 + 3.5 = 3723.5 s, rounded to 3723500 ms.
            // Hours and minutes must be whole numbers, or parsing fails and returns null.
            double seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2]);
            return (int) Math.round(seconds * 1000);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns URL strings, not trackers. The list is empty when the node has no TrackingEvents
     * child, and nodes whose trimmed text is null are skipped.
     */
    public ArrayList getTrackingUrls(
            final String eventType) {
        final ArrayList trackers = new ArrayList();
        Node trackEvents = findFirstChild((Node) value, "TrackingEvents", null, null);
        if (trackEvents != null) {
            for (final Node trackingNode : getChildrenByName(
                    trackEvents,
                    "Tracking", "event", Collections.singletonList(eventType))) {
                String trackUrl = getTrimmedText(trackingNode);
                if (trackUrl != null) {
                    trackers.add(trackUrl);
                }
            }
        }
        return trackers;
    }

    /**
     * Wraps each URL in a plain MNGTracker, leaving isRepeatable and hasTracked false.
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
     * The list holds MNGFractionalProgress items, which merge later sorts by fraction.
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
     * Same as createTrackers, but sets isRepeatable on each tracker to the given flag.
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
