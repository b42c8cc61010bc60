package com.soltebex.sdk.perf.vast.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;


/**
 * Models the data defined in a MediaFile node in a VAST XML document.
 *
 */
public class MNGMediaFile extends MNGVastXmlNode implements Parcelable {
    
    /**
     * MIME types accepted for a media file. Arrays.asList gives a fixed-size list, so calling add
     * or remove on it throws.
     */
    public static final List supportedMimeTypes =
            Arrays.asList("video/mp4", "video/3gpp", "application/javascript");

    /**
     * The width of the media file in DP, or null if not present.
     */
    @SuppressWarnings("WeakerAccess")
    public Integer width;

    /**
     * The height of the media file in DP, or null if not present.
     */
    @SuppressWarnings("WeakerAccess")
    public Integer height;

    /**
     * The URL of the media file, or null if not present.
     */
    @SuppressWarnings("WeakerAccess")
    public String mediaUrl;

    public String mediaType;

    public boolean scalable;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("MNGMediaFile [");
        result.append("mWidthDP=").append(width);
        result.append(", mHeightDP=").append(height);
        result.append(", mMediaUrl=").append(mediaUrl);
        result.append(", mType=").append(mediaType);
        result.append("]");
        return result.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.width);
        dest.writeValue(this.height);
        dest.writeString(this.mediaUrl);
        dest.writeString(this.mediaType);
        dest.writeByte(this.scalable ? (byte) 1 : (byte) 0);
    }

    public MNGMediaFile(Object node) {
        super(node);
    }

    public static final Parcelable.Creator<MNGMediaFile> CREATOR = new android.support.v4.media.AdParcelableCreator(16);
}
