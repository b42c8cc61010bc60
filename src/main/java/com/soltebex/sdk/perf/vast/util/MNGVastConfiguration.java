/*
 * Collects what one VAST ad needs for playback: tracker lists per playback event, skip offset,
 * duration, click-through URL, media file, companion ads and verification data. The no-argument
 * constructor starts every list empty, then merge appends each creative parser's lists in turn.
 * Each merge re-sorts the progress trackers and keeps the first skip offset found. The object
 * crosses components as a Parcelable, so writeToParcel and the Parcel constructor must keep
 * exactly the same field order.
 */
package com.soltebex.sdk.perf.vast.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

public class MNGVastConfiguration implements Parcelable {
    /**
     * List of VAST error trackers.
     */
    public final ArrayList errorTrackers;

    /**
     * List of VAST click trackers.
     */
    public final ArrayList clickTrackers;

    /**
     * List of VAST skip trackers.
     */
    public final ArrayList skipTrackers;

    /**
     * Filled by merge from the parser's closeTrackers, which readLinear builds from both close and
     * closeLinear events.
     */
    public final ArrayList closeTrackers;

    public final ArrayList completeTrackers;

    public final ArrayList resumeTrackers;

    public final ArrayList pauseTrackers;

    public final ArrayList impressionTrackers;

    public final ArrayList customTrackers;

    /**
     * Holds MNGAbsoluteProgress items, kept ascending by offset by merge.
     */
    public final ArrayList absoluteProgressTrackers;

    /**
     * Holds MNGFractionalProgress items, kept ascending by fraction by merge.
     */
    public final ArrayList fractionTrackers;

    public final ArrayList startTrackers;

    public final ArrayList midpointTrackers;

    /**
     * merge fills this from the parser's impressionTrackers, which readLinear builds from
     * creativeView events.
     */
    public final ArrayList creativeViewTrackers;

    public final ArrayList fullscreenTrackers;

    public final ArrayList exitFullscreenTrackers;

    public final ArrayList muteTrackers;

    /**
     * The skip offset parsed from the VAST document, if present.
     */
    public Integer skipOffset;
    /**
     * The duration parsed from the VAST document, if present.
     */
    public Integer duration;

    public String clickThroughUrl;
    /**
     * The media file of the VAST document, or null if not present.
     */
    public MNGMediaFile mediaFile;
    /**
     * The landscape companion ad to display, or null if not present.
     */
    public MNGCompanionAdConfiguration landscapeCompanion;

    /**
     * The portrait companion ad to display, or null if not present.
     */
    public MNGCompanionAdConfiguration portraitCompanion;

    public int adPosition;
    /**
     * Advertise verification
     */
    public MAdvertiseVerification verification;

    /**
     * Every list starts empty and non-null, which merge needs since it appends with addAll.
     */
    public MNGVastConfiguration() {
        super();
        this.errorTrackers = new ArrayList();
        this.clickTrackers = new ArrayList();
        this.skipTrackers = new ArrayList();
        this.closeTrackers = new ArrayList();
        this.completeTrackers = new ArrayList();
        this.resumeTrackers = new ArrayList();
        this.pauseTrackers = new ArrayList();
        this.impressionTrackers = new ArrayList();
        this.customTrackers = new ArrayList();
        this.absoluteProgressTrackers = new ArrayList();
        this.fractionTrackers = new ArrayList();
        this.startTrackers = new ArrayList();
        this.midpointTrackers = new ArrayList();
        this.creativeViewTrackers = new ArrayList();
        this.fullscreenTrackers = new ArrayList();
        this.exitFullscreenTrackers = new ArrayList();
        this.muteTrackers = new ArrayList();
    }

