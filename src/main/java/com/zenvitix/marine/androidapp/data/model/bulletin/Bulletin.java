/*
 * Holds one weather bulletin as read by Jackson, whose annotated setters, getters and public
 * fields map the JSON keys to a location entity, to forecast, tide, alert, model and Ephemeride
 * lists, and to ids and an error flag with its code. The query methods read the forecast list on
 * each call and select entries by day in a time zone, by model id, or by their position relative
 * to the current time. For model 0, getAllDayForecastsForOtherApp also records per-day indexes
 * into its result in forecastDateOffset, which keeps growing across calls. Most queries need the
 * entity and the lists to be set first, and several fall back to the entity's time zone when given
 * null.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;


import com.zenvitix.marine.core.utils.DateUtils;

/**
 * T is the Entity subtype read from "localite"; this class uses only its getTimezone().
 */
public class Bulletin<T extends Entity> implements Serializable {
    private static final String TAG = "Bulletin";

    /*debug*/
    private String debug;

    /*desc*/
    private String desc;

    /*email*/
    private String email;

    /*localite*/
    private T mEntity ;

    /*avis*/
    private List<ForecastAlert> mForecastAlerts ;

    /*marees*/
    private List<Tide> mTides ;

    /*previs*/
    private List<Forecast> mForecasts ;

    /*modeles*/
    private List<OtherAppForecast> mOtherAppForecast ;

    /*ephemeride*/
    private List<Ephemeride> mEphemeride ;


    /**
     * Filled only by initForecastListMap, keyed by the dates that getForecastDates returns.
     */
    private Map<Date, List<Forecast>> mForecastListMap;

    /*id*/
    private long id;

    @JsonProperty("client_version")
    public int clientVersion;

    @JsonProperty("contenu")
    public String content;

    /*num_client*/
    private long numClient;


    /**
     * Read from the "num_personne" key through its setter.
     */
    private long numpersonal;

    private boolean isError;

    private int errorCode;

    /**
     * Builds the whole map locally and only then replaces mForecastListMap, so the field never
     * holds a half-built map. mEntity must be set, and the forecast list must be non-null whenever
     * the date list is not empty.
     */
    public void initForecastListMap() {
        Map<Date, List<Forecast>> map = new HashMap<Date, List<Forecast>>();
        for (Date date : this.getForecastDates(mEntity.getTimezone())) {
            List<Forecast> forecasts = new ArrayList<>();
            forecasts.addAll(this.getAllForecastsForADay(date, mEntity.getTimezone()));
            map.put(date, forecasts);
        }
        mForecastListMap = new HashMap<Date, List<Forecast>>();
        mForecastListMap.putAll(map);
    }

    private List<Date> getAllForecastDates() {
        List<Date> res = new ArrayList<>();
        if (getForecasts() != null) {
            for (Forecast forecast : getForecasts()) {
                res.add(forecast.getDate());
            }
        }
        return res;
    }

