/*
 * Builds the labels for the side column of a marine bulletin view. Each public method returns a
 * new list of strings for one section, and each entry is a localized string resource, with the
 * user's preferred unit short name in parentheses when the value has a unit. The constructor fixes
 * a reference day and that day's forecasts once, and the meteo and tide methods read them to
 * decide which rows exist. The wind, wind-sea and total-sea lists always have the same shape. Unit
 * names are fetched from the UnitManager singleton on every call.
 */
package com.zenvitix.marine.androidapp.helpers;

import android.content.Context;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.core.model.bulletin.Bulletin;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.model.referential.Entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description :
 * This class genereate for each key value of a figure the short unit description.
 */
public class BulletinSideContentDescription {

    /**
     * Source of the forecasts and daily tides. Its own entity supplies the swell, tide and
     * tide-coefficient flags that decide whether those sections have rows.
     */
    private Bulletin mBulletin;
    /**
     * Supplies only the timezone used to pick forecast dates and daily tides. The section flags
     * are read from the bulletin's entity, not from this field.
     */
    private Entity mEntity;
    /**
     * Used for every label lookup through getString and passed to getShortName for unit names, so
     * it must stay usable for as long as the getters are called.
     */
    private Context mContext;

    /**
     * Forecasts of the reference day, filled once in the constructor. Only element 0 is read, by
     * both meteo methods.
     */
    private List<Forecast> mDailyForecast;
    /**
     * Reference day: the last entry of the bulletin's forecast dates, or null when there are none.
     * Null leaves the meteo and tide sections empty.
     */
    private Date mFirstDate;

    public BulletinSideContentDescription(Bulletin bulletin, Entity entity, Context context) {
        mBulletin = bulletin;
        mEntity = entity;
        mContext = context;

        Date firstDate = null;
        // Dates are resolved in the entity's timezone, so one bulletin can give a different
        // reference day for entities in different zones.
        List<Date> forecastDates = bulletin.getForecastDates(entity.getTimezone());
        // A null list and an empty list both leave firstDate null instead of failing. An empty
        // list has size 0, so indexing size()-1 would ask for element -1.
        if (forecastDates != null && !forecastDates.isEmpty()) {
            // the first date is taken from the last index
            firstDate = forecastDates.get(forecastDates.size()-1);
        }

        mFirstDate = firstDate;
        // The daily forecasts are looked up with mFirstDate even when it is null. The meteo
        // methods check mFirstDate again before they use the result.
        mDailyForecast = mBulletin.getDailyForecasts(mFirstDate, mEntity.getTimezone());
    }

    /**
     * Always three entries in this order: force and maximum force, each with the speed unit, then
     * direction with the direction unit. With a label L and a unit short name U, an entry reads "L
     * (U)".
     */
    public ArrayList<String> getWindSectionUnits() {

        // Each call builds a new list, so a caller may change the returned list without affecting
        // later calls.
        ArrayList<String> windSectionUnits = new ArrayList<String>();

        // The speed unit is read separately for each of the two entries. Both reads give the
        // preference in force at call time, not at construction.
        windSectionUnits.add(mContext.getString(R.string.bulletin_side_wind_force)+" ("+ UnitManager.getInstance().getSpeedUnitPreference().getShortName(mContext)+")");
        windSectionUnits.add(mContext.getString(R.string.bulletin_side_wind_max_force)+" ("+UnitManager.getInstance().getSpeedUnitPreference().getShortName(mContext)+")");
        windSectionUnits.add(mContext.getString(R.string.bulletin_side_wind_direction)+" ("+ UnitManager.getInstance().getDirectionUnitPreference().getShortName(mContext)+")");

        return windSectionUnits;
    }

