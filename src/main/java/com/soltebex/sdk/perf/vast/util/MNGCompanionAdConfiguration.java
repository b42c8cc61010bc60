/*
 * Holds one chosen companion ad: its size, image resource, click-through URL, and click and
 * creative-view tracker lists. MNGCompanionSelector.selectCompanion builds it with the scaled
 * size. It crosses components as a Parcelable, writing fields in a fixed order that the Parcel
 * constructor reads back in the same order. toString prints each tracker only by its URL.
 */
package com.soltebex.sdk.perf.vast.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MNGCompanionAdConfiguration implements Parcelable {
    public final MNGResource resource;

    public final String clickThroughUrl;

    public final List clickTrackers;

    public final List creativeViewTrackers;

    public final int width;

    public final int height;

    /**
     * Stores the caller's lists themselves, so later changes to those lists show here.
     */
    public MNGCompanionAdConfiguration(
            final int w, final int h, final MNGResource resource, final String clickThroughUrl,
            final List clickTrackers, final List creativeViewTrackers
    ) {
        this.width = w;
        this.height = h;
        this.resource = resource;
        this.clickThroughUrl = clickThroughUrl;
        this.clickTrackers = clickTrackers;
        this.creativeViewTrackers = creativeViewTrackers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // The resource is written through its own writeToParcel, and the constructor reads it back
        // with the MNGResource class loader.
        dest.writeParcelable(this.resource, flags);
        dest.writeString(this.clickThroughUrl);
        dest.writeList(this.clickTrackers);
        dest.writeList(this.creativeViewTrackers);
    }

    public MNGCompanionAdConfiguration(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.resource = in.readParcelable(MNGResource.class.getClassLoader());
        this.clickThroughUrl = in.readString();
        // A fresh list is needed because readList appends into an existing list; each element is
        // rebuilt with the MNGTracker class loader.
        this.clickTrackers = new ArrayList();
        in.readList(this.clickTrackers, MNGTracker.class.getClassLoader());
        this.creativeViewTrackers = new ArrayList();
        in.readList(this.creativeViewTrackers, MNGTracker.class.getClassLoader());
    }

    public static final Parcelable.Creator<MNGCompanionAdConfiguration> CREATOR = new android.support.v4.media.AdParcelableCreator(14);

    @Override
    public String toString() {
        final StringBuilder out = new StringBuilder();
        out.append("\n MNGCompanionAdConfiguration [");
        out.append("mClickTrackers=");
        // Each element is cast to MNGTracker, so both lists may hold only trackers or their
        // subclasses.
        for (Object trackingUrl : clickTrackers) {
            out.append(((MNGTracker) trackingUrl).trackingUrl);
            out.append(" ,  ");
        }
        out.append("\n mCreativeViewTrackers=");
        for (Object trackingUrl : creativeViewTrackers) {
            out.append(((MNGTracker) trackingUrl).trackingUrl);
            out.append(" ,  ");
        }
        out.append("\n mWidthDP=").append(width);
        out.append("\n mHeightDP=").append(height);
        // resource must be non-null here, since toString is called on it directly.
        out.append("\n mResource=").append(resource.toString());
        out.append("\n mClickThroughUrl=");
        out.append(clickThroughUrl);
        out.append("]");
        return out.toString();
    }
}
