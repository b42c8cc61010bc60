/*
 * Abstract base for marine locations: identifier, name, coordinates, country code, time zone, and
 * flags telling whether swell, tide, tide coefficient, info and live data exist. Jackson maps the
 * JSON keys through accessor and field annotations, Gson reads the id through SerializedName, and
 * unknown keys are kept in a map. Subclasses supply getEntityType. When they add fields, they call
 * super(in) and super.writeToParcel first, so their own data follows the base layout. The inland
 * fields and the extra-key map are not parceled, so an unparceled entity reports isInLand as
 * false.
 */
package com.zenvitix.marine.androidapp.data.model.referential;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.data.database.model.EntityType;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import com.google.gson.annotations.SerializedName;

/**
 * Base entity for marine
 */
@SuppressWarnings("unused")
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class Entity implements Parcelable {

  @SerializedName("id")
  private long mId;

  private String mName;

  @JsonProperty("lon")
  protected double mLongitude;

  @JsonProperty("lat")
  protected double mLatitude;

  private String mCountryCode;

  private boolean isSwellPresent;

  private boolean isTidePresent;

  private boolean isTideCoefPresent;

  /**
   * Raw "interieur" value. isInLand counts the entity as inland only when this equals "O".
   */
  @JsonProperty("interieur")
  private String inside;

  @JsonProperty("inland")
  private boolean isInLand;

  /**
   * Parceled as a Serializable. The getter returns this object, while the JSON setter takes an id
   * string.
   */
  protected TimeZone mTimezone;

  private boolean isInfoPresent;

  private boolean hasLive;

  public Entity() {}

  public Entity(long id, String name, String countryCode, boolean swell, boolean tide, boolean tideCoef) {
    mId = id;
    mName = name;
    mCountryCode = countryCode;
    isSwellPresent = swell;
    isTidePresent = tide;
    isTideCoefPresent = tideCoef;
  }

  /**
   * The boxed coordinates are unboxed here, so a null longitude or latitude throws
   * NullPointerException.
   */
  public Entity(long id, String name, Double longitude, Double latitude) {
    mId = id;
    mName = name;
    mLongitude = longitude;
    mLatitude = latitude;
  }

  /**
   * Must match writeToParcel exactly: id, name, country code, time zone, five flag bytes (swell,
   * tide, tide coefficient, info, live), then longitude and latitude. Any nonzero byte reads as
   * true.
   */
  public Entity(Parcel in) {
    mId = in.readLong();
    mName = in.readString();
    mCountryCode = in.readString();
    mTimezone = (TimeZone) in.readSerializable();
    isSwellPresent = in.readByte() != 0;
    isTidePresent = in.readByte() != 0;
    isTideCoefPresent = in.readByte() != 0;
    isInfoPresent = in.readByte() != 0x00;
    hasLive = in.readByte() != 0x00;
    mLongitude = in.readDouble();
    mLatitude = in.readDouble();
  }

  /**
   * Not parceled. Every constructor still runs this initializer, so the map is never null.
   */
  @JsonIgnore
  private Map<String, Object> additionalProperties = new HashMap<>();

  /**
   * Entity identifier
   * @return Identifier
   */
  @JsonProperty("id")
  public long getId() { return mId; }

  /**
   * Sets the entity identifier
   * @param id Identifier
   */
  @JsonProperty("id")
  public void setId(long id) { mId = id; }

  /**
   * Entity name
   * @return Name
   */
  @JsonProperty("nom")
  public String getName() { return mName; }

  /**
   * Sets the entity name
   * @param name Name
   */
  @JsonProperty("nom")
  public void setName(String name) { mName = name; }

  /**
   * Entity country code
   * @return country code
   */
  @JsonProperty("code_pays")
  public String getCountryCode() { return mCountryCode; }

  /**
   * Sets the entity {@link #getCountryCode() country code}
   * @param country Country code
   */
  @JsonProperty("code_pays")
  public void setCountryCode(String country) { mCountryCode = country; }

  @JsonProperty("presence_houle")
  public boolean isSwellPresent() {
    return isSwellPresent;
  }

  @JsonProperty("presence_houle")
  public void setSwellPresent(boolean swellPresent) {
    isSwellPresent = swellPresent;
  }

  @JsonProperty("presence_maree")
  public boolean isTidePresent() {
    return isTidePresent;
  }

  @JsonProperty("presence_infos")
  public boolean isInfoPresent() {
    return isInfoPresent;
  }

  @JsonProperty("presence_infos")
  public void setIsInfoPresent(boolean value) {
    isInfoPresent = value;
  }

  @JsonProperty("presence_live")
  public boolean hasLive() {
    return hasLive;
  }

  @JsonProperty("presence_live")
  public void setHasLive(boolean value) { hasLive = value; }

  @JsonProperty("presence_maree")
  public void setTidePresent(boolean tidePresent) {
    isTidePresent = tidePresent;
  }

  @JsonProperty("presence_coef_maree")
  public boolean isTideCoefPresent() {
    return isTideCoefPresent;
  }

  @JsonProperty("presence_coef_maree")
  public void setTideCoefPresent(boolean tideCoefPresent) {
    isTideCoefPresent = tideCoefPresent;
  }

  /**
   * {@link TimeZone} associated to entity.
   *
   * @return an instance of {@link TimeZone}
   */
  @JsonProperty("time_zone")
  public TimeZone getTimezone() {
    return mTimezone;
  }

  /**
   * Receives entity timezone
   *
   * @param timezone {@link TimeZone} id string
   */
  @JsonProperty("time_zone")
  public void setTimezone(String timezone) {
    // TimeZone.getTimeZone returns GMT for an id it does not recognise rather than failing, so a
    // bad value quietly becomes GMT.
    mTimezone = TimeZone.getTimeZone(timezone);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    // Returns the live map, not a copy, so a caller's edits are serialized later.
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  /** {@link Parcelable} */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(mId);
    dest.writeString(mName);
    dest.writeString(mCountryCode);
    // writeSerializable accepts a null time zone, and readSerializable in the Parcel constructor
    // returns null for it.
    dest.writeSerializable(mTimezone);
    dest.writeByte((byte) (isSwellPresent ? 1 : 0));
    dest.writeByte((byte) (isTidePresent ? 1 : 0));
    dest.writeByte((byte) (isTideCoefPresent ? 1 : 0));
    dest.writeByte((byte) (isInfoPresent ? 1 : 0));
    dest.writeByte((byte) (hasLive ? 1 : 0));
    dest.writeDouble(mLongitude);
    dest.writeDouble(mLatitude);
  }

  @JsonProperty("lon")
  public double getLongitude() {
    return mLongitude;
  }

  @JsonProperty("lat")
  public double getLatitude() {
    return mLatitude;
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

  /**
   * Entity type
   * @return {@link EntityType}
   */
  public abstract EntityType getEntityType();

  /**
   * Entity name to display<br/>
   * Might be redefined within the entity
   * @return Display name
   */
  public String getDisplayName() {
    // Starts from an empty string so callers never get null. getName is overridable, so
    // CoastalZone's version decides the text for zones.
    String displayName = "";
    if (getName() != null) {
      displayName = getName();
    }
    return displayName;
  }

  public boolean isInLand() {
    // True when the inland flag is set or the raw inside value is exactly "O". For example, inland
    // false with inside "O" gives true, while inside "N" or null gives false, because equals is
    // called on the literal.
    return isInLand || "O".equals(inside);
  }
}
