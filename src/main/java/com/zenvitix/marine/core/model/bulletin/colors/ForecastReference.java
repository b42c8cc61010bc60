package com.zenvitix.marine.core.model.bulletin.colors;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.type.TypeReference;
import com.zenvitix.marine.core.R;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.bulletin.Bulletin;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.model.bulletin.Slack;
import com.zenvitix.marine.core.model.bulletin.Tide;
import com.zenvitix.marine.core.model.units.LengthUnit;
import com.zenvitix.marine.core.model.units.SpeedUnit;
import com.zenvitix.marine.core.model.wsresults.ObjectEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.TimeZone;

/**
 * Helper class able to output colors based
 * on a domain value
 */
public class ForecastReference implements Serializable {
    private static final String TAG = "ForecastReference";

    //region BDD Attributes
    private List<WindReference> mWindReferential;
    private List<SeaReference> mSeaReferential;
    private List<SeaStateReference> mSeaStateReferential;
    //endregion

    public ForecastReference() {
    }

    /**
     * Static method used to load the default forecast json file
     * @param context context used to open the assets
     * @return the parsed reference, or null if the file could not be read
     */
    public static ForecastReference loadDefaultForecastReference(Context context) {
        // Stays null if the asset cannot be opened or parsed with an IOException, so callers must
        // handle a null reference.
        ForecastReference forecastReference = null;

        InputStream stream = null;
        AssetManager assetManager = context.getAssets();
        try {
            stream = assetManager.open("referential/referentielmeteo.json");
            // The asset wraps the referential in an ObjectEnvelope; only its content is kept.
            ObjectEnvelope<ForecastReference> response = ParserJacksonHelper.parse(new TypeReference<ObjectEnvelope<ForecastReference>>() {}, stream);
            forecastReference = response.getContent();
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return forecastReference;
    }

    //region Methods
    /**
     * Wind color
     * @param windSpeed Node unit precision
     * @return wind color
     */
    public int getWindColor(SpeedUnit windSpeed) {
        // A null speed is treated as 0 knots, so it takes the band whose range covers 0.
        double value = 0;
        if (windSpeed != null) {
            value = windSpeed.nodeValue();
        }
        int windColor = Color.WHITE;
        if (mWindReferential != null) {
            // Bands match inclusively at both ends. The loop never breaks, so where bands share a
            // boundary, the later band in the list wins. With no match or no referential, the
            // result stays white.
            for (WindReference windReference : mWindReferential) {
                if (value >= windReference.getMinForceInNode() &&
                        value <= windReference.getMaxForceInNode()) {
                    windColor = windReference.getColor();
                }
            }
        }
        return windColor;
    }

    /**
     * Wind text color
     * @param windSpeed Node unit precision
     * @return wind text color
     */
    public int getWindTextColor(SpeedUnit windSpeed) {
        double value = 0;
        if (windSpeed != null) {
            value = windSpeed.nodeValue();
        }
        // Same band lookup as getWindColor, but the default is black and the band's text color is
        // used.
        int windTextColor = Color.BLACK;
        if (mWindReferential != null) {
            for (WindReference windReference : mWindReferential) {
                if (value >= windReference.getMinForceInNode() &&
                        value <= windReference.getMaxForceInNode()) {
                    windTextColor = windReference.getColorText();
                }
            }
        }
        return windTextColor;
    }

    /**
     * Wind text color
     * @param value Node unit precision
     * @return wind text color
     */
    public int getWindTextColor(double value) {
        int windTextColor = Color.BLACK;
        if (mWindReferential != null) {
            for (WindReference windReference : mWindReferential) {
                if (value >= windReference.getMinForceInNode() &&
                        value <= windReference.getMaxForceInNode()) {
                    windTextColor = windReference.getColorText();
                }
            }
        }
        return windTextColor;
    }

    /**
     * Sea color
     * @param seaHeight meter precision
     * @return sea color
     */
    public int getSeaColor(LengthUnit seaHeight) {
        // Stays white when either the referential or the height is null.
        int seaColor = Color.WHITE;

        if (mSeaReferential != null && seaHeight != null) {
            double value = seaHeight.meterValue();
            for (SeaReference seaReference : mSeaReferential) {
                if ((value > seaReference.getMinHeightInMeter() &&
                        value <= seaReference.getMaxHeightInMeter() &&
                        seaReference.getMinHeightInMeter() < seaReference.getMaxHeightInMeter()) ||
                        (value > seaReference.getMinHeightInMeter())) {
                    seaColor = seaReference.getColor();
                }
            }
        }
        return seaColor;
    }

    /**
     * Sea text color
     * @param seaHeight meter precision
     * @return sea text color
     */
    public int getSeaTextColor(LengthUnit seaHeight) {
        int seaTextColor = Color.BLACK;

        if (mSeaReferential != null && seaHeight != null) {
            double value = seaHeight.meterValue();
            for (SeaReference seaReference : mSeaReferential) {
                if ((value > seaReference.getMinHeightInMeter() &&
                        value <= seaReference.getMaxHeightInMeter() &&
                        seaReference.getMinHeightInMeter() < seaReference.getMaxHeightInMeter()) ||
                        (value > seaReference.getMinHeightInMeter())) {
                    seaTextColor = seaReference.getColorText();
                }
            }
        }
        return seaTextColor;
    }

    /**
     * Cloud cover color
     * @param context context used to read the color resources
     * @param forecast cloud cover from forecast
     * @return cloud cover color
     */
    public int getCloudCoverColor(Context context, Forecast forecast) {
        int cloudColor = context.getResources().getColor(R.color.cloud_gray);
        // Scales a percentage to an alpha of 0 to 255 with integer division: 50 gives 127, 100
        // gives 255, 0 gives a fully transparent color.
        int alpha = forecast.getCloudCover() * 255 / 100;

        return Color.argb(alpha, Color.red(cloudColor), Color.green(cloudColor), Color.blue(cloudColor));
    }

    /**
     * Cloud cover text color
     * @param context context used to read the color resources
     * @param forecast cloud cover from forecast
     * @return cloud cover text color
     */
    public int getCloudCoverTextColor(Context context, Forecast forecast) {
        int cloudTextColor = context.getResources().getColor(R.color.gris_typo);

        // Only values above 50 switch the text to white; exactly 50 keeps the grey default.
        if (forecast.getCloudCover() > 50) {
            cloudTextColor = Color.WHITE;
        }

        return cloudTextColor;
    }

    /**
     * Storm risk color
     * @param context context used to read the color resources
     * @param forecast storm risk from forecast
     * @return storm risk color
     */
    public int getStormRiskColor(Context context, Forecast forecast) {
        int stormColor = context.getResources().getColor(R.color.storm_purple);
        // Same scaling as the cloud cover: 20 gives 51, 100 gives 255.
        int alpha = forecast.getStormRisk() * 255 / 100;

        return Color.argb(alpha, Color.red(stormColor), Color.green(stormColor), Color.blue(stormColor));
    }

    /**
     * Storm risk text color
     * @param context context used to read the color resources
     * @param forecast storm risk from forecast
     * @return storm risk text color
     */
    public int getStormRiskTextColor(Context context, Forecast forecast) {
        int stormTextColor = context.getResources().getColor(R.color.gris_typo);

        // Only values above 50 switch the text to white; exactly 50 keeps the grey default.
        if (forecast.getStormRisk() > 50) {
            stormTextColor = Color.WHITE;
        }

        return stormTextColor;
    }

    /**
     * The minimum check runs first, so a forecast that is both the daily minimum and maximum gets
     * the minimum color. Without an entity timezone the border stays grey.
     */
    public int getTemperatureBorderColor(Context context, Bulletin bulletin, Forecast forecast) {
        int temperatureBorderColor = context.getResources().getColor(R.color.gris_4);

        TimeZone timezone = bulletin.getEntity().getTimezone();
        if (timezone != null) {
            if (bulletin.isDailyMinimumTemperature(forecast, timezone)) {
                temperatureBorderColor = context.getResources().getColor(R.color.min_temperature);
            }
            else if (bulletin.isDailyMaximumTemperature(forecast, timezone)) {
                temperatureBorderColor = context.getResources().getColor(R.color.max_temperature);
            }
        }

        return temperatureBorderColor;
    }

    /**
     * False whenever the entity has no timezone.
     */
    public boolean isMaxTemperature(Bulletin bulletin, Forecast forecast) {
        TimeZone timezone = bulletin.getEntity().getTimezone();
        if (timezone != null) {
            return bulletin.isDailyMaximumTemperature(forecast, timezone);
        }
        return false;
    }

    /**
     * False whenever the entity has no timezone.
     */
    public boolean isMinTemperature(Bulletin bulletin, Forecast forecast) {
        TimeZone timezone = bulletin.getEntity().getTimezone();
        if (timezone != null) {
            return bulletin.isDailyMinimumTemperature(forecast, timezone);
        }
        return false;
    }

    /**
     * Returns 0, a fully transparent color, when the phase is neither high nor low tide. A null
     * phase throws NullPointerException.
     */
    public int getSlackBorderColor(Context context, Slack slack) {
        int slackBorderColor = 0;

        if (slack.getPhaseType().equals(Tide.TidePhase.HighTide)) {
            slackBorderColor = context.getResources().getColor(R.color.high_tide);
        }
        else if (slack.getPhaseType().equals(Tide.TidePhase.LowTide)) {
            slackBorderColor = context.getResources().getColor(R.color.low_tide);
        }

        return slackBorderColor;
    }

    /**
     * A null slack gives false. A slack with a null phase throws NullPointerException.
     */
    public boolean isTideHigh(Slack slack) {
        if (slack != null) {
            return slack.getPhaseType().equals(Tide.TidePhase.HighTide);
        }

        return false;
    }

    public boolean isTideLow(Slack slack) {
        if (slack != null) {
            return slack.getPhaseType().equals(Tide.TidePhase.LowTide);
        }

        return false;
    }

    /**
     * Cloud cover image
     * @param forecast cloud cover from forecast
     * @return cloud cover image id
     */
    public int getCloudCoverImageId(Forecast forecast) {
        int cloudImageId = R.drawable.bulletin_img_nuage;
        // Only a cover of exactly 0 gets the outline image; any other value gets the filled one.
        if (forecast.getCloudCover() == 0) {
            cloudImageId = R.drawable.bulletin_img_nuage_filet;
        }
        return cloudImageId;
    }

    /**
     * Storm risk image
     * @param forecast storm risk from forecast
     * @return storm risk image id
     */
    public int getStormRiskImageId(Forecast forecast) {
        int stormImageId = R.drawable.bulletin_img_risque_orageux_fill;

        // Only a risk of exactly 0 gets the outline image; any other value gets the filled one.
        if (forecast.getStormRisk() == 0) {
            stormImageId = R.drawable.bulletin_img_risque_orageux_stroke;
        }

        return stormImageId;
    }

    /**
     * Wind local effect
     * @param forecast forecast holding the wind local effect
     * @return wind local effect in knots
     */
    public String getWindLocalEffectText(Forecast forecast) {
        // Returns the knots value as the raw string received, with no formatting.
        return forecast.getWindLocalEffect().getEffectInNode();
    }

    /**
     * Wind variable value
     * @param forecast forecast holding the wind direction
     * @return true if variable wind
     */
    public boolean isVariableWind(Forecast forecast) {
        // A direction of 999 degrees marks variable wind; a null direction is never variable.
        return forecast.getWindDirection() != null &&
                forecast.getWindDirection().degreeValue() == 999;
    }

    public boolean shouldDisplayMaxWind(Forecast forecast) {
        return forecast.getWindForce() != null &&
                forecast.getWindMaxForce() != null &&
                forecast.getWindForce().nodeValue() < forecast.getWindMaxForce().nodeValue();
    }

    /**
     * The first entry whose code matches wins. When none matches, the fixed fallback
     * "01_calme.png" is returned.
     */
    public String getSeaStateImage(int seaState) {
        for (SeaStateReference seaStateReference : mSeaStateReferential) {
            if (seaStateReference.getSeaState() == seaState) {
                return seaStateReference.getImageName();
            }
        }
        return "01_calme.png";
    }
    //endregion

    //region toString
    @Override
    public String toString() {
        return "ForecastReference{" +
                "mWindReferential=" + mWindReferential +
                ", mSeaReferential=" + mSeaReferential +
                '}';
    }
    //endregion

    //region Getters and Setters

    public List<SeaReference> getSeaReferential() {
        return mSeaReferential;
    }

    public List<SeaStateReference> getSeaStateReferential() {
        return mSeaStateReferential;
    }

    public List<WindReference> getWindReferential() {
        return mWindReferential;
    }

    @JsonProperty("hauteurMer")
    public void setSeaReferential(List<SeaReference> seaReferential) {
        mSeaReferential = seaReferential;
    }

    @JsonProperty("codeEtatMer")
    public void setSeaStateReferential(List<SeaStateReference> seaStateReferential) {
        mSeaStateReferential = seaStateReferential;
    }

    @JsonProperty("forceVents")
    public void setWindReferential(List<WindReference> windReferential) {
        mWindReferential = windReferential;
    }
    //endregion
}
