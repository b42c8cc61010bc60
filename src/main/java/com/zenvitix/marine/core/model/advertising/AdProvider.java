/*
 * Carries one ad provider entry, made of a name, an active flag and its provider info, filled by
 * Jackson or restored from a Parcel. writeToParcel and readFromParcel must keep the same field
 * order (string, int, parcelable) for a round trip to work.
 */
package com.zenvitix.marine.core.model.advertising;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AdProvider implements Parcelable {

    private String mRegie;
    private Boolean mActif;
    private AdProviderInfo mPubInfo;


    public AdProvider() { }

    /**
     * Used by CREATOR to rebuild an instance from a Parcel written by writeToParcel.
     */
    protected AdProvider(Parcel in) {
        this.readFromParcel(in);
    }

    /**
     * Overwrites every field of an existing instance, so it can also refill an object that is
     * reused.
     */
    public void readFromParcel(Parcel in) {
        mRegie = in.readString();
        // Any nonzero int reads back as true. A null mActif was written as 0, so it returns as
        // false rather than null.
        mActif = in.readInt() != 0;

        // Passes the AdProviderInfo class loader so the nested object can be rebuilt. A null info
        // written by writeToParcel reads back as null.
        mPubInfo = in.readParcelable(AdProviderInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdProvider> CREATOR = new Parcelable.Creator<AdProvider>() {
        public AdProvider createFromParcel(Parcel in) {
            return new AdProvider(in);
        }

        public AdProvider[] newArray(int size) {
            return new AdProvider[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRegie);
        // Written as 1 when mActif is true, otherwise 0 (including when it is null).
        dest.writeInt(Boolean.TRUE.equals(mActif) ? 1 : 0);
        dest.writeParcelable(mPubInfo, flags);
    }

    public Boolean getActif() {
        return mActif;
    }

    public AdProviderInfo getPubInfo() {
        return mPubInfo;
    }

    public String getRegie() {
        return mRegie;
    }

    @JsonProperty("actif")
    public void setActif(Boolean actif) {
        mActif = actif;
    }

    @JsonProperty("infos")
    public void setPubInfo(AdProviderInfo pubInfo) {
        mPubInfo = pubInfo;
    }

    @JsonProperty("regie")
    public void setRegie(String regie) {
        mRegie = regie;
    }
}
