/*
 * Turns one BulletinV20 for one Entity and one date into the strings, color ints, drawable ids and
 * flags that a bulletin table shows. The constructor reads the day's forecasts, the all-day
 * forecasts, the date offsets and the daily tide from the bulletin, all in the entity's timezone,
 * and it builds the daily min/max temperature lists once. Formatting methods read the user's units
 * from the UnitManager singleton on each call, so a unit change shows on the next call without
 * building a new instance. Color methods pass the work to ForecastReference and return fixed ints
 * when it is null. Measurements stored as -999 come out as "-" or as an empty string.
 */
package com.zenvitix.marine.androidapp.helpers;

import android.content.Context;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.enums.UnitPreference;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.core.model.bulletin.BulletinV20;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.model.bulletin.Slack;
import com.zenvitix.marine.core.model.bulletin.Tide;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.tide.Etale;
import com.zenvitix.marine.core.utils.ForecastUtils;
import com.zenvitix.marine.core.utils.ListUtils;
import com.zenvitix.marine.core.utils.MathUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Wraps one bulletin, entity and date. Most fields are set only in the constructor, and the
 * index-based methods read their rows from the lists built there.
 */
public class BulletinContentDescriptionV20 implements Serializable {

    @SuppressWarnings("unused")
    private static final String TAG = "BulletinContentDescription";

    /**
     * Used for string resources, unit short names and drawable lookups. Resolving a resource fails
     * if no context was given.
     */
    private Context mContext;
    private BulletinV20 mBulletin;
    /**
     * The day that picks mDailyForecasts and mDailyTide. No method re-reads it after construction.
     */
    private Date mCurrentDate;
    private Entity mEntity;
    /**
     * Can be null. The color getters then return their fixed fallbacks, but isTideHigh, isTideLow,
     * getCloudImage, getStormImage and getSeaStateImage call it with no null check.
     */
    private ForecastReference mForecastReference;
    /**
     * Needed by every tide method that takes a Forecast, and by getCopyright. None of them checks
     * it for null.
     */
    private Tide mDailyTide;
    /**
     * The selected day's forecasts in the entity's timezone. getNumberOfColumn reports its size,
     * and getStartDateStr and getEndDateStr index into it.
     */
    private List<Forecast> mDailyForecasts;
    private List<Forecast> mAllDailyForecasts;
    /**
     * Comes from the bulletin using only the timezone, so it does not depend on mCurrentDate. It
     * feeds the six extreme lists and the "ForAllDay" index methods.
     */
    private List<Forecast> mAllDayForecasts;
    private LinkedHashMap<String, Integer> forecastDateOffset;

    /**
     * Flattened per-day minimum forecasts. The isDaily* methods test membership with
     * List.contains, so the result follows Forecast.equals.
     */
    private final List<Forecast> mMinTempsFelt;
    private final List<Forecast> mMaxTempsFelt;

    private final List<Forecast> mMinWaterTemps;
    private final List<Forecast> mMaxWaterTemps;

    private final List<Forecast> mMinAirTemps;
    private final List<Forecast> mMaxAirTemps;

    /**
     * The getAllForecastsForADay, getDailyForecasts and getDailyTide calls take mCurrentDate and
     * the entity timezone. The forecast and tide fields therefore freeze that day, and a later
     * setEntity or setBulletin leaves them unchanged.
     */
    public BulletinContentDescriptionV20(BulletinV20 mBulletin, Entity entity, Date currentDate, Context context, ForecastReference forecastReference) {
        this.mBulletin = mBulletin;
        this.mEntity = entity;
        this.mContext = context;
        this.mCurrentDate = currentDate;
        this.mForecastReference = forecastReference;
        this.mAllDailyForecasts = mBulletin.getAllForecastsForADay(mCurrentDate, entity.getTimezone());
        this.mDailyForecasts = mBulletin.getDailyForecasts(mCurrentDate, mEntity.getTimezone());
        this.mAllDayForecasts = mBulletin.getAllDayForecasts(mEntity.getTimezone());
        this.forecastDateOffset = mBulletin.getForecastDateOffset();
        this.mDailyTide = mBulletin.getDailyTide(mCurrentDate, mEntity.getTimezone());

        // Each call groups mAllDayForecasts (for felt and water temperature, only those that have
        // the value) by day and keeps that day's lowest-valued forecasts.
        // The per-day groups are flattened into one list, so membership marks a forecast as a
        // daily extreme. The six lists are built once here, so this line must stay after
        // mAllDayForecasts is assigned.
        List<Forecast> withTempFelt = withTemperature(this.mAllDayForecasts, false);
        // A forecast tied for the day's lowest felt temperature can appear more than once in the
        // map values. All of them go into the flattened list, so each tied forecast counts as a
        // daily minimum.
        this.mMinTempsFelt = ListUtils.flatMap(ForecastUtils.getMinValuePerDay(withTempFelt, it -> it.getTempFelt().celsiusValue()).values());
        this.mMaxTempsFelt = ListUtils.flatMap(ForecastUtils.getMaxValuePerDay(withTempFelt, it -> it.getTempFelt().celsiusValue()).values());

        List<Forecast> withWaterTemp = withTemperature(this.mAllDayForecasts, true);
        this.mMinWaterTemps = ListUtils.flatMap(ForecastUtils.getMinValuePerDay(withWaterTemp, it -> it.getWaterTemperature().celsiusValue()).values());
        this.mMaxWaterTemps = ListUtils.flatMap(ForecastUtils.getMaxValuePerDay(withWaterTemp, it -> it.getWaterTemperature().celsiusValue()).values());

        // Air temperature gets no null filter, so every forecast in mAllDayForecasts must return a
        // non-null getAirTemperature, or the value extractor fails inside getMinValuePerDay.
        this.mMinAirTemps = ListUtils.flatMap(ForecastUtils.getMinValuePerDay(this.mAllDayForecasts, it -> it.getAirTemperature().celsiusValue()).values());
        this.mMaxAirTemps = ListUtils.flatMap(ForecastUtils.getMaxValuePerDay(this.mAllDayForecasts, it -> it.getAirTemperature().celsiusValue()).values());
    }

