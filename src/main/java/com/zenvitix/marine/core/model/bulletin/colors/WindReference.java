/*
 * Describes one wind band: a Beaufort force, whole-number lower and upper limits read from
 * "noeuds_min" and "noeuds_max", a name, and a background colour and text colour. Jackson fills it
 * through the annotated setters. The two colour strings are converted to packed ARGB ints on
 * arrival, so the getters return ready-to-use colour values.
 */
package com.zenvitix.marine.core.model.bulletin.colors;

import android.graphics.Color;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Class which store
 * {@link com.zenvitix.marine.core.model.bulletin.Bulletin}
 * for the wind to identify color
 * for a range of information
 */
public class WindReference implements Serializable {

    //region BDD Attributes
    private int mForceInBeaufort;
    /**
     * The limits are ints, so fractional limits cannot be held. A missing key leaves them at 0.
     */
    private int mMinForceInNode;
    private int mMaxForceInNode;
    private String mName;
    private int mColor;
    private int mColorText;
    //endregion

    //region JSON Serialization
    @JsonProperty("couleur")
    public void setColor(String color) {
        // Color.parseColor turns a string such as "#00FF00" into 0xFF00FF00 and throws
        // IllegalArgumentException on an unrecognised format.
        mColor = Color.parseColor(color);
    }

    @JsonProperty("couleur_texte")
    public void setColorText(String colorText) {
        // Parsed the same way as the background colour.
        mColorText = Color.parseColor(colorText);
    }
    //endregion

    //region toString
    @Override
    public String toString() {
        return "WindReference{" +
                "mForceInBeaufort=" + mForceInBeaufort +
                ", mMinForceInNode=" + mMinForceInNode +
                ", mMaxForceInNode=" + mMaxForceInNode +
                ", mName='" + mName + '\'' +
                ", mColor=" + mColor +
                ", mColorText=" + mColorText +
                '}';
    }
    //endregion

    //region  Getters and Setters
    public int getColor() {
        return mColor;
    }

    public int getColorText() {
        return mColorText;
    }

    public int getForceInBeaufort() {
        return mForceInBeaufort;
    }

    public int getMaxForceInNode() {
        return mMaxForceInNode;
    }

    public int getMinForceInNode() {
        return mMinForceInNode;
    }

    public String getName() {
        return mName;
    }

    @JsonProperty("force_beaufort")
    public void setForceInBeaufort(int forceInMbeaufort) {
        this.mForceInBeaufort = forceInMbeaufort;
    }

    @JsonProperty("noeuds_max")
    public void setMaxForceInNode(int maxForceInNode) {
        this.mMaxForceInNode = maxForceInNode;
    }

    @JsonProperty("noeuds_min")
    public void setMinForceInNode(int minForceInNode) {
        this.mMinForceInNode = minForceInNode;
    }

    @JsonProperty("nom")
    public void setName(String name) {
        this.mName = name;
    }
    //endregion
}