    /**
     * Appends instead of replacing, so calling it once per creative accumulates every creative's
     * trackers. Each parser list read here must be non-null, as readLinear leaves them.
     */
    public void merge(MNGVastCreativeParser vastCreativeParser) {
        this.clickTrackers.addAll(vastCreativeParser.clickTrackers);
        this.skipTrackers.addAll(vastCreativeParser.skipTrackers);
        this.closeTrackers.addAll(vastCreativeParser.closeTrackers);
        this.completeTrackers.addAll(vastCreativeParser.completeTrackers);
        this.resumeTrackers.addAll(vastCreativeParser.resumeTrackers);
        this.pauseTrackers.addAll(vastCreativeParser.pauseTrackers);
        // The parser's impressionTrackers hold creativeView events, so they go into
        // creativeViewTrackers, not impressionTrackers.
        this.creativeViewTrackers.addAll(vastCreativeParser.impressionTrackers);
        this.midpointTrackers.addAll(vastCreativeParser.midpointTrackers);
        this.fullscreenTrackers.addAll(vastCreativeParser.fullscreenTrackers);
        this.exitFullscreenTrackers.addAll(vastCreativeParser.exitFullscreenTrackers);
        this.muteTrackers.addAll(vastCreativeParser.muteTrackers);
        this.startTrackers.addAll(vastCreativeParser.startTrackers);
        this.absoluteProgressTrackers.addAll(vastCreativeParser.absoluteProgressTrackers);
        this.errorTrackers.addAll(vastCreativeParser.errorTrackers);
        // Sorting after the append keeps the whole list ordered across merges; for example,
        // offsets 5000 then 2000 become 2000, 5000. Every element must be an MNGAbsoluteProgress,
        // since sorting goes through its compareTo.
        Collections.sort(this.absoluteProgressTrackers);

        this.fractionTrackers.addAll(vastCreativeParser.fractionTrackers);
        // Likewise keeps fractions ascending, so a 0.75 tracker merged before a 0.25 one ends up
        // after it.
        Collections.sort(this.fractionTrackers);

        // The first merged parser with a skip offset wins; later non-null offsets do not replace
        // it.
        if (this.skipOffset == null) {
            this.skipOffset = vastCreativeParser.skipOffset;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Omits the start, midpoint, creative-view, custom, fullscreen, exit-fullscreen and mute
     * lists. Each other list prints as its URLs separated by commas.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("\n MNGVastVideoConfiguration [");
        result.append("mClickTrackers=");
        // Each element is cast to MNGTracker to read its URL, so every list element must be a
        // tracker.
        for (Object trackingUrl : clickTrackers) {
            result.append(((MNGTracker) trackingUrl).trackingUrl);
            result.append(" ,  ");
        }
        result.append("\n mSkipTrackers=");
        for (Object trackingUrl : skipTrackers) {
            result.append(((MNGTracker) trackingUrl).trackingUrl);
            result.append(" ,  ");
        }
        result.append("\n mCloseTrackers=");
        for (Object trackingUrl : closeTrackers) {
            result.append(((MNGTracker) trackingUrl).trackingUrl);
            result.append(" ,  ");
        }
        result.append("\n  mCompeletTrackers=");
        for (Object trackingUrl : completeTrackers) {
            result.append(((MNGTracker) trackingUrl).trackingUrl);
            result.append(" ,  ");
        }
        result.append("\n  mResumeTrackers=");
        for (Object trackingUrl : resumeTrackers) {
            result.append(((MNGTracker) trackingUrl).trackingUrl);
            result.append(" ,  ");
        }
        result.append("\n  mPauseTrackers=");
        for (Object trackingUrl : pauseTrackers) {
            result.append(((MNGTracker) trackingUrl).trackingUrl);
            result.append(" ,  ");
        }
        result.append("\n  mImpressionTracker=");
        for (Object trackingUrl : impressionTrackers) {
            result.append(((MNGTracker) trackingUrl).trackingUrl);
            result.append(" ,  ");
        }
        result.append("\n  mAbsoluteProgressTracker=");
        for (Object trackingUrl : absoluteProgressTrackers) {
            result.append(((MNGTracker) trackingUrl).trackingUrl);
            result.append(" ,  ");
        }
        result.append("\n  mFractionTrackers=");
        for (Object trackingUrl : fractionTrackers) {
            result.append(((MNGTracker) trackingUrl).trackingUrl);
            result.append(" ,  ");
        }
        result.append("\n  mErrorTrackers=");
        for (Object trackingUrl : errorTrackers) {
            result.append(((MNGTracker) trackingUrl).trackingUrl);
            result.append(" ,  ");
        }
        result.append("\n  mSkipOffset=").append(skipOffset);
        result.append(" ,  ");
        result.append("\n  mDuration=").append(duration);
        result.append(" ,  ");
        result.append("\n  mClickThroughUrl=").append(clickThroughUrl);
        result.append(" ,  ");
        result.append("\n  mMediaFile=");
        // A null media file or companion prints as null instead of having toString called on it.
        result.append(mediaFile == null ? "null" : mediaFile.toString() + " ,  ");
        result.append("\n mLandscapeVastCompanionAd=").append(landscapeCompanion == null ? "null" :
                landscapeCompanion.toString() + " ,  ");
        result.append("\n mPortraitVastCompanionAd=").append(portraitCompanion == null ? "null" :
                portraitCompanion.toString() + " ,  ");
        result.append("]");
        return result.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes must match the reads in the Parcel constructor exactly, since a
        // Parcel has no field names. For example, the fullscreen, exit-fullscreen and mute lists
        // come after adPosition on both sides.
        dest.writeTypedList(this.errorTrackers);
        dest.writeTypedList(this.clickTrackers);
        dest.writeTypedList(this.skipTrackers);
        dest.writeTypedList(this.closeTrackers);
        dest.writeTypedList(this.completeTrackers);
        dest.writeTypedList(this.resumeTrackers);
        dest.writeTypedList(this.pauseTrackers);
        dest.writeTypedList(this.impressionTrackers);
        // writeTypedList calls each element's own writeToParcel, so progress trackers keep their
        // offset or fraction for the constructor to read back with the matching CREATOR.
        dest.writeTypedList(this.absoluteProgressTrackers);
        dest.writeTypedList(this.fractionTrackers);
        dest.writeTypedList(this.startTrackers);
        dest.writeTypedList(this.creativeViewTrackers);
        dest.writeTypedList(this.customTrackers);
        dest.writeTypedList(this.midpointTrackers);
        // writeValue keeps a null skip offset or duration distinct from any number, which a plain
        // writeInt could not.
        dest.writeValue(this.skipOffset);
        dest.writeValue(this.duration);
        dest.writeString(this.clickThroughUrl);
        dest.writeParcelable(this.mediaFile, flags);
        dest.writeParcelable(this.landscapeCompanion, 0);
        dest.writeParcelable(this.portraitCompanion, 0);
        dest.writeInt(this.adPosition);
        dest.writeTypedList(this.fullscreenTrackers);
        dest.writeTypedList(this.exitFullscreenTrackers);
        dest.writeTypedList(this.muteTrackers);
        // Verification comes last on both sides; moving any field means changing both methods
        // together.
        dest.writeParcelable(this.verification, flags);
    }

    public MNGVastConfiguration(Parcel in) {
        this.errorTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.clickTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.skipTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.closeTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.completeTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.resumeTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.pauseTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.impressionTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        // Read with the subclass CREATOR so each item comes back as an MNGAbsoluteProgress with
        // its offset and stays sortable.
        this.absoluteProgressTrackers = in.createTypedArrayList(MNGAbsoluteProgress.CREATOR);
        // MNGFractionalProgress.CREATOR likewise restores each fraction.
        this.fractionTrackers = in.createTypedArrayList(MNGFractionalProgress.CREATOR);
        this.startTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.creativeViewTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.customTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.midpointTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        // readValue returns null when null was written, restoring an absent skip offset or
        // duration.
        this.skipOffset = (Integer) in.readValue(Integer.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.clickThroughUrl = in.readString();
        this.mediaFile = in.readParcelable(MNGMediaFile.class.getClassLoader());
        this.landscapeCompanion = in.readParcelable(MNGCompanionAdConfiguration.class
                .getClassLoader());
        this.portraitCompanion = in.readParcelable(MNGCompanionAdConfiguration.class
                .getClassLoader());
        this.adPosition = in.readInt();
        this.fullscreenTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.exitFullscreenTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.muteTrackers = in.createTypedArrayList(MNGTracker.CREATOR);
        this.verification = in.readParcelable(MAdvertiseVerification.class.getClassLoader());
    }

    public static final Parcelable.Creator<MNGVastConfiguration> CREATOR = new android.support.v4.media.AdParcelableCreator(19);
}