    /**
     * Two entries: height with the height unit, then period with no unit suffix. No title row
     * comes first, unlike getSeaWindSectionUnits.
     */
    public ArrayList<String> getMerDuVentSectionUnits() {
        ArrayList<String> merDuVentSectionUnits = new ArrayList<String>();

        // ------------------------------------------------------------- //
        //        MER DU VENT HEIGHT
        // ------------------------------------------------------------- //
        merDuVentSectionUnits.add(mContext.getString(R.string.bulletin_side_sea_wind_wave_height)+" ("+UnitManager.getInstance().getHeightUnitPreference().getShortName(mContext)+")");

        // ------------------------------------------------------------- //
        //        MER DU VENT PERIOD
        // ------------------------------------------------------------- //
        merDuVentSectionUnits.add(mContext.getString(R.string.bulletin_side_sea_wind_wave_periode));

        return merDuVentSectionUnits;
    }

    /**
     * Three entries (direction, height, period) when the bulletin's entity reports swell,
     * otherwise an empty list. There is no title row, unlike getSeaSwellSectionUnits.
     */
    public ArrayList<String> getMerHauleSectionUnits() {

        ArrayList<String> merHauleSectionUnits = new ArrayList<String>();

        // The flag comes from mBulletin.getEntity(), not from mEntity, so the entity passed to the
        // constructor does not affect this section.
        if (mBulletin.getEntity().isSwellPresent()) {
            // -------------------------------------------------------------#
            //        MER HAULE DIRECTION
            // -------------------------------------------------------------#
            merHauleSectionUnits.add(mContext.getString(R.string.bulletin_side_sea_swell_direction)+" ("+ UnitManager.getInstance().getDirectionUnitPreference().getShortName(mContext)+")");

            // -------------------------------------------------------------#
            //        MER HAULE HEIGHT
            // -------------------------------------------------------------#
            merHauleSectionUnits.add(mContext.getString(R.string.bulletin_side_sea_swell_height)+" ("+UnitManager.getInstance().getHeightUnitPreference().getShortName(mContext)+")");

            // -------------------------------------------------------------#
            //        MER HAULE PERIOD
            // -------------------------------------------------------------#
            merHauleSectionUnits.add(mContext.getString(R.string.bulletin_side_sea_swell_periode));
        }

        return merHauleSectionUnits;
    }

    /**
     * The same rows as getMerHauleSectionUnits, preceded by a swell title. This gives four entries
     * when swell is present and none otherwise.
     */
    public ArrayList<String> getSeaSwellSectionUnits() {
        ArrayList<String> seaSwellSectionUnits = new ArrayList<String>();

        if (mBulletin.getEntity().isSwellPresent()) {
            // -------------------------------------------------------------#
            //        SEA SWELL TITLE
            // -------------------------------------------------------------#
            seaSwellSectionUnits.add(mContext.getString(R.string.bulletin_side_sea_swell));

            // -------------------------------------------------------------#
            //        SEA SWELL DIRECTION
            // -------------------------------------------------------------#
            seaSwellSectionUnits.add(mContext.getString(R.string.bulletin_side_sea_swell_direction)+" ("+ UnitManager.getInstance().getDirectionUnitPreference().getShortName(mContext)+")");

            // -------------------------------------------------------------#
            //        SEA SWELL HEIGHT
            // -------------------------------------------------------------#
            seaSwellSectionUnits.add(mContext.getString(R.string.bulletin_side_sea_swell_height)+" ("+UnitManager.getInstance().getHeightUnitPreference().getShortName(mContext)+")");

            // -------------------------------------------------------------#
            //        SEA SWELL PERIOD
            // -------------------------------------------------------------#
            seaSwellSectionUnits.add(mContext.getString(R.string.bulletin_side_sea_swell_periode));
        }

        return seaSwellSectionUnits;
    }

    /**
     * Always three entries: the wind-sea title, the height with the height unit, and the period
     * with no unit.
     */
    public ArrayList<String> getSeaWindSectionUnits() {
        ArrayList<String> seaWindSectionUnits = new ArrayList<String>();

        // -------------------------------------------------------------
        //        SEA WIND TITLE
        // -------------------------------------------------------------
        seaWindSectionUnits.add(mContext.getString(R.string.bulletin_side_sea_wind_wave));

        // -------------------------------------------------------------
        //        SEA WIND HEIGHT
        // -------------------------------------------------------------
        seaWindSectionUnits.add(mContext.getString(R.string.bulletin_side_sea_wind_wave_height)+" ("+UnitManager.getInstance().getHeightUnitPreference().getShortName(mContext)+")");

        // -------------------------------------------------------------
        //        SEA WIND PERIOD
        // -------------------------------------------------------------
        seaWindSectionUnits.add(mContext.getString(R.string.bulletin_side_sea_wind_wave_periode));

        return seaWindSectionUnits;
    }

