/*
 * Describes one advertising provider entry: whether it is active, its provider name and its
 * settings object. Jackson fills it from the JSON keys "actif", "regie" and "infos" through the
 * annotated setters, and it can travel between Android components as a Parcelable. writeToParcel
 * and readFromParcel must keep the same field order: the name string, the active flag as an int,
 * then the nested AdProviderInfo.
 */
package com.zenvitix.marine.androidapp.data.model.advertising;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AdProvider implements Parcelable {
    private Boolean mActif;
    private String mRegie;
    private AdProviderInfo mPubInfo;

    public Boolean getActif() {
        return mActif;
    }

    public String getRegie() {
        return mRegie;
    }

    public AdProviderInfo getPubInfo() {
        return mPubInfo;
    }

    /**
     * Used by Jackson to build an instance before calling the annotated setters.
     */
    public AdProvider() {
    }

    @JsonProperty("actif")
    public void setActif(Boolean actif) {
        mActif = actif;
    }

    @JsonProperty("regie")
    public void setRegie(String regie) {
        mRegie = regie;
    }

    @JsonProperty("infos")
    public void setPubInfo(AdProviderInfo pubInfo) {
        mPubInfo = pubInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRegie);
        // Written as 1 when mActif is true, otherwise 0 (including when it is null).
        dest.writeInt(Boolean.TRUE.equals(this.mActif) ? 1 : 0);
        dest.writeParcelable(this.mPubInfo, flags);
    }

    /**
     * Builds an instance from a parcel written by writeToParcel.
     */
    public AdProvider(Parcel in) {
        readFromParcel(in);
    }

    public static final Parcelable.Creator<AdProvider> CREATOR = new Parcelable.Creator<AdProvider>() {
        @Override
        public AdProvider createFromParcel(Parcel source) {
            return new AdProvider(source);
        }

        @Override
        public AdProvider[] newArray(int size) {
            return new AdProvider[size];
        }
    };

    /**
     * A null mActif was written as 0, so it reads back as false rather than null.
     */
    public void readFromParcel(Parcel dest) {
        this.mRegie = dest.readString();
        this.mActif = dest.readInt() != 0;
        // The class loader of AdProviderInfo is passed so its CREATOR can be found.
        this.mPubInfo = dest.readParcelable(AdProviderInfo.class.getClassLoader());
    }
}
