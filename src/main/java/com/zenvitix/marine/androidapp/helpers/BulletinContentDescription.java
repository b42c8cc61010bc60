package com.zenvitix.marine.androidapp.helpers;

import android.content.Context;
import android.graphics.Color;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.enums.UnitPreference;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.core.model.bulletin.Bulletin;
import com.zenvitix.marine.core.model.bulletin.Ephemeride;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.model.bulletin.Slack;
import com.zenvitix.marine.core.model.bulletin.Tide;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.tide.Etale;
import com.zenvitix.marine.core.model.units.SpeedUnit;
import com.zenvitix.marine.core.utils.DateUtils;
import com.zenvitix.marine.core.utils.MathUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * Turns one bulletin's forecasts into display strings, colours and image ids for the detailed
 * bulletin screen, using the units chosen in UnitManager. Missing numeric values arrive as the
 * sentinel -999. They are shown as "-" (or "" for directions and tides), never as a number.
 * Directions use 999 for a variable direction.
 */
public class BulletinContentDescription {
    private static final String TAG = BulletinContentDescription.class.getSimpleName();

    private List<Forecast> mDailyForecasts;
    private List<Forecast> mAllDailyForecasts;
    private Bulletin<?> mBulletin;
    private Entity mEntity;
    private Context mContext;
    private Tide mDailyTide;
    private Date mCurrentDate;
    private ForecastReference mForecastReference;

    /**
     * Leaves every field null. The setters cover only the entity, bulletin and date. Methods that
     * use the context, the forecast reference, the tide or the cached lists throw
     * NullPointerException on an instance built this way.
     */
    public BulletinContentDescription() {
    }

    /**
     * Constructeur de la description du contenu d'un bulletin
     *
     * @param bulletin         le bulletin contenant les prévisions
     * @param entity           le lieu qui a été utilisé pour obetnir le bulletin
     * @param currentDate      la date de référence
     * @param context          le contexte d'application
     * @param forecastRef      la forecast reference utilisée pour avoir les couleurs
     */
    public BulletinContentDescription(Bulletin bulletin, Entity entity, Date currentDate, Context context, ForecastReference forecastRef) {
        // The bulletin's entity must have a time zone set: the all-forecasts list and all hour
        // formatting read it.
        this.mBulletin = bulletin;
        this.mEntity = entity;
        this.mContext = context;
        this.mCurrentDate = currentDate;
        this.mForecastReference = forecastRef;
        // The three lists are computed once, here. setEntity, setBulletin and setCurrentDate do
        // not recompute them. getForecast, getNumberOfColumn, getDailyForecastList, the daily
        // min/max checks and every tide method keep using the values from construction time.
        this.mAllDailyForecasts = bulletin.getAllForecastsForADay(currentDate, bulletin.getEntity().getTimezone());
        this.mDailyForecasts = mBulletin.getDailyForecasts(mCurrentDate, mEntity.getTimezone());
        this.mDailyTide = mBulletin.getDailyTide(mCurrentDate, mEntity.getTimezone());
    }

    /**
     * @return le nombre de tuiles de dates à afficher
     */
    public int getNumberDayDates() {
        // Recomputed on every call from the current bulletin, entity and date, so this count
        // follows the setters. getNumberOfColumn does not: it returns the size of the list cached
        // in the constructor.
        return mBulletin.getDailyForecasts(mCurrentDate, mEntity.getTimezone()).size();
    }

    /**
     * @param pos colonne de tuiles de dates
     * @return la date de début pour chaque tuiles de dates
     */
    public Date getStartDate(int pos) {
        // pos must be between 0 and the daily forecast count minus one, or List.get throws
        // IndexOutOfBoundsException.
        return mBulletin.getDailyForecasts(mCurrentDate, mEntity.getTimezone()).get(pos).getDate();
    }

    /**
     * @param pos colonne de tuiles de dates
     * @return la date de fin pour chaque tuiles de date
     */
    public Date getEndDate(int pos) {
        return mBulletin.getDailyForecasts(mCurrentDate, mEntity.getTimezone()).get(pos).getEndDate();
    }

    /**
     * @param pos la position de la prévision à afficher dans le bulletin détaillé
     * @return la prévision à afficher pour une position donnée
     */
    public Forecast getForecast(int pos) {
        // Indexes the list cached in the constructor, so pos must be below getNumberOfColumn().
        return mDailyForecasts.get(pos);
    }

    /**
     * Returns every forecast of the bulletin, not only those of mCurrentDate.
     */
    public List<Forecast> getForecastList() {
        return mBulletin.getForecasts();
    }

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur du vent
     * @return la couleur du vent max pour un forecast donné
     */
    public int getSimpleWindMaxColor(Forecast forecast) {
        // Without a forecast reference, every background-colour getter falls back to white and
        // every text-colour getter to black, so cells stay readable.
        if (mForecastReference == null) return Color.WHITE;
        return mForecastReference.getWindColor(forecast.getWindForce());
    }

