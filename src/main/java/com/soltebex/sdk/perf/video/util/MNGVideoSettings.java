/*
 * Holds the playback options for a video ad and writes them into a Parcel; CREATOR is the
 * Parcelable factory Android uses to rebuild one. The defaults (autoplay 1, muted audio, blur 1,
 * radius 15, opacity 0) come only from the no-argument constructor. Opacity is kept as text, and
 * VideoPlayerView and SurfaceTextureHandler parse it as a float, falling back to 0 when it does
 * not parse.
 */
package com.soltebex.sdk.perf.video.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.sdk.perf.rewardedvideo.MAdvertiseReward;

public class MNGVideoSettings implements Parcelable {
    public static final Creator<MNGVideoSettings> CREATOR = new android.support.v4.media.AdParcelableCreator(20);
    public MAdvertiseReward advertiseReward;
    public Integer autoplay;
    public String audioMode;
    public Integer blur;
    public String radius;
    public String opacity;

    public MNGVideoSettings() {
        this.autoplay = 1;
        this.audioMode = "muted";
        this.blur = 1;
        this.radius = "15";
        this.opacity = "0";
    }

    public final boolean isAutoplayEnabled() {
        // Comparing the Integer with an int unboxes it, so a null autoplay, as the int constructor
        // leaves it, throws NullPointerException.
        return this.autoplay == 1;
    }

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        StringBuilder builder = (new StringBuilder("VideoSettings{Autoplay=")).append(this.autoplay).append(", Audio='").append(this.audioMode).append('\'').append(", Blur=").append(this.blur).append(", Radius='").append(this.radius).append('\'').append(", Opacity='");
        return builder.append(this.opacity).append("'}").toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // writeValue keeps the Integer fields nullable across the Parcel; any reader must take the
        // fields back in this same order.
        parcel.writeValue(this.autoplay);
        parcel.writeString(this.audioMode);
        parcel.writeValue(this.blur);
        parcel.writeString(this.radius);
        parcel.writeString(this.opacity);
        parcel.writeParcelable(this.advertiseReward, flags);
    }

    // Leaves every setting unset.
    public MNGVideoSettings(int ignored) {
    }
}
