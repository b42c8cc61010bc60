/*
 * Plain Jackson bean for the "infos" block of TideResult: an entity number and type as ints, a
 * name, a tide place, and a boolean read from the "coeff" key. Each getter and setter pair uses
 * the same JSON key, so reading and writing share names. It is not Parcelable and is filled
 * through its setters or the five-argument constructor.
 */
package com.zenvitix.marine.androidapp.data.model.tide;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Info {
    // Variables
    private int mEntityNume;
    private int mEntityType;
    private boolean isCoffPresent;
    private String mName;
    private String mTidePlace;

    public Info() {
    }

    /**
     * Argument order differs from field order: name and tide place come before the boolean flag,
     * which is last.
     */
    public Info(int entityNume, int entityType, String name, String tidePlace, boolean isCoffPresent) {
        mEntityNume = entityNume;
        mEntityType = entityType;
        mName = name;
        mTidePlace = tidePlace;
        this.isCoffPresent = isCoffPresent;
    }

    // Getters and Setters
    @JsonProperty(value = "num_entite")
    public int getEntityNume() {
        return mEntityNume;
    }

    /**
     * Get the entity type
     */
    @JsonProperty(value = "type_entite")
    public int getEntityType() {
        return mEntityType;
    }

    @JsonProperty(value = "num_entite")
    public void setEntityNume(int entityNume) {
        mEntityNume = entityNume;
    }

    @JsonProperty(value = "type_entite")
    public void setEntityType(int entityType) {
        mEntityType = entityType;
    }

    /**
     * Get the data for isCoffPresent
     *
     * @return boolean
     */
    @JsonProperty(value = "coeff")
    public boolean isCoffPresent() {
        return isCoffPresent;
    }

    @JsonProperty(value = "coeff")
    public void setCoffPresent(boolean coffPresent) {
        isCoffPresent = coffPresent;
    }

    /**
     * Get the name
     *
     * @return String
     */
    @JsonProperty(value = "nom")
    public String getName() {
        return mName;
    }

    @JsonProperty(value = "nom")
    public void setName(String name) {
        mName = name;
    }

    @JsonProperty(value = "lieu_maree")
    public String getTidePlace() {
        return mTidePlace;
    }

    @JsonProperty(value = "lieu_maree")
    public void setTidePlace(String tidePlace) {
        mTidePlace = tidePlace;
    }

    @Override
    public String toString() {
        return "Info{" +
                "mEntityNume=" + mEntityNume +
                ", mEntityType=" + mEntityType +
                ", isCoffPresent=" + isCoffPresent +
                ", mName='" + mName + '\'' +
                ", mTidePlace='" + mTidePlace + '\'' +
                '}';
    }


}
