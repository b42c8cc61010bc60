/*
 * Gathers the data tied to a spot and its zone: the spot, the zone, a 'guidesescales' object, a
 * list of Ephemeride, 'partage' data, a video, reports and semaphores, all bound by Jackson under
 * those keys. Only the first six travel in a Parcel. Reports and semaphores have no part in
 * writeToParcel or the Parcel constructor, so an instance rebuilt from a Parcel has them null even
 * when the original had them set.
 */
package com.zenvitix.marine.core.model.bulletin;

import com.zenvitix.marine.androidapp.data.model.bulletin.Guidesescales;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.model.information.Partage;
import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.core.model.referential.Spot;
import com.zenvitix.marine.core.model.video.Video;

import java.util.List;

public class SpotZoneInfo implements Parcelable {

    /**
     * The JSON name for video sits only on its accessors.
     */
    private Video video;
    /**
     * Annotated on both the field and its accessors with the same key, so Jackson treats them as
     * one property.
     */
    @JsonProperty("spot")
    private Spot spot;
    @JsonProperty("zone")
    private CoastalZone zone;
    @JsonProperty("guidesescales")
    private Guidesescales guidesescales;
    /**
     * Null until set. writeTypedList stores null as length -1, which createTypedArrayList reads
     * back as null.
     */
    @JsonProperty("ephemeride")
    private List<Ephemeride> ephemeride = null;
    @JsonProperty("partage")
    private Partage partage;
    /** The place's latest reports and its semaphores' observations (the older live pages); not parcelled. */
    private List<com.zenvitix.marine.core.model.report.Reports> reports;
    /**
     * Bound to 'semaphores' only through its accessors, and held as a raw type.
     */
    private Semaphores semaphores;

    public SpotZoneInfo() {
    }

    @JsonProperty("spot")
    public Spot getSpot() {
        return spot;
    }

    @JsonProperty("spot")
    public void setSpot(Spot spot) {
        this.spot = spot;
    }

    @JsonProperty("zone")
    public CoastalZone getZone() {
        return zone;
    }

    @JsonProperty("zone")
    public void setZone(CoastalZone zone) {
        this.zone = zone;
    }

    @JsonProperty("guidesescales")
    public Guidesescales getGuidesescales() {
        return guidesescales;
    }

    @JsonProperty("guidesescales")
    public void setGuidesescales(Guidesescales guidesescales) {
        this.guidesescales = guidesescales;
    }

    @JsonProperty("ephemeride")
    public List<Ephemeride> getEphemeride() {
        return ephemeride;
    }

    @JsonProperty("ephemeride")
    public void setEphemeride(List<Ephemeride> ephemeride) {
        this.ephemeride = ephemeride;
    }

    @JsonProperty("video")
    public Video getVideo() {
        return video;
    }

    @JsonProperty("video")
    public void setVideo(Video video) {
        this.video = video;
    }

    @JsonProperty("partage")
    public Partage getPartage() {
        return partage;
    }

    @JsonProperty("partage")
    public void setPartage(Partage partage) {
        this.partage = partage;
    }

    @JsonProperty("reports")
    public List<com.zenvitix.marine.core.model.report.Reports> getReports() {
        return reports;
    }

    @JsonProperty("reports")
    public void setReports(List<com.zenvitix.marine.core.model.report.Reports> reports) {
        this.reports = reports;
    }

    @JsonProperty("semaphores")
    public Semaphores getSemaphores() {
        return semaphores;
    }

    @JsonProperty("semaphores")
    public void setSemaphores(Semaphores semaphores) {
        this.semaphores = semaphores;
    }

    // for ParcAble

    // base methods
    //  _                                          _
    // | |_    ___    ___      o O O __ __   ___  | |_    o O O
    // | ' \  / -_)  (_-<     o      \ V /  (_-<  |  _|  o
    // |_||_| \___|  /__/_   TS__[O]  \_/   /__/   \__| TS__[O]
    //                    (_) {======|_|""|_"""|_""|_|"""|_""|_|}

    //  ___   _                    __   _
    // | _ \ (_) __ _   _ __      / _| | |
    // |  _/ | |/ _` | | '_ \    | |_  | |
    // |_|   |_|\__,_| | .__/_   |  _| |_|
    //                 |_|(_)__|_|_|  (_)

    protected SpotZoneInfo(Parcel in) {
        // Reads mirror writeToParcel: spot, zone, guidesescales, ephemeride list, partage, video. Any new
        // field must be written and read at the same position in both methods.
        this.spot = in.readParcelable(Spot.class.getClassLoader());
        this.zone = in.readParcelable(CoastalZone.class.getClassLoader());
        // Each readParcelable uses the field class's own loader, because writeParcelable records
        // the concrete class name and the Parcel must load that class to rebuild it.
        this.guidesescales = in.readParcelable(Guidesescales.class.getClassLoader());
        this.ephemeride = in.createTypedArrayList(Ephemeride.CREATOR);
        this.partage = in.readParcelable(Partage.class.getClassLoader());
        // readValue reads the type tag that writeValue wrote first, so a null video comes back as
        // null and a non-null one is rebuilt with Video's loader.
        this.video = (Video) in.readValue(Video.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.spot, flags);
        dest.writeParcelable(this.zone, flags);
        dest.writeParcelable(this.guidesescales, flags);
        dest.writeTypedList(this.ephemeride);
        dest.writeParcelable(this.partage, flags);
        // Uses writeValue rather than writeParcelable. It prefixes a type tag and accepts null,
        // and readValue in the constructor depends on that tag.
        dest.writeValue(this.video);
    }

    /**
     * Called by Android to rebuild instances from a Parcel, and newArray only allocates the array.
     */
    public static final Parcelable.Creator<SpotZoneInfo> CREATOR = new Parcelable.Creator<SpotZoneInfo>() {
        @Override
        public SpotZoneInfo createFromParcel(Parcel source) {
            return new SpotZoneInfo(source);
        }

        @Override
        public SpotZoneInfo[] newArray(int size) {
            return new SpotZoneInfo[size];
        }
    };
}
