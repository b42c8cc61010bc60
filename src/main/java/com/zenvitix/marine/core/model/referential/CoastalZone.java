package com.zenvitix.marine.core.model.referential;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.zenvitix.marine.data.database.models.EntityType;
import com.zenvitix.marine.data.database.models.Favorite;

/**
 * This class allows deserialization of a coastal zone.
 *
 */
public class CoastalZone extends Entity implements Parcelable {

    /**
     * Name of this coastal zone.
     */
    @SerializedName("nom")
    String name;
    /**
     * Gson fills these fields directly through SerializedName, while Jackson goes through the
     * annotated accessors using the same keys. -1 marks a value absent from the data.
     */
    @SuppressWarnings({"unused"})
    @SerializedName("code_zone")
    private Integer mCodeZone = -1;
    @SuppressWarnings({"unused"})
    @SerializedName("num_pays")
    private int mCountryNum = -1;
    /**
     * The number of the continent this entity is attached to.
     */
    @SerializedName("num_continent")
    private int mContinentNum = -1;
    /**
     * These IDs arrive only through Jackson's "previous_inshore_id" and "next_inshore_id" keys and
     * stay -1 when absent.
     */
    private int mPreviousId = -1;
    private int mNextId = -1;
    @SuppressWarnings({"unused"})
    @SerializedName("code_pays")
    private String mCodePays = null;
    @SuppressWarnings({"unused"})
    @SerializedName("nom_pays")
    private String mCountryName;

    private double mLongitude;
    private double mLatitude;
    /**
     * The Location is derived from the coordinates and kept out of JSON. It is created lazily by
     * the coordinate setters or getLocation.
     */
    @JsonIgnore
    private Location mLocation;
    /**
     * Defines the {@link Parcelable.Creator} instance.
     */
    public static final Parcelable.Creator<CoastalZone> CREATOR = new Parcelable.Creator<CoastalZone>() {

        @Override
        public CoastalZone createFromParcel(Parcel source) {
            return new CoastalZone(source);
        }

        @Override
        public CoastalZone[] newArray(int size) {
            return new CoastalZone[size];
        }

    };

    /**
     * Creates a new instance of {@link CoastalZone}.
     */
    public CoastalZone() {
        super();
    }

    /**
     * Creates a new instance of {@link CoastalZone} using given {@link Parcel}.
     * @param source The {@link Parcel} to create {@link CoastalZone} instance from.
     */
    private CoastalZone(Parcel source) {
        super(source);
        // After the Entity part, reads in the same order writeToParcel writes: zone code and
        // country code as nullable values, then country name, country number, continent number,
        // longitude, latitude, name, previous ID and next ID. readValue pairs with writeValue, so
        // a null zone code survives the round trip.
        mCodeZone = (Integer) source.readValue(Integer.class.getClassLoader());
        mCodePays = (String) source.readValue(String.class.getClassLoader());
        mCountryName = source.readString();
        mCountryNum = source.readInt();
        mContinentNum = source.readInt();
        mLongitude = source.readDouble();
        mLatitude = source.readDouble();
        name = source.readString();
        mPreviousId = source.readInt();
        mNextId = source.readInt();
    }

    /**
     * Creates a new instance of {@link CoastalZone} using the given {@link Favorite}.
     *
     * @param favorite The {@link Favorite} to create the {@link CoastalZone} instance from.
     */
    /** A coastal zone from a stored bookmark (the older home's favourites). */
    public CoastalZone(com.zenvitix.marine.core.model.local.BookMark bookMark) {
        setId(Long.parseLong(bookMark.getId()));
        setName(bookMark.getName());
        setCodeZone(bookMark.getZoneCode());
        setCountryNum(bookMark.getCountryNum());
        setContinentNum(bookMark.getContinentNum());
        setCountryName(bookMark.getCountryName());
        setLongitude(bookMark.getLongitude());
        setLatitude(bookMark.getLatitude());
    }

    public CoastalZone(Favorite favorite) {
        // Uses the coordinate setters rather than plain assignment so the Location is created and
        // filled alongside.
        setId(favorite.getEntityId());
        setName(favorite.getName());
        setCodeZone(favorite.getZoneCode());
        setCountryNum(favorite.getCountryNumber());
        setContinentNum(favorite.getContinentNumber());
        setLongitude(favorite.getLongitude());
        setLatitude(favorite.getLatitude());
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.COASTAL_ZONE;
    }

    /**
     * Returns the zone code of the coastal zone.
     *
     * @return The zone code of the coastal zone.
     */
    @SuppressWarnings("unused")
    @JsonProperty("code_zone")
    public int getCodeZone() {
        return mCodeZone != null ? mCodeZone : -1;
    }

