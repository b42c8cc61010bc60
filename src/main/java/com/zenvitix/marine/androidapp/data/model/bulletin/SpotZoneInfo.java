/*
 * Holds the spot-and-zone report content that Jackson fills from the JSON keys ephemeride, spot,
 * zone, guidesescales, partage and video, and that Android components can pass to each other as a
 * Parcelable. Jackson uses the no-arg constructor and the setters. Android rebuilds an instance
 * through CREATOR, which calls the Parcel constructor, so that constructor must read the same
 * types in the same order that writeToParcel writes them.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.information.Partage;
import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone;
import com.zenvitix.marine.androidapp.data.model.referential.Spot;
import com.zenvitix.marine.androidapp.data.model.video.Video;

import java.util.List;

public class SpotZoneInfo implements Parcelable
{
    /**
     * Unlike the other fields, video has its JSON name only on its getter and setter, not on the
     * field.
     */
    private Video video;
    @JsonProperty("ephemeride")
    private List<Ephemeride> ephemeride = null;
    @JsonProperty("spot")
    private Spot spot;
    @JsonProperty("zone")
    private CoastalZone zone;
    @JsonProperty("guidesescales")
    private Guidesescales guidesescales;
    @JsonProperty("partage")
    private Partage partage;

    @JsonProperty("ephemeride")
    public List<Ephemeride> getEphemeride()
    {
        return ephemeride;
    }

    @JsonProperty("ephemeride")
    public void setEphemeride(List<Ephemeride> ephemeride)
    {
        this.ephemeride = ephemeride;
    }

    @JsonProperty("guidesescales")
    public Guidesescales getGuidesescales()
    {
        return guidesescales;
    }

    @JsonProperty("guidesescales")
    public void setGuidesescales(Guidesescales guidesescales)
    {
        this.guidesescales = guidesescales;
    }

    @JsonProperty("partage")
    public Partage getPartage()
    {
        return partage;
    }

    @JsonProperty("partage")
    public void setPartage(Partage partage)
    {
        this.partage = partage;
    }

    @JsonProperty("spot")
    public Spot getSpot()
    {
        return spot;
    }

    @JsonProperty("spot")
    public void setSpot(Spot spot)
    {
        this.spot = spot;
    }

    @JsonProperty("video")
    public Video getVideo() { return this.video; }

    @JsonProperty("video")
    public void setVideo(Video video) { this.video = video; }

    @JsonProperty("zone")
    public CoastalZone getZone()
    {
        return zone;
    }

    @JsonProperty("zone")
    public void setZone(CoastalZone zone)
    {
        this.zone = zone;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Fields are written in this order: spot, zone, guidesescales, ephemeride, partage, video. The
        // Parcel constructor reads them back in the same order, so any change must be made in both
        // places.
        dest.writeParcelable(this.spot, flags);
        dest.writeParcelable(this.zone, flags);
        dest.writeParcelable(this.guidesescales, flags);
        // A null list is written as a count of -1, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(ephemeride);
        dest.writeParcelable(this.partage, flags);
        // Video goes through writeValue, which tags the value with its type, so the matching read
        // must be readValue and not readParcelable.
        dest.writeValue(this.video);
    }

    /**
     * Jackson needs this: it builds an empty object and then calls the setters.
     */
    public SpotZoneInfo() {}

    public SpotZoneInfo(Parcel in)
    {
        // Each read uses the class loader of the type it expects, so the nested Parcelable class
        // can be found while unmarshalling.
        this.spot = in.readParcelable(Spot.class.getClassLoader());
        this.zone = in.readParcelable(CoastalZone.class.getClassLoader());
        this.guidesescales = in.readParcelable(Guidesescales.class.getClassLoader());
        this.ephemeride = in.createTypedArrayList(Ephemeride.CREATOR);
        this.partage = in.readParcelable(Partage.class.getClassLoader());
        // The cast holds because readValue returns what writeToParcel stored, a Video or null.
        this.video = (Video) in.readValue(Video.class.getClassLoader());
    }

    public static final Creator<SpotZoneInfo> CREATOR = new Creator<SpotZoneInfo>()
    {
        @Override
        public SpotZoneInfo createFromParcel(Parcel source)
        {
            return new SpotZoneInfo(source);
        }

        @Override
        public SpotZoneInfo[] newArray(int size)
        {
            // The array starts with null slots, which the platform fills.
            return new SpotZoneInfo[size];
        }
    };
}
