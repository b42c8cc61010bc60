/*
 * Holds a spot-creation response. Jackson fills it through the @JsonProperty setters, which turn
 * the integer type codes into EntityType values. It can then move between Android components as a
 * Parcelable. The parcel constructor reads the fields in the same order writeToParcel writes them,
 * and the share content is nested as its own Parcelable.
 */
package com.zenvitix.marine.core.model.spot_creation;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.data.database.models.EntityType;

public class CreateSpotResult implements Parcelable {
    private String mTimezone;
    private ShareContent mShareContent;
    private int mStatus;
    private int mId;
    private EntityType mEntityType;
    private EntityType mSubEntityType;
    private String mName;
    private double mLongitude;
    private double mLatitude;

    public CreateSpotResult() {
    }

    @JsonProperty("id")
    public void setId(int id) {
        mId = id;
    }

    @JsonProperty("lat")
    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    @JsonProperty("lon")
    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    @JsonProperty("nom")
    public void setName(String name) {
        mName = name;
    }

    @JsonProperty("type")
    public void setEntityType(int entityType) {
        // The JSON carries an integer code, and EntityType.Companion.get maps it to the value
        // stored here. writeToParcel later writes back that value's getId().
        mEntityType = EntityType.Companion.get(entityType);
    }

    @JsonProperty("ss_type")
    public void setSubEntityType(int subEntityType) {
        // Same code-to-EntityType lookup as the main type, kept separately so the two can differ.
        mSubEntityType = EntityType.Companion.get(subEntityType);
    }

    @JsonProperty("timezone")
    public void setTimezone(String timezone) {
        mTimezone = timezone;
    }

    @JsonProperty("statut")
    public void setStatus(int status) { mStatus = status; }

    @JsonProperty("partage")
    public void setShareContent(ShareContent shareContent) {
        mShareContent = shareContent;
    }

    /**
     * Must mirror writeToParcel field for field: id, flagged entity type, flagged sub type, name,
     * longitude, latitude, timezone, status, share content. Reordering either side misaligns every
     * later read.
     */
    public CreateSpotResult(Parcel in) {
        mId = in.readInt();
        // The ternary reads the type id only when the presence flag is non-zero, matching the
        // writer. For example, flag 0 consumes one int and yields null, while flag 1 consumes two
        // ints.
        mEntityType = in.readInt() != 0 ? EntityType.Companion.get(in.readInt()) : null;
        mSubEntityType = in.readInt() != 0 ? EntityType.Companion.get(in.readInt()) : null;
        mName = in.readString();
        mLongitude = in.readDouble();
        mLatitude = in.readDouble();
        mTimezone = in.readString();
        mStatus = in.readInt();
        // ShareContent's class loader lets the Parcel find that class's CREATOR for the nested
        // object.
        mShareContent = in.readParcelable(ShareContent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        // Each entity type is preceded by a presence flag, so a missing type reads back as null.
        dest.writeInt(mEntityType != null ? 1 : 0);
        if (mEntityType != null) dest.writeInt(mEntityType.getId());
        dest.writeInt(mSubEntityType != null ? 1 : 0);
        if (mSubEntityType != null) dest.writeInt(mSubEntityType.getId());
        dest.writeString(mName);
        dest.writeDouble(mLongitude);
        dest.writeDouble(mLatitude);
        dest.writeString(mTimezone);
        dest.writeInt(mStatus);
        // writeParcelable records the class and then calls ShareContent.writeToParcel. A null
        // share content is written as null and reads back as null.
        dest.writeParcelable(mShareContent, 0);
    }

    public static final Creator<CreateSpotResult> CREATOR = new Creator<CreateSpotResult>() {
        @Override
        public CreateSpotResult createFromParcel(Parcel in) {
            return new CreateSpotResult(in);
        }

        @Override
        public CreateSpotResult[] newArray(int size) {
            return new CreateSpotResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CreateSpotResult{" +
                "mId=" + mId +
                ", mEntityType=" + mEntityType +
                ", mSubEntityType=" + mSubEntityType +
                ", mName='" + mName + '\'' +
                ", mLongitude=" + mLongitude +
                ", mLatitude=" + mLatitude +
                ", mTimezone='" + mTimezone + '\'' +
                ", mStatus=" + mStatus +
                ", mShareContent=" + mShareContent +
                '}';
    }

    public EntityType getEntityType() {
        return mEntityType;
    }

    @JsonProperty("id")
    public int getId() {
        return mId;
    }

    @JsonProperty("lat")
    public double getLatitude() {
        return mLatitude;
    }

    @JsonProperty("lon")
    public double getLongitude() {
        return mLongitude;
    }

    @JsonProperty("nom")
    public String getName() {
        return mName;
    }

    @JsonProperty("partage")
    public ShareContent getShareContent() {
        return mShareContent;
    }

    @JsonProperty("statut")
    public int getStatus() {
        return mStatus;
    }

    public EntityType getSubEntityType() {
        return mSubEntityType;
    }

    @JsonProperty("timezone")
    public String getTimezone() {
        return mTimezone;
    }

    /**
     * These overloads take an EntityType directly, for callers that already hold the value rather
     * than the JSON integer code.
     */
    public void setEntityType(EntityType entityType) {
        mEntityType = entityType;
    }

    public void setSubEntityType(EntityType subEntityType) {
        mSubEntityType = subEntityType;
    }
}
