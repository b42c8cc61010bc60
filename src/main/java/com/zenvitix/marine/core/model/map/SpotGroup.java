package com.zenvitix.marine.core.model.map;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * This class allows deserialization of a spot group.
 *
 */
public class SpotGroup {

    /**
     * Defines the log tag.
     */
    public static final String TAG = "SpotGroup";

    /**
     * ID of this spot group.
     */
    private int mId;

    /**
     * Latitude of this spot group.
     */
    private double mLatitude;

    /**
     * Longitude of this spot group.
     */
    private double mLongitude;

    /**
     * Name of this spot group.
     */
    private String mName;

    /**
     * Type of this spot group (entity type).
     */
    private String mType;

    /**
     * All spot markers composing this group.
     */

    private List<EntityMarker> mGroup;

    /**
     * Get the spot markers composing this group.
     * @return The spot markers composing this group.
     */
    @SuppressWarnings("unused")
    @JsonProperty("groupe")
    public List<EntityMarker> getGroup() {
        // "groupe" carries the markers that SpotGroupResult flattens. The list is returned as
        // held, so changes made through it show in this group.
        return mGroup;
    }

    /**
     * Get the ID of this spot group.
     * @return The ID of this spot group.
     */
    @SuppressWarnings("unused")
    @JsonProperty("id")
    public int getId() {
        return mId;
    }

    /**
     * Returns the latitude of this spot group.
     * @return The latitude of this spot group.
     */
    @SuppressWarnings("unused")
    @JsonProperty("lat")
    public double getLatitude() {
        // The "lat" and "lon" keys match the ones EntityMarker uses. Both default to 0.0 when
        // absent.
        return mLatitude;
    }

    /**
     * Returns the longitude of this spot group.
     * @return The longitude of this spot group.
     */
    @SuppressWarnings("unused")
    @JsonProperty("lon")
    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Returns the name of this spot group.
     * @return The name of this spot group.
     */
    @SuppressWarnings("unused")
    @JsonProperty("nom")
    public String getName() {
        return mName;
    }

    /**
     * Returns the type of this spot group (entity type).
     * @return The type of this spot group (entity type).
     */
    @SuppressWarnings("unused")
    @JsonProperty("type")
    public String getType() {
        // Unlike EntityMarker, which reads "type" as a number, the group keeps its type as the raw
        // string.
        return mType;
    }

    /**
     * Sets the spot markers composing this group.
     * @param group The spot markers composing this group.
     */
    @SuppressWarnings("unused")
    @JsonProperty("groupe")
    public void setGroup(List<EntityMarker> group) {
        // Stores the given list itself, not a copy. It stays null when "groupe" is absent from the
        // data.
        mGroup = group;
    }

    /**
     * Sets the ID of this spot group.
     * @param id The ID of this spot group.
     */
    @SuppressWarnings("unused")
    @JsonProperty("id")
    public void setId(int id) {
        mId = id;
    }

    /**
     * Sets the latitude of this spot group.
     * @param latitude The latitude of this spot group.
     */
    @SuppressWarnings("unused")
    @JsonProperty("lat")
    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    /**
     * Sets the longitude of this spot group.
     * @param longitude The longitude of this spot group.
     */
    @SuppressWarnings("unused")
    @JsonProperty("lon")
    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    /**
     * Sets the name of this spot group.
     * @param name The name of this spot group.
     */
    @SuppressWarnings("unused")
    @JsonProperty("nom")
    public void setName(String name) {
        mName = name;
    }

    /**
     * Sets the type of this spot group (entity type).
     * @param type The type of this spot group (entity type).
     */
    @SuppressWarnings("unused")
    @JsonProperty("type")
    public void setType(String type) {
        mType = type;
    }
}
