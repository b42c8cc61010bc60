/*
 * Represents one alert for a large zone, with its number and name, a level, a force, a title and a
 * message text. Jackson binds it in both directions, using French JSON keys through the
 * annotations on each getter and setter.
 */
package com.zenvitix.marine.core.model.alert;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Alert {

    /**
     * The int fields stay 0 when their JSON key is absent, so a 0 level or force cannot be told
     * apart from a missing one.
     */
    private int mNumLargeZone;
    private String mNameLargeZone;

    private int mLevel;
    private int mForce;
    private String mTitle;
    private String mMessage;


    @Override
    public String toString() {
        return "Alert{" +
                "mNumLargeZone=" + mNumLargeZone +
                ", mNameLargeZone='" + mNameLargeZone + '\'' +
                ", mLevel=" + mLevel +
                ", mForce=" + mForce +
                ", mTitle='" + mTitle + '\'' +
                ", mMessage='" + mMessage + '\'' +
                '}';
    }

    /**
     * Each key is annotated on both the getter and the setter, so writing and reading use the same
     * JSON name. Changing one side alone would split the property in two.
     */
    @JsonProperty("force")
    public int getForce() {
        return mForce;
    }

    /**
     * The JSON key "niveau" maps to the level.
     */
    @JsonProperty("niveau")
    public int getLevel() {
        return mLevel;
    }

    /**
     * The JSON key "texte" maps to the message, not to the title, which comes from "titre".
     */
    @JsonProperty("texte")
    public String getMessage() {
        return mMessage;
    }

    @JsonProperty("nom_zone_large")
    public String getNameLargeZone() {
        return mNameLargeZone;
    }

    @JsonProperty("num_zone_large")
    public int getNumLargeZone() {
        return mNumLargeZone;
    }

    @JsonProperty("titre")
    public String getTitle() {
        return mTitle;
    }

    @JsonProperty("force")
    public void setForce(int force) {
        mForce = force;
    }

    @JsonProperty("niveau")
    public void setLevel(int level) {
        mLevel = level;
    }

    @JsonProperty("texte")
    public void setMessage(String message) {
        mMessage = message;
    }

    @JsonProperty("nom_zone_large")
    public void setNameLargeZone(String nameLargeZone) {
        mNameLargeZone = nameLargeZone;
    }

    @JsonProperty("num_zone_large")
    public void setNumLargeZone(int numLargeZone) {
        mNumLargeZone = numLargeZone;
    }

    @JsonProperty("titre")
    public void setTitle(String title) {
        mTitle = title;
    }
}