    /**
     * Returns one date per day from now up to the latest forecast date, each stepped by one
     * calendar day in the given zone.
     */
    public List<Date> getForecastDates(TimeZone timeZone) {
        if (timeZone == null) {
            timeZone = mEntity.getTimezone();
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        List<Date> dates = new ArrayList<>();
        Date beginDate = new Date();
        Date endDate = new Date();
        // getAllForecastDates builds a new list on each call, so the forecasts are scanned up to
        // three times here; with no forecasts endDate stays at the current time.
        if (getAllForecastDates() != null && getAllForecastDates().size() > 0) {
            endDate = Collections.max(getAllForecastDates());
        }
        long diff = endDate.getTime() - beginDate.getTime();

        // When the latest forecast is earlier than now, diff is negative and the list stays empty.
        if (diff > 0) {
            // Only whole days count: 2.5 days until the latest forecast gives daysDiff 2 and three
            // dates (now, now+1 day, now+2 days), each keeping the current time of day.
            long daysDiff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            dates.add(beginDate);
            calendar.setTime(beginDate);
            for (int i = 0; i < daysDiff; i++) {
                calendar.add(Calendar.DATE, 1);
                dates.add(calendar.getTime());
            }
        }
        return dates;
    }


    /**
     * Keeps list order. Unlike getAllForecastDates, this does not check the forecast list for
     * null.
     */
    public List<Forecast> getAllForecastsForADay(Date date, TimeZone timeZone) {
        List<Forecast> forecasts = new ArrayList<>();
        for (Forecast f : getForecasts()) {
            if (DateUtils.isSameDay(date, f.getDate(), timeZone))
                forecasts.add(f);
        }
        return forecasts;
    }

    /**
     * Keeps list order; getAllDayForecastsForOtherApp indexes into this result.
     */
    private List<Forecast> getForecastForModel(long modelId) {
        List<Forecast> forecasts = new LinkedList<>();
        for (Forecast f : getForecasts()) {
            if (f.getModel() == modelId)
                forecasts.add(f);
        }
        return forecasts;
    }

    /**
     * Returns the number of consecutive forecasts in the given list dated today minus one, or -1
     * if none. Counting stops at the first non-matching entry after a match, so today's entries
     * must be contiguous in list order. Dates are compared as yyyy-MM-dd strings in the given zone.
     */
    private int getTodayPositionInForecastList(String today, TimeZone timeZone, List<Forecast> list) {
        int nbForecast = -1;
        for (Forecast f : list) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone.getID()));
            String todayForecast = sdf.format(f.getDate());
            // The caller formats today with the same pattern, so only the yyyy-MM-dd part before
            // the space is compared.
            if (todayForecast.split(" ")[0].equals(today)) {
                nbForecast++;
            } else if (nbForecast > -1)
                break;
        }
        return nbForecast;
    }

    /**
     * Counts the entries on the given day whose hour is before hour, and stops at the first entry
     * on that day at or after it. Entries on other days are skipped and do not stop the count.
     * Example: day 14, hour 10, entries on the 14th at 06, 09 and 12 give 2.
     */
    private int getTodayHourInForecastList(int hour, int day, List<Forecast> forecasts, TimeZone timeZone) {
        int nbForecast = 0;
        for (Forecast f : forecasts) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone.getID()));
            String todayForecast = sdf.format(f.getDate());

            // Only the day-of-month field is compared with day; month and year are not.
            int dayForecast = Integer.valueOf(todayForecast.split(" ")[0].split("-")[2]);
            int hourForecast = Integer.valueOf(todayForecast.split(" ")[1].split(":")[0]);

            if (day == dayForecast) {
                if (hour > hourForecast) {
                    nbForecast++;
                    continue;
                }
                break;
            }
        }
        return nbForecast;
    }

    /**
     * Same selection as getDailyForecasts, but only for forecasts whose model equals modelId.
     */
    public ArrayList<Forecast> getDailyForecastsForOtherApp(Date forecastDate, TimeZone timeZone, long modelId){
        ArrayList<Forecast> forecasts = new ArrayList<>();
        for (Forecast f : this.getForecasts()) {
            if (DateUtils.isToday(forecastDate,timeZone) && f.getModel() == modelId) {
                if ((DateUtils.isToday(f.getDate(),timeZone) &&
                        f.getDate().compareTo(forecastDate) > 0) || (f.getDate().compareTo(forecastDate) < 0 &&
                        f.getEndDate().compareTo(forecastDate) > 0)) {
                    forecasts.add(f);
                }
            } else if (!DateUtils.isToday(forecastDate,timeZone) && f.getModel() == modelId
                    && DateUtils.isSameDay(forecastDate, f.getDate(), timeZone)) {
                forecasts.add(f);
            }
        }
        return forecasts;
    }

    /**
     * Maps yyyy-MM-dd strings to indexes in the list that getAllDayForecastsForOtherApp returns
     * for model 0. Calls only add or overwrite keys, so entries from earlier calls stay.
     */
    private LinkedHashMap<String, Integer> forecastDateOffset = new LinkedHashMap<String, Integer>();

    /**
     * Returns the model's forecasts from the current hour onward. Example: the model list holds
     * today at 06, 09, 12 and 15, then tomorrow at 06 and 12, and it is 10:00. The today count is
     * 4, so the position is 3, and the first part is [06, 09, 12]. Two hours are before 10, which
     * leaves [12]. The rest, from index 3, adds 15 and both of tomorrow's entries. The result is
     * [T12, T15, D1 06, D1 12], and the offsets end as today→1 and tomorrow→3.
     */
    public List<Forecast> getAllDayForecastsForOtherApp(Date forecastDate, TimeZone timeZone, long modelId) {
        int offset = 0;
        List<Forecast> forecastList = new LinkedList<Forecast>();
        try {

            Calendar calendar = Calendar.getInstance(timeZone);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone.getID()));
            // Current time in the zone as text; hour and day-of-month are parsed from its fields.
            String today = sdf.format(calendar.getTime());
            int currentHour = Integer.valueOf(today.split(" ")[1].split(":")[0]);
            int currentDay = Integer.valueOf(today.split(" ")[0].split("-")[2]);

            SimpleDateFormat sdfomp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sdfomp.setTimeZone(TimeZone.getTimeZone(timeZone.getID()));
            List<Forecast> modelForecasts = getForecastForModel(modelId);
            int todayPosition = getTodayPositionInForecastList(today.split(" ")[0], timeZone, modelForecasts);

            // The count from getTodayPositionInForecastList indexes this model-only list, which
            // bounds both parts. When nothing matches today the count is -1, subList throws, and
            // the catch below returns whatever was collected so far (empty here).
            List<Forecast> forecastAppsList = modelForecasts.subList(0, todayPosition);
            // Drops the entries before the current hour as counted by getTodayHourInForecastList;
            // that count never exceeds this list's size, so the start index is valid.
            List<Forecast> finalForecastOtherAppList = forecastAppsList.subList(getTodayHourInForecastList(currentHour, currentDay, forecastAppsList, timeZone), forecastAppsList.size());
            forecastList.addAll(finalForecastOtherAppList);

            if (modelId == 0) {
                // If the first part is empty this stores -1 for today; a today entry in the second
                // part then overwrites it.
                forecastDateOffset.put(today.split(" ")[0], finalForecastOtherAppList.size() - 1);
                offset = finalForecastOtherAppList.size();
            }
            // Starts at the index where the first part ended, so no entry is lost or added twice
            // between the two parts.
            List<Forecast> forecastPOMList = modelForecasts.subList(todayPosition, modelForecasts.size());
            for (Forecast f : forecastPOMList) {
                // Always true, since modelForecasts holds only this model's entries.
                if (f.getModel() == modelId) {
                    String temp = sdfomp.format(f.getDate());
                    forecastList.add(f);
                    if (modelId == 0) {
                        // Later entries of the same day overwrite the key, so each date ends at
                        // the index of its last entry. LinkedHashMap keeps the key's first
                        // insertion position.
                        forecastDateOffset.put(temp.split(" ")[0], offset);
                        offset++;
                    }

                }
            }
        } catch (Exception e) {
            // Any exception, including the subList one for -1, ends the work here; the list and
            // the offset map keep whatever was added before it.
            Log.e(TAG, e.toString());
        }
        return forecastList;
    }

    /**
     * Returns the first alert on the same day in list order, or null; the alert list must be set.
     */
    public ForecastAlert getDailyForecastAlert(Date date, TimeZone timeZone) {
        for (ForecastAlert forecastAlert : getForecastAlerts()) {
            if (DateUtils.isSameDay(date, forecastAlert.getDate(), timeZone))
                return forecastAlert;
        }
        return null;
    }


    /**
     * For today's forecastDate this keeps forecasts that start later today or that are running at
     * forecastDate (started before it, end after it). For any other day it keeps every forecast on
     * that day. The forecast list must be set.
     */
    public List<Forecast> getDailyForecasts(Date forecastDate, TimeZone timeZone) {
        List<Forecast> forecasts = new ArrayList<>();
         for (Forecast f : this.getForecasts()) {
            if (DateUtils.isToday(forecastDate,timeZone)) {
                // isToday is tested on forecastDate against the current time, not on each
                // forecast's start.
                if ((DateUtils.isToday(f.getDate(),timeZone) &&
                        f.getDate().compareTo(forecastDate) > 0) || (f.getDate().compareTo(forecastDate) < 0 &&
                        f.getEndDate().compareTo(forecastDate) > 0)) {
                    forecasts.add(f);
                }
            } else if (DateUtils.isSameDay(forecastDate, f.getDate(), timeZone)) {
                forecasts.add(f);
            }
        }
        return forecasts;
    }

    /**
     * Returns the first tide on the same day in list order, or null; the tide list must be set.
     */
    public Tide getDailyTide(Date date, TimeZone timeZone) {
        for (Tide tide : getTides()) {
            if (DateUtils.isSameDay(date, tide.getDate(), timeZone))
                return tide;
        }
        return null;
    }

    /**
     * Jackson fills each field through the setter annotated with its JSON key; for most fields the
     * getters carry no annotation.
     */
    @JsonProperty("debug")
    public void setDebug(String d) {
        debug = d;
    }

    public String getDebug() {
        return this.debug;
    }

    @JsonProperty("desc")
    public void setDesc(String d) {
        desc = d;
    }

    public String getDesc() {
        return desc;
    }

    @JsonProperty("email")
    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    @JsonProperty("localite")
    public void setEntity(T e) {
        this.mEntity = e;
    }

    @JsonProperty("localite")
    public T getEntity() {
        return mEntity;
    }

    @JsonProperty("avis")
    public void setForecastAlerts(List<ForecastAlert> alerts) {
        this.mForecastAlerts = alerts;
    }

    @JsonProperty("avis")
    public List<ForecastAlert> getForecastAlerts() {
        return mForecastAlerts;
    }

    @JsonProperty("marees")
    public void setTides(List<Tide> list) {
        this.mTides = list;
    }

    @JsonProperty("marees")
    public List<Tide> getTides() {
        return mTides;
    }

    @JsonProperty("previs")
    public void setForecasts(List<Forecast> f) {
        this.mForecasts = f;
    }

    @JsonProperty("previs")
    public List<Forecast> getForecasts() {
        return mForecasts;
    }

    @JsonProperty("modeles")
    public void setOtherAppForecast(List<OtherAppForecast> mOtherAppForecast) {
        this.mOtherAppForecast = mOtherAppForecast;
    }

    @JsonProperty("modeles")
    public List<OtherAppForecast> getOtherAppForecast() {
        return mOtherAppForecast;
    }

    @JsonProperty("ephemeride")
    public void setEphemeride(List<Ephemeride> mEphemeride) {
        this.mEphemeride = mEphemeride;
    }

    @JsonProperty("ephemeride")
    public List<Ephemeride> getEphemeride() {
        return mEphemeride;
    }

    @JsonProperty("id")
    public void setId(long i) {
        this.id = i;
    }

    public long getId() {
        return id;
    }


    @JsonProperty("num_client")
    public void setNumClient(long i) {
        this.numClient = i;
    }

    public long getNumClient() {
        return numClient;
    }

    @JsonProperty("num_personne")
    public void setNumpersonal(long i) {
        this.numpersonal = i;
    }

    public long getNumpersonal() {
        return numpersonal;
    }

    /**
     * Read from the "err" key; errorCode comes from "code".
     */
    public boolean isError() {
        return isError;
    }

    @JsonProperty("err")
    public void setError(boolean error) {
        isError = error;
    }
    public int getErrorCode() {
        return errorCode;
    }

    @JsonProperty("code")
    public void setErrorCode(int err) {
        errorCode = err;
    }

    /**
     * The live map is returned, so callers see later updates and can change it.
     */
    public LinkedHashMap<String, Integer> getForecastDateOffset() {
        return forecastDateOffset;
    }

    private static final int METEO_COMPARATOR_POSITION = 0;

    /**
     * True only when the forecast is in the list of its own day's forecasts and is the element
     * Collections.max picks. With tied temperatures, another tied entry may be picked and this
     * returns false. contains and equals depend on Forecast.equals.
     */
    public boolean isDailyMaximumTemperature(final Forecast forecast, TimeZone timeZone) {
        if (timeZone == null) {
            timeZone = this.getEntity().getTimezone();
        }
        List<Forecast> forecasts = getAllForecastsForADay(forecast.getDate(), timeZone);
        if (!forecasts.isEmpty() && forecasts.contains(forecast)) {
            Comparator<Forecast> comparator = new Comparator<Forecast>() {
                @Override
                public int compare(Forecast first, Forecast last) {
                    // Each value is cast to int before subtracting, so 21.9 and 21.1 compare as
                    // equal; the fractions are dropped toward zero.
                    return (int) first.getAirTemperature().celsiusValue() - (int) last.getAirTemperature().celsiusValue();
                }
            };
            Forecast maxForecast = Collections.max(forecasts, comparator);
            return forecast.equals(maxForecast);
        }
        return false;
    }

    /**
     * Like isDailyMaximumTemperature, but compares against getDailyForecasts(forecastDate), so for
     * today only upcoming or running forecasts compete.
     */
    public boolean isDailyMaximumTemperatures(final Forecast forecast, TimeZone timeZone, Date forecastDate) {
        if (timeZone == null) {
            timeZone = this.getEntity().getTimezone();
        }

        List<Forecast> forecasts = getDailyForecasts(forecastDate, timeZone);
        if (!forecasts.isEmpty() && forecasts.contains(forecast)) {
            Comparator<Forecast> comparator = new Comparator<Forecast>() {
                @Override
                public int compare(Forecast first, Forecast last) {
                    return (int) first.getAirTemperature().celsiusValue() - (int) last.getAirTemperature().celsiusValue();
                }
            };
            Forecast maxForecast = Collections.max(forecasts, comparator);
            return forecast.equals(maxForecast);
        }
        return false;
    }

    /**
     * Mirror of isDailyMaximumTemperature using Collections.min, with the same truncated
     * comparison and tie behaviour.
     */
    public boolean isDailyMinimumTemperature(final Forecast forecast, TimeZone timeZone) {
        if (timeZone == null) {
            timeZone = this.getEntity().getTimezone();
        }
        List<Forecast> forecasts = getAllForecastsForADay(forecast.getDate(), timeZone);
        if (!forecasts.isEmpty() && forecasts.contains(forecast)) {
            Comparator<Forecast> comparator = new Comparator<Forecast>() {
                @Override
                public int compare(Forecast first, Forecast last) {
                    return (int) first.getAirTemperature().celsiusValue() - (int) last.getAirTemperature().celsiusValue();
                }
            };
            Forecast minForecast = Collections.min(forecasts, comparator);
            return forecast.equals(minForecast);
        }
        return false;
    }

    /**
     * Mirror of isDailyMaximumTemperatures using Collections.min over
     * getDailyForecasts(forecastDate).
     */
    public boolean isDailyMinimumTemperature(final Forecast forecast, TimeZone timeZone,Date forecastDate) {
        if (timeZone == null) {
            timeZone = this.getEntity().getTimezone();
        }
        List<Forecast> forecasts = getDailyForecasts(forecastDate, timeZone);
        if (!forecasts.isEmpty() && forecasts.contains(forecast)) {
            Comparator<Forecast> comparator = new Comparator<Forecast>() {
                @Override
                public int compare(Forecast first, Forecast last) {
                    return (int) first.getAirTemperature().celsiusValue() - (int) last.getAirTemperature().celsiusValue();
                }
            };
            Forecast minForecast = Collections.min(forecasts, comparator);
            return forecast.equals(minForecast);
        }
        return false;
    }

    @Override
    public String toString() {
        // Only the entity, alerts, tides and forecasts are printed after Object's own toString;
        // the other fields are left out.
        final StringBuilder sb = new StringBuilder("Bulletin{ ");
        sb.append(super.toString());
        sb.append(", mEntity=").append(mEntity);
        sb.append(", mForecastAlerts=").append(mForecastAlerts);
        sb.append(", mTides=").append(mTides);
        sb.append(", mForecasts=");
        return sb.append(mForecasts).append('}').toString();
    }
}