    //======================================================================================================================
    // couleur de fond
    //======================================================================================================================

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur du texte de la force du vent max
     * @return la couleur du texte de la force du vent max pour un forecast donné
     */
    public int getSimpleWindMaxTextColor(Forecast forecast) {
        if (mForecastReference == null) return Color.BLACK;
        return mForecastReference.getWindTextColor(forecast.getWindForce());
    }

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur du vent
     * @return la couleur du vent pour un forecast donné
     */
    public int getWindSpeedColor(Forecast forecast) {
        if (mForecastReference == null) return Color.WHITE;
        return mForecastReference.getWindColor(forecast.getWindForce());
    }

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur du vent max
     * @return la couleur du vent max pour un forecast donné
     */
    public int getWindMaxColor(Forecast forecast) {
        if (mForecastReference == null) return Color.WHITE;
        return mForecastReference.getWindColor(forecast.getWindMaxForce());
    }

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur du texte de la force du vent
     * @return la couleur du texte de la force du vent pour un forecast donné
     */
    public int getWindSpeedTextColor(Forecast forecast) {
        if (mForecastReference == null) return Color.BLACK;
        return mForecastReference.getWindTextColor(forecast.getWindForce());
    }

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur de la force du vent max
     * @return la couleur du texte du vent max pour un forecast donné
     */
    public int getWindMaxTextColor(Forecast forecast) {
        if (mForecastReference == null) return Color.BLACK;
        return mForecastReference.getWindTextColor(forecast.getWindMaxForce());
    }

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur de la houle
     * @return la couleur de la houle d'un forecast donné
     */
    public int getSeaHeightColor(Forecast forecast) {
        if (mForecastReference == null) return Color.WHITE;
        return mForecastReference.getSeaColor(forecast.getSwellHeight());
    }

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur du texte de la hauteur de la houle
     * @return la couleur du texte de la houle d'un forecast donné
     */
    public int getSeaHeightTextColor(Forecast forecast) {
        if (mForecastReference == null) return Color.BLACK;
        return mForecastReference.getSeaTextColor(forecast.getSwellHeight());
    }

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur de la houle du vent
     * @return la couleur de la houle du vent d'un forecast donné
     */
    public int getWindSeaHeightColor(Forecast forecast) {
        if (mForecastReference == null) return Color.WHITE;
        return mForecastReference.getSeaColor(forecast.getWindWaveHeight());
    }

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur du texte de la hauteur de la houle du vent
     * @return la couleur du texte de la houle du vent d'un forecast donné
     */
    public int getWindSeaHeightTextColor(Forecast forecast) {
        if (mForecastReference == null) return Color.BLACK;
        return mForecastReference.getSeaTextColor(forecast.getWindWaveHeight());
    }

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur des nuages
     * @return la couleur des nuages d'un forecast donné
     */
    public int getCloudColor(Forecast forecast) {
        if (mForecastReference == null) return Color.WHITE;
        return mForecastReference.getCloudCoverColor(mContext, forecast);
    }

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur du texte des nuages
     * @return la couleur du texte des nuages d'un forecast donné
     */
    public int getCloudTextColor(Forecast forecast) {
        if (mForecastReference == null) return Color.BLACK;

        return mForecastReference.getCloudCoverTextColor(mContext, forecast);
    }

    /**
     * @param forecast les prévisions pour lesquelles on veut la couleur du risque de tempête
     * @return la couleur du risque de tempête d'un forecast donné
     */
    public int getStormColor(Forecast forecast) {
        if (mForecastReference == null) return Color.WHITE;
        return mForecastReference.getStormRiskColor(mContext, forecast);
    }

    /**
     * @param forecast un forecast
     * @return la couleur du texte du risque de tempête d'un forecast donné
     */
    public int getStormTextColor(Forecast forecast) {
        if (mForecastReference == null) return Color.BLACK;
        return mForecastReference.getStormRiskTextColor(mContext, forecast);
    }

    public int getWaveHeightColor(Forecast forecast) {
        if (mForecastReference == null) return Color.WHITE;
        return mForecastReference.getSeaColor(forecast.getWaveHeight());
    }

    /**
     * @param forecast un forecast
     * @return la couleur du texte de la hauteur des vagues d'un forecast donné
     */
    public int getWaveHeightTextColor(Forecast forecast) {
        if (mForecastReference == null) return Color.BLACK;
        return mForecastReference.getSeaTextColor(forecast.getWaveHeight());
    }

    /**
     * @param forecast un forecast
     * @return le jour d'un forecast donné
     */
    public int getDay(Forecast forecast) {
        return forecast.getDay();
    }

    //======================================================================================================================
    // Heures
    //======================================================================================================================

    /**
     * @param pos une position
     * @return la date d'un forecast à une position donnée sous la forme HH
     */
    public String getStartDateStr(int pos) {
        String date;
        SimpleDateFormat format;
        // A new SimpleDateFormat is built on every call. The pattern comes from resources and is
        // set to the bulletin entity's time zone, so the hour shown is local to the spot, not to
        // the device.
        format = new SimpleDateFormat(mContext.getString(R.string.date_format_HH));
        format.setTimeZone(mBulletin.getEntity().getTimezone());
        date = format.format(mDailyForecasts.get(pos).getDate());
        return date;
    }

    public String getStartDateStrForAllForcastList(Date date) {
        String startDate;
        SimpleDateFormat format;
        format = new SimpleDateFormat(mContext.getString(R.string.date_format_HH));
        format.setTimeZone(mBulletin.getEntity().getTimezone());
        startDate = format.format(date);
        return startDate;
    }

    /**
     * @param pos une position
     * @return la date de fin d'un forecast à une position donnée sous la forme HH
     */
    public String getEndDateStr(int pos) {
        String date;
        SimpleDateFormat format;
        format = new SimpleDateFormat(mContext.getString(R.string.date_format_HH));
        format.setTimeZone(mBulletin.getEntity().getTimezone());
        date = format.format(mDailyForecasts.get(pos).getEndDate());
        return date;
    }

