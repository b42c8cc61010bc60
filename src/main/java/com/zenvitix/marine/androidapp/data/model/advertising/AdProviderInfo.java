/*
 * Holds the settings of one advertising provider: the ad unit id, a timer, a tag, a loading
 * timeout, a creative script and a placement id. Jackson fills the fields from JSON through the
 * annotated setters, whose keys differ from the field names, for example "DFP_TAG" and
 * "creative_script". The class is a Parcelable: writeToParcel writes every field, and the Parcel
 * constructor reads them back in the same order, which the two methods must keep in step. toString
 * reports only part of the state.
 */
package com.zenvitix.marine.androidapp.data.model.advertising;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;


public class AdProviderInfo implements Parcelable {
    private String mAdUnitID;
    /**
     * Stays 0 when the JSON has no "timer" key, since Jackson then never calls the setter.
     */
    private int mTimer;
    private String mDfpTag;
    /**
     * Stays 0 when the JSON has no "loadingTimeout" key.
     */
    private int mAppNexusLoadingTimeout = 0;
    private String mCreativeScript;
    private String mAppNexusPlacementId;

    public String getAdUnitID() {
        return mAdUnitID;
    }

    public int getTimer() {
        return mTimer;
    }

    /**
     * The getter and setter keep the field's m prefix in their names; the JSON key comes only from
     * the annotation on the setter.
     */
    public String getmDfpTag() {
        return mDfpTag;
    }

    public int getAppNexusLoadingTimeout() {
        return mAppNexusLoadingTimeout;
    }

    public String getCreativeScript() {
        return mCreativeScript;
    }

    public String getAppNexusPlacementId() {
        return mAppNexusPlacementId;
    }

    public AdProviderInfo() {
    }

    @JsonProperty("adUnitID")
    public void setAdUnitID(String adUnitID) {
        mAdUnitID = adUnitID;
    }

    @JsonProperty("timer")
    public void setTimer(int timer) {
        mTimer = timer;
    }

    @JsonProperty("DFP_TAG")
    public void setmDfpTag(String dfpTag) {
        mDfpTag = dfpTag;
    }

    @JsonProperty("loadingTimeout")
    public void setAppNexusLoadingTimeout(int appNexusLoadingTimeout) {
        mAppNexusLoadingTimeout = appNexusLoadingTimeout;
    }

    @JsonProperty("creative_script")
    public void setCreativeScript(String creativeScript) {
        mCreativeScript = creativeScript;
    }

    @JsonProperty("appNexusPlacementId")
    public void setAppNexusPlacementId(String appNexusPlacementId) {
        this.mAppNexusPlacementId = appNexusPlacementId;
    }

    /**
     * Includes only the timer, ad unit id and loading timeout; the tag, creative script and
     * placement id are left out.
     */
    @Override
    public String toString() {
        return new StringBuilder("AdProviderInfo{mTimer=").append(mTimer)
                .append(", mAdUnitID='").append(mAdUnitID)
                .append("', mAppNexusLoadingTimeout=").append(mAppNexusLoadingTimeout).append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All provider settings are parcelled.
        dest.writeString(this.mAdUnitID);
        // Ints and strings alternate, so a change to one method's order would make the constructor
        // read values into the wrong fields.
        dest.writeInt(this.mTimer);
        dest.writeString(this.mDfpTag);
        dest.writeInt(this.mAppNexusLoadingTimeout);
        dest.writeString(this.mCreativeScript);
        dest.writeString(this.mAppNexusPlacementId);
    }

    /**
     * Reads in the same order as writeToParcel: string, int, string, int, string, string.
     */
    public AdProviderInfo(Parcel in) {
        this.mAdUnitID = in.readString();
        this.mTimer = in.readInt();
        this.mDfpTag = in.readString();
        this.mAppNexusLoadingTimeout = in.readInt();
        this.mCreativeScript = in.readString();
        this.mAppNexusPlacementId = in.readString();
    }

    /**
     * Lets the Parcel reader rebuild instances, as AdProvider.readFromParcel does for its nested
     * settings.
     */
    public static final Parcelable.Creator<AdProviderInfo> CREATOR = new Parcelable.Creator<AdProviderInfo>() {
        @Override
        public AdProviderInfo createFromParcel(Parcel source) {
            return new AdProviderInfo(source);
        }

        @Override
        public AdProviderInfo[] newArray(int size) {
            return new AdProviderInfo[size];
        }
    };
}
