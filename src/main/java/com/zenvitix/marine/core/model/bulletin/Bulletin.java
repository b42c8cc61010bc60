/*
 * Holds one bulletin for an entity of type T. Jackson fills it through the annotated setters with
 * forecasts, tides, alerts, ephemerides, other-model forecasts and account fields, and the query
 * methods then slice the forecast list by day, time zone and model. Day matching goes through
 * DateUtils in a given zone, and several methods fall back to the entity's zone when none is
 * passed. Two pieces of shared state are filled only as side effects: forecastDateOffset by
 * getAllDayForecastsForOtherApp with model 0, and mForecastListMap by initForecastListMap. Several
 * queries iterate the forecast list without a null check, so it must be set first.
 */
package com.zenvitix.marine.core.model.bulletin;

import com.zenvitix.marine.androidapp.data.model.bulletin.OtherAppForecast;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.utils.DateUtils;
import com.zenvitix.marine.data.network.models.Favorite;


import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Bulletin<T extends Entity> implements Serializable {

    private static final String TAG = "Bulletin";

    private String debug;
    private String desc;
    private boolean isError;
    private String email;
    private int errorCode;
    private long id;
    @JsonProperty("client_version")
    public int clientVersion;
    @JsonProperty("contenu")
    public String content;
    private long numClient;
    private long numpersonal;
    private Favorite favorite;
    /**
     * Maps a yyyy-MM-dd day string to a position in the list last built by
     * getAllDayForecastsForOtherApp for model 0. Keys keep the order in which they were first put,
     * a repeated day keeps the last position written, and nothing here clears entries between
     * calls.
     */
    private LinkedHashMap<String, Integer> forecastDateOffset = new LinkedHashMap<>();

    /**
     * Per-day forecast lists keyed by the Date objects from getForecastDates. It stays null until
     * initForecastListMap runs.
     */
    private Map<Date, List<Forecast>> mForecastListMap;
    private T mEntity;
    private List<ForecastAlert> mForecastAlerts;
    private List<Tide> mTides;
    private List<Forecast> mForecasts;
    private List<Ephemeride> mEphemeride;
    private List<OtherAppForecast> mOtherAppForecast;

    /**
     * Builds one Date per remaining whole day up to the latest forecast start, each at the current
     * time of day in the zone. Example: the latest start is 3 days 5 hours ahead, so it returns
     * now, now+1d, now+2d and now+3d. If every forecast starts in the past, the list is empty.
     */
    public List<Date> getForecastDates(TimeZone timeZone) {
        TimeZone tz = timeZone == null ? mEntity.getTimezone() : timeZone;
        Calendar calendar = GregorianCalendar.getInstance(tz);
        List<Date> allDatesList = new ArrayList<>();

        Date dateNow = new Date();
        // With no forecasts, endDate is a second reading of the clock, so duration is zero or a
        // few milliseconds and the result is empty or holds only the current instant.
        Date endDate = new Date();

        if (getAllForecastDates() != null && getAllForecastDates().size() > 0) {
            endDate = Collections.max(getAllForecastDates());
        }
        long duration = endDate.getTime() - dateNow.getTime();

        if (duration > 0) {
            // TimeUnit.convert truncates, so 3 days 5 hours gives 3.
            long result = TimeUnit.DAYS.convert(duration, TimeUnit.MILLISECONDS);

            allDatesList.add(dateNow);

            calendar.setTime(dateNow);

            // Adding days through the Calendar in tz keeps the wall-clock time across
            // daylight-saving changes, which adding 24-hour blocks would not.
            for (int i = 0; i < result; i++) {
                calendar.add(Calendar.DATE, 1);
                allDatesList.add(calendar.getTime());
            }
        }

        return allDatesList;

    }

    /**
     * Start dates of all forecasts in list order. A null forecast list gives an empty list.
     */
    private List<Date> getAllForecastDates() {
        List<Date> allDatesList = new ArrayList<>();

        if (getForecasts() != null) {
            for (Forecast forecast : getForecasts()) {
                allDatesList.add(forecast.getDate());
            }
        }

        return allDatesList;
    }

    /**
     * Each forecast is checked against the model and against whether date is today in timeZone.
     * For today, a forecast qualifies if it starts later today than date, or if it started before
     * date and ends after it. For any other date, no day check is made.
     */
    public ArrayList<Forecast> getDailyForecastsForOtherApp(Date date, TimeZone timeZone, long model) {
        // For today keep the upcoming or still running forecasts of the model, otherwise all of the model
        ArrayList<Forecast> dialyForecasts = new ArrayList<>();
        for (Forecast forecast : getForecasts()) {
            if (DateUtils.isToday(date, timeZone) && forecast.getModel() == model) {
                if ((DateUtils.isToday(forecast.getDate(), timeZone) && forecast.getDate().compareTo(date) > 0) ||
                        (forecast.getDate().compareTo(date) < 0 && forecast.getEndDate().compareTo(date) > 0)) {
                    dialyForecasts.add(forecast);
                }
            } else if (!DateUtils.isToday(date, timeZone) && forecast.getModel() == model) {
                dialyForecasts.add(forecast);
            }
        }


        return dialyForecasts;
    }

    /**
     * This method will return the list of all forecasts for the given model
     * in all days including today hours
     *
     * @param model    to request
     * @return List of forecast
     */
    public List<Forecast> getAllDayForecastsForOtherApp(Date date, TimeZone timeZone, long model) {
        // Built in order: today's forecasts from the current hour first, then the remainder of the
        // model's list. Whatever was added before an exception is still returned.
        List<Forecast> dialyForecasts = new LinkedList<>();
        try {

            // Create calender instance
            Calendar cal = Calendar.getInstance(timeZone);

            // Create formatter
            DateFormat formatter;
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone(timeZone.getID()));

            // get current time
            String currentTime = formatter.format(cal.getTime());

            // get today values

            int todayHour;

            int todayDay;

            // The parts are read back from the formatted text. For a time whose day field is 07
            // and hour field is 14, todayDay is 7 and todayHour is 14.
            todayHour = Integer.valueOf(currentTime.split(" ")[1].split(":")[0]);
            todayDay = Integer.valueOf(currentTime.split(" ")[0].split("-")[2]);

            // Same pattern and zone, used below to turn each later forecast into its day key.
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone(timeZone.getID()));
            // Get the model forecasts
            List<Forecast> modelForecasts = getForecastForModel(model);
            // This index comes from the model-only list, which bounds both parts below.
            int todayPosition = getTodayPositionInForecastList(currentTime.split(" ")[0], timeZone, modelForecasts);
            // Get smaller list
            List<Forecast> todayForecast = modelForecasts.subList(0, todayPosition);
            //Get today hours forecast from now
            List<Forecast> todayHourForecast = todayForecast.subList(
                    getTodayHourInForecastList(todayHour, todayDay, todayForecast, timeZone),
                    todayForecast.size());
            // add today hours to all forecast today
            dialyForecasts.addAll(todayHourForecast);
            // todayHourForecast begins at the first leading item whose hour is at or after
            // todayHour. It fills positions 0 to its size minus one in dialyForecasts, so i
            // continues numbering from its size.
            int i = 0;

            // to map forecast date and position in list
            if (model == 0) {
                // Today's key points at the last of today's remaining hours. It is -1 when none
                // remain.
                forecastDateOffset.put(currentTime.split(" ")[0], todayHourForecast.size() - 1);
                i = todayHourForecast.size();
            }

            // Add next days
            for (Forecast forecast : modelForecasts.subList(todayPosition, modelForecasts.size())) {
                // check model
                if (forecast.getModel() == model) {
                    // The loop takes every item from todayPosition to the end of the
                    // model-filtered list.
                    String forecastDateStr = formatter.format(forecast.getDate());
                    dialyForecasts.add(forecast);
                    // to map forecast date and position in list
                    if (model == 0) {
                        // put replaces the value for a day that is already present, so each day
                        // ends up with the position of its last forecast in dialyForecasts.
                        forecastDateOffset.put(forecastDateStr.split(" ")[0], i);
                        i++;
                    }
                }
            }

        } catch (Exception e) {
            // Any exception is logged here instead of reaching the caller. For example, subList(0,
            // -1) throws when no model forecast is dated today, which leaves the result empty.
            Log.e(TAG, e.toString());
        }
        return dialyForecasts;
    }

    /**
     * Returns one less than the number of forecasts in the list dated today, or -1 when none is.
     * Only the first run of today's forecasts is counted. Dates [D-1, D, D, D, D+1] give 2.
     */
    private int getTodayPositionInForecastList(String todayStr, TimeZone tz, List<Forecast> list) {
        int orientationFound = -1;
        for (Forecast forecast : list) {
            // create formater
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone(tz.getID()));
            String forecastDateStr = formatter.format(forecast.getDate());

            // Only the date part, formatted in tz, is compared. A miss after at least one match
            // ends the scan.
            if (forecastDateStr.split(" ")[0].equals(todayStr)) {
                orientationFound++;
            } else if (orientationFound > -1) {
                break;
            }
        }
        return orientationFound;
    }

    /**
     * Counts forecasts whose day of month equals currentDay and whose hour is before currentHour,
     * returning as soon as one at or after currentHour appears. Example: hours 09, 12 and 15 with
     * currentHour 13 give 2. Items on other days are skipped without being counted, and only the
     * day of month is compared, not month or year. If no item reaches currentHour, the count of
     * matching items is returned, so the caller's sublist is empty.
     */
    private int getTodayHourInForecastList(int currentHour, int currentDay, List<Forecast> list, TimeZone tz) {
        int orientationFound = 0;
        DateFormat formatter;
        for (Forecast forecast : list) {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone(tz.getID()));
            String forecastDateStr = formatter.format(forecast.getDate());

            if (currentDay == Integer.valueOf(forecastDateStr.split(" ")[0].split("-")[2])) {
                if (currentHour <= Integer.valueOf(forecastDateStr.split(" ")[1].split(":")[0])) {
                    return orientationFound;
                } else {
                    orientationFound++;
                }
            }

        }
        return orientationFound;

    }

    /**
     * Keeps the forecasts of the given model in their original order.
     */
    private List<Forecast> getForecastForModel(long model) {
        List<Forecast> forecasts = new LinkedList<>();
        for (Forecast forecast : getForecasts()) {
            if (forecast.getModel() == model)
                forecasts.add(forecast);
        }

        return forecasts;
    }

    /**
     * When date is today in timeZone, it keeps forecasts starting later today than date, or
     * running across date. For any other date, it keeps all forecasts starting on that calendar
     * day.
     */
    public List<Forecast> getDailyForecasts(Date date, TimeZone timeZone) {
        // Get forecasts of given day, for today only the upcoming or still running ones
        List<Forecast> dialyForecasts = new ArrayList<>();

        for (Forecast forecast : getForecasts()) {
            if (DateUtils.isToday(date, timeZone)) {
                if ((DateUtils.isToday(forecast.getDate(), timeZone) && forecast.getDate().compareTo(date) > 0) ||
                        (forecast.getDate().compareTo(date) < 0 && forecast.getEndDate().compareTo(date) > 0)) {
                    dialyForecasts.add(forecast);
                }
            } else if (DateUtils.isSameDay(date, forecast.getDate(), timeZone)) {
                dialyForecasts.add(forecast);
            }
        }


        return dialyForecasts;
    }

    /**
     * Keeps every forecast that starts on date's calendar day in timeZone, whatever its time.
     */
    public List<Forecast> getAllForecastsForADay(Date date, TimeZone timeZone) {
        // Get All forecasts of given day
        List<Forecast> dialyForecasts = new ArrayList<>();
        for (Forecast forecast : getForecasts()) {
            if (DateUtils.isSameDay(date, forecast.getDate(), timeZone)) {
                dialyForecasts.add(forecast);
            }
        }

        return dialyForecasts;
    }

    /**
     * Returns the first tide on the same day, or null if there is none.
     */
    public Tide getDailyTide(Date date, TimeZone timeZone) {
        for (Tide tide : getTides()) {
            if (DateUtils.isSameDay(date, tide.getDate(), timeZone)) {
                return tide;
            }
        }
        return null;
    }

    /**
     * Returns the first alert on the same day, or null if there is none.
     */
    public ForecastAlert getDailyForecastAlert(Date date, TimeZone timeZone) {
        for (ForecastAlert forecastAlert : getForecastAlerts()) {
            if (DateUtils.isSameDay(date, forecastAlert.getDate(), timeZone)) {
                return forecastAlert;
            }
        }
        return null;
    }

    /**
     * Compares against the list from getDailyForecasts for date, so for today only upcoming or
     * running forecasts count. It returns false when forecast is not in that list.
     */
    public boolean isDailyMinimumTemperature(Forecast forecast, TimeZone timeZone, Date date) {
        TimeZone zone = timeZone == null ? getEntity().getTimezone() : timeZone;
        List<Forecast> dailyForecasts = getDailyForecasts(date, zone);
        if ((!dailyForecasts.isEmpty()) && dailyForecasts.contains(forecast)) {
            Forecast minTempForecast = Collections.min(dailyForecasts, new Comparator<Forecast>() {
                @Override
                public int compare(Forecast forecast, Forecast forecast1) {

                    // Temperatures are cast to int before comparing, so 12.3 and 12.9 tie at 12.
                    // Collections.min keeps the first of equal elements, so only the earlier
                    // forecast of a tie returns true.
                    return (int) forecast.getAirTemperature().celsiusValue() - (int) forecast1.getAirTemperature().celsiusValue();
                }
            });

            return forecast.equals(minTempForecast);
        }
        return false;
    }

    /**
     * Maximum counterpart of the method above. Collections.max also keeps the first of equal
     * elements, so a tie returns true only for the earliest forecast.
     */
    public boolean isDailyMaximumTemperatures(Forecast forecast, TimeZone timeZone, Date date) {
        TimeZone zone = timeZone == null ? getEntity().getTimezone() : timeZone;
        List<Forecast> dailyForecastsMax = getDailyForecasts(date, zone);

        if ((!dailyForecastsMax.isEmpty()) && dailyForecastsMax.contains(forecast)) {
            Forecast maxTempForecast = Collections.max(dailyForecastsMax, new Comparator<Forecast>() {
                @Override
                public int compare(Forecast forecast, Forecast forecast1) {
                    return (int) forecast.getAirTemperature().celsiusValue() - (int) forecast1.getAirTemperature().celsiusValue();
                }
            });

            return forecast.equals(maxTempForecast);
        }

        return false;
    }

    /**
     * Unlike the overload taking a date, this uses the whole calendar day of the forecast's own
     * start date, with no filtering against the current time.
     */
    public boolean isDailyMinimumTemperature(Forecast forecast, TimeZone timeZone) {
        TimeZone zone = timeZone == null ? getEntity().getTimezone() : timeZone;
        List<Forecast> dailyForecasts = getAllForecastsForADay(forecast.getDate(), zone);
        if ((!dailyForecasts.isEmpty()) && dailyForecasts.contains(forecast)) {
            Forecast minTempForecast = Collections.min(dailyForecasts, new Comparator<Forecast>() {
                @Override
                public int compare(Forecast forecast, Forecast forecast1) {

                    return (int) forecast.getAirTemperature().celsiusValue() - (int) forecast1.getAirTemperature().celsiusValue();
                }
            });

            return forecast.equals(minTempForecast);
        }
        return false;
    }

    /**
     * Maximum counterpart over the whole day of the forecast's start date.
     */
    public boolean isDailyMaximumTemperature(Forecast forecast, TimeZone timeZone) {
        TimeZone zone = timeZone == null ? getEntity().getTimezone() : timeZone;
        List<Forecast> dailyForecastsMax = getAllForecastsForADay(forecast.getDate(), zone);

        if ((!dailyForecastsMax.isEmpty()) && dailyForecastsMax.contains(forecast)) {
            Forecast maxTempForecast = Collections.max(dailyForecastsMax, new Comparator<Forecast>() {
                @Override
                public int compare(Forecast forecast, Forecast forecast1) {
                    return (int) forecast.getAirTemperature().celsiusValue() - (int) forecast1.getAirTemperature().celsiusValue();
                }
            });

            return forecast.equals(maxTempForecast);
        }

        return false;
    }

    /**
     * Pairs each date from getForecastDates with that day's forecasts in the entity's zone. The
     * keys carry the current time of day, so lookups need those same Date values.
     */
    public void initForecastListMap() {
        Map<Date, List<Forecast>> forecastMap = new HashMap<>();
        List<Forecast> dailyForecasts;
        List<Date> forecastDates = getForecastDates(mEntity.getTimezone());
        for (Date forecastDate : forecastDates) {
            dailyForecasts = new ArrayList<>();
            dailyForecasts.addAll(getAllForecastsForADay(forecastDate, mEntity.getTimezone()));
            forecastMap.put(forecastDate, dailyForecasts);
        }

        // Replaces any earlier map entirely rather than merging into it.
        mForecastListMap = new HashMap<>();
        mForecastListMap.putAll(forecastMap);
    }

    @Override
    public String toString() {
        // super.toString is Object's, so the text starts with the class name and identity hash.
        return "Bulletin{ " + super.toString() +
                ", mEntity=" + mEntity +
                ", mForecastAlerts=" + mForecastAlerts +
                ", mTides=" + mTides +
                ", mForecasts=" + mForecasts +
                '}';
    }


    public String getDebug() {
        return debug;
    }

    public String getDesc() {
        return desc;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The JSON key "localite" carries the entity, and its time zone is the fallback zone used by
     * the query methods.
     */
    @JsonProperty("localite")
    public T getEntity() {
        return mEntity;
    }

    @JsonProperty("ephemeride")
    public List<Ephemeride> getEphemeride() {
        return mEphemeride;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Favorite getFavorite() {
        return favorite;
    }

    @JsonProperty("avis")
    public List<ForecastAlert> getForecastAlerts() {
        return mForecastAlerts;
    }

    /**
     * Returns the field itself, so changes made by the caller are seen by later calls.
     */
    public LinkedHashMap<String, Integer> getForecastDateOffset() {
        return forecastDateOffset;
    }

    @JsonProperty("previs")
    public List<Forecast> getForecasts() {
        return mForecasts;
    }

    public long getId() {
        return id;
    }

    public long getNumClient() {
        return numClient;
    }

    public long getNumpersonal() {
        return numpersonal;
    }

    @JsonProperty("modeles")
    public List<OtherAppForecast> getOtherAppForecast() {
        return mOtherAppForecast;
    }

    @JsonProperty("marees")
    public List<Tide> getTides() {
        return mTides;
    }

    public boolean isError() {
        return isError;
    }

    @JsonProperty("debug")
    public void setDebug(String debug) {
        this.debug = debug;
    }

    @JsonProperty("desc")
    public void setDesc(String desc) {
        this.desc = desc;
    }

    @JsonProperty("email")
    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("localite")
    public void setEntity(T entity) {
        mEntity = entity;
    }

    @JsonProperty("ephemeride")
    public void setEphemeride(List<Ephemeride> ephemeride) {
        mEphemeride = ephemeride;
    }

    /**
     * The JSON key "err" sets the flag read by isError.
     */
    @JsonProperty("err")
    public void setError(boolean error) {
        isError = error;
    }

    @JsonProperty("code")
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @JsonProperty("favori")
    public void setFavorite(Favorite favorite) {
        this.favorite = favorite;
    }

    /** The account's favourites (the favourites list service's "favoris"), in the older favourites model. */
    private List<com.zenvitix.marine.core.model.previous.ws.Favorites> favoritesList = new ArrayList<>();
    /** The date of that list (its "version"), kept to know whether the device's copy is current. */
    private String favoriteDateStr;

    public List<com.zenvitix.marine.core.model.previous.ws.Favorites> getFavoritesList() {
        return favoritesList;
    }

    @JsonProperty("favoris")
    public void setFavoritesList(List<com.zenvitix.marine.core.model.previous.ws.Favorites> favoritesList) {
        this.favoritesList = favoritesList;
    }

    public String getFavoriteDateStr() {
        return favoriteDateStr;
    }

    @JsonProperty("version")
    public void setFavoriteDateStr(String favoriteDateStr) {
        this.favoriteDateStr = favoriteDateStr;
    }

    @JsonProperty("avis")
    public void setForecastAlerts(List<ForecastAlert> forecastAlerts) {
        mForecastAlerts = forecastAlerts;
    }

    @JsonProperty("previs")
    public void setForecasts(List<Forecast> forecasts) {
        mForecasts = forecasts;
    }

    @JsonProperty("id")
    public void setId(long id) {
        this.id = id;
    }

    @JsonProperty("num_client")
    public void setNumClient(long numClient) {
        this.numClient = numClient;
    }

    @JsonProperty("num_personne")
    public void setNumpersonal(long numpersonal) {
        this.numpersonal = numpersonal;
    }

    @JsonProperty("modeles")
    public void setOtherAppForecast(List<OtherAppForecast> otherAppForecast) {
        mOtherAppForecast = otherAppForecast;
    }

    @JsonProperty("marees")
    public void setTides(List<Tide> tides) {
        mTides = tides;
    }
}
