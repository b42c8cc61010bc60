package com.soltebex.sdk.perf.vast.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

/**
 * Models the data defined by the StaticResource node in a VAST XML document.
 *
 */
public class MNGResource implements Parcelable {

    /**
     * Image MIME types a companion resource must have. The selector skips candidates of any other
     * type. This is a fixed-size list.
     */
    public static final List imageMimeTypes =
            Arrays.asList("image/jpeg", "image/png", "image/gif");

    /**
     * The URL of the resource.
     */
    public String url;

    public int resourceType;

    public int creativeType;
    /**
     * The width of the resource in DP.
     */
    public int width;

    /**
     * The height of the resource in DP.
     */
    public int height;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("MNGResource [");
        result.append("mResource=");
        result.append(url);
        result.append(", mType=");
        // Type codes are plain ints. Only code 1 has a name here; any other value prints as
        // "null".
        result.append(resourceType == 1 ? "STATIC_RESOURCE" : "null");
        result.append(", mCreativeType=");
        result.append(creativeType == 1 ? "IMAGE" : "null");
        result.append(", mWidthDP=").append(width);
        result.append(", mHeightDP=").append(height);
        result.append("]");
        return result.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // A code of zero means the type is unset and is written as -1. Any other code is written
        // as its ordinal (code - 1).
        dest.writeInt(this.resourceType == 0 ? -1 : (this.resourceType - 1));
        dest.writeInt(this.creativeType == 0 ? -1 : (this.creativeType - 1));
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public static final Creator<MNGResource> CREATOR = new android.support.v4.media.AdParcelableCreator(17);
}
