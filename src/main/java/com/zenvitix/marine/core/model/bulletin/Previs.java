/*
 * Groups three forecast lists, 'simple', 'detail' and 'live', with a 'urlWSLive' string, as bound
 * by Jackson. The first two lists hold this package's Forecast, while 'live' holds the Forecast
 * type from the live package, so each list is rebuilt through its own CREATOR. writeToParcel and
 * the Parcel constructor must keep the same order: simple, detail, live, then the URL.
 */
package com.zenvitix.marine.core.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Previs implements Parcelable {

    public static final Creator<Previs> CREATOR = new Creator<Previs>() {
        @Override
        public Previs createFromParcel(Parcel source) {
            return new Previs(source);
        }

        @Override
        public Previs[] newArray(int size) {
            return new Previs[size];
        }
    };
    // The same key is annotated on the field and on its accessors, so Jackson binds them as one
    // property.
    @JsonProperty("simple")
    private List<Forecast> simple = null;
    @JsonProperty("detail")
    private List<Forecast> detail = null;
    @JsonProperty("live")
    private List<com.zenvitix.marine.core.model.live.Forecast> live = null;
    @JsonProperty("urlWSLive")
    private String urlWSLive;

    public Previs() {
    }

    protected Previs(Parcel in) {
        // A null list survives the round trip as null: writeTypedList writes a length of -1 for
        // it, and createTypedArrayList returns null on that length.
        this.simple = in.createTypedArrayList(Forecast.CREATOR);
        this.detail = in.createTypedArrayList(Forecast.CREATOR);
        // The fully qualified name is needed because the bare Forecast in this file resolves to
        // the bulletin package's class.
        this.live = in.createTypedArrayList(com.zenvitix.marine.core.model.live.Forecast.CREATOR);
        this.urlWSLive = in.readString();
    }

    /**
     * @return The simple
     */
    @JsonProperty("simple")
    public List<Forecast> getSimple() {
        return simple;
    }

    /**
     * @param simple The simple
     */
    @JsonProperty("simple")
    public void setSimple(List<Forecast> simple) {
        this.simple = simple;
    }

    /**
     * @return The detail
     */
    @JsonProperty("detail")
    public List<Forecast> getDetail() {
        return detail;
    }

    /**
     * @param detail The detail
     */
    @JsonProperty("detail")
    public void setDetail(List<Forecast> detail) {
        this.detail = detail;
    }

    /**
     * @return The live
     */
    @JsonProperty("live")
    public List<com.zenvitix.marine.core.model.live.Forecast> getLive() {
        return live;
    }

    /**
     * @param live The live
     */
    @JsonProperty("live")
    public void setLive(List<com.zenvitix.marine.core.model.live.Forecast> live) {
        this.live = live;
    }

    /**
     * @return The urlWSLive
     */
    @JsonProperty("urlWSLive")
    public String getUrlWSLive() {
        return urlWSLive;
    }

    /**
     * @param urlWSLive The urlWSLive
     */
    @JsonProperty("urlWSLive")
    public void setUrlWSLive(String urlWSLive) {
        this.urlWSLive = urlWSLive;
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

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.simple);
        dest.writeTypedList(this.detail);
        dest.writeTypedList(this.live);
        // Written last, and the constructor reads it after the three lists. readString gives back
        // null where null was written.
        dest.writeString(this.urlWSLive);
    }

}