    /**
     * Keeps the input order and drops forecasts whose chosen measure is null. The water flag picks
     * getWaterTemperature when true and getTempFelt when false, so both extractors above can call
     * celsiusValue safely.
     */
    private static List<Forecast> withTemperature(List<Forecast> forecasts, boolean water) {
        List<Forecast> result = new ArrayList<>();
        for (Forecast forecast : forecasts) {
            // Checks only for null. A measure holding -999 stays in the list and takes part in the
            // min/max comparison.
            if ((water ? forecast.getWaterTemperature() : forecast.getTempFelt()) != null) {
                result.add(forecast);
            }
        }
        return result;
    }

    /**
     * Reads mBulletin on each call, so after setBulletin this list comes from the new bulletin,
     * while the daily lists still hold the old one.
     */
    public List<Forecast> getForecastList() {
        return mBulletin.getForecasts().getDetail();
    }

    public List<Forecast> getForecastSimpleList() {
        return mBulletin.getForecasts().getSimple();
    }

    /**
     * True when the forecast is one of the lowest felt-temperature forecasts of its day, judged
     * across mAllDayForecasts and not just the selected day.
     */
    public boolean isDailyMinimumTemperatureFelt(Forecast forecast) {
        return mMinTempsFelt.contains(forecast);
    }

    public boolean isDailyMaximumTemperatureFelt(Forecast forecast) {
        return mMaxTempsFelt.contains(forecast);
    }

    public boolean isDailyMinimumWaterTemperature(Forecast forecast) {
        return mMinWaterTemps.contains(forecast);
    }

    public boolean isDailyMaximumWaterTemperature(Forecast forecast) {
        return mMaxWaterTemps.contains(forecast);
    }

    public boolean isDailyMinimumAirTemperature(Forecast forecast) {
        return mMinAirTemps.contains(forecast);
    }

    public boolean isDailyMaximumAirTemperature(Forecast forecast) {
        return mMaxAirTemps.contains(forecast);
    }

