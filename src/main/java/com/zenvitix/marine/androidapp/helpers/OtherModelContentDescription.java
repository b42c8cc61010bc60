/*
 * Converts the forecasts of one Bulletin into display text, colours and drawable ids for a screen
 * where each OtherAppForecast model gets its own daily list of forecasts. Every formatter reads
 * the current unit from the UnitManager singleton at call time, so output follows a unit change
 * without rebuilding this object. Numeric fields equal to -999 (and directions equal to 999) never
 * reach the formatting: they become "", "-", 0 or -1 depending on the method. Colours, cloud and
 * storm images and min/max temperature tests are delegated to the ForecastReference. Day-based
 * queries are recomputed from mBulletin, mCurrentDate and mEntity on every call, so the setters
 * take effect on the next call; only mOtherAppForecast is fixed at construction.
 */
package com.zenvitix.marine.androidapp.helpers;

import android.content.Context;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.enums.UnitPreference;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.core.model.bulletin.Bulletin;
import com.zenvitix.marine.core.model.bulletin.Ephemeride;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.androidapp.data.model.bulletin.OtherAppForecast;
import com.zenvitix.marine.core.model.bulletin.Slack;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.utils.DateUtils;
import com.zenvitix.marine.core.utils.MathUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class OtherModelContentDescription {
    /**
     * Source of the forecasts and daily lists, and through getEntity() of the timezone used for
     * hour formatting and of the swell and tide visibility flags; replaced by setBulletin.
     */
    private Bulletin<?> mBulletin;
    private static final String TAG = "BulletinContentDescription";
    private Context mContext;
    /**
     * Receives every colour, text colour, cloud and storm image lookup and the min/max temperature
     * tests; this class only picks which forecast field to pass in.
     */
    private ForecastReference mForecastReference;
    /**
     * Only its timezone is read here, for the daily forecast queries; hour formatting uses
     * mBulletin.getEntity() instead, so the two can differ after setEntity.
     */
    private Entity mEntity;
    private Date mCurrentDate;
    /**
     * Read from the bulletin once in the constructor; setBulletin does not refresh it, so
     * getAllModelForecast keeps using these ids after the bulletin is replaced.
     */
    private List<OtherAppForecast> mOtherAppForecast;
    /**
     * Reused container holding one inner list per model, rebuilt in place by getAllModelForecast.
     */
    private ArrayList<ArrayList<Forecast>> mAllModelDailyForecast;

    /**
     * The bulletin must be non-null because getOtherAppForecast is called on it right away;
     * nothing else is computed until the getters run.
     */
    public OtherModelContentDescription(Bulletin bulletin, final Entity entity, final Date day, final Context context, ForecastReference forecastReference) {
        this.mAllModelDailyForecast = new ArrayList<>();
        this.mBulletin = bulletin;
        this.mEntity = entity;
        this.mContext = context;
        this.mCurrentDate = day;
        this.mForecastReference = forecastReference;
        this.mOtherAppForecast = bulletin.getOtherAppForecast();

    }


    /**
     * Asks the bulletin for the daily forecasts of mCurrentDate in the entity timezone and counts
     * them; the list is rebuilt on each call, not cached.
     */
    public int getNumberDayDates() {
        return mBulletin.getDailyForecasts(mCurrentDate, mEntity.getTimezone()).size();
    }

    /**
     * position must lie in 0 to getNumberDayDates() - 1, otherwise List.get throws
     * IndexOutOfBoundsException; the daily list is requested again on each call.
     */
    public Date getStartDate(int position) {
        return mBulletin.getDailyForecasts(mCurrentDate, mEntity.getTimezone()).get(position).getDate();
    }

    /**
     * Same list and index rule as getStartDate, reading the end date of the entry instead.
     */
    public Date getEndDate(int position) {
        return mBulletin.getDailyForecasts(mCurrentDate, mEntity.getTimezone()).get(position).getEndDate();
    }

    public List<Forecast> getForecastList() {
        return mBulletin.getForecasts();
    }

    /**
     * Reads getWindForce, the same input as getWindSpeedColor; getWindMaxColor is the method that
     * reads getWindMaxForce.
     */
    public int getSimpleWindMaxColor(Forecast forecast) {
        return mForecastReference.getWindColor(forecast.getWindForce());
    }
    public int getSimpleWindMaxTextColor(Forecast forecast) {
        return mForecastReference.getWindTextColor(forecast.getWindForce());
    }
    public int getWindSpeedColor(final Forecast forecast) {
        return mForecastReference.getWindColor(forecast.getWindForce());
    }

    /**
     * Colours the gust value: the same wind scale as getWindSpeedColor, fed with getWindMaxForce.
     */
    public int getWindMaxColor(final Forecast forecast) {
        return mForecastReference.getWindColor(forecast.getWindMaxForce());
    }

    public int getWindSpeedTextColor(final Forecast forecast) {
        return mForecastReference.getWindTextColor(forecast.getWindForce());
    }

    public int getWindMaxTextColor(final Forecast forecast) {
        return mForecastReference.getWindTextColor(forecast.getWindMaxForce());
    }


    /**
     * Swell height, wind wave height and total wave height all go through the same getSeaColor and
     * getSeaTextColor scale, only the field passed in differs.
     */
    public int getSeaHeightColor(final Forecast forecast) {
        return mForecastReference.getSeaColor(forecast.getSwellHeight());
    }

    public int getSeaHeightTextColor(final Forecast forecast) {
        return mForecastReference.getSeaTextColor(forecast.getSwellHeight());
    }

    public int getWindSeaHeightColor(final Forecast forecast) {
        return mForecastReference.getSeaColor(forecast.getWindWaveHeight());
    }

    public int getWindSeaHeightTextColor(final Forecast forecast) {
        return mForecastReference.getSeaTextColor(forecast.getWindWaveHeight());
    }

    /**
     * Cloud and storm lookups take the whole forecast plus the Context rather than a single value.
     */
    public int getCloudColor(final Forecast forecast) {
        return mForecastReference.getCloudCoverColor(mContext, forecast);
    }

    public int getCloudTextColor(final Forecast forecast) {
        return mForecastReference.getCloudCoverTextColor(mContext, forecast);
    }

    public int getStormColor(final Forecast forecast) {
        return mForecastReference.getStormRiskColor(mContext, forecast);
    }

    public int getStormTextColor(final Forecast forecast) {
        return mForecastReference.getStormRiskTextColor(mContext, forecast);
    }


    public int getWaveHeightColor(final Forecast forecast) {
        return mForecastReference.getSeaColor(forecast.getWaveHeight());
    }

    public int getWaveHeightTextColor(final Forecast forecast) {
        return mForecastReference.getSeaTextColor(forecast.getWaveHeight());
    }

    public int getDay(final Forecast forecast) {
        return forecast.getDay();
    }


    /**
     * Returns "" for a missing force, whereas getWindSpeedWithUnit returns "-". Values are rounded
     * with Math.round and cast, so 12.6 knots gives "13" and 12.4 gives "12"; the Beaufort case
     * prints beaufortValue as is.
     */
    public String getWindSpeed(final Forecast forecast) {
        // -999 marque une valeur absente
        if(forecast.getWindForce()==null || forecast.getWindForce().nodeValue()==-999){
            return "";
        }else{
            // Any preference value not listed falls to the default branch, which prints knots.
            switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                case NODE:
                    return String.valueOf((int) Math.round(forecast.getWindForce().nodeValue()));
                case MILE_PER_HOUR:
                    return String.valueOf((int) Math.round(forecast.getWindForce().milePerHourValue()));
                case METER_PER_SEC:
                    return String.valueOf((int) Math.round(forecast.getWindForce().meterPerSecondValue()));
                case BFT:
                    return String.valueOf(forecast.getWindForce().beaufortValue());
                case KM_PER_HOUR:
                    return String.valueOf((int) Math.round(forecast.getWindForce().kilometerPerHourValue()));
                default:
                    return String.valueOf((int) Math.round(forecast.getWindForce().nodeValue()));
            }
        }
    }


    /**
     * Number, one space, then the unit short name; only knots use the plural-aware name, fed with
     * the unrounded nodeValue, and Beaufort is printed without arrondir.
     */
    public String getWindSpeedWithUnit(final Forecast forecast) {
        if(forecast.getWindForce()==null || forecast.getWindForce().nodeValue()==-999){
            return "-";
        }else{
            switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                case NODE:
                    return (int)MathUtils.arrondir(forecast.getWindForce().nodeValue(),0)+" "+UnitPreference.NODE.getShortNameWithPlural(mContext, forecast.getWindForce().nodeValue());
                case MILE_PER_HOUR:
                    return (int)MathUtils.arrondir(forecast.getWindForce().milePerHourValue(),0)+" "+UnitPreference.MILE_PER_HOUR.getShortName(mContext);
                case METER_PER_SEC:
                    return (int)MathUtils.arrondir(forecast.getWindForce().meterPerSecondValue(),0)+" "+UnitPreference.METER_PER_SEC.getShortName(mContext);
                case BFT:
                    return forecast.getWindForce().beaufortValue()+" "+UnitPreference.BFT.getShortName(mContext);
                case KM_PER_HOUR:
                    return (int)MathUtils.arrondir(forecast.getWindForce().kilometerPerHourValue(),0)+" "+UnitPreference.KM_PER_HOUR.getShortName(mContext);
                default:
                    return (int)MathUtils.arrondir(forecast.getWindForce().nodeValue(),0)+" "+UnitPreference.NODE.getShortNameWithPlural(mContext, forecast.getWindForce().nodeValue());
            }
        }
    }
    /**
     * Same unit switch as getWindSpeed applied to getWindMaxForce, with "" when the gust value is
     * null or -999.
     */
    public String getWindMax(final Forecast forecast) {
        if(forecast.getWindMaxForce()==null || forecast.getWindMaxForce().nodeValue()==-999){
            return "";
        }else{
             if(forecast.getWindMaxForce()!=null) {

                switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                    case NODE:
                        return String.valueOf((int) Math.round(forecast.getWindMaxForce().nodeValue()));
                    case MILE_PER_HOUR:
                        return String.valueOf((int) Math.round(forecast.getWindMaxForce().milePerHourValue()));
                    case METER_PER_SEC:
                        return String.valueOf((int) Math.round(forecast.getWindMaxForce().meterPerSecondValue()));
                    case BFT:
                        return String.valueOf(forecast.getWindMaxForce().beaufortValue());
                    case KM_PER_HOUR:
                        return String.valueOf((int) Math.round(forecast.getWindMaxForce().kilometerPerHourValue()));
                    default:
                        return String.valueOf((int) Math.round(forecast.getWindMaxForce().nodeValue()));
                }
            }else {
                return String.valueOf(0);
            }

        }
    }

    /**
     * A null direction, -999 or 999 yields "". DEGREE prints the whole number after arrondir
     * followed by "°"; ROSA_8 and ROSA_16 hand the compass value to UnitManager for a localized
     * name.
     */
    public String getWindDirection(final Forecast forecast) {
        if(forecast.getWindDirection()==null || forecast.getWindDirection().degreeValue()==-999 || forecast.getWindDirection().degreeValue()==999){
            return "";
        }else{
            switch (UnitManager.getInstance().getDirectionUnitPreference()){
                case DEGREE:
                    return String.valueOf((int)MathUtils.arrondir(forecast.getWindDirection().degreeValue(),0))+"°";
                case ROSA_8:
                    return  UnitManager.getInstance().getCompassRose8Name(forecast.getWindDirection().compassRose8Value(),mContext);
                case ROSA_16:
                    return  UnitManager.getInstance().getCompassRose16Name(forecast.getWindDirection().compassRose16Value(),mContext);
                default:
                    return String.valueOf((int)MathUtils.arrondir(forecast.getWindDirection().degreeValue(),0))+"°";

            }
     }
    }

    /**
     * Unlike getWindDirection, the sentinel test runs on the value after arrondir and the int cast
     * rather than on the raw double.
     */
    public String getSeaDirection(final Forecast forecast) {
        if(forecast.getSwellDirection()==null || (int)MathUtils.arrondir(forecast.getSwellDirection().degreeValue(),0)==999 || (int)MathUtils.arrondir(forecast.getSwellDirection().degreeValue(),0)==-999){
            return "";
        }else{
            switch (UnitManager.getInstance().getDirectionUnitPreference()){
                case DEGREE:
                    return String.valueOf((int)MathUtils.arrondir(forecast.getSwellDirection().degreeValue(),0))+"°";
                case ROSA_8:
                    return  UnitManager.getInstance().getCompassRose8Name(forecast.getSwellDirection().compassRose8Value(),mContext);
                case ROSA_16:
                    return  UnitManager.getInstance().getCompassRose16Name(forecast.getSwellDirection().compassRose16Value(),mContext);
                default:
                    return String.valueOf((int)MathUtils.arrondir(forecast.getSwellDirection().degreeValue(),0))+"°";

            }
        }
    }


    /**
     * Absence is judged on meterValue even when feet are shown. The one-decimal form is used only
     * for values strictly between 0 and 10 in the displayed unit; 0, negatives and values of 10 or
     * more take the whole-number form.
     */
    public String getSeaHeight(final Forecast forecast) {
        if(forecast.getSwellHeight()==null || forecast.getSwellHeight().meterValue()==-999){
            return "-";
        }else{
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getSwellHeight().meterValue() < 10 && forecast.getSwellHeight().meterValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 1));
                    else
                        return String.valueOf((int) MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 0));
                case FOOT:
                    // The bound is tested on feetValue, so one swell can switch form with the
                    // unit: 4 m stays one-decimal in metres but is about 13.1 ft, which takes the
                    // whole-number form in feet.
                    if (forecast.getSwellHeight().feetValue() < 10 && forecast.getSwellHeight().feetValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getSwellHeight().feetValue(), 1));
                    else
                        return String.valueOf((int) MathUtils.arrondir(forecast.getSwellHeight().feetValue(), 0));
                default:
                    if (forecast.getSwellHeight().meterValue() < 10 && forecast.getSwellHeight().meterValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 1));
                    else
                        return String.valueOf((int) MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 0));

            }
        }
    }

    /**
     * Same rules as getSeaHeight, followed by a space and the short name of the unit actually
     * used.
     */
    public String getSeaHeightWithUnit(final Forecast forecast) {
        if(forecast.getSwellHeight()==null || forecast.getSwellHeight().meterValue()==-999){
            return "-";
        }else{
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getSwellHeight().meterValue() < 10 && forecast.getSwellHeight().meterValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 1))+" "+UnitPreference.METER.getShortName(mContext);
                    else
                        return String.valueOf((int)MathUtils.arrondir(forecast.getSwellHeight().meterValue(),0))+" "+UnitPreference.METER.getShortName(mContext);
                case FOOT:
                    if (forecast.getSwellHeight().feetValue() < 10 && forecast.getSwellHeight().feetValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getSwellHeight().feetValue(), 1))+" "+UnitPreference.FOOT.getShortName(mContext);
                    else
                        return String.valueOf((int)MathUtils.arrondir(forecast.getSwellHeight().feetValue(),0))+" "+UnitPreference.FOOT.getShortName(mContext);
                default:
                    if (forecast.getSwellHeight().meterValue() < 10 && forecast.getSwellHeight().meterValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 1))+" "+UnitPreference.METER.getShortName(mContext);
                    else
                        return String.valueOf((int)MathUtils.arrondir(forecast.getSwellHeight().meterValue(),0))+" "+UnitPreference.METER.getShortName(mContext);
            }
        }
    }

    /**
     * The period gets no unit conversion and no null test; only -999 is turned into "-".
     */
    public String getSeaPeriode(final Forecast forecast) {
        if(forecast.getSwellPeriod()==-999){
            return "-";
        }else{
            return String.valueOf((int)MathUtils.arrondir(forecast.getSwellPeriod(),0));
        }
    }


    /**
     * Wind wave height follows exactly the getSeaHeight rules: absence on meterValue, one decimal
     * only strictly between 0 and 10.
     */
    public String getWindSeaHeight(final Forecast forecast) {
        if(forecast.getWindWaveHeight()==null || forecast.getWindWaveHeight().meterValue()==-999){
            return "-";
        }else{
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getWindWaveHeight().meterValue() < 10 && forecast.getWindWaveHeight().meterValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getWindWaveHeight().meterValue(), 1));
                    else
                        return String.valueOf((int) MathUtils.arrondir(forecast.getWindWaveHeight().meterValue(), 0));
                case FOOT:
                    if (forecast.getWindWaveHeight().feetValue() < 10 && forecast.getWindWaveHeight().feetValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getWindWaveHeight().feetValue(), 1));
                    else
                        return String.valueOf((int) MathUtils.arrondir(forecast.getWindWaveHeight().feetValue(), 0));
                default:
                    if (forecast.getWindWaveHeight().meterValue() < 10 && forecast.getWindWaveHeight().meterValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getWindWaveHeight().meterValue(), 1));
                    else
                        return String.valueOf((int) MathUtils.arrondir(forecast.getWindWaveHeight().meterValue(), 0));

            }
        }
    }

    /**
     * Same as getSeaPeriode, for the wind wave period.
     */
    public String getWindSeaPeriode(final Forecast forecast) {
        if(forecast.getWindWavePeriod()==-999){
            return "-";
        }else{
            return String.valueOf((int)MathUtils.arrondir(forecast.getWindWavePeriod(),0));
        }
    }

    /**
     * Absence is tested on celsiusValue even when Fahrenheit is shown; the output is the whole
     * number with no unit.
     */
    public String getAirTemperature(final Forecast forecast) {
        if(forecast.getAirTemperature()==null || forecast.getAirTemperature().celsiusValue()==-999){
            return "-";
        }else{
            switch (UnitManager.getInstance().getTemperatureUnitPreference()){
                case CELSIUS_DECREE:
                    return  String.valueOf((int)MathUtils.arrondir(forecast.getAirTemperature().celsiusValue(),0));
                case FAHRENHEIT_DEGREE:
                    return  String.valueOf((int)MathUtils.arrondir( forecast.getAirTemperature().fahrenheitValue(),0));
                default:
                    return String.valueOf((int)MathUtils.arrondir(forecast.getAirTemperature().celsiusValue(),0));

            }
        }
     }

    /**
     * The unit short name is joined with no space, unlike the speed and height variants, which
     * insert one.
     */
    public String getAirTemperatureWithTemperatureUnit(final Forecast forecast) {
        if(forecast.getAirTemperature()==null || forecast.getAirTemperature().celsiusValue()==-999){
            return "-";
        }else{
            switch (UnitManager.getInstance().getTemperatureUnitPreference()){
                case CELSIUS_DECREE:
                    return  String.valueOf((int)MathUtils.arrondir(forecast.getAirTemperature().celsiusValue(),0))+""+UnitPreference.CELSIUS_DECREE.getShortName(mContext);
                case FAHRENHEIT_DEGREE:
                    return  String.valueOf((int)MathUtils.arrondir( forecast.getAirTemperature().fahrenheitValue(),0))+""+UnitPreference.FAHRENHEIT_DEGREE.getShortName(mContext);
                default:
                    return String.valueOf((int)MathUtils.arrondir(forecast.getAirTemperature().celsiusValue(),0))+""+UnitPreference.CELSIUS_DECREE.getShortName(mContext);

            }
        }
    }

    /**
     * Same rules as getAirTemperature, applied to the water temperature.
     */
    public String getSeaTemperature(final Forecast forecast) {
        if(forecast.getWaterTemperature()==null || forecast.getWaterTemperature().celsiusValue()==-999){
            return "-";
        }else{
            switch (UnitManager.getInstance().getTemperatureUnitPreference()){
                case CELSIUS_DECREE:
                    return  String.valueOf((int)MathUtils.arrondir(forecast.getWaterTemperature().celsiusValue(),0));
                case FAHRENHEIT_DEGREE:
                    return  String.valueOf((int)MathUtils.arrondir(forecast.getWaterTemperature().fahrenheitValue(),0));
                default:
                    return String.valueOf((int)MathUtils.arrondir(forecast.getWaterTemperature().celsiusValue(),0));

            }
        }
    }

    /**
     * Cloud cover as a whole number with no unit, "-" for -999.
     */
    public String getCloud(final Forecast forecast) {
        if(forecast.getCloudCover()==-999){
            return "-";
        }else{
            return String.valueOf((int)MathUtils.arrondir(forecast.getCloudCover(),0));
        }
    }
    /**
     * No -999 test here, so the sentinel is passed to arrondir like any value; callers wanting to
     * detect absence must check it themselves, as getCloud does.
     */
    public int getCloudInt(final Forecast forecast) {
        return (int)MathUtils.arrondir(forecast.getCloudCover(),0);
    }

    /**
     * Keeps one decimal through arrondir and a float cast; a result of 0 is shown as "-", the same
     * as a missing value, so a dry period and absent data look alike.
     */
    public String getPrecipitation(final Forecast forecast) {
        if(forecast.getPrecipitation()==-999){
            return "-";
        }else{
            float precipation = (float ) MathUtils.arrondir(forecast.getPrecipitation(),1);
            if(precipation == 0){
                return "-";
            }else{
               // String.valueOf on a float always prints a decimal part, so a whole amount appears
               // as, for example, "2.0".
               return String.valueOf(precipation);
            }

        }
     }

    /**
     * Storm risk as a whole number with no unit, "-" for -999.
     */
    public String getStorm(final Forecast forecast) {
        if(forecast.getStormRisk()==-999){
            return "-";
        }else{
            return String.valueOf((int)MathUtils.arrondir(forecast.getStormRisk(),0));
        }
    }

    /**
     * Like getCloudInt, no sentinel test is made before arrondir.
     */
    public int getStormInt(final Forecast forecast) {
        return (int)MathUtils.arrondir(forecast.getStormRisk(),0);
    }

    /**
     * Formats hour and minute separately in the bulletin entity timezone and joins them with "h",
     * so 14:05 gives "14h05"; the formatters are built on each call and never shared.
     */
    public String getTidePeriod(final Slack slack) {
        DateFormat formatHour = new SimpleDateFormat("HH");
        formatHour.setTimeZone(mBulletin.getEntity().getTimezone());
        DateFormat formatMinute = new SimpleDateFormat("mm");
        formatMinute.setTimeZone(mBulletin.getEntity().getTimezone());
        return formatHour.format(slack.getDate())+"h"+formatMinute.format(slack.getDate());
    }

    /**
     * Same "HHhmm" form as getTidePeriod for a plain Date.
     */
    public String getPeriod(final Date date) {
        DateFormat formatHour = new SimpleDateFormat("HH");
        formatHour.setTimeZone(mBulletin.getEntity().getTimezone());
        DateFormat formatMinute = new SimpleDateFormat("mm");
        formatMinute.setTimeZone(mBulletin.getEntity().getTimezone());
        return formatHour.format(date)+"h"+formatMinute.format(date);
    }

    /**
     * METER prints the raw meterValue followed by " m", FOOT prints arrondir to one decimal
     * followed by " ft", and the default prints the raw metre value with no suffix. The suffixes
     * are fixed text, not UnitPreference names, and getHeight() is used without a null test.
     */
    public String getTideHeight(final Slack slack) {
        switch (UnitManager.getInstance().getHeightUnitPreference()) {
            case METER:
                return String.valueOf(slack.getHeight().meterValue()) + " m";
            case FOOT:
                return String.valueOf(MathUtils.arrondir(slack.getHeight().feetValue(), 1)) + " ft";
            default:
                return String.valueOf(slack.getHeight().meterValue());
        }
    }

    /**
     * Total wave height with the same rules as getSeaHeight: absence on meterValue, one decimal
     * only strictly between 0 and 10.
     */
    public String getWaveHeight(final Forecast forecast) {
        if(forecast.getWaveHeight()==null || forecast.getWaveHeight().meterValue()==-999){
            return "-";
        }else{
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getWaveHeight().meterValue() < 10 && forecast.getWaveHeight().meterValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 1));
                    else
                        return String.valueOf((int) MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 0));
                case FOOT:
                    if (forecast.getWaveHeight().feetValue() < 10 && forecast.getWaveHeight().feetValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getWaveHeight().feetValue(), 1));
                    else
                        return String.valueOf((int) MathUtils.arrondir(forecast.getWaveHeight().feetValue(), 0));
                default:
                    if (forecast.getWaveHeight().meterValue() < 10 && forecast.getWaveHeight().meterValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 1));
                    else
                        return String.valueOf((int) MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 0));

            }
        }
    }

    /**
     * Same as getWaveHeight plus a space and the unit short name.
     */
    public String getWaveHeightWithUnit(final Forecast forecast) {
        if(forecast.getWaveHeight()==null || forecast.getWaveHeight().meterValue()==-999){
            return "-";
        }else{
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getWaveHeight().meterValue() < 10 && forecast.getWaveHeight().meterValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 1))+" "+UnitPreference.METER.getShortName(mContext);
                    else
                        return String.valueOf((int)MathUtils.arrondir(forecast.getWaveHeight().meterValue(),0))+" "+UnitPreference.METER.getShortName(mContext);
                case FOOT:
                    if (forecast.getWaveHeight().feetValue() < 10 && forecast.getWaveHeight().feetValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getWaveHeight().feetValue(), 1))+" "+UnitPreference.FOOT.getShortName(mContext);
                    else
                        return String.valueOf((int)MathUtils.arrondir(forecast.getWaveHeight().feetValue(),0))+" "+UnitPreference.FOOT.getShortName(mContext);
                default:
                    if (forecast.getWaveHeight().meterValue() < 10 && forecast.getWaveHeight().meterValue() > 0)
                        return String.valueOf(MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 1))+" "+UnitPreference.METER.getShortName(mContext);
                    else
                        return String.valueOf((int)MathUtils.arrondir(forecast.getWaveHeight().meterValue(),0))+" "+UnitPreference.METER.getShortName(mContext);
            }
        }
    }

    /**
     * The local effect already carries one string per unit, so this only picks the one for the
     * current preference; "" when the forecast has none.
     */
    public String getWindLocalEffect(Forecast forecast){
        if(forecast.getWindLocalEffect()!=null) {
            switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                case NODE:
                    return forecast.getWindLocalEffect().getEffectInNode();
                case MILE_PER_HOUR:
                    return forecast.getWindLocalEffect().getEffectInMilesPerHour();
                case METER_PER_SEC:
                    return forecast.getWindLocalEffect().getEffectInMeterPerSecond();
                case BFT:
                    return forecast.getWindLocalEffect().getEffectInBeaufort();
                case KM_PER_HOUR:
                    return forecast.getWindLocalEffect().getEffectInKilometerPerHour();
                default:
                    return forecast.getWindLocalEffect().getEffectInNode();
            }
        }else {
            return "";
        }
    }


    /**
     * Passes the whole bulletin with the forecast, so the answer is decided in ForecastReference
     * and not here.
     */
    public boolean isMaxTemperature(final Forecast forecast) {
        return mForecastReference.isMaxTemperature(mBulletin, forecast);
    }

    public boolean isMinTemperature(final Forecast forecast) {
        return mForecastReference.isMinTemperature(mBulletin, forecast);
    }



    /**
     * Visibility flags come from the bulletin's entity, not from mEntity.
     */
    public boolean isSwellVisible() {
        return mBulletin.getEntity().isSwellPresent();

      }

    public boolean isTideVisible() {
        return mBulletin.getEntity().isTidePresent();
    }
    public boolean isTideCoefVisible() {
        return mBulletin.getEntity().isTideCoefPresent();
    }

    /**
     * Returns 0 for null, -999 and 999, which cannot be told apart from a real bearing of 0;
     * getSwellDirectionImage gives -1 or the variable drawable for those cases.
     */
    public double getSeaDirectionOrientation(final Forecast forecast) {
        if ((forecast.getSwellDirection()==null) || forecast.getSwellDirection().degreeValue()==-999 || forecast.getSwellDirection().degreeValue()==999) {
            return 0;
        } else {
            return forecast.getSwellDirection().degreeValue();
        }
    }

    public double getWindDirectionOrientation(final Forecast forecast) {
        if ((forecast.getWindDirection()==null) || forecast.getWindDirection().degreeValue()==-999 || forecast.getWindDirection().degreeValue()==999) {
            return 0;
        } else {
            return forecast.getWindDirection().degreeValue();
        }
    }

    /**
     * Builds the drawable name from the nebulosity, with the "n_" prefix when isDay() is false,
     * and resolves it with Resources.getIdentifier, which returns 0 when no such drawable exists.
     */
    public int getWeatherImage(final Forecast forecast){
        String resourceNoJour = "drawable/"+forecast.getNebulosity();
        String resourceNoNuit = "drawable/n_"+forecast.getNebulosity();
        int idNo;
        if(forecast.isDay()) {
            idNo = mContext.getResources().getIdentifier(resourceNoJour, null, mContext.getPackageName());
        }else{
            idNo = mContext.getResources().getIdentifier(resourceNoNuit, null, mContext.getPackageName());
        }
        return idNo;
    }

    /**
     * The pattern comes from the date_format_HH string resource, so it can differ per locale; the
     * timezone is the bulletin entity's.
     */
    public String getStartDateStr(final Date startDate) {
        DateFormat formatHour = new SimpleDateFormat(mContext.getString(R.string.date_format_HH));
        formatHour.setTimeZone(mBulletin.getEntity().getTimezone());
        return formatHour.format(startDate);
    }
    public int getCloudImage(Forecast forecast) {
        return mForecastReference.getCloudCoverImageId(forecast);
    }

    public int getStormImage(Forecast forecast) {
        return mForecastReference.getStormRiskImageId(forecast);
    }

    /**
     * The name from ForecastReference has ".png" removed and "houle_" prepended, so "x.png" is
     * looked up as "drawable/houle_x"; 0 is returned when no drawable matches.
     */
    public int getSeaStateImage(Forecast forecast){
        String resourceSeaState = "drawable/houle_"+(mForecastReference.getSeaStateImage(forecast.getSeaState())).replace(".png","");
        return mContext.getResources().getIdentifier(resourceSeaState, null, mContext.getPackageName());
    }

    /**
     * Defaults to the plain arrow; -1 for null or -999 is a marker, not a resource id, and 999
     * selects bulletin_img_direction_vent_variable.
     */
    public int getWindDirectionImage(Forecast forecast) {
        int id= R.drawable.bulletin_img_direction_vent;
        if ((forecast.getWindDirection()==null) || forecast.getWindDirection().degreeValue()==-999) {
            id= -1;
        } else  if (forecast.getWindDirection().degreeValue()==999) {
            id= R.drawable.bulletin_img_direction_vent_variable;
        }
        return id;
    }

    /**
     * Same choice as getWindDirectionImage, using the same two drawables, driven by the swell
     * direction.
     */
    public int getSwellDirectionImage(Forecast forecast) {
        int id= R.drawable.bulletin_img_direction_vent;
        if ((forecast.getSwellDirection()==null) || forecast.getSwellDirection().degreeValue()==-999) {
            id= -1;
        } else  if (forecast.getSwellDirection().degreeValue()==999) {
            id= R.drawable.bulletin_img_direction_vent_variable;
        }
        return id;
    }

    /**
     * Returns the first ephemeride for which DateUtils.isToday is true in the given timezone;
     * dailyEphemeride is never reassigned, so an empty list or no match yields null.
     */
    public Ephemeride getDailyEphemeride(List<Ephemeride> ephemerides, TimeZone entityTimeZone) {
        Ephemeride dailyEphemeride = null;
        for (Ephemeride ephemeride : ephemerides) {
            if( DateUtils.isToday(ephemeride.getmCurrentDate(),entityTimeZone) ){
                return ephemeride;
            }
        }
        return dailyEphemeride;
    }

    /**
     * Ajoute à la liste les prévisions journalières de chaque modèle.
     */
    public ArrayList<ArrayList<Forecast>> getAllModelForecast() {
        // Cleared first so repeated calls do not pile up lists; the same list object is returned
        // each time, so a list returned earlier sees the new contents.
        mAllModelDailyForecast.clear();
        for( OtherAppForecast otherAppForecast : mOtherAppForecast ) {
            // Inner lists follow the order of mOtherAppForecast, each filtered by model id and
            // built from mCurrentDate and the mEntity timezone as they stand at call time.
            mAllModelDailyForecast.add(mBulletin.getDailyForecastsForOtherApp(mCurrentDate, mEntity.getTimezone(),otherAppForecast.getId()));
        }
        return mAllModelDailyForecast;
    }

    public Bulletin getBulletin() {
        return mBulletin;
    }

    public Entity getEntity() {
        return mEntity;
    }

    public List<OtherAppForecast> getOtherAppForecast() {
        return mOtherAppForecast;
    }

    /**
     * Only the bulletin reference changes; mOtherAppForecast still holds the list read from the
     * first bulletin.
     */
    public void setBulletin(Bulletin bulletin) {
        this.mBulletin = bulletin;
    }

    /**
     * Nothing is cached from the date, so the next call to the day methods or getAllModelForecast
     * uses the new value.
     */
    public void setCurrentDate(Date currentDate) {
        this.mCurrentDate = currentDate;
    }

    /**
     * Changes the timezone used by the daily forecast queries only; hour formatting and visibility
     * flags keep using the bulletin's own entity.
     */
    public void setEntity(Entity entity) {
        this.mEntity= entity;
     }
}
