/*
 * Holds a spot's id, name, coordinates, time zone, status, entity and sub-entity types, and nested
 * share content. Jackson fills and reads it through the JSON keys on the annotated accessors. The
 * Parcelable methods let Android rebuild it from a Parcel. Types arrive as integers and become
 * EntityType values through EntityType.Companion.get. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.zenvitix.marine.androidapp.data.model.spot_creation;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.data.database.model.EntityType;

public class CreateSpotResult implements Parcelable {
    // Variables
    // Variables d'entité
    private int mId;
    /**
     * Set from the integer under "type" through EntityType.Companion.get, or directly by the
     * EntityType overload; may be null, which the parcel format allows for.
     */
    private EntityType mEntityType;
    /**
     * Filled the same way from "ss_type"; a null value is carried through a parcel as a 0 presence
     * flag.
     */
    private EntityType mSubEntityType;
    private String mName;
    private double mLongitude;
    private double mLatitude;
    private String mTimezone;
    private int mStatus;
    private ShareContent mShareContent;

    // Constructeurs
    public CreateSpotResult() {
    }

    public CreateSpotResult(Parcel in) {
        mId = in.readInt();
        // The presence flag is read first, and the type id only when the flag is nonzero,
        // mirroring writeToParcel. For a null type the writer wrote a single 0, so the second read
        // is skipped and later fields stay aligned.
        mEntityType = in.readInt() != 0 ? EntityType.Companion.get(in.readInt()) : null;
        mSubEntityType = in.readInt() != 0 ? EntityType.Companion.get(in.readInt()) : null;
        mName = in.readString();
        mLongitude = in.readDouble();
        mLatitude = in.readDouble();
        mTimezone = in.readString();
        mStatus = in.readInt();
        // ShareContent's class loader is passed so the nested Parcelable can be found and rebuilt;
        // a null written by writeParcelable comes back as null.
        mShareContent = in.readParcelable(ShareContent.class.getClassLoader());
    }


    /**
     * Android looks up this static field to rebuild instances; createFromParcel delegates to the
     * Parcel constructor and newArray only allocates an empty array.
     */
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

    // Getters and Setters
    public EntityType getEntityType() {
        return mEntityType;
    }

    @JsonProperty(value = "id")
    public int getId() {
        return mId;
    }

    @JsonProperty(value = "lat")
    public double getLatitude() {
        return mLatitude;
    }

    @JsonProperty(value = "lon")
    public double getLongitude() {
        return mLongitude;
    }

    @JsonProperty(value = "nom")
    public String getName() {
        return mName;
    }

    @JsonProperty(value = "partage")
    public ShareContent getShareContent() {
        return mShareContent;
    }

    @JsonProperty(value = "statut")
    public int getStatus() {
        return mStatus;
    }

    public EntityType getSubEntityType() {
        return mSubEntityType;
    }

    @JsonProperty(value = "timezone")
    public String getTimezone() {
        return mTimezone;
    }

    public void setEntityType(EntityType entityType) {
        mEntityType = entityType;
    }

    @JsonProperty(value = "id")
    public void setId(int id) {
        mId = id;
    }

    @JsonProperty(value = "lat")
    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    @JsonProperty(value = "lon")
    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    @JsonProperty(value = "nom")
    public void setName(String name) {
        mName = name;
    }

    /**
     * Jackson uses this int overload for the "type" key. The EntityType overload carries no
     * annotation and serves callers that already hold an EntityType.
     */
    @JsonProperty(value = "type")
    public void setEntityType(int entityType) {
        mEntityType = EntityType.Companion.get(entityType);
    }

    @JsonProperty(value = "partage")
    public void setShareContent(ShareContent shareContent) {
        mShareContent = shareContent;
    }

    @JsonProperty(value = "statut")
    public void setStatus(int status) {
        mStatus = status;
    }

    /**
     * Same conversion as setEntityType(int), applied to the "ss_type" key; the EntityType overload
     * below is the unannotated counterpart.
     */
    @JsonProperty(value = "ss_type")
    public void setSubEntityType(int subEntityType) {
        mSubEntityType = EntityType.Companion.get(subEntityType);
    }

    @JsonProperty(value = "timezone")
    public void setTimezone(String timezone) {
        mTimezone = timezone;
    }

    public void setSubEntityType(EntityType subEntityType) {
        mSubEntityType = subEntityType;
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format read by CreateSpotResult(Parcel). Any added, removed
        // or reordered field must be changed in both places together.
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
        // writeParcelable records the class name and then calls ShareContent.writeToParcel, so the
        // nested bytes follow ShareContent's own order.
        dest.writeParcelable(mShareContent, 0);
    }
}