    /**
     * Colors by getWindForce, the same input as getWindSpeedColor, so the two return the same
     * value for one forecast.
     */
    public int getSimpleWindMaxColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -1;
        }
        return mForecastReference.getWindColor(forecast.getWindForce());
    }

    /**
     * Text colors fall back to a different fixed int than the background colors, so the pair stays
     * distinct when no reference is set.
     */
    public int getSimpleWindMaxTextColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -16777216;
        }
        return mForecastReference.getWindTextColor(forecast.getWindForce());
    }

    public int getWindSpeedColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -1;
        }
        return mForecastReference.getWindColor(forecast.getWindForce());
    }

    /**
     * The wind-max pair colors by getWindMaxForce, while the wind-speed pair uses getWindForce.
     * Both map the value through the same getWindColor and getWindTextColor scale.
     */
    public int getWindMaxColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -1;
        }
        return mForecastReference.getWindColor(forecast.getWindMaxForce());
    }

    public int getWindSpeedTextColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -16777216;
        }
        return mForecastReference.getWindTextColor(forecast.getWindForce());
    }

    public int getWindMaxTextColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -16777216;
        }
        return mForecastReference.getWindTextColor(forecast.getWindMaxForce());
    }

    /**
     * The sea color scale is shared by swell height here, wind-wave height and total wave height.
     * Only the forecast field passed in differs.
     */
    public int getSeaHeightColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -1;
        }
        return mForecastReference.getSeaColor(forecast.getSwellHeight());
    }

    public int getSeaHeightTextColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -16777216;
        }
        return mForecastReference.getSeaTextColor(forecast.getSwellHeight());
    }

    public int getWindSeaHeightColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -1;
        }
        return mForecastReference.getSeaColor(forecast.getWindWaveHeight());
    }

    public int getWindSeaHeightTextColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -16777216;
        }
        return mForecastReference.getSeaTextColor(forecast.getWindWaveHeight());
    }

    /**
     * Cloud and storm colors pass the whole forecast plus mContext to ForecastReference, which
     * picks the field itself, unlike the wind and sea methods that pass one measure.
     */
    public int getCloudColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -1;
        }
        return mForecastReference.getCloudCoverColor(mContext, forecast);
    }

    public int getCloudTextColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -16777216;
        }
        return mForecastReference.getCloudCoverTextColor(mContext, forecast);
    }

    public int getStormColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -1;
        }
        return mForecastReference.getStormRiskColor(mContext, forecast);
    }

    public int getStormTextColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -16777216;
        }
        return mForecastReference.getStormRiskTextColor(mContext, forecast);
    }

    public int getWaveHeightColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -1;
        }
        return mForecastReference.getSeaColor(forecast.getWaveHeight());
    }

    public int getWaveHeightTextColor(Forecast forecast) {
        if (mForecastReference == null) {
            return -16777216;
        }
        return mForecastReference.getSeaTextColor(forecast.getWaveHeight());
    }

    /**
     * Returns the forecast's own getDay value unchanged. No timezone or date arithmetic is done
     * here.
     */
    public int getDay(Forecast forecast) {
        return forecast.getDay();
    }

    /**
     * idx must lie in 0 to getNumberOfColumn() - 1, or List.get throws. A new SimpleDateFormat is
     * built on each call from the localized pattern and set to the entity timezone, so the hour
     * shown is local to the spot.
     */
    public String getStartDateStr(int idx) {
        SimpleDateFormat df = new SimpleDateFormat(mContext.getString(R.string.date_format_HH));
        df.setTimeZone(mEntity.getTimezone());

        return df.format(mDailyForecasts.get(idx).getDate());
    }

    /**
     * Same as getStartDateStr, but it indexes mAllDayForecasts, so idx must be below
     * getNumberOfColumnForAllDay().
     */
    public String getStartDateStrForAllDay(int idx) {
        SimpleDateFormat df = new SimpleDateFormat(mContext.getString(R.string.date_format_HH));
        df.setTimeZone(mEntity.getTimezone());

        return df.format(mAllDayForecasts.get(idx).getDate());
    }

    /**
     * Formats any date with the same hour pattern and entity timezone, for callers that hold a
     * date and not an index.
     */
    public String getStartDateStrForAllForcastList(Date forecast) {
        SimpleDateFormat df = new SimpleDateFormat(mContext.getString(R.string.date_format_HH));
        df.setTimeZone(mEntity.getTimezone());

        return df.format(forecast);
    }

    /**
     * Uses getEndDate of the same indexed daily forecast, so a start/end pair for one column
     * shares idx.
     */
    public String getEndDateStr(int idx) {
        SimpleDateFormat df = new SimpleDateFormat(mContext.getString(R.string.date_format_HH));
        df.setTimeZone(mEntity.getTimezone());

        return df.format(mDailyForecasts.get(idx).getEndDate());
    }

    /**
     * The missing-value test reads the knot value, whatever unit is chosen. Math.round followed by
     * an int cast rounds half up: 12.5 km/h gives "13" and 12.4 gives "12". Beaufort is printed as
     * returned, with no rounding.
     */
    public String getWindSpeed(Forecast forecast) {
        if (forecast.getWindForce() == null || forecast.getWindForce().nodeValue() == -999.0) {
            return "-";
        } else {
            // A unit constant with no case here falls through to the knot rendering after the
            // switch.
            switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                case KM_PER_HOUR:
                    return "" + (int) Math.round(forecast.getWindForce().kilometerPerHourValue());
                case MILE_PER_HOUR:
                    return "" + (int) Math.round(forecast.getWindForce().milePerHourValue());
                case NODE:
                    return "" + (int) Math.round(forecast.getWindForce().nodeValue());
                case BFT:
                    return "" + forecast.getWindForce().beaufortValue();
                case METER_PER_SEC:
                    return "" + (int) Math.round(forecast.getWindForce().meterPerSecondValue());
            }
            return "" + (int) Math.round(forecast.getWindForce().nodeValue());
        }
    }

    /**
     * Appends a space and the localized unit short name. Knots use the plural-aware form, picked
     * from the unrounded knot value, so the plural depends on the raw value and not the printed
     * one.
     */
    public String getWindSpeedWithUnit(Forecast forecast) {
        if (forecast.getWindForce() == null || forecast.getWindForce().nodeValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                case KM_PER_HOUR:
                    return (int) MathUtils.arrondir(forecast.getWindForce().kilometerPerHourValue(), 0) + " " + UnitPreference.KM_PER_HOUR.getShortName(mContext);
                case MILE_PER_HOUR:
                    return (int) MathUtils.arrondir(forecast.getWindForce().milePerHourValue(), 0) + " " + UnitPreference.MILE_PER_HOUR.getShortName(mContext);
                case NODE:
                    return (int) MathUtils.arrondir(forecast.getWindForce().nodeValue(), 0) + " " + UnitPreference.NODE.getShortNameWithPlural(mContext, forecast.getWindForce().nodeValue());
                case BFT:
                    return forecast.getWindForce().beaufortValue() + " " + UnitPreference.BFT.getShortName(mContext);
                case METER_PER_SEC:
                    return (int) MathUtils.arrondir(forecast.getWindForce().meterPerSecondValue(), 0) + " " + UnitPreference.METER_PER_SEC.getShortName(mContext);
            }
            return (int) MathUtils.arrondir(forecast.getWindForce().nodeValue(), 0) + " " + UnitPreference.NODE.getShortNameWithPlural(mContext, forecast.getWindForce().nodeValue());
        }
    }

    /**
     * Same unit switch and rounding as getWindSpeed, applied to getWindMaxForce. It returns bare
     * numbers with no unit.
     */
    public String getWindMax(Forecast forecast) {
        if (forecast.getWindMaxForce() == null || forecast.getWindMaxForce().nodeValue() == -999.0) {
            return "-";
        } else {
            String resultat = String.valueOf(0);
            if (forecast.getWindMaxForce() != null) {
                switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                    case KM_PER_HOUR:
                        return "" + (int) Math.round(forecast.getWindMaxForce().kilometerPerHourValue());
                    case MILE_PER_HOUR:
                        return "" + (int) Math.round(forecast.getWindMaxForce().milePerHourValue());
                    case NODE:
                        return "" + (int) Math.round(forecast.getWindMaxForce().nodeValue());
                    case BFT:
                        return "" + forecast.getWindMaxForce().beaufortValue();
                    case METER_PER_SEC:
                        return "" + (int) Math.round(forecast.getWindMaxForce().meterPerSecondValue());
                }
                return "" + (int) Math.round(forecast.getWindMaxForce().nodeValue());
            }
            return resultat;
        }
    }

    /**
     * Returns an empty string instead of "-" when there is no direction. 999 is handled like a
     * missing value here, while getWindDirectionImage maps it to the variable-direction drawable.
     * Compass names come from UnitManager for the 8- or 16-point rose.
     */
    public String getWindDirection(Forecast forecast) {
        if (forecast.getWindDirection() == null || forecast.getWindDirection().degreeValue() == -999.0 || forecast.getWindDirection().degreeValue() == 999) {
            return "";
        } else {
            switch (UnitManager.getInstance().getDirectionUnitPreference()) {
                case DEGREE:
                    return (int) MathUtils.arrondir(forecast.getWindDirection().degreeValue(), 0) + "°";
                case ROSA_8:
                    return UnitManager.getInstance().getCompassRose8Name(forecast.getWindDirection().compassRose8Value(), mContext);
                case ROSA_16:
                    return UnitManager.getInstance().getCompassRose16Name(forecast.getWindDirection().compassRose16Value(), mContext);
            }
            return (int) MathUtils.arrondir(forecast.getWindDirection().degreeValue(), 0) + "°";
        }
    }

    /**
     * The direction is rounded to an integer before it is compared with 999 and -999. The
     * direction is also hidden when the swell height is null or its reference value is 0, so a
     * flat sea shows "-" even with a valid bearing.
     */
    public String getSeaDirection(Forecast forecast) {
        if (forecast.getSwellDirection() == null || (int) MathUtils.arrondir(forecast.getSwellDirection().degreeValue(), 0) == 999 || (int) MathUtils.arrondir(forecast.getSwellDirection().degreeValue(), 0) == -999 || forecast.getSwellHeight() == null || forecast.getSwellHeight().getReferenceValue() == 0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getDirectionUnitPreference()) {
                case DEGREE:
                    return (int) MathUtils.arrondir(forecast.getSwellDirection().degreeValue(), 0) + "°";
                case ROSA_8:
                    return UnitManager.getInstance().getCompassRose8Name(forecast.getSwellDirection().compassRose8Value(), mContext);
                case ROSA_16:
                    return UnitManager.getInstance().getCompassRose16Name(forecast.getSwellDirection().compassRose16Value(), mContext);
            }
            return (int) MathUtils.arrondir(forecast.getSwellDirection().degreeValue(), 0) + "°";
        }
    }

    /**
     * Heights strictly between 0 and 10 in the displayed unit keep one decimal. Anything else,
     * including 0 and negatives, is cast to int. For example 0.0 m prints "0", not "0.0", and a
     * 12.4 value prints as an integer.
     */
    public String getSeaHeight(Forecast forecast) {
        if (forecast.getSwellHeight() == null || forecast.getSwellHeight().meterValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getSwellHeight().meterValue() < 10 && forecast.getSwellHeight().meterValue() > 0)
                        return "" + MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 1);
                    else
                        return "" + (int) MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 0);
                // The 0–10 test is made on the feet value, so one swell can show a decimal in
                // meters and an integer in feet.
                case FOOT:
                    if (forecast.getSwellHeight().feetValue() < 10 && forecast.getSwellHeight().feetValue() > 0)
                        return "" + MathUtils.arrondir(forecast.getSwellHeight().feetValue(), 1);
                    else
                        return "" + (int) MathUtils.arrondir(forecast.getSwellHeight().feetValue(), 0);
            }
            // Reached only for unit constants not handled above, and renders in meters.
            if (forecast.getSwellHeight().meterValue() < 10 && forecast.getSwellHeight().meterValue() > 0)
                return "" + MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 1);
            else
                return "" + (int) MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 0);
        }
    }

    /**
     * Same thresholds as getSeaHeight, with a space and the localized METER or FOOT short name
     * added.
     */
    public String getSeaHeightWithUnit(Forecast forecast) {
        if (forecast.getSwellHeight() == null || forecast.getSwellHeight().meterValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getSwellHeight().meterValue() < 10 && forecast.getSwellHeight().meterValue() > 0)
                        return MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 1) + " " + UnitPreference.METER.getShortName(mContext);
                    else
                        return (int) MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 0) + " " + UnitPreference.METER.getShortName(mContext);
                case FOOT:
                    if (forecast.getSwellHeight().feetValue() < 10 && forecast.getSwellHeight().feetValue() > 0)
                        return MathUtils.arrondir(forecast.getSwellHeight().feetValue(), 1) + " " + UnitPreference.FOOT.getShortName(mContext);
                    else
                        return (int) MathUtils.arrondir(forecast.getSwellHeight().feetValue(), 0) + " " + UnitPreference.FOOT.getShortName(mContext);
            }
            if (forecast.getSwellHeight().meterValue() < 10 && forecast.getSwellHeight().meterValue() > 0)
                return MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 1) + " " + UnitPreference.METER.getShortName(mContext);
            else
                return (int) MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 0) + " " + UnitPreference.METER.getShortName(mContext);
        }
    }

    /**
     * A period of exactly -999 shows "-". Any other value is rounded to an integer, with no unit.
     */
    public String getSeaPeriode(Forecast forecast) {
        if (forecast.getSwellPeriod() == -999) {
            return "-";
        } else {
            return "" + (int) MathUtils.arrondir(forecast.getSwellPeriod(), 0);
        }
    }

    /**
     * Same decimal-under-10 rule as getSeaHeight, applied to getWindWaveHeight.
     */
    public String getWindSeaHeight(Forecast forecast) {
        if (forecast.getWindWaveHeight() == null || forecast.getWindWaveHeight().meterValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getWindWaveHeight().meterValue() < 10 && forecast.getWindWaveHeight().meterValue() > 0)
                        return "" + MathUtils.arrondir(forecast.getWindWaveHeight().meterValue(), 1);
                    else
                        return "" + (int) MathUtils.arrondir(forecast.getWindWaveHeight().meterValue(), 0);
                case FOOT:
                    if (forecast.getWindWaveHeight().feetValue() < 10 && forecast.getWindWaveHeight().feetValue() > 0)
                        return "" + MathUtils.arrondir(forecast.getWindWaveHeight().feetValue(), 1);
                    else
                        return "" + (int) MathUtils.arrondir(forecast.getWindWaveHeight().feetValue(), 0);
            }
            if (forecast.getWindWaveHeight().meterValue() < 10 && forecast.getWindWaveHeight().meterValue() > 0)
                return "" + MathUtils.arrondir(forecast.getWindWaveHeight().meterValue(), 1);
            else
                return "" + (int) MathUtils.arrondir(forecast.getWindWaveHeight().meterValue(), 0);
        }
    }

    /**
     * Same missing-value handling and integer rounding as getSeaPeriode, for the wind-wave period.
     */
    public String getWindSeaPeriode(Forecast forecast) {
        if (forecast.getWindWavePeriod() == -999) {
            return "-";
        } else {
            return "" + (int) MathUtils.arrondir(forecast.getWindWavePeriod(), 0);
        }
    }

    /**
     * Rounds to an integer in Celsius or Fahrenheit, depending on the preference. The missing test
     * reads the Celsius value in both cases.
     */
    public String getAirTemperature(Forecast forecast) {
        if (forecast.getAirTemperature() == null || forecast.getAirTemperature().celsiusValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getTemperatureUnitPreference()) {
                case CELSIUS_DECREE:
                    return "" + (int) MathUtils.arrondir(forecast.getAirTemperature().celsiusValue(), 0);
                case FAHRENHEIT_DEGREE:
                    return "" + (int) MathUtils.arrondir(forecast.getAirTemperature().fahrenheitValue(), 0);
            }
            return "" + (int) MathUtils.arrondir(forecast.getAirTemperature().celsiusValue(), 0);
        }
    }

    /**
     * Felt temperature is formatted the same way as air temperature, with the same Celsius-based
     * missing test.
     */
    public String getTemperatureFelt(Forecast forecast) {
        if (forecast.getTempFelt() == null || forecast.getTempFelt().celsiusValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getTemperatureUnitPreference()) {
                case CELSIUS_DECREE:
                    return "" + (int) MathUtils.arrondir(forecast.getTempFelt().celsiusValue(), 0);
                case FAHRENHEIT_DEGREE:
                    return "" + (int) MathUtils.arrondir(forecast.getTempFelt().fahrenheitValue(), 0);
            }
            return "" + (int) MathUtils.arrondir(forecast.getTempFelt().celsiusValue(), 0);
        }
    }

    /**
     * Appends the unit short name directly after the number, with no space, unlike the wind and
     * height "WithUnit" methods.
     */
    public String getAirTemperatureWithTemperatureUnit(Forecast forecast) {
        if (forecast.getAirTemperature() == null || forecast.getAirTemperature().celsiusValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getTemperatureUnitPreference()) {
                case CELSIUS_DECREE:
                    return (int) MathUtils.arrondir(forecast.getAirTemperature().celsiusValue(), 0) + UnitPreference.CELSIUS_DECREE.getShortName(mContext);
                case FAHRENHEIT_DEGREE:
                    return (int) MathUtils.arrondir(forecast.getAirTemperature().fahrenheitValue(), 0) + UnitPreference.FAHRENHEIT_DEGREE.getShortName(mContext);
            }
            return (int) MathUtils.arrondir(forecast.getAirTemperature().celsiusValue(), 0) + UnitPreference.CELSIUS_DECREE.getShortName(mContext);
        }
    }

    /**
     * Water temperature uses the same integer rounding and unit switch as air temperature, and
     * shows no unit.
     */
    public String getSeaTemperature(Forecast forecast) {
        if (forecast.getWaterTemperature() == null || forecast.getWaterTemperature().celsiusValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getTemperatureUnitPreference()) {
                case CELSIUS_DECREE:
                    return "" + (int) MathUtils.arrondir(forecast.getWaterTemperature().celsiusValue(), 0);
                case FAHRENHEIT_DEGREE:
                    return "" + (int) MathUtils.arrondir(forecast.getWaterTemperature().fahrenheitValue(), 0);
            }
            return "" + (int) MathUtils.arrondir(forecast.getWaterTemperature().celsiusValue(), 0);
        }
    }

    /**
     * Cloud cover is printed as a rounded integer, with no percent sign or unit.
     */
    public String getCloud(Forecast forecast) {
        if (forecast.getCloudCover() == -999) {
            return "-";
        } else {
            return "" + (int) MathUtils.arrondir(forecast.getCloudCover(), 0);
        }
    }

    /**
     * Unlike getCloud, there is no -999 check, so a missing value reaches the caller as the
     * rounded raw number.
     */
    public int getCloudInt(Forecast forecast) {
        return (int) MathUtils.arrondir(forecast.getCloudCover(), 0);
    }

    /**
     * The value is rounded to one decimal first. A result of 0 also shows "-", so trace amounts
     * that round to 0.0 look the same as a missing value. The float cast prints the short form,
     * for example "1.5".
     */
    public String getPrecipitation(Forecast forecast) {
        if (forecast.getPrecipitation() == -999.0F) {
            return "-";
        } else {
            double value = MathUtils.arrondir(forecast.getPrecipitation(), 1);
            if (value == 0) {
                return "-";
            } else {
                return "" + (float) value;
            }
        }
    }

    public String getStorm(Forecast forecast) {
        if (forecast.getStormRisk() == -999) {
            return "-";
        } else {
            return "" + (int) MathUtils.arrondir(forecast.getStormRisk(), 0);
        }
    }

    /**
     * Like getCloudInt, this skips the -999 check that getStorm makes.
     */
    public int getStormInt(Forecast forecast) {
        return (int) MathUtils.arrondir(forecast.getStormRisk(), 0);
    }

    /**
     * Only a high-tide slack tied to this forecast gives a coefficient. A low tide or no slack
     * gives an empty string.
     */
    public String getTideCoef(Forecast forecast) {
        if (mDailyTide.getSlackWithForecast(forecast) != null && mDailyTide.getSlackWithForecast(forecast).getPhaseType() == Tide.TidePhase.HighTide) {
            return "" + mDailyTide.getSlackWithForecast(forecast).getCoefficient();
        }
        return "";
    }

    /**
     * Prints the slack time with the localized hour-minute pattern in the entity timezone, but
     * only when the slack is a high tide. getTideLow is the low-tide counterpart.
     */
    public String getTideHigh(Forecast forecast) {
        if (mDailyTide.getSlackWithForecast(forecast) != null && mDailyTide.getSlackWithForecast(forecast).getPhaseType() == Tide.TidePhase.HighTide) {
            SimpleDateFormat df = new SimpleDateFormat(mContext.getString(R.string.date_format_HH_mm));
            df.setTimeZone(mEntity.getTimezone());
            return df.format(mDailyTide.getSlackWithForecast(forecast).getDate());
        }
        return "";
    }

    public String getTideLow(Forecast forecast) {
        if (mDailyTide.getSlackWithForecast(forecast) != null && mDailyTide.getSlackWithForecast(forecast).getPhaseType() == Tide.TidePhase.LowTide) {
            SimpleDateFormat df = new SimpleDateFormat(mContext.getString(R.string.date_format_HH_mm));
            df.setTimeZone(mEntity.getTimezone());
            return df.format(mDailyTide.getSlackWithForecast(forecast).getDate());
        }
        return "";
    }

    /**
     * Uses the timezone of the entity passed in, not mEntity. A slack at 14:05 local time prints
     * "14h05", with both parts zero-padded by the patterns.
     */
    public String getTidePeriod(Slack slack, Entity entity) {
        SimpleDateFormat dfh = new SimpleDateFormat("HH");
        dfh.setTimeZone(entity.getTimezone());
        SimpleDateFormat dfM = new SimpleDateFormat("mm");
        dfM.setTimeZone(entity.getTimezone());

        return dfh.format(slack.getDate()) + "h" + dfM.format(slack.getDate());
    }

    /**
     * Same "HHhmm" output as getTidePeriod, but in mEntity's timezone.
     */
    public String getPeriod(Date date) {
        SimpleDateFormat dfh = new SimpleDateFormat("HH");
        dfh.setTimeZone(mEntity.getTimezone());
        SimpleDateFormat dfM = new SimpleDateFormat("mm");
        dfM.setTimeZone(mEntity.getTimezone());

        return dfh.format(date) + "h" + dfM.format(date);
    }

    /**
     * Splits the difference into hours modulo 24 and minutes modulo 60. Minutes are added only
     * when there are at least 10 hours, and without padding. So 2h30 prints "02h", 11h30 prints
     * "11h30", 10h05 prints "10h5", and 26h prints "02h".
     */
    public String getPeriod(Date startDate, Date endDate) {
        long duration = endDate.getTime() - startDate.getTime();
        long diffInMinutes = (duration / (60 * 1000)) % 60;
        long diffInHours = (duration / (60 * 60 * 1000)) % 24;
        String hour;
        if (diffInHours < 10) {
            hour = "0" + diffInHours + "h";
        } else {
            hour = diffInHours + "h" + diffInMinutes;
        }
        return hour;
    }

    /**
     * In meters the raw meter value is printed unrounded through String.valueOf. In feet it is
     * rounded to one decimal. No unit is appended.
     */
    public String getTideHeight(Forecast forecast) {
        if (mDailyTide.getSlackWithForecast(forecast) == null || mDailyTide.getSlackWithForecast(forecast).getHeight() == null || mDailyTide.getSlackWithForecast(forecast).getHeight().meterValue() == -999.0) {
            return "-";
        } else {
            String resultat = "";
            if (mDailyTide.getSlackWithForecast(forecast) != null) {
                switch (UnitManager.getInstance().getHeightUnitPreference()) {
                    case METER:
                        return String.valueOf(mDailyTide.getSlackWithForecast(forecast).getHeight().meterValue());
                    case FOOT:
                        return String.valueOf(MathUtils.arrondir(mDailyTide.getSlackWithForecast(forecast).getHeight().feetValue(), 1));
                }
                return String.valueOf(mDailyTide.getSlackWithForecast(forecast).getHeight().meterValue());
            }
            return resultat;
        }
    }

    /**
     * The slack must have a non-null height. The " m" and " ft" suffixes are fixed literals rather
     * than localized short names, and the fallback after the switch prints no unit.
     */
    public String getTideHeight(Slack slack) {

        switch (UnitManager.getInstance().getHeightUnitPreference()) {
            case METER:
                return String.valueOf(slack.getHeight().meterValue()) + " m";
            case FOOT:
                return String.valueOf(MathUtils.arrondir(slack.getHeight().feetValue(), 1)) + " ft";
        }
        return String.valueOf(slack.getHeight().meterValue());
    }

    /**
     * Same formatting as the Slack overload, for an Etale height.
     */
    public String getTideHeight(Etale etale) {

        switch (UnitManager.getInstance().getHeightUnitPreference()) {
            case METER:
                return String.valueOf(etale.getHeight().meterValue()) + " m";
            case FOOT:
                return String.valueOf(MathUtils.arrondir(etale.getHeight().feetValue(), 1)) + " ft";
        }
        return String.valueOf(etale.getHeight().meterValue());
    }

    /** The day's tide, whose location names the tide's source (BulletinNewActivity shows it as the tides' copyright). */
    public Tide getTideSource() {
        return mDailyTide;
    }

    /**
     * The text shown is the daily tide's location. It needs a non-null mDailyTide.
     */
    public String getCopyright() {
        return mDailyTide.getLocation();
    }

    /**
     * Total wave height follows the same decimal-under-10 and integer rules as getSeaHeight.
     */
    public String getWaveHeight(Forecast forecast) {
        if (forecast.getWaveHeight() == null || forecast.getWaveHeight().meterValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getWaveHeight().meterValue() < 10 && forecast.getWaveHeight().meterValue() > 0)
                        return "" + MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 1);
                    else
                        return "" + (int) MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 0);
                case FOOT:
                    if (forecast.getWaveHeight().feetValue() < 10 && forecast.getWaveHeight().feetValue() > 0)
                        return "" + MathUtils.arrondir(forecast.getWaveHeight().feetValue(), 1);
                    else
                        return "" + (int) MathUtils.arrondir(forecast.getWaveHeight().feetValue(), 0);
            }
            if (forecast.getWaveHeight().meterValue() < 10 && forecast.getWaveHeight().meterValue() > 0)
                return "" + MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 1);
            else
                return "" + (int) MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 0);
        }
    }

    /**
     * Adds a space and the localized METER or FOOT short name to the getWaveHeight rules.
     */
    public String getWaveHeightWithUnit(Forecast forecast) {
        if (forecast.getWaveHeight() == null || forecast.getWaveHeight().meterValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getWaveHeight().meterValue() < 10 && forecast.getWaveHeight().meterValue() > 0) {

                        return MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 1) + " " + UnitPreference.METER.getShortName(mContext);
                    } else {
                        return (int) MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 0) + " " + UnitPreference.METER.getShortName(mContext);
                    }
                case FOOT:
                    if (forecast.getWaveHeight().feetValue() < 10 && forecast.getWaveHeight().feetValue() > 0) {
                        return MathUtils.arrondir(forecast.getWaveHeight().feetValue(), 1) + " " + UnitPreference.FOOT.getShortName(mContext);
                    } else {
                        return (int) MathUtils.arrondir(forecast.getWaveHeight().feetValue(), 0) + " " + UnitPreference.FOOT.getShortName(mContext);
                    }
            }
            if (forecast.getWaveHeight().meterValue() < 10 && forecast.getWaveHeight().meterValue() > 0) {
                return MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 1) + " " + UnitPreference.METER.getShortName(mContext);
            } else {
                return (int) MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 0) + " " + UnitPreference.METER.getShortName(mContext);
            }
        }
    }

    /**
     * Returns the local-effect text already prepared for the chosen unit, or an empty string when
     * the forecast has none. Unknown units use the knot text.
     */
    public String getWindLocalEffect(Forecast forecast) {
        String resultat = "";
        if (forecast.getWindLocalEffect() != null) {
            switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                case KM_PER_HOUR:
                    resultat = forecast.getWindLocalEffect().getEffectInKilometerPerHour();
                    break;
                case MILE_PER_HOUR:
                    resultat = forecast.getWindLocalEffect().getEffectInMilesPerHour();
                    break;
                case NODE:
                    resultat = forecast.getWindLocalEffect().getEffectInNode();
                    break;
                case BFT:
                    resultat = forecast.getWindLocalEffect().getEffectInBeaufort();
                    break;
                case METER_PER_SEC:
                    resultat = forecast.getWindLocalEffect().getEffectInMeterPerSecond();
                    break;
                default:
                    resultat = forecast.getWindLocalEffect().getEffectInNode();
                    break;
            }
        }
        return resultat;
    }

    /**
     * These three visibility flags come from the entity, so they change after setEntity even
     * though the frozen lists do not.
     */
    public boolean isSwellVisible() {
        return mEntity.isSwellPresent();
    }

    public boolean isTideVisible() {
        return mEntity.isTidePresent();
    }

    public boolean isTideCoefVisible() {
        return mEntity.isTideCoefPresent();
    }

    /**
     * Finds the forecast's slack, which may be null, and leaves the decision to ForecastReference.
     * mForecastReference must not be null here.
     */
    public boolean isTideHigh(Forecast forecast) {
        Slack forecastSlack = mDailyTide.getSlackWithForecast(forecast);
        return mForecastReference.isTideHigh(forecastSlack);
    }

    public boolean isTideLow(Forecast forecast) {
        Slack forecastSlack = mDailyTide.getSlackWithForecast(forecast);
        return mForecastReference.isTideLow(forecastSlack);
    }

    /**
     * Gives 0 degrees for a missing or 999 swell direction, so callers always get a number. For
     * these cases getSwellDirectionImage returns -1 or the variable drawable.
     */
    public double getSeaDirectionOrientation(Forecast forecast) {
        if (forecast.getSwellDirection() == null || forecast.getSwellDirection().degreeValue() == -999.0 || forecast.getSwellDirection().degreeValue() == 999) {
            return 0;
        } else {
            return forecast.getSwellDirection().degreeValue();
        }
    }

    public double getWindDirectionOrientation(Forecast forecast) {
        if (forecast.getWindDirection() == null || forecast.getWindDirection().degreeValue() == -999.0 || forecast.getWindDirection().degreeValue() == 999) {
            return 0;
        } else {
            return forecast.getWindDirection().degreeValue();
        }
    }

    /**
     * Builds a drawable name from the nebulosity, adding an "n_" prefix at night. getIdentifier
     * returns 0 when no drawable has that name.
     */
    public int getWeatherImage(Forecast forecast) {
        String resource = "drawable/" + forecast.getNebulosity();
        if (!forecast.isDay()) resource = "drawable/n_" + forecast.getNebulosity();
        return mContext.getResources().getIdentifier(resource, null, mContext.getPackageName());
    }

    /**
     * Cloud and storm images are resource ids chosen by ForecastReference, not looked up by name
     * like getWeatherImage.
     */
    public int getCloudImage(Forecast forecast) {
        return mForecastReference.getCloudCoverImageId(forecast);
    }

    public int getStormImage(Forecast forecast) {
        return mForecastReference.getStormRiskImageId(forecast);
    }

    /**
     * Removes any ".png" from the image name that ForecastReference returns and adds a "houle_"
     * prefix, so the reference name must match a drawable once the extension is gone.
     */
    public int getSeaStateImage(Forecast forecast) {
        return mContext.getResources().getIdentifier("drawable/houle_" + mForecastReference.getSeaStateImage(forecast.getSeaState()).replace(".png", ""), null, mContext.getPackageName());
    }

    /**
     * Returns -1 for a missing direction, the variable drawable when the direction is 999, and the
     * plain direction drawable otherwise.
     */
    public int getWindDirectionImage(Forecast forecast) {
        int resultat = R.drawable.bulletin_img_direction_vent;

        if (forecast.getWindDirection() == null || forecast.getWindDirection().degreeValue() == -999.0) {
            resultat = -1;
        } else {
            if (forecast.getWindDirection().degreeValue() == 999) {
                resultat = R.drawable.bulletin_img_direction_vent_variable;
            }
        }
        return resultat;
    }

    /**
     * Like getWindDirectionImage, but a null or zero swell height also gives -1, which matches the
     * "-" from getSeaDirection.
     */
    public int getSwellDirectionImage(Forecast forecast) {
        int resultat = R.drawable.bulletin_img_direction_vent;
        if (forecast.getSwellDirection() == null || forecast.getSwellDirection().degreeValue() == -999.0 || forecast.getSwellHeight() == null || forecast.getSwellHeight().getReferenceValue() == 0) {
            resultat = -1;
        } else {
            if (forecast.getSwellDirection().degreeValue() == 999) {
                resultat = R.drawable.bulletin_img_direction_vent_variable;
            }
        }
        return resultat;
    }

    /**
     * The number of daily columns, which sets the valid idx range for getStartDateStr and
     * getEndDateStr.
     */
    public int getNumberOfColumn() {
        return mDailyForecasts.size();
    }

    public int getNumberOfColumnForAllDay() {
        return mAllDayForecasts.size();
    }

    /**
     * Returns the internal list itself, so changes made by a caller also change what the index
     * methods and the column count see.
     */
    public List<Forecast> getAllDayForecasts() {
        return mAllDayForecasts;
    }

    public BulletinV20 getBulletin() {
        return mBulletin;
    }

    public List<Forecast> getDailyForecastList() {
        return mDailyForecasts;
    }

    public Entity getEntity() {
        return mEntity;
    }

    /**
     * The offset map is read from the bulletin once in the constructor and returned as the same
     * instance.
     */
    public LinkedHashMap<String, Integer> getForecastDateOffset() {
        return forecastDateOffset;
    }

    /**
     * Replaces only mBulletin. The daily forecasts, tide, offsets and extreme lists still come
     * from the bulletin given to the constructor.
     */
    public void setBulletin(BulletinV20 mBulletin) {
        this.mBulletin = mBulletin;
    }

    /**
     * Replaces only mEntity. Timezone-based formatting and the visibility flags follow the new
     * entity, but the lists chosen by the old timezone stay as they were.
     */
    public void setEntity(Entity mEntity) {
        this.mEntity = mEntity;
    }
}
