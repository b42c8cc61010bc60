/*
 * Holds the settings for one ad provider: a unit id, a timer, a DFP tag, a loading timeout, a
 * creative script, a placement id and optional tags. Jackson fills these from the keys named in
 * the setter annotations, and the Parcelable methods copy six of them in a fixed order. Because
 * the tags are not part of that order, any code that reads them after a Parcel round trip gets
 * null.
 */
package com.zenvitix.marine.core.model.advertising;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.model.AppNexusTags;

public class AdProviderInfo implements Parcelable {

    private String mCreativeScript;
    private int mTimer;
    private String mAdUnitID;
    private String mDfpTag;
    /**
     * Stays 0 when the JSON has no "loadingTimeout" key, since the setter is never called.
     */
    private int mAppNexusLoadingTimeout = 0;

    private AppNexusTags mAppNexusTags;
    private String mAppNexusPlacementId;


    public AdProviderInfo() { }

    /**
     * Reads in the writeToParcel order. The AppNexus tags are not parcelled, so they are null
     * after a round trip.
     */
    protected AdProviderInfo(Parcel in) {
        mAdUnitID = in.readString();
        mTimer = in.readInt();
        mDfpTag = in.readString();
        mAppNexusLoadingTimeout = in.readInt();
        mCreativeScript = in.readString();
        mAppNexusPlacementId = in.readString();
    }

    /**
     * Lets Parcel.readParcelable, as called from AdProvider, rebuild instances through the
     * protected constructor.
     */
    public static final Creator<AdProviderInfo> CREATOR = new Creator<AdProviderInfo>() {
        public AdProviderInfo createFromParcel(Parcel in) {
            return new AdProviderInfo(in);
        }

        public AdProviderInfo[] newArray(int size) {
            return new AdProviderInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The order is string, int, string, int, string, string. Reordering or adding a write without
     * changing the constructor the same way shifts every later read.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAdUnitID);
        dest.writeInt(mTimer);
        dest.writeString(mDfpTag);
        dest.writeInt(mAppNexusLoadingTimeout);
        dest.writeString(mCreativeScript);
        dest.writeString(mAppNexusPlacementId);
    }

    /**
     * Lists only the timer, unit id and timeout. The tag, script, placement id and tags are left
     * out of log output.
     */
    @Override
    public String toString() {
        return "AdProviderInfo{" +
                "mTimer=" + mTimer +
                ", mAdUnitID='" + mAdUnitID + '\'' +
                ", mAppNexusLoadingTimeout=" + mAppNexusLoadingTimeout +
                '}';
    }

    public String getAdUnitID() {
        return mAdUnitID;
    }

    public int getAppNexusLoadingTimeout() {
        return mAppNexusLoadingTimeout;
    }

    public String getAppNexusPlacementId() { return mAppNexusPlacementId; }

    public AppNexusTags getAppNexusTags() {
        return mAppNexusTags;
    }

    public String getCreativeScript() {
        return mCreativeScript;
    }

    public int getTimer() {
        return mTimer;
    }

    public String getmDfpTag() {
        return mDfpTag;
    }

    @JsonProperty("adUnitID")
    public void setAdUnitID(String adUnitID) {
        mAdUnitID = adUnitID;
    }

    /**
     * Bound to the JSON key "loadingTimeout", not to a key containing "appNexus".
     */
    @JsonProperty("loadingTimeout")
    public void setAppNexusLoadingTimeout(int appNexusLoadingTimeout) { mAppNexusLoadingTimeout = appNexusLoadingTimeout; }

    @JsonProperty("appNexusPlacementId")
    public void setAppNexusPlacementId(String appNexusPlacementId) {
        mAppNexusPlacementId = appNexusPlacementId;
    }

    /**
     * Set only from JSON. A copy rebuilt from a Parcel keeps this null.
     */
    @JsonProperty("appNexusTags")
    public void setAppNexusTags(AppNexusTags appNexusTags) {
        mAppNexusTags = appNexusTags;
    }

    @JsonProperty("creative_script")
    public void setCreativeScript(String creativeScript) {
        mCreativeScript = creativeScript;
    }

    @JsonProperty("timer")
    public void setTimer(int timer) {
        mTimer = timer;
    }

    /**
     * Bound to the upper-case key "DFP_TAG". The getter and setter keep the "m" prefix in their
     * names.
     */
    @JsonProperty("DFP_TAG")
    public void setmDfpTag(String dfpTag) {
        mDfpTag = dfpTag;
    }
}
