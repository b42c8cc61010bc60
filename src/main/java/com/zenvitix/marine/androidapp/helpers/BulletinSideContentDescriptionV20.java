/*
 * Produces, for a V20 bulletin, one list of side labels per display section. Each entry is a
 * localized string resource, with the preferred unit short name in parentheses when the value has
 * a unit. State comes either from the three-argument constructor, which derives the reference date
 * and its daily forecasts, or from the empty constructor followed by setters. In the setter case
 * the caller must supply all five values consistently, because no setter recomputes the others.
 * The meteo methods gate on the bulletin's forecast dates, while the tide method uses the stored
 * date.
 */
package com.zenvitix.marine.androidapp.helpers;

import android.content.Context;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.core.model.bulletin.BulletinV20;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.model.referential.Entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description :
 * This class genereate for each key value of a figure the short unit description.
 */
public class BulletinSideContentDescriptionV20 implements Serializable {

    /**
     * Queried for forecast dates by both meteo methods and for the daily tide. It must be set
     * before those methods run.
     */
    private BulletinV20 mBulletin;
    /**
     * Supplies the timezone and the swell, tide and tide-coefficient flags. Every section except
     * wind, wind-sea and total-sea reads it.
     */
    private Entity mEntity;
    /**
     * Needed by every getter for string and unit-name lookups. If it is null, the first getString
     * call throws.
     */
    private Context mContext;

    /**
     * Its first element drives the meteo rows. It is set by the constructor or by
     * setDailyForecasts, and must be non-null before either meteo method runs because its size is
     * read.
     */
    private List<Forecast> mDailyForecast;
    /**
     * Holds the last forecast date despite its name, and is exposed as getLastForecastDate. Among
     * the section methods, only the tide section reads it.
     */
    private Date mFirstDate;

    /**
     * An empty description whose parts are set one by one (BulletinNewActivity sets the bulletin, the entity and the
     * context, then the last forecast date and that date's forecasts, as the constructor below computes them).
     */
    public BulletinSideContentDescriptionV20() {
    }

    /**
     * Returns the bulletin given to the constructor or to setBulletin. It is null after the empty
     * constructor until setBulletin is called.
     */
    public BulletinV20 getBulletin() {
        return mBulletin;
    }

    /**
     * Replacing the bulletin leaves mFirstDate and mDailyForecast as they were. Reset them if they
     * must match the new bulletin.
     */
    public void setBulletin(BulletinV20 bulletin) {
        mBulletin = bulletin;
    }

    public Entity getEntity() {
        return mEntity;
    }

