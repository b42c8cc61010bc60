/*
 * Carries descriptive data mapped from the JSON keys num_entite, type_entite, nom, lieu_maree and
 * coeff: an entity number, an entity type, a name, a tide place and whether a coefficient is
 * present. Unlike the other tide models it is not Parcelable. It also stores the entity type as a
 * plain int rather than an EntityType.
 */
package com.zenvitix.marine.core.model.tide;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Info {
    private int mEntityNume;
    private int mEntityType;
    private String mName;
    private String mTidePlace;
    private boolean isCoffPresent;

    public Info() {
    }

    /**
     * Sets all five fields at once, for callers that build an Info without going through Jackson.
     */
    public Info(int entityNume, int entityType, String name, String tidePlace, boolean isCoffPresent) {
        mEntityNume = entityNume;
        mEntityType = entityType;
        mName = name;
        mTidePlace = tidePlace;
        this.isCoffPresent = isCoffPresent;
    }

    @JsonProperty("num_entite")
    public int getEntityNume() {
        return mEntityNume;
    }

    @JsonProperty("num_entite")
    public void setEntityNume(int entityNume) {
        mEntityNume = entityNume;
    }

    @JsonProperty("type_entite")
    public int getEntityType() {
        return mEntityType;
    }

    @JsonProperty("type_entite")
    public void setEntityType(int entityType) {
        mEntityType = entityType;
    }

    @JsonProperty("nom")
    public String getName() {
        return mName;
    }

    @JsonProperty("nom")
    public void setName(String name) {
        mName = name;
    }

    @JsonProperty("lieu_maree")
    public String getTidePlace() {
        return mTidePlace;
    }

    @JsonProperty("lieu_maree")
    public void setTidePlace(String tidePlace) {
        mTidePlace = tidePlace;
    }

    /**
     * Both accessors bind this boolean to the JSON key coeff, so Jackson uses that key instead of
     * one derived from the method names.
     */
    @JsonProperty("coeff")
    public boolean isCoffPresent() {
        return isCoffPresent;
    }

    @JsonProperty("coeff")
    public void setCoffPresent(boolean coffPresent) {
        isCoffPresent = coffPresent;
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
