/*
 * Describes one sea height band: a swell code, a minimum and maximum height in metres, and a
 * background colour and text colour. Jackson fills it from JSON, and the colour strings are
 * converted to packed ARGB ints as they are set. The getters carry no JSON names, so the annotated
 * setters define the input keys.
 */
package com.zenvitix.marine.core.model.bulletin.colors;

import android.graphics.Color;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Class which store {@link com.zenvitix.marine.core.model.bulletin.Forecast}
 * referential for the sea to identify color
 * for a range of information
 */
public class SeaReference implements Serializable {

    //region BDD Attributes
    private String mSwellHeightCode;
    /**
     * A missing "hauteur_mini" or "hauteur_maxi" key leaves the default 0.0.
     */
    private double mMinHeightInMeter;
    private double mMaxHeightInMeter;
    private int mColor;
    private int mColorText;
    //endregion

    public SeaReference() {
    }

    //region JSON Serialization
    @JsonProperty("couleur")
    public void setColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives
        // 0xFFFF0000. A malformed string throws IllegalArgumentException during deserialisation.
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
        return "SeaReference{" +
                "mSwellHeightCode='" + mSwellHeightCode + '\'' +
                ", mMinHeightInMeter=" + mMinHeightInMeter +
                ", mMaxHeightInMeter=" + mMaxHeightInMeter +
                ", mColor=" + mColor +
                ", mColorText=" + mColorText +
                '}';
    }
    //endregion

    //region Getters and Setters
    public int getColor() {
        return mColor;
    }

    public int getColorText() {
        return mColorText;
    }

    public double getMaxHeightInMeter() {
        return mMaxHeightInMeter;
    }

    public double getMinHeightInMeter() {
        return mMinHeightInMeter;
    }

    public String getSwellHeightCode() {
        return mSwellHeightCode;
    }

    @JsonProperty("hauteur_maxi")
    public void setMaxHeightInMeter(double maxHeightInMeter) {
        mMaxHeightInMeter = maxHeightInMeter;
    }

    @JsonProperty("hauteur_mini")
    public void setMinHeightInMeter(double minHeightInMeter) {
        mMinHeightInMeter = minHeightInMeter;
    }

    @JsonProperty("code_haut_houle")
    public void setSwellHeightCode(String swellHeightCode) {
        mSwellHeightCode = swellHeightCode;
    }
    //endregion
}
