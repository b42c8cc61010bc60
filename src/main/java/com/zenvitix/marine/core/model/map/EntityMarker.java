/*
 * Holds one map marker that Jackson fills from JSON through the annotated setters: id, name, type
 * code, coordinates and two wind readings. Setting the type code also resolves the matching
 * EntityType, and getEntityType resolves it later if it is still null. Each wind reading is kept
 * as its raw string and also parsed into a SpeedUnit or AngleUnit. If parsing fails, the error is
 * logged and the typed value keeps its previous state, which is null on a new instance.
 */
package com.zenvitix.marine.core.model.map;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;
import com.zenvitix.marine.core.model.units.AngleUnit;
import com.zenvitix.marine.core.model.units.SpeedUnit;
import com.zenvitix.marine.data.database.models.EntityType;

/**
 * This class allows deserialization of a spot marker.
 *
 */
public class EntityMarker {

    /**
     * Defines log tag.
     */
    public static final String TAG = "SpotMarker";

    /**
     * Spot ID.
     */
    private int mId;

    /**
     * Spot name.
     */
    private String mName;

    /**
     * Spot type.
     */
    private EntityType mEntityType;

    /**
     * Entity type
     */
    private int mEntityTypeInt;

    /**
     * Spot latitude.
     */
    private double mLatitude;

    /**
     * Spot longitude.
     */
    private double mLongitude;

    /**
     * Force of the wind (current conditions) in nds.
     */
    private String mForcevnds;

    /**
     * Wind direction (current conditions) in degrees.
     */
    private String mDirvDegrees;

    /**
     * Set only by setForcevnds when the string parses as an integer, so it can be null while
     * mForcevnds holds text.
     */
    private SpeedUnit mWindForce;

    private AngleUnit mWindDirection;

    /**
     * Resolves lazily so an instance that never received "type" still returns a value, resolved
     * from the default code 0; a null passed to setEntityType also triggers this again.
     */
    public EntityType getEntityType() {
        if (mEntityType == null) {
            mEntityType = EntityType.Companion.get(mEntityTypeInt);
        }
        return mEntityType;
    }

    @JsonProperty("type")
    public void setEntityTypeInt(int type) {
        mEntityTypeInt = type;
        // Resolving here keeps the enum and the code in step after deserialization.
        mEntityType = EntityType.Companion.get(mEntityTypeInt);
    }

    @JsonProperty("forcevnds")
    public void setForcevnds(String forcevnds) {
        mForcevnds = forcevnds;
        // "12" yields SpeedUnit(12). "12.5", "" and null all make Integer.valueOf throw
        // NumberFormatException, which is caught, so bad input never aborts parsing of the marker.
        try {
            mWindForce = new SpeedUnit(Integer.valueOf(forcevnds));
        }
        catch (NumberFormatException nfe) {
            Log.e(TAG, nfe.toString());
        }
    }

    @JsonProperty("dirvdegres")
    public void setDirvDegrees(String dirvDegrees) {
        mDirvDegrees = dirvDegrees;
        // Same parsing rule as the force setter: only whole-number strings produce an AngleUnit.
        try {
            mWindDirection = new AngleUnit(Integer.valueOf(dirvDegrees));
        }
        catch (NumberFormatException nfe) {
            Log.e(TAG, nfe.toString());
        }
    }

    @Override
    public String toString() {
        // Prints the mEntityType field directly, so it can show null until getEntityType or
        // setEntityTypeInt has run; the parsed wind values are not included.
        return "EntityMarker{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mEntityType=" + mEntityType +
                ", mEntityTypeInt=" + mEntityTypeInt +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mForcevnds='" + mForcevnds + '\'' +
                ", mDirvDegrees='" + mDirvDegrees + '\'' +
                '}';
    }

    /**
     * Returns position LatLng of this spot marker.
     *
     * @return Position of this spot marker.
     */
    @SuppressWarnings("unused")
    public LatLng getPosition() {
        // Builds a new LatLng on each call; a missing "lat" or "lon" key leaves 0.0.
        return new LatLng(mLatitude, mLongitude);
    }

    @SuppressWarnings("unused")
    @JsonProperty("dirvdegres")
    public String getDirvDegrees() {
        return mDirvDegrees;
    }

    @SuppressWarnings("unused")
    @JsonProperty("type")
    public int getEntityTypeInt() {
        return mEntityTypeInt;
    }

    @SuppressWarnings("unused")
    @JsonProperty("forcevnds")
    public String getForcevnds() {
        return mForcevnds;
    }

    @SuppressWarnings("unused")
    @JsonProperty("id")
    public int getId() {
        return mId;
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
    @JsonProperty("nom")
    public String getName() {
        return mName;
    }

    public AngleUnit getWindDirection() {
        return mWindDirection;
    }

    public SpeedUnit getWindForce() {
        return mWindForce;
    }

    @SuppressWarnings("unused")
    public void setEntityType(EntityType entityType) {
        // Does not touch mEntityTypeInt, so getEntityTypeInt can then disagree with getEntityType.
        mEntityType = entityType;
    }

    @SuppressWarnings("unused")
    @JsonProperty("id")
    public void setId(int id) {
        mId = id;
    }

    @SuppressWarnings("unused")
    @JsonProperty("lat")
    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    @SuppressWarnings("unused")
    @JsonProperty("lon")
    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    @SuppressWarnings("unused")
    @JsonProperty("nom")
    public void setName(String name) {
        mName = name;
    }
}