    /**
     * Rows depend on which values the first forecast of the reference day carries. Object-valued
     * fields count when non-null, numeric ones when not -1. The order is fixed: air temperature,
     * sea temperature, nebulosity, cloud cover, precipitation, storm risk. Only the two
     * temperatures get a unit suffix.
     */
    public ArrayList<String> getMeteoSectionUnits() {
        ArrayList<String> meteoSectionUnits = new ArrayList<String>();

        // Needs both a reference day and at least one forecast, otherwise the list stays empty.
        // mDailyForecast must be non-null here because size() is called on it.
        if (mFirstDate != null && mDailyForecast.size() > 0) {
            // Worked case: air temperature set, water temperature null, nebulosity set, cloud
            // cover 40, precipitation -1 and storm risk -1 give three rows: air temperature with
            // its unit, nebulosity, cloud cover.
            Forecast firstForecast = mDailyForecast.get(0);

            // ----------------------------------------------------------
            //        METEO AIR TEMPERATURE
            // ----------------------------------------------------------
            if (firstForecast.getAirTemperature() != null) {
                // ----------------------------------------------------------
                //        AIR TEMPERATURE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_air_temperature)+" ("+UnitManager.getInstance().getTemperatureUnitPreference().getShortName(mContext)+")");
            }

            // ----------------------------------------------------------
            //        SEA TEMPERATURE
            // ----------------------------------------------------------
            if (firstForecast.getWaterTemperature() != null) {
                // ----------------------------------------------------------
                //        SEA TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_sea_temperature)+" ("+UnitManager.getInstance().getTemperatureUnitPreference().getShortName(mContext)+")");
            }


            // ----------------------------------------------------------
            //        NEBULOSITY
            // ----------------------------------------------------------
            if (firstForecast.getNebulosity() != null) {
                // ----------------------------------------------------------
                //        NEBULOSITY TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_nebulosity));
            }

            // ----------------------------------------------------------
            //        METEO CLOUD_COVER
            // ----------------------------------------------------------
            if (firstForecast.getCloudCover() != -1) {
                // ----------------------------------------------------------
                //        METEO CLOUD COVER TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_cloud_cover));
            }

            // ----------------------------------------------------------
            //        METEO PRECIPITATION
            // ----------------------------------------------------------
            if (firstForecast.getPrecipitation() != -1) {
                // ----------------------------------------------------------
                //        METEO PRECIPITATION TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_precipitation));
            }

            // ----------------------------------------------------------
            //        METEO STORM RISK
            // ----------------------------------------------------------
            if (firstForecast.getStormRisk() != -1) {
                // ----------------------------------------------------------
                //        METEO STORM RISK TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_storm_risk));
            }
        }

        return meteoSectionUnits;
    }

