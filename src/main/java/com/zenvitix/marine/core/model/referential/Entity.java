/*
 * Base model for a named place that Jackson reads from JSON and Android components pass to each
 * other as a Parcel. The annotated accessors map the JSON keys (id, nom, code_pays, the presence_*
 * flags, time_zone) onto private fields. Any other key is kept in a map so it can be written back
 * out. writeToParcel and the Parcel constructor are a pair that must list the same fields in the
 * same order, and Spot appends its own fields after this block.
 */
package com.zenvitix.marine.core.model.referential;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.zenvitix.marine.data.database.models.EntityType;


import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Properties whose value is null are left out when an instance is serialized.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class Entity implements Parcelable {

    @SerializedName("id")
    private long mId;
    private String mName;
    private String mCountryCode;
    private boolean isSwellPresent;
    private boolean isTidePresent;
    private boolean isTideCoefPresent;
    private boolean isInfoPresent;
    private boolean hasLive;

    /**
     * Protected so that Spot's time_zone setter can assign it directly; it stays null until a zone
     * is set or read from a Parcel.
     */
    protected TimeZone mTimezone;
    /**
     * Holds JSON keys that match no annotated property; Jackson fills it through
     * setAdditionalProperty and writes it out again through getAdditionalProperties.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Entity() {
        super();
    }

    /**
     * Leaves isInfoPresent and hasLive false and the time zone null; callers set those through the
     * setters.
     */
    protected Entity(long mId, String mName, String mCountryCode, boolean isSwellPresent, boolean isTidePresent,
                     boolean isTideCoefPresent) {
        super();
        this.mId = mId;
        this.mName = mName;
        this.mCountryCode = mCountryCode;
        this.isSwellPresent = isSwellPresent;
        this.isTidePresent = isTidePresent;
        this.isTideCoefPresent = isTideCoefPresent;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, country code, serialized time
     * zone, then the five flags as bytes, where any non-zero byte means true.
     */
    protected Entity(Parcel parcel) {
        this.mId = parcel.readLong();
        this.mName = parcel.readString();
        this.mCountryCode = parcel.readString();
        this.mTimezone = (TimeZone) parcel.readSerializable();
        this.isSwellPresent = parcel.readByte() != 0;
        this.isTidePresent = parcel.readByte() != 0;
        this.isTideCoefPresent = parcel.readByte() != 0;
        this.isInfoPresent = parcel.readByte() != 0;
        this.hasLive = parcel.readByte() != 0;
    }

    @JsonProperty("code_pays")
    public String getCountryCode() {
        return mCountryCode;
    }

    public abstract EntityType getEntityType();

    @JsonProperty("id")
    public long getId() {
        return mId;
    }

    @JsonProperty("presence_live")
    public boolean hasLive() {
        return hasLive;
    }

    @JsonProperty("nom")
    public String getName() {
        return mName;
    }

    @JsonProperty("presence_infos")
    public boolean isInfoPresent() {
        return isInfoPresent;
    }

    @JsonProperty("presence_houle")
    public boolean isSwellPresent() {
        return isSwellPresent;
    }

    @JsonProperty("presence_coef_maree")
    public boolean isTideCoefPresent() {
        return isTideCoefPresent;
    }

    @JsonProperty("presence_maree")
    public boolean isTidePresent() {
        return isTidePresent;
    }

    @JsonProperty("time_zone")
    public void setTimezone(String timezone) {
        // TimeZone.getTimeZone falls back to GMT for an ID it cannot parse, so an unknown value
        // such as "Mars/Base" gives a GMT zone rather than an error.
        mTimezone = TimeZone.getTimeZone(timezone);
    }

    @JsonProperty("code_pays")
    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    @JsonProperty("presence_live")
    public void setHasLive(boolean hasLive) {
        this.hasLive = hasLive;
    }

    @JsonProperty("id")
    public void setId(long id) {
        this.mId = id;
    }

    @JsonProperty("presence_infos")
    public void setIsInfoPresent(boolean isInfoPresent) {
        this.isInfoPresent = isInfoPresent;
    }

    @JsonProperty("nom")
    public void setName(String name) {
        this.mName = name;
    }

    @JsonProperty("presence_houle")
    public void setSwellPresent(boolean isSwellPresent) {
        this.isSwellPresent = isSwellPresent;
    }

    @JsonProperty("presence_coef_maree")
    public void setTideCoefPresent(boolean isTideCoefPresent) {
        this.isTideCoefPresent = isTideCoefPresent;
    }

    @JsonProperty("presence_maree")
    public void setTidePresent(boolean isTidePresent) {
        this.isTidePresent = isTidePresent;
    }

    /**
     * Never returns null; a missing name becomes an empty string.
     */
    public String getDisplayName() {
        return getName() != null ? getName() : "";
    }

    @JsonProperty("time_zone")
    public TimeZone getTimezone() {
        return this.mTimezone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mName);
        dest.writeString(mCountryCode);
        // Written as a Serializable, so the Parcel constructor must cast it back; a null zone
        // round-trips as null.
        dest.writeSerializable(mTimezone);
        // Each flag takes one byte, 1 or 0, and is read back in this same sequence.
        dest.writeByte(isSwellPresent ? (byte) 1 : (byte) 0);
        dest.writeByte(isTidePresent ? (byte) 1 : (byte) 0);
        dest.writeByte(isTideCoefPresent ? (byte) 1 : (byte) 0);
        dest.writeByte(isInfoPresent ? (byte) 1 : (byte) 0);
        dest.writeByte(hasLive ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so a caller's changes show up in later serialization.
        return additionalProperties;
    }

    @Override
    public String toString() {
        return "Entity{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mCountryCode='" + mCountryCode + '\'' +
                ", isSwellPresent=" + isSwellPresent +
                ", isTidePresent=" + isTidePresent +
                ", isTideCoefPresent=" + isTideCoefPresent +
                ", hasLive=" + hasLive +
                ", mTimezone=" + mTimezone +
                '}';
    }
}