    /**
     * A new entity changes the timezone used by the meteo date check and the tide lookup, but the
     * stored date and forecasts are not recomputed.
     */
    public void setEntity(Entity entity) {
        mEntity = entity;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Returns mFirstDate, which the three-argument constructor fills with the last forecast date,
     * or with null when there are no dates.
     */
    public Date getLastForecastDate() {
        return mFirstDate;
    }

    /**
     * Sets the reference day used by getMareeSectionUnits. The meteo methods do not read it.
     */
    public void setLastForecastDate(Date date) {
        mFirstDate = date;
    }

    public List<Forecast> getDailyForecasts() {
        return mDailyForecast;
    }

    /**
     * The list is stored as given and read at index 0 by the meteo methods, so an empty list gives
     * no meteo rows.
     */
    public void setDailyForecasts(List<Forecast> dailyForecasts) {
        mDailyForecast = dailyForecasts;
    }

    /**
     * Derives the reference day and its forecasts once, in the entity's timezone. Bulletin and
     * entity must be non-null because both are dereferenced at once.
     */
    public BulletinSideContentDescriptionV20(BulletinV20 bulletin, Entity entity, Context context) {
        mBulletin = bulletin;
        mEntity = entity;
        mContext = context;

        Date firstDate = null;
        List<Date> forecastDates = bulletin.getForecastDates(entity.getTimezone());
        // A null list and an empty list both leave the date null. An empty list would otherwise be
        // indexed at size()-1 = -1.
        if (forecastDates != null && !forecastDates.isEmpty()) {
            // the first date is taken from the last index
            firstDate = forecastDates.get(forecastDates.size()-1);
        }

        mFirstDate = firstDate;
        // Looked up even when mFirstDate is null. The later checks decide whether the result is
        // used.
        mDailyForecast = mBulletin.getDailyForecasts(mFirstDate, mEntity.getTimezone());
    }

    /**
     * Always three rows: force and maximum force with the speed unit, then direction with the
     * direction unit. A label L with a unit short name U reads "L (U)".
     */
    public ArrayList<String> getWindSectionUnits() {

        // Unit names come from UnitManager on every call, so the results follow the preference
        // current at call time, not at construction.
        ArrayList<String> windSectionUnits = new ArrayList<String>();

        windSectionUnits.add(mContext.getString(R.string.bulletin_side_wind_force)+" ("+ UnitManager.getInstance().getSpeedUnitPreference().getShortName(mContext)+")");
        windSectionUnits.add(mContext.getString(R.string.bulletin_side_wind_max_force)+" ("+UnitManager.getInstance().getSpeedUnitPreference().getShortName(mContext)+")");
        windSectionUnits.add(mContext.getString(R.string.bulletin_side_wind_direction)+" ("+ UnitManager.getInstance().getDirectionUnitPreference().getShortName(mContext)+")");

        return windSectionUnits;
    }

    /**
     * Two rows: height with the height unit, then period with no unit. Unlike
     * getSeaWindSectionUnits, there is no title row.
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
     * Three rows (direction, height, period) when mEntity reports swell, otherwise an empty list.
     */
    public ArrayList<String> getMerHauleSectionUnits() {

        ArrayList<String> merHauleSectionUnits = new ArrayList<String>();

        if (mEntity.isSwellPresent()) {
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
     * A swell title followed by the same three swell rows, four in all, or an empty list when
     * mEntity reports no swell.
     */
    public ArrayList<String> getSeaSwellSectionUnits() {
        ArrayList<String> seaSwellSectionUnits = new ArrayList<String>();

        if (mEntity.isSwellPresent()) {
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
     * Always three rows: the wind-sea title, the height with its unit, and the period.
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
     * Up to six rows in a fixed order: air temperature, sea temperature, nebulosity, cloud cover,
     * precipitation, storm risk. Object fields count when non-null and numeric ones when not -1.
     * Only the temperatures get a unit.
     */
    public ArrayList<String> getMeteoSectionUnits() {
        ArrayList<String> meteoSectionUnits = new ArrayList<String>();

        // The forecast dates are fetched again from the bulletin instead of testing mFirstDate.
        // With setter-built state, this guard therefore follows the bulletin, not the stored date.
        List<Date> forecastDates = mBulletin.getForecastDates(mEntity.getTimezone());
        if (forecastDates != null && !forecastDates.isEmpty() && mDailyForecast.size() > 0) {
            // Worked case: water temperature set, air temperature null, nebulosity null, cloud
            // cover 0, precipitation 2 and storm risk -1 give three rows: sea temperature with its
            // unit, cloud cover, precipitation. Zero counts as present because only -1 is skipped.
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
     * Up to ten rows: the meteo rows without nebulosity, then felt temperature (with the
     * temperature unit), rain risk, visibility, pressure and UV. Felt temperature is tested for
     * null, the others against -1.
     */
    public ArrayList<String> getMeteoSectionUnitsNew() {

        ArrayList<String> meteoSectionUnits = new ArrayList<String>();

        List<Date> forecastDates = mBulletin.getForecastDates(mEntity.getTimezone());
        // Empty when the bulletin has no forecast dates or the stored forecast list is empty.
        if (forecastDates != null && !forecastDates.isEmpty() && mDailyForecast.size() > 0) {
            // Worked case: every value present except UV, which is -1, gives nine rows. They are
            // air temperature (index 0), sea temperature, cloud cover, precipitation, storm risk,
            // felt temperature (index 5), rain risk, visibility, pressure.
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

            // ----------------------------------------------------------
            //        METEO TEMP FELT
            // ----------------------------------------------------------
            if (firstForecast.getTempFelt() != null) {
                // ----------------------------------------------------------
                //        METEO TEMP FELT TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_temp_felt) + " (" + UnitManager.getInstance().getTemperatureUnitPreference().getShortName(mContext) + ")");
            }

            // ----------------------------------------------------------
            //        METEO RAIN RISK
            // ----------------------------------------------------------
            if (firstForecast.getRainRisk() != -1) {
                // ----------------------------------------------------------
                //        METEO RAIN RISK TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_rain_risk));
            }

            // ----------------------------------------------------------
            //        METEO VISIBILITY
            // ----------------------------------------------------------

            if (firstForecast.getVisibility() != -1) {
                // ----------------------------------------------------------
                //        METEO VISIBILITY TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_visibility));
            }

            // ----------------------------------------------------------
            //        METEO PRESSION
            // ----------------------------------------------------------
            if (firstForecast.getPressure() != -1) {
                // ----------------------------------------------------------
                //        METEO PRESSION TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_pressure));
            }

            // ----------------------------------------------------------
            //        METEO UV
            // ----------------------------------------------------------
            if (firstForecast.getUV() != -1) {
                // ----------------------------------------------------------
                //        METEO UV TITLE
                // ----------------------------------------------------------
                meteoSectionUnits.add(mContext.getString(R.string.bulletin_meteo_uv));
            }
        }

        return meteoSectionUnits;
    }

    /**
     * Returns three or four rows when mEntity has tides, a stored reference date exists and that
     * day's tide has slacks, otherwise an empty list.
     */
    public ArrayList<String> getMareeSectionUnits() {

        ArrayList<String> mareeSectionUnits = new ArrayList<String>();

        if (mEntity.isTidePresent()) {
            // The order of the checks matters: the date is tested before getDailyTide, and the
            // tide before getSlacks. The tide is fetched twice with the same arguments.
            if (mFirstDate != null && mBulletin.getDailyTide(mFirstDate, mEntity.getTimezone()) != null && !mBulletin.getDailyTide(mFirstDate, mEntity.getTimezone()).getSlacks().isEmpty()) {

                // -------------------------------------------------------------#
                //        MAREE COEFICIENT
                // -------------------------------------------------------------#
                if (mEntity.isTideCoefPresent()) {
                    // This optional row comes first, so the height row is at index 0 when the
                    // entity has no tide coefficient and at index 1 when it has one.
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
     * Always two rows: the total-sea title, then a height row using the tide height label plus the
     * height unit.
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