    /**
     * Method called when the mCodeZone field needs to be populated, usually after reading a JSON
     * content.
     *
     * @param codeZone The zone code to set.
     */
    @SuppressWarnings("unused")
    @JsonProperty("code_zone")
    public void setCodeZone(int codeZone) {
        mCodeZone = codeZone;
    }

    @SuppressWarnings("unused")
    @JsonProperty("lon")
    public void setLongitude(double longitude) {
        mLongitude = longitude;
        // Creates the Location on first use and updates only longitude. Latitude is filled by
        // setLatitude or getLocation.
        if (mLocation == null) mLocation = new Location("");
        mLocation.setLongitude(mLongitude);
    }

    @SuppressWarnings("unused")
    @JsonProperty("lat")
    public void setLatitude(double latitude) {
        mLatitude = latitude;
        if (mLocation == null) mLocation = new Location("");
        mLocation.setLatitude(mLatitude);
    }

    @JsonIgnore
    public Location getLocation() {
        // Copies both stored coordinates on every call, so the Location matches them even if it
        // was created before one was set.
        if (mLocation == null) mLocation = new Location("");
        mLocation.setLatitude(mLatitude);
        mLocation.setLongitude(mLongitude);
        return mLocation;
    }

    @Override
    public String getName() {
        // The Gson-filled name takes precedence. The Entity name is used only when Gson has not
        // set "nom".
        return (name != null ? name : super.getName());
    }

    @Override
    public String getDisplayName() {
        StringBuilder builder = new StringBuilder(super.getDisplayName());
        // Appends the zone code in parentheses, so zone code 12 turns a base display name "Name"
        // into "Name (12)". Nothing is appended when the code is null or -1.
        if (mCodeZone != null && mCodeZone != -1) builder.append(" (").append(mCodeZone).append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue is used instead of writeInt so a null Integer zone code can be written. This
        // order must stay in step with the Parcel constructor.
        dest.writeValue(mCodeZone);
        dest.writeValue(mCodePays);
        dest.writeString(mCountryName);
        dest.writeInt(mCountryNum);
        dest.writeInt(mContinentNum);
        dest.writeDouble(mLongitude);
        dest.writeDouble(mLatitude);
        dest.writeString(name);
        dest.writeInt(mPreviousId);
        dest.writeInt(mNextId);
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    @JsonProperty("code_pays")
    public String getCodePays() {
        return mCodePays;
    }

    @SuppressWarnings({"unused"})
    @JsonProperty("num_continent")
    public int getContinentNum() {
        return mContinentNum;
    }

    /**
     * Returns the country name to which this coastal zone is attached to.
     *
     * @return The country name to which this coastal zone is attached to.
     */
    @SuppressWarnings("unused")
    @JsonProperty("nom_pays")
    public String getCountryName() {
        return mCountryName;
    }

    /**
     * Returns the country number to which this coastal zone is attached to.
     *
     * @return The country number to which this coastal zone is attached to.
     */
    @SuppressWarnings("unused")
    @JsonProperty("num_pays")
    public int getCountryNum() {
        return mCountryNum;
    }

    @SuppressWarnings("unused")
    @JsonProperty("lat")
    public double getLatitude() {
        return mLatitude;
    }

    @SuppressWarnings("unused")
    @JsonProperty("lon")
    public double getLongitude() {
        return mLongitude;
    }

    @SuppressWarnings("unused")
    @JsonProperty("next_inshore_id")
    public int getNextId() {
        return mNextId;
    }

    @SuppressWarnings("unused")
    @JsonProperty("previous_inshore_id")
    public int getPreviousId() {
        return mPreviousId;
    }

    @SuppressWarnings("unused")
    @JsonProperty("code_pays")
    public void setCodePays(String mCodePays) {
        this.mCodePays = mCodePays;
    }

    @SuppressWarnings("unused")
    @JsonProperty("num_continent")
    public void setContinentNum(int continentNum) {
        mContinentNum = continentNum;
    }

    @SuppressWarnings("unused")
    @JsonProperty("nom_pays")
    public void setCountryName(String countryName) {
        mCountryName = countryName;
    }

    @SuppressWarnings("unused")
    @JsonProperty("num_pays")
    public void setCountryNum(int countryNum) {
        mCountryNum = countryNum;
    }

    @SuppressWarnings("unused")
    @JsonProperty("next_inshore_id")
    public void setNextId(int nextId) {
        mNextId = nextId;
    }

    @SuppressWarnings("unused")
    @JsonProperty("previous_inshore_id")
    public void setPreviousId(int previousId) {
        mPreviousId = previousId;
    }

}