    /**
     * Same guard and same rows as getMeteoSectionUnits, except that nebulosity is never listed, so
     * there are at most five entries instead of six.
     */
    public ArrayList<String> getMeteoSectionUnitsNew() {

        ArrayList<String> meteoSectionUnits = new ArrayList<String>();

        if (mFirstDate != null && mDailyForecast.size() > 0) {
            Forecast firstForecast = mDailyForecast.get(0);

            // ----------------------------------------------------------
            //        METEO AIR TEMPERATURE
            // ----------------------------------------------------------
            if (firstForecast.getAirTemperature() != null) {
                // ----------------------------------------------------------
                //        AIR TEMPERATURE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_air_temperature) + " (" + UnitManager.getInstance().getTemperatureUnitPreference().getShortName(mContext) + ")");
            }

            // ----------------------------------------------------------
            //        SEA TEMPERATURE
            // ----------------------------------------------------------
            if (firstForecast.getWaterTemperature() != null) {
                // ----------------------------------------------------------
                //        SEA TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_sea_temperature) + " (" + UnitManager.getInstance().getTemperatureUnitPreference().getShortName(mContext) + ")");
            }


            // ----------------------------------------------------------
            //        METEO CLOUD_COVER
            // ----------------------------------------------------------
            if (firstForecast.getCloudCover() != -1) {
                // ----------------------------------------------------------
                //        METEO CLOUD COVER TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_cloud_cover));
            }

            // ----------------------------------------------------------
            //        METEO PRECIPITATION
            // ----------------------------------------------------------
            if (firstForecast.getPrecipitation() != -1) {
                // ----------------------------------------------------------
                //        METEO PRECIPITATION TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_precipitation));
            }

            // ----------------------------------------------------------
            //        METEO STORM RISK
            // ----------------------------------------------------------
            if (firstForecast.getStormRisk() != -1) {
                // ----------------------------------------------------------
                //        METEO STORM RISK TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_storm_risk));
            }
        }

        return meteoSectionUnits;
    }

    /**
     * Returns either an empty list or three to four rows. Rows appear only when the bulletin's
     * entity has tides, a reference day exists and that day's tide has at least one slack.
     */
    public ArrayList<String> getMareeSectionUnits() {

        ArrayList<String> mareeSectionUnits = new ArrayList<String>();

        if (mBulletin.getEntity().isTidePresent()) {
            // getDailyTide is called twice with the same arguments, once for the null check and
            // once for the slacks. The && order means getSlacks is never reached for a null date
            // or a null tide.
            if (mFirstDate != null && mBulletin.getDailyTide(mFirstDate, mEntity.getTimezone()) != null && !mBulletin.getDailyTide(mFirstDate, mEntity.getTimezone()).getSlacks().isEmpty()) {

                // -------------------------------------------------------------#
                //        MAREE COEFICIENT
                // -------------------------------------------------------------#
                if (mBulletin.getEntity().isTideCoefPresent()) {
                    // The coefficient row is optional and comes first. With it the list is
                    // coefficient, height, high, low (four rows) and height is at index 1. Without
                    // it there are three rows and height is at index 0.
                    mareeSectionUnits.add(mContext.getString(R.string.bulletin_maree_coeficient));
                }

                // -------------------------------------------------------------#
                //        MAREE HEIGHT
                // -------------------------------------------------------------#
                mareeSectionUnits.add(mContext.getString(R.string.bulletin_maree_height) + " (" + UnitManager.getInstance().getHeightUnitPreference().getShortName(mContext) + ")");

                // -------------------------------------------------------------#
                //        MAREE STATE - HIGH
                // -------------------------------------------------------------#
                mareeSectionUnits.add(mContext.getString(R.string.bulletin_maree_high));

                // -------------------------------------------------------------#
                //        MAREE STATE - LOW
                // -------------------------------------------------------------#
                mareeSectionUnits.add(mContext.getString(R.string.bulletin_maree_low));
            }
        }

        return mareeSectionUnits;
    }

    /**
     * Always two entries: the total-sea title, then a height row that reuses the tide height label
     * with the height unit.
     */
    public ArrayList<String> getTotalSearSectionUnits() {

        ArrayList<String> totalSearSectionUnits = new ArrayList<String>();
        // -------------------------------------------------------------- //
        //                  TOTAL SEA
        // -------------------------------------------------------------- //

        // -------------------------------------------------------------- //
        //        TOTAL SEA TITLE
        // -------------------------------------------------------------- //
        totalSearSectionUnits.add(mContext.getString(R.string.bulletin_total_sea_title));

        // -------------------------------------------------------------- //
        //        TOTAL SEA HEIGHT
        // -------------------------------------------------------------- //
        totalSearSectionUnits.add(mContext.getString(R.string.bulletin_maree_height)+" ("+ UnitManager.getInstance().getHeightUnitPreference().getShortName(mContext)+")");

        return totalSearSectionUnits;
    }


}
