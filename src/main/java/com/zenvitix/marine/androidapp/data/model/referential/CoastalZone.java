/*
 * Describes a coastal zone on top of Entity, adding a zone code, country and continent numbers,
 * previous and next zone ids, a country name and its own name field. JSON is mapped both through
 * Gson field names and through Jackson accessor names. The coordinates live in the base fields and
 * are mirrored into a Location created on demand. writeToParcel writes the base fields first and
 * then its own. The private Parcel constructor reads them back in the same order after super(in),
 * so the two lists must change together.
 */
package com.zenvitix.marine.androidapp.data.model.referential;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.data.database.model.EntityType;
import com.zenvitix.marine.data.database.model.Favorite;

import com.google.gson.annotations.SerializedName;

/**
 * Coastal zone model
 */
@SuppressWarnings("unused")
public class CoastalZone extends Entity implements Parcelable {

  /**
   * Boxed so that Gson can store a JSON null. The getter and getDisplayName treat null the same as
   * the -1 default.
   */
  @SerializedName("code_zone")
  private Integer mCodeZone = -1;

  @SerializedName("num_pays")
  private int mCountryNum = -1;

  @SerializedName("num_continent")
  private int mContinentNum = -1;

  /**
   * The cached Location is not parceled. After unparceling it is null.
   */
  private int mPreviousId = -1;

  private int mNextId = -1;

  /**
   * A single cached object, created with an empty provider string by getLocation or by either
   * coordinate setter, whichever runs first.
   */
  @JsonIgnore
  private Location mLocation;

  @SerializedName("code_pays")
  private String mCodePays = null;

  @SerializedName("nom_pays")
  private String mCountryName;

  /**
   * Filled by Gson from "nom". When it is null, getName falls back to the base name, which is the
   * one the Favorite constructor sets.
   */
  @SerializedName("nom")
  String name;

  /** {@link Parcelable} */
  public static final Creator<CoastalZone> CREATOR = new Creator<CoastalZone>() {
    @Override
    public CoastalZone createFromParcel(Parcel in) {
      return new CoastalZone(in);
    }

    @Override
    public CoastalZone[] newArray(int size) {
      return new CoastalZone[size];
    }
  };

  /**
   * Copies the current coordinates into the cached Location on every call. This means values
   * assigned directly to the fields, as in the Parcel constructor, are still reflected. Every
   * caller receives the same instance.
   */
  @JsonIgnore
  public Location getLocation() {
    if (mLocation == null) {
      mLocation = new Location("");
    }
    mLocation.setLatitude(mLatitude);
    mLocation.setLongitude(mLongitude);
    return mLocation;
  }

  @JsonProperty("next_inshore_id")
  public int getNextId() {
    return mNextId;
  }

  @JsonProperty("next_inshore_id")
  public void setNextId(int nextId) {
    mNextId = nextId;
  }

  @JsonProperty("previous_inshore_id")
  public int getPreviousId() {
    return mPreviousId;
  }

  @JsonProperty("previous_inshore_id")
  public void setPreviousId(int previousId) {
    mPreviousId = previousId;
  }

  @JsonProperty("code_zone")
  public int getCodeZone() { return mCodeZone == null ? -1 : mCodeZone; }

  @JsonProperty("code_zone")
  public void setCodeZone(int number) { mCodeZone = number; }

  @JsonProperty("code_pays")
  public String getCodePays() {
    return mCodePays;
  }

  @JsonProperty("code_pays")
  public void setCodePays(String codePays) {
    mCodePays = codePays;
  }

  @JsonProperty("nom_pays")
  public String getCountryName() { return mCountryName; }

  @JsonProperty("num_pays")
  public int getCountryNum() {
    return mCountryNum;
  }

  @JsonProperty("num_continent")
  public int getContinentNum() {
    return mContinentNum;
  }

  @JsonProperty("nom_pays")
  public void setCountryName(String countryName) { mCountryName = countryName; }

  @JsonProperty("num_pays")
  public void setCountryNum(int countryNum) { mCountryNum = countryNum; }

  @JsonProperty("num_continent")
  public void setContinentNum(int continentNum) {
    mContinentNum = continentNum;
  }

  @Override
  @JsonProperty("lon")
  public double getLongitude() {
    return super.getLongitude();
  }

  @JsonProperty("lon")
  public void setLongitude(double longitude) {
    mLongitude = longitude;
    if (mLocation == null) {
      mLocation = new Location("");
    }
    mLocation.setLongitude(mLongitude);
  }

  @Override
  @JsonProperty("lat")
  public double getLatitude() {
    return mLatitude;
  }

  @JsonProperty("lat")
  public void setLatitude(double latitude) {
    mLatitude = latitude;
    if (mLocation == null) {
      mLocation = new Location("");
    }
    mLocation.setLatitude(mLatitude);
  }

  /** {@link Parcelable} */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // writeValue tags the type and accepts null, which writeInt could not do for the boxed code.
    // readValue in the Parcel constructor reverses it.
    dest.writeValue(mCodeZone);
    dest.writeValue(mCodePays);
    dest.writeString(mCountryName);
    dest.writeInt(mCountryNum);
    dest.writeInt(mContinentNum);
    // The coordinates are written here after the base class has already written them. The Parcel
    // constructor reads this second pair into the same fields.
    dest.writeDouble(mLongitude);
    dest.writeDouble(mLatitude);
    dest.writeString(name);
    dest.writeInt(mPreviousId);
    dest.writeInt(mNextId);
  }

  public CoastalZone() {}

  @Override
  public String toString() {
    return "CoastalZone{" +
            super.toString() +
            "mCodeZone=" + mCodeZone +
            ", mCodePays='" + mCodePays + '\'' +
            ", mCountryName='" + mCountryName + '\'' +
            ", mCountryNum=" + mCountryNum + '\'' +
            ", mContinentNum='" + mContinentNum + '\'' +
            ", mLongitude='" + mLongitude + '\'' +
            ", mLatitude='" + mLatitude + '\'' +
            '}';
  }

  private CoastalZone(Parcel in) {
    super(in);
    // The cast holds because readValue restores either the tagged Integer or null.
    mCodeZone = (Integer) in.readValue(Integer.class.getClassLoader());
    mCodePays = (String) in.readValue(String.class.getClassLoader());
    mCountryName = in.readString();
    mCountryNum = in.readInt();
    mContinentNum = in.readInt();
    mLongitude = in.readDouble();
    mLatitude = in.readDouble();
    name = in.readString();
    mPreviousId = in.readInt();
    mNextId = in.readInt();
  }

  /**
   * Goes through the coordinate setters, so the Location is created at once. The zone code keeps
   * its -1 default, so the display name is just the favorite's name.
   */
  public CoastalZone(final Favorite favorite) {
    setId(favorite.getEntityId());
    setName(favorite.getName());
    setCountryNum(favorite.getCountryNumber());
    setLongitude(favorite.getLongitude());
    setLatitude(favorite.getLatitude());
  }

  @Override
  public EntityType getEntityType() {
    return EntityType.COASTAL_ZONE;
  }

  @Override
  public String getName() {
    // Prefers the Gson-filled name field and uses the base mName only when that field is null.
    return name == null ? super.getName(): name;
  }

  /**
   * A name of "Zone" with code zone 3 gives "Zone (3)". With the default code -1 or a null code
   * it gives just "Zone".
   */
  @Override
  public String getDisplayName() {
    StringBuilder s = new StringBuilder(super.getDisplayName());
    if (mCodeZone != null && mCodeZone != -1) {
      s.append(" (");
      s.append(mCodeZone);
      s.append(")");
    }

    return s.toString();
  }
}