    /**
     * @param forecast un forecast
     * @return la vitesse du vent d'un forecast donné selon l'unité préférée de l'utilisateur,
     * la force beaufort étant retournée sans unité
     */
    public String getWindSpeed(Forecast forecast) {
        // Only nodeValue is checked for the -999 sentinel. That check decides "-" for every unit,
        // including Beaufort.
        if (forecast.getWindForce() == null || forecast.getWindForce().nodeValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                case NODE:
                    // Math.round then an int cast gives a whole number. For example 12.5 knots
                    // becomes "13" and 12.49 becomes "12".
                    return ("" + (int) Math.round(forecast.getWindForce().nodeValue()));
                case MILE_PER_HOUR:
                    return ("" + (int) Math.round(forecast.getWindForce().milePerHourValue()));
                case KM_PER_HOUR:
                    return ("" + (int) Math.round(forecast.getWindForce().kilometerPerHourValue()));
                case BFT:
                    // The Beaufort value is concatenated exactly as beaufortValue returns it, with
                    // no rounding step.
                    return ("" + forecast.getWindForce().beaufortValue());
                case METER_PER_SEC:
                    return ("" + (int) Math.round(forecast.getWindForce().meterPerSecondValue()));
                default:
                    return ("" + (int) Math.round(forecast.getWindForce().nodeValue()));
            }
        }
    }

    /**
     * @param context le contexte d'application
     * @param speed   une vitesse
     * @return la vitesse donnée avec son unité, selon l'unité préférée de l'utilisateur
     */
    public static String getWindSpeedWithUnit(Context context, SpeedUnit speed) {
        if (speed == null || speed.nodeValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                case NODE:
                    // Only the knot unit picks a singular or plural label. It passes the unrounded
                    // node value to getShortNameWithPlural, not the rounded number that is
                    // printed.
                    return ((int) MathUtils.arrondir(speed.nodeValue(), 0))
                            + " "
                            + UnitPreference.NODE.getShortNameWithPlural(context, speed.nodeValue());
                case MILE_PER_HOUR:
                    return ((int) MathUtils.arrondir(speed.milePerHourValue(), 0))
                            + " "
                            + UnitPreference.MILE_PER_HOUR.getShortName(context);
                case KM_PER_HOUR:
                    return ((int) MathUtils.arrondir(speed.kilometerPerHourValue(), 0))
                            + " "
                            + UnitPreference.KM_PER_HOUR.getShortName(context);
                case BFT:
                    return speed.beaufortValue()
                            + " "
                            + UnitPreference.BFT.getShortName(context);
                case METER_PER_SEC:
                    return ((int) MathUtils.arrondir(speed.meterPerSecondValue(), 0))
                            + " "
                            + UnitPreference.METER_PER_SEC.getShortName(context);
                default:
                    return ((int) MathUtils.arrondir(speed.nodeValue(), 0))
                            + " "
                            + UnitPreference.NODE.getShortNameWithPlural(context, speed.nodeValue());
            }
        }
    }

    /**
     * @param forecast un forecast
     * @return le vent max d'un forecast donné, hors unité
     */
    public String getWindMax(Forecast forecast) {
        // Same rules as getWindSpeed, applied to the maximum wind. A null or -999 value gives "-".
        if (forecast.getWindMaxForce() == null || forecast.getWindMaxForce().nodeValue() == -999.0) {
            return "-";
        } else {
            if (forecast.getWindMaxForce() != null) {
                switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                    case NODE:
                        return ("" + (int) Math.round(forecast.getWindMaxForce().nodeValue()));
                    case MILE_PER_HOUR:
                        return ("" + (int) Math.round(forecast.getWindMaxForce().milePerHourValue()));
                    case KM_PER_HOUR:
                        return ("" + (int) Math.round(forecast.getWindMaxForce().kilometerPerHourValue()));
                    case BFT:
                        return ("" + forecast.getWindMaxForce().beaufortValue());
                    case METER_PER_SEC:
                        return ("" + (int) Math.round(forecast.getWindMaxForce().meterPerSecondValue()));
                    default:
                        return ("" + (int) Math.round(forecast.getWindMaxForce().nodeValue()));
                }
            } else {
                return String.valueOf(0);
            }
        }
    }

    //======================================================================================================================
    // Direction
    //======================================================================================================================

    /**
     * @param forecast un forecast
     * @return la direction du vent d'un forecast donné
     */
    public String getWindDirection(Forecast forecast) {
        // Both the missing (-999) and variable (999) sentinels give an empty text. The variable
        // case is shown through getWindDirectionImage instead.
        if (forecast.getWindDirection() == null
                || forecast.getWindDirection().degreeValue() == -999.0
                || forecast.getWindDirection().degreeValue() == 999.0) {
            return "";
        } else {
            switch (UnitManager.getInstance().getDirectionUnitPreference()) {
                case DEGREE:
                    // The DEGREE and default branches print a whole number of degrees with a "°"
                    // suffix. The compass branches use localized names from UnitManager.
                    return ((int) MathUtils.arrondir(forecast.getWindDirection().degreeValue(), 0)) + "°";
                case ROSA_8:
                    return UnitManager.getInstance().getCompassRose8Name(forecast.getWindDirection().compassRose8Value(), mContext);
                case ROSA_16:
                    return UnitManager.getInstance().getCompassRose16Name(forecast.getWindDirection().compassRose16Value(), mContext);
                default:
                    return ((int) MathUtils.arrondir(forecast.getWindDirection().degreeValue(), 0)) + "°";
            }
        }
    }

    /**
     * @param forecast un forecast
     * @return la direction de la houle d'un forecast donné
     */
    public String getSeaDirection(Forecast forecast) {
        if (forecast.getSwellDirection() == null
                || (int) MathUtils.arrondir(forecast.getSwellDirection().degreeValue(), 0) == 999
                || (int) MathUtils.arrondir(forecast.getSwellDirection().degreeValue(), 0) == -999) {
            return "";
        } else {
            switch (UnitManager.getInstance().getDirectionUnitPreference()) {
                case DEGREE:
                    return ((int) MathUtils.arrondir(forecast.getSwellDirection().degreeValue(), 0)) + "°";
                case ROSA_8:
                    return UnitManager.getInstance().getCompassRose8Name(forecast.getSwellDirection().compassRose8Value(), mContext);
                case ROSA_16:
                    return UnitManager.getInstance().getCompassRose16Name(forecast.getSwellDirection().compassRose16Value(), mContext);
                default:
                    return ((int) MathUtils.arrondir(forecast.getSwellDirection().degreeValue(), 0)) + "°";
            }
        }
    }

    //======================================================================================================================
    // Houle
    //======================================================================================================================

    /**
     * @param forecast un forecast
     * @return la hauteur de la houle d'un forecast donné
     */
    public String getSeaHeight(Forecast forecast) {
        // The -999 sentinel is checked on the meter value and also decides "-" for feet.
        if (forecast.getSwellHeight() == null || forecast.getSwellHeight().meterValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    // A height strictly between 0 and 10 keeps the double from arrondir(…, 1), so
                    // a decimal part is printed. Exactly 0, negatives and 10 or more are cast to
                    // int and shown as a whole number. For example 9.9 takes the decimal branch,
                    // while 10 and 0 take the integer branch.
                    if ((forecast.getSwellHeight().meterValue() < 10) && (forecast.getSwellHeight().meterValue() > 0)) {
                        return "" + MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 1);
                    } else {
                        return "" + (int) MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 0);
                    }
                case FOOT:
                    // The 0–10 bounds are tested in the chosen unit. A 4 m swell is in the decimal
                    // branch in meters, but its feet value (about 13) is above 10, so it is
                    // printed as whole feet.
                    if ((forecast.getSwellHeight().feetValue() < 10) && (forecast.getSwellHeight().feetValue() > 0)) {
                        return "" + MathUtils.arrondir(forecast.getSwellHeight().feetValue(), 1);
                    } else {
                        return "" + (int) MathUtils.arrondir(forecast.getSwellHeight().feetValue(), 0);
                    }
                default:
                    if ((forecast.getSwellHeight().meterValue() < 10) && (forecast.getSwellHeight().meterValue() > 0)) {
                        return "" + MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 1);
                    } else {
                        return "" + (int) MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 0);
                    }
            }
        }
    }

    /**
     * @param forecast un forecast
     * @return la hauteur de la houle d'un forecast donné, avec son unité
     */
    public String getSeaHeightWithUnit(Forecast forecast) {
        // Same decimal-or-integer rule as getSeaHeight, with the unit's short name appended after
        // a space.
        if (forecast.getSwellHeight() == null || forecast.getSwellHeight().meterValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if ((forecast.getSwellHeight().meterValue() < 10) && (forecast.getSwellHeight().meterValue() > 0)) {
                        return (MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 1))
                                + " "
                                + UnitPreference.METER.getShortName(mContext);
                    } else {
                        return ((int) MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 0))
                                + " "
                                + UnitPreference.METER.getShortName(mContext);
                    }
                case FOOT:
                    if ((forecast.getSwellHeight().feetValue() < 10) && (forecast.getSwellHeight().feetValue() > 0)) {
                        return (MathUtils.arrondir(forecast.getSwellHeight().feetValue(), 1))
                                + " "
                                + UnitPreference.FOOT.getShortName(mContext);
                    } else {
                        return ((int) MathUtils.arrondir(forecast.getSwellHeight().feetValue(), 0))
                                + " "
                                + UnitPreference.FOOT.getShortName(mContext);
                    }
                default:
                    if ((forecast.getSwellHeight().meterValue() < 10) && (forecast.getSwellHeight().meterValue() > 0)) {
                        return (MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 1))
                                + " "
                                + UnitPreference.METER.getShortName(mContext);
                    } else {
                        return ((int) MathUtils.arrondir(forecast.getSwellHeight().meterValue(), 0))
                                + " "
                                + UnitPreference.METER.getShortName(mContext);
                    }
            }
        }
    }

    /**
     * @param forecast un forecast
     * @return la période de la houle d'un forecast
     */
    public String getSeaPeriode(Forecast forecast) {
        // A period of -999 means missing and gives "-". Any other value is printed as a whole
        // number.
        if (forecast.getSwellPeriod() == -999) {
            return "-";
        } else {
            return "" + (int) MathUtils.arrondir(forecast.getSwellPeriod(), 0);
        }
    }

    /**
     * @param forecast un forecast
     * @return la hauteur de la houle du vent d'un forecast donné
     */
    public String getWindSeaHeight(Forecast forecast) {
        // Same sentinel and 0–10 decimal rule as getSeaHeight, for the wind-wave height.
        if (forecast.getWindWaveHeight() == null || forecast.getWindWaveHeight().meterValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getWindWaveHeight().meterValue() < 10 && forecast.getWindWaveHeight().meterValue() > 0) {
                        return "" + MathUtils.arrondir(forecast.getWindWaveHeight().meterValue(), 1);
                    } else {
                        return "" + (int) MathUtils.arrondir(forecast.getWindWaveHeight().meterValue(), 0);
                    }
                case FOOT:
                    if ((forecast.getWindWaveHeight().feetValue() < 10) && (forecast.getWindWaveHeight().feetValue() > 0)) {
                        return "" + MathUtils.arrondir(forecast.getWindWaveHeight().feetValue(), 1);
                    } else {
                        return "" + (int) MathUtils.arrondir(forecast.getWindWaveHeight().feetValue(), 0);
                    }
                default:
                    if ((forecast.getWindWaveHeight().meterValue() < 10) && (forecast.getWindWaveHeight().meterValue() > 0)) {
                        return "" + MathUtils.arrondir(forecast.getWindWaveHeight().meterValue(), 1);
                    } else {
                        return "" + (int) MathUtils.arrondir(forecast.getWindWaveHeight().meterValue(), 0);
                    }
            }
        }
    }

    /**
     * @param forecast un forecast
     * @return la période de la houle du vent d'un forecast donné
     */
    public String getWindSeaPeriode(Forecast forecast) {
        // Same rule as getSeaPeriode, for the wind-wave period.
        if (forecast.getWindWavePeriod() == -999) {
            return "-";
        } else {
            return "" + (int) MathUtils.arrondir(forecast.getWindWavePeriod(), 0);
        }
    }

    //======================================================================================================================
    // Temperature
    //======================================================================================================================

    public String getAirTemperature(Forecast forecast) {
        // The sentinel is checked on the Celsius value and also decides "-" when Fahrenheit is the
        // chosen unit.
        if (forecast.getAirTemperature() == null || forecast.getAirTemperature().celsiusValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getTemperatureUnitPreference()) {
                case CELSIUS_DECREE:
                    return ("" + (int) MathUtils.arrondir(forecast.getAirTemperature().celsiusValue(), 0));
                case FAHRENHEIT_DEGREE:
                    return ("" + (int) MathUtils.arrondir(forecast.getAirTemperature().fahrenheitValue(), 0));
                default:
                    return ("" + (int) MathUtils.arrondir(forecast.getAirTemperature().celsiusValue(), 0));
            }
        }
    }

    /**
     * @param forecast un forecast
     * @return la température d'un forecast donné
     */
    public String getAirTemperatureWithTemperatureUnit(Forecast forecast) {
        if (forecast.getAirTemperature() == null || forecast.getAirTemperature().celsiusValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getTemperatureUnitPreference()) {
                case CELSIUS_DECREE:
                    // The unit's short name is appended with no space, unlike the speed and height
                    // strings.
                    return ((int) MathUtils.arrondir(forecast.getAirTemperature().celsiusValue(), 0)) + UnitPreference.CELSIUS_DECREE.getShortName(mContext);
                case FAHRENHEIT_DEGREE:
                    return ((int) MathUtils.arrondir(forecast.getAirTemperature().fahrenheitValue(), 0)) + UnitPreference.FAHRENHEIT_DEGREE.getShortName(mContext);
                default:
                    return ((int) MathUtils.arrondir(forecast.getAirTemperature().celsiusValue(), 0)) + UnitPreference.CELSIUS_DECREE.getShortName(mContext);
            }
        }
    }

    /**
     * @param forecast un forecast
     * @return la température de la mer d'un forecast donné
     */
    public String getSeaTemperature(Forecast forecast) {
        // Same missing-value rule as getAirTemperature: the -999 Celsius sentinel also applies
        // when Fahrenheit is chosen.
        if (forecast.getWaterTemperature() == null || forecast.getWaterTemperature().celsiusValue() == -999.0) {
            return "-";
        } else {
            switch (UnitManager.getInstance().getTemperatureUnitPreference()) {
                case CELSIUS_DECREE:
                    return "" + (int) MathUtils.arrondir(forecast.getWaterTemperature().celsiusValue(), 0);
                case FAHRENHEIT_DEGREE:
                    return "" + (int) MathUtils.arrondir(forecast.getWaterTemperature().fahrenheitValue(), 0);
                default:
                    return ("" + (int) MathUtils.arrondir(forecast.getWaterTemperature().celsiusValue(), 0));
            }
        }
    }

    //======================================================================================================================
    // Type de temps
    //======================================================================================================================

    /**
     * @param forecast un forecast
     * @return la couverture nuageuse d'un forecast donné
     */
    public String getCloud(Forecast forecast) {
        // A cover of -999 means missing and gives "-". Any other value is printed as a whole
        // number.
        if (forecast.getCloudCover() == -999) {
            return "-";
        } else {
            return "" + (int) MathUtils.arrondir(forecast.getCloudCover(), 0);
        }
    }

    /**
     * @param forecast un forecast
     * @return la couverture nuageuse d'un forecast donné
     */
    public int getCloudInt(Forecast forecast) {
        // No sentinel check, unlike getCloud. A missing -999 cover is passed through arrondir and
        // returned rather than replaced.
        return (int) MathUtils.arrondir(forecast.getCloudCover(), 0);
    }

    /**
     * @param forecast un forecast
     * @return les précipitations d'un forecast donné
     */
    public String getPrecipitation(Forecast forecast) {
        float precivalue;
        // A missing value (-999) and a value that rounds to 0 at one decimal both give "-". The
        // display therefore cannot tell "no data" from "no rain".
        if (forecast.getPrecipitation() == -999.0F) {
            return "-";
        } else {
            // The rounded value is narrowed to float before printing, so the string uses float
            // formatting.
            precivalue = (float) MathUtils.arrondir(forecast.getPrecipitation(), 1);
            if (precivalue == 0) {
                return "-";
            } else {
                return "" + precivalue;
            }
        }
    }

    /**
     * @param forecast un forecast
     * @return le risque de tempête d'un forecast donné
     */
    public String getStorm(Forecast forecast) {
        // A risk of -999 means missing and gives "-". Any other value is printed as a whole
        // number.
        if (forecast.getStormRisk() == -999) {
            return "-";
        } else {
            return "" + (int) MathUtils.arrondir(forecast.getStormRisk(), 0);
        }
    }

    /**
     * @param forecast un forecast
     * @return le risque de tempête d'un forecast donné
     */
    public int getStormInt(Forecast forecast) {
        // No sentinel check, unlike getStorm. A missing -999 risk is passed through arrondir and
        // returned as is.
        return (int) MathUtils.arrondir(forecast.getStormRisk(), 0);
    }

    //======================================================================================================================
    // Tides
    //======================================================================================================================

    /**
     * @param forecast un forecast
     * @return le coefficient de marrée d'un forecast donné
     */
    public String getTideCoef(Forecast forecast) {
        // A coefficient is shown only when the forecast's slack exists and is a high tide. Low
        // tides and forecasts without a slack give an empty string. Requires mDailyTide to be
        // non-null, as do all tide methods below.
        if (mDailyTide.getSlackWithForecast(forecast) != null && mDailyTide.getSlackWithForecast(forecast).getPhaseType() == Tide.TidePhase.HighTide) {
            return "" + mDailyTide.getSlackWithForecast(forecast).getCoefficient();
        } else {
            return "";
        }
    }

    /**
     * @param forecast un forecast
     * @return l'heure de la marée haute d'un forecast donné
     */
    public String getTideHigh(Forecast forecast) {
        // The time is given only when the forecast's slack is a high tide. It is formatted as
        // hours and minutes in the bulletin entity's time zone.
        if (mDailyTide.getSlackWithForecast(forecast) != null && mDailyTide.getSlackWithForecast(forecast).getPhaseType() == Tide.TidePhase.HighTide) {
            SimpleDateFormat format;
            format = new SimpleDateFormat(mContext.getString(R.string.date_format_HH_mm));
            format.setTimeZone(mBulletin.getEntity().getTimezone());
            return format.format(mDailyTide.getSlackWithForecast(forecast).getDate());
        } else {
            return "";
        }
    }

    /**
     * @param forecast un forecast
     * @return l'heure de la marée basse d'un forecast donné
     */
    public String getTideLow(Forecast forecast) {
        // The time is given only when the forecast's slack is a low tide. Otherwise the result is
        // empty.
        if ((mDailyTide.getSlackWithForecast(forecast) != null) && (mDailyTide.getSlackWithForecast(forecast).getPhaseType() == Tide.TidePhase.LowTide)) {
            SimpleDateFormat format;
            format = new SimpleDateFormat(mContext.getString(R.string.date_format_HH_mm));
            format.setTimeZone(mBulletin.getEntity().getTimezone());
            return format.format(mDailyTide.getSlackWithForecast(forecast).getDate());

        } else {
            return "";
        }
    }

    public String getTidePeriod(final Slack slack, Entity entity) {

        final SimpleDateFormat hoursFormat = new SimpleDateFormat("HH");
        hoursFormat.setTimeZone(entity.getTimezone());
        final SimpleDateFormat minutesFormat = new SimpleDateFormat("mm");
        minutesFormat.setTimeZone(entity.getTimezone());
        // Hours and minutes are formatted separately in the entity's time zone and joined with
        // "h". For example 07:05 becomes "07h05". The entity's time zone is used without a
        // fallback here.
        return hoursFormat.format(slack.getDate()) + "h" + minutesFormat.format(slack.getDate());
    }

    public String getTidePeriod(final Etale etale, Entity entity) {

        final SimpleDateFormat hoursFormat = new SimpleDateFormat("HH");
        // When the entity has no time zone, Europe/Paris is used for both the hours and the
        // minutes.
        hoursFormat.setTimeZone(entity.getTimezone() != null ? entity.getTimezone() : TimeZone.getTimeZone("Europe/Paris"));
        final SimpleDateFormat minutesFormat = new SimpleDateFormat("mm");
        minutesFormat.setTimeZone(entity.getTimezone() != null ? entity.getTimezone() : TimeZone.getTimeZone("Europe/Paris"));
        return hoursFormat.format(etale.getDate()) + "h" + minutesFormat.format(etale.getDate());
    }

    public String getPeriod(final Date date) {

        final SimpleDateFormat hoursFormat = new SimpleDateFormat("HH");
        // Uses the bulletin entity's time zone, not mEntity, for the "HHhmm" form.
        hoursFormat.setTimeZone(mBulletin.getEntity().getTimezone());
        final SimpleDateFormat minutesFormat = new SimpleDateFormat("mm");
        minutesFormat.setTimeZone(mBulletin.getEntity().getTimezone());
        return hoursFormat.format(date) + "h" + minutesFormat.format(date);
    }

    /**
     * @param forecast un forecast
     * @return la hauteur de la marée d'un forecast donné
     */
    public String getTideHeight(Forecast forecast) {
        // "-" when there is no slack or its height is null or -999.
        if ((mDailyTide.getSlackWithForecast(forecast) != null)
                && (mDailyTide.getSlackWithForecast(forecast).getHeight() != null)
                && (mDailyTide.getSlackWithForecast(forecast).getHeight().meterValue() != -999.0)) {
            if (mDailyTide.getSlackWithForecast(forecast) != null) {
                switch (UnitManager.getInstance().getHeightUnitPreference()) {
                    case METER:
                        // Meters are printed as stored, without rounding. Feet are passed through
                        // arrondir with one digit.
                        return String.valueOf(mDailyTide.getSlackWithForecast(forecast).getHeight().meterValue());
                    case FOOT:
                        return String.valueOf(MathUtils.arrondir(mDailyTide.getSlackWithForecast(forecast).getHeight().feetValue(), 1));
                    default:
                        return String.valueOf(mDailyTide.getSlackWithForecast(forecast).getHeight().meterValue());
                }
            } else {
                return "";
            }
        } else {
            return "-";
        }
    }

    public String getTideHeight(Slack slack) {

        // No null or sentinel check here: the slack and its height must be non-null. The meter and
        // foot branches append a fixed " m" or " ft" suffix. The default branch appends no unit.
        switch (UnitManager.getInstance().getHeightUnitPreference()) {
            case METER:
                return String.valueOf(slack.getHeight().meterValue()) + " m";
            case FOOT:
                return String.valueOf(MathUtils.arrondir(slack.getHeight().feetValue(), 1)) + " ft";
            default:
                return String.valueOf(slack.getHeight().meterValue());
        }
    }

    public String getTideHeight(Etale etale) {

        // Same rules as getTideHeight(Slack), for an Etale. The etale and its height must be
        // non-null.
        switch (UnitManager.getInstance().getHeightUnitPreference()) {
            case METER:
                return String.valueOf(etale.getHeight().meterValue()) + " m";
            case FOOT:
                return String.valueOf(MathUtils.arrondir(etale.getHeight().feetValue(), 1)) + " ft";
            default:
                return String.valueOf(etale.getHeight().meterValue());
        }
    }

    /**
     * @return le copyright du bulletin
     */
    public String getCopyright() {
        // Taken from the daily tide's location field, so it needs a non-null mDailyTide.
        return mDailyTide.getLocation();
    }

    //======================================================================================================================
    // Houle (taille)
    //======================================================================================================================

    /**
     * @param forecast un forecast
     * @return la hauteur des vagues d'un forecast donné
     */
    public String getWaveHeight(Forecast forecast) {
        // Same sentinel and 0–10 decimal rule as getSeaHeight, for the total wave height.
        if (forecast.getWaveHeight() == null || forecast.getWaveHeight().meterValue() == -999.0) {
            return "-";
        } else {

            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getWaveHeight().meterValue() < 10 && forecast.getWaveHeight().meterValue() > 0) {
                        return "" + MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 1);
                    } else {
                        return "" + (int) MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 0);
                    }
                case FOOT:
                    if ((forecast.getWaveHeight().feetValue() < 10) && (forecast.getWaveHeight().feetValue() > 0)) {
                        return "" + MathUtils.arrondir(forecast.getWaveHeight().feetValue(), 1);
                    } else {
                        return "" + (int) MathUtils.arrondir(forecast.getWaveHeight().feetValue(), 0);
                    }
                default:
                    if ((forecast.getWaveHeight().meterValue() < 10) && (forecast.getWaveHeight().meterValue() > 0)) {
                        return "" + MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 1);
                    } else {
                        return "" + (int) MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 0);
                    }
            }
        }
    }

    /**
     * @param forecast un forecast
     * @return la hauteur des vagues d'un forecast donné
     */
    public String getWaveHeightWithUnit(Forecast forecast) {
        // Same rules as getWaveHeight, with the unit's short name appended after a space.
        if (forecast.getWaveHeight() == null || forecast.getWaveHeight().meterValue() == -999.0) {
            return "-";
        } else {

            switch (UnitManager.getInstance().getHeightUnitPreference()) {
                case METER:
                    if (forecast.getWaveHeight().meterValue() < 10 && forecast.getWaveHeight().meterValue() > 0) {
                        return (MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 1))
                                + " "
                                + UnitPreference.METER.getShortName(mContext);
                    } else {
                        return ((int) MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 0))
                                + " "
                                + UnitPreference.METER.getShortName(mContext);
                    }
                case FOOT:
                    if ((forecast.getWaveHeight().feetValue() < 10) && (forecast.getWaveHeight().feetValue() > 0)) {
                        return (MathUtils.arrondir(forecast.getWaveHeight().feetValue(), 1))
                                + " "
                                + UnitPreference.FOOT.getShortName(mContext);
                    } else {
                        return ((int) MathUtils.arrondir(forecast.getWaveHeight().feetValue(), 0))
                                + " "
                                + UnitPreference.FOOT.getShortName(mContext);
                    }
                default:
                    if ((forecast.getWaveHeight().meterValue() < 10) && (forecast.getWaveHeight().meterValue() > 0)) {
                        return (MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 1))
                                + " "
                                + UnitPreference.METER.getShortName(mContext);
                    } else {
                        return ((int) MathUtils.arrondir(forecast.getWaveHeight().meterValue(), 0))
                                + " "
                                + UnitPreference.METER.getShortName(mContext);
                    }
            }
        }
    }

    /**
     * @param forecast un forecast
     * @return l'effet local du vent d'un forecast donné
     */
    public String getWindLocalEffect(Forecast forecast) {
        // The local effect comes as ready-made text for each unit. A null effect gives an empty
        // string rather than "-".
        if (forecast.getWindLocalEffect() != null) {

            switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                case NODE:
                    return forecast.getWindLocalEffect().getEffectInNode();
                case MILE_PER_HOUR:
                    return forecast.getWindLocalEffect().getEffectInMilesPerHour();
                case KM_PER_HOUR:
                    return forecast.getWindLocalEffect().getEffectInKilometerPerHour();
                case BFT:
                    return forecast.getWindLocalEffect().getEffectInBeaufort();
                case METER_PER_SEC:
                    return forecast.getWindLocalEffect().getEffectInMeterPerSecond();
                default:
                    return forecast.getWindLocalEffect().getEffectInNode();
            }
        } else {
            return "";
        }
    }

    /**
     * @param forecast un forecast
     * @return true si le forecast présent a la température max sur la période du bulletin
     */
    public boolean isMaxTemperature(Forecast forecast) {
        // Unlike the colour getters, this and the image and tide-phase checks below call
        // mForecastReference without a null check. They require a non-null forecast reference.
        return mForecastReference.isMaxTemperature(mBulletin, forecast);
    }

    /**
     * @param forecast un forecast
     * @return true si le forecast présent a la température min sur la période du bulletin
     */
    public boolean isMinTemperature(Forecast forecast) {
        return mForecastReference.isMinTemperature(mBulletin, forecast);
    }

    /**
     * @return true si la houle doit être affichée pour le bulletin
     */
    public boolean isSwellVisible() {
        // Read from the bulletin's entity, not from mEntity.
        return mBulletin.getEntity().isSwellPresent();
    }

    /**
     * @return true si la marrée doit être affichée pour le bulletin
     */
    public boolean isTideVisible() {
        return mBulletin.getEntity().isTidePresent();
    }

    /**
     * @return true si le coeffcient de marrée doit être affiché pour le bulletin
     */
    public boolean isTideCoefVisible() {
        return mBulletin.getEntity().isTideCoefPresent();
    }

    /**
     * @param forecast un forecast
     * @return true si le slackWithForecast est une marrée haute
     */
    public boolean isTideHigh(Forecast forecast) {
        // The slack may be null when no tide phase matches this forecast. It is handed to the
        // forecast reference as is.
        Slack slack = mDailyTide.getSlackWithForecast(forecast);
        return mForecastReference.isTideHigh(slack);
    }

    /**
     * @param forecast un forecast
     * @return true si le slackWithForecast est une marrée basse
     */
    public boolean isTideLow(Forecast forecast) {
        Slack slack = mDailyTide.getSlackWithForecast(forecast);
        return mForecastReference.isTideLow(slack);
    }

    /**
     * @param forecast un forecast
     * @return true si le forecast présent a la température max sur la journée
     */
    public boolean isDailyMaximumTemperature(Forecast forecast) {
        // A forecast absent from the day's full list, or an empty or null list, always gives false
        // without comparing anything.
        if (mAllDailyForecasts != null && !mAllDailyForecasts.isEmpty() && mAllDailyForecasts.contains(forecast)) {
            // Integer casts truncate before comparing, so 21.3 and 21.8 both become 21 and count
            // as equal. Collections.max keeps the first of equal maxima, so only the earliest
            // forecast of the day with that whole-degree value can be flagged. A null temperature
            // sorts below any value. It can only win when every forecast of the day lacks a
            // temperature.
            return forecast.equals(Collections.max(mAllDailyForecasts, new Comparator<Forecast>() {
                @Override
                public int compare(Forecast first, Forecast second) {
                    if (first.getAirTemperature() == null && second.getAirTemperature() == null) {
                        return 0;
                    } else if (first.getAirTemperature() == null) {
                        return -1;
                    } else if (second.getAirTemperature() == null) {
                        return 1;
                    } else {
                        return (int) first.getAirTemperature().celsiusValue() - (int) second.getAirTemperature().celsiusValue();
                    }
                }
            }));
        }
        return false;
    }

    /**
     * @param forecast un forecast
     * @return true si le forecast présent a la température min sur la journée
     */
    public boolean isDailyMinimumTemperature(Forecast forecast) {
        if (mAllDailyForecasts != null && !mAllDailyForecasts.isEmpty() && mAllDailyForecasts.contains(forecast)) {
            // Same truncation as the maximum check, with nulls sorted above any value so they
            // never count as the minimum while one real value exists. Truncation is toward zero,
            // so -0.7 and 0.7 both compare as 0. Among equal minima, Collections.min keeps the
            // earliest one in the list.
            return forecast.equals(Collections.min(mAllDailyForecasts, new Comparator<Forecast>() {
                @Override
                public int compare(Forecast first, Forecast second) {
                    if (first.getAirTemperature() == null && second.getAirTemperature() == null) {
                        return 0;
                    } else if (first.getAirTemperature() == null) {
                        return 1;
                    } else if (second.getAirTemperature() == null) {
                        return -1;
                    } else {
                        return (int) first.getAirTemperature().celsiusValue() - (int) second.getAirTemperature().celsiusValue();
                    }
                }
            }));

        }
        return false;
    }

    /**
     * @param forecast un forecast
     * @return true si le forecast présent a la température de la mer max sur la journée
     */
    public boolean isSeaDailyMaximumTemperature(Forecast forecast) {
        if (mAllDailyForecasts != null && !mAllDailyForecasts.isEmpty() && mAllDailyForecasts.contains(forecast)) {
            // Sea-temperature twin of isDailyMaximumTemperature. It truncates to whole degrees
            // Celsius, sorts a null water temperature lowest, and flags only the first of equal
            // maxima.
            return forecast.equals(Collections.max(mAllDailyForecasts, new Comparator<Forecast>() {
                @Override
                public int compare(Forecast first, Forecast second) {
                    if (first.getWaterTemperature() == null && second.getWaterTemperature() == null) {
                        return 0;
                    } else if (first.getWaterTemperature() == null) {
                        return -1;
                    } else if (second.getWaterTemperature() == null) {
                        return 1;
                    } else {
                        return (int) first.getWaterTemperature().celsiusValue() - (int) second.getWaterTemperature().celsiusValue();
                    }
                }
            }));
        }
        return false;
    }

    /**
     * @param forecast un forecast
     * @return true si le forecast présent a la température de la mer min sur la journée
     */
    public boolean isSeaDailyMinimumTemperature(Forecast forecast) {
        if (mAllDailyForecasts != null && !mAllDailyForecasts.isEmpty() && mAllDailyForecasts.contains(forecast)) {
            // Sea-temperature twin of isDailyMinimumTemperature. A null water temperature sorts
            // highest, and only the first of equal minima is flagged.
            return forecast.equals(Collections.min(mAllDailyForecasts, new Comparator<Forecast>() {
                @Override
                public int compare(Forecast first, Forecast second) {
                    if (first.getWaterTemperature() == null && second.getWaterTemperature() == null) {
                        return 0;
                    } else if (first.getWaterTemperature() == null) {
                        return 1;
                    } else if (second.getWaterTemperature() == null) {
                        return -1;
                    } else {
                        return (int) first.getWaterTemperature().celsiusValue() - (int) second.getWaterTemperature().celsiusValue();
                    }
                }
            }));

        }
        return false;
    }

    //======================================================================================================================
    // Images
    //======================================================================================================================

    /**
     * @param forecast un forecast
     * @return l'orientation de la direction de la houle pour le gisement d'un forecast donné
     */
    public double getSeaDirectionOrientation(Forecast forecast) {
        // Missing (-999) and variable (999) directions both give an orientation of 0.
        if (forecast.getSwellDirection() == null
                || forecast.getSwellDirection().degreeValue() == -999.0
                || forecast.getSwellDirection().degreeValue() == 999.0) {
            return 0;
        } else {
            return forecast.getSwellDirection().degreeValue();
        }
    }

    /**
     * @param forecast un forecast
     * @return l'orientation de la direction du vent pour le gisement d'un forecast donné
     */
    public double getWindDirectionOrientation(Forecast forecast) {
        // Missing (-999) and variable (999) wind directions both give 0. Other values are returned
        // unrounded, in degrees.
        if (forecast.getWindDirection() == null
                || forecast.getWindDirection().degreeValue() == -999.0
                || forecast.getWindDirection().degreeValue() == 999.0) {
            return 0;
        } else {
            return forecast.getWindDirection().degreeValue();
        }
    }

    /**
     * @param forecast un forecast
     * @return l'id d'image de la météo figurant dans drawables-xxx, pour un forecast donné
     */
    public int getWeatherImage(Forecast forecast) {
        // The resource name is the nebulosity value itself. Night forecasts use the same name
        // prefixed by "n_", so both variants must exist among the drawables.
        String uri = "drawable/" + forecast.getNebulosity();
        if (!forecast.isDay()) {
            uri = "drawable/n_" + forecast.getNebulosity();
        }
        // Resources.getIdentifier returns 0 when no drawable has that name, so callers must handle
        // 0.
        return mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
    }

    /**
     * @param forecast un forecast
     * @return l'id d'une image correspondant à la couverture nuagueuse de la météo
     */
    public int getCloudImage(Forecast forecast) {
        // Image id chosen by the forecast reference from the cloud cover. It needs a non-null
        // reference.
        return mForecastReference.getCloudCoverImageId(forecast);
    }

    /**
     * @param forecast un forecast
     * @return l'id d'une image correspondant au risque de tempête de la météo
     */
    public int getStormImage(Forecast forecast) {
        // Image id chosen by the forecast reference from the storm risk. It needs a non-null
        // reference.
        return mForecastReference.getStormRiskImageId(forecast);
    }

    /**
     * @param forecast un forecast
     * @return l'id d'image correspondant à l'état de la mer d'un forecast donné
     */
    public int getSeaStateImage(Forecast forecast) {
        int id = -1;
        // The name from the forecast reference loses its ".png" suffix and gets the "houle_"
        // prefix before lookup. The initial -1 is always overwritten, and a missing drawable gives
        // 0. Requires a non-null mForecastReference.
        String uri = "drawable/houle_" + mForecastReference.getSeaStateImage(forecast.getSeaState()).replace(".png", "");
        id = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
        return id;
    }

    /**
     * @param forecast un forecast
     * @return l'id de l'image correspondant à la direction du vent d'un forecast donné
     */
    public int getWindDirectionImage(Forecast forecast) {
        // Returns -1 for a missing direction, the variable-direction drawable for 999, and the
        // plain arrow drawable for any real angle.
        int id = R.drawable.bulletin_img_direction_vent;
        if (forecast.getWindDirection() == null
                || (forecast.getWindDirection().degreeValue() == -999.0)) {
            id = -1;
        } else if (forecast.getWindDirection().degreeValue() == 999.0) {
            id = R.drawable.bulletin_img_direction_vent_variable;
        }

        return id;
    }

    /**
     * @param forecast un forecast
     * @return l'id de l'image correspondant à la direction de la houle d'un forecast donné
     */
    public int getSwellDirectionImage(Forecast forecast) {
        int id = R.drawable.bulletin_img_direction_vent;
        // Same rule as getWindDirectionImage, applied to the swell direction. It reuses the wind
        // arrow drawables.
        if (forecast.getSwellDirection() == null || (forecast.getSwellDirection().degreeValue() == -999.0)) {
            id = -1;
        } else if (forecast.getSwellDirection().degreeValue() == 999.0) {
            id = R.drawable.bulletin_img_direction_vent_variable;
        }
        return id;
    }

    public Ephemeride getDailyEphemeride(List<Ephemeride> ephemerides, TimeZone timeZone) {
        Iterator<Ephemeride> iterator = ephemerides.iterator();
        while (iterator.hasNext()) {
            Ephemeride ephemeride = iterator.next();
            // Matches against today's date in the given time zone, not against mCurrentDate.
            // Returns the first matching ephemeride, or null when none is for today. An empty list
            // gives null.
            if (DateUtils.isToday(ephemeride.getmCurrentDate(), timeZone)) {
                return ephemeride;
            }
        }
        return null;
    }

    //======================================================================================================================
    // Getters / Setters
    //======================================================================================================================

    /**
     * @return le nombre de colonnes à afficher pour le bulletin (égal au nombre de prévisions de la journée)
     */
    public int getNumberOfColumn() {
        return mDailyForecasts.size();
    }

    public Bulletin getBulletin() {
        return mBulletin;
    }

    /**
     * Returns the cached list itself, so changes made by a caller affect getForecast and
     * getNumberOfColumn.
     */
    public List<Forecast> getDailyForecastList() {
        return mDailyForecasts;
    }

    public Entity getEntity() {
        return mEntity;
    }

    public void setEntity(Entity entity) {
        this.mEntity = entity;
    }

    public void setBulletin(Bulletin bulletin) {
        this.mBulletin = bulletin;
    }

    /**
     * Only getNumberDayDates, getStartDate and getEndDate see the new date. The cached daily lists
     * and tide keep the constructor's date.
     */
    public void setCurrentDate(Date currentDate) {
        this.mCurrentDate = currentDate;
    }
}
