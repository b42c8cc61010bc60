/*
 * Maps an integer sea state code to a display name and an image file name, read from the JSON keys
 * "code_etat_mer", "nom" and "picto". The getters and setters share these keys, so the same names
 * are used in both directions.
 */
package com.zenvitix.marine.core.model.bulletin.colors;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Class which store sea state information
 */
public class SeaStateReference implements Serializable {

    //region BDD Attributes
    private int mSeaState;
    private String mName;
    private String mImageName;
    //endregion

    //region toString
    @Override
    public String toString() {
        return "SeaStateReference{" +
                "mSeaState=" + mSeaState +
                ", mName='" + mName + '\'' +
                ", mImageName='" + mImageName + '\'' +
                '}';
    }
    //endregion

    //region Getters and Setters
    @JsonProperty("picto")
    public String getImageName() {
        return mImageName;
    }

    @JsonProperty("nom")
    public String getName() {
        return mName;
    }

    /**
     * If the "code_etat_mer" key is absent, the code stays at the int default 0.
     */
    @JsonProperty("code_etat_mer")
    public int getSeaState() {
        return mSeaState;
    }

    @JsonProperty("picto")
    public void setImageName(String imageName) {
        this.mImageName = imageName;
    }

    @JsonProperty("nom")
    public void setName(String name) {
        this.mName = name;
    }

    @JsonProperty("code_etat_mer")
    public void setSeaState(int seaState) {
        this.mSeaState = seaState;
    }
    //endregion
}
