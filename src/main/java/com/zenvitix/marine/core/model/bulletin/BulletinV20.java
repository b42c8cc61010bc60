/*
 * Holds one forecast response for an entity, filled by Jackson from the JSON keys on its accessors
 * and passed between Android components as a Parcelable. Its query methods walk the detail list of
 * the Previs from getForecasts() and pick entries by calendar day in a given time zone through
 * DateUtils, so forecasts and their detail must be set before those methods run, and the entity
 * too whenever a null time zone is passed. getAllDayForecasts rebuilds the shared
 * forecastDateOffset map that getForecastDateOffset exposes, so callers read that map only after
 * calling it; initForecastListMap likewise fills mForecastListMap from getForecastDates and
 * getAllForecastsForADay.
 */
package com.zenvitix.marine.core.model.bulletin;

import com.zenvitix.marine.androidapp.data.model.bulletin.OtherAppForecast;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.utils.DateUtils;
import com.zenvitix.marine.data.network.models.Favorite;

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

/**
 * T is the entity type bound to the "localite" key; its getTimezone() is the fallback zone
 * whenever a caller passes null.
 */
public class BulletinV20<T extends Entity> implements Parcelable {

    private static final String TAG = "Bulletin";
    private String debug;
    private String desc;
    private String email;
    private T mEntity;
    private List<Ephemeride> mEphemeride;
    private List<ForecastAlert> mForecastAlerts;
    private Previs mForecasts;
    private List<OtherAppForecast> mOtherAppForecast;
    private List<Tide> mTides;

    private boolean isError;
    private int errorCode;
    private long id;
    private long numClient;
    private long numpersonal;
    private Favorite favorite;

    /**
     * Maps each day, as a yyyy-MM-dd string in the zone given to getAllDayForecasts, to an index
     * in the list that call returned; it is cleared and refilled on every call, and insertion
     * order follows the list.
     */
    private LinkedHashMap<String, Integer> forecastDateOffset = new LinkedHashMap<>();
    /**
     * Keys are the instants from getForecastDates, values the forecasts on each key's calendar day
     * in the entity's zone.
     */
    private Map<Date, List<Forecast>> mForecastListMap;

    public BulletinV20() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change on one side must be
     * mirrored on the other or every later field is misread. favorite, forecastDateOffset and
     * mForecastListMap are not in the parcel, so they come back null, empty and null.
     */
    protected BulletinV20(Parcel in) {
        mEntity = in.readParcelable(BulletinV20.class.getClassLoader());
        mForecastAlerts = in.createTypedArrayList(ForecastAlert.CREATOR);
        mTides = in.createTypedArrayList(Tide.CREATOR);
        mForecasts = in.readParcelable(Previs.class.getClassLoader());
        mEphemeride = in.createTypedArrayList(Ephemeride.CREATOR);
        mOtherAppForecast = in.createTypedArrayList(OtherAppForecast.CREATOR);
        isError = in.readByte() != 0;
        errorCode = in.readInt();
        id = in.readLong();
        email = in.readString();
        debug = in.readString();
        desc = in.readString();
        numClient = in.readLong();
        numpersonal = in.readLong();
    }

    /**
     * Android rebuilds instances and arrays from a parcel through this, delegating to the
     * protected constructor.
     */
    public static final Creator<BulletinV20> CREATOR = new Creator<BulletinV20>() {
        @Override
        public BulletinV20 createFromParcel(Parcel in) {
            return new BulletinV20(in);
        }

        @Override
        public BulletinV20[] newArray(int size) {
            return new BulletinV20[size];
        }
    };

    /**
     * Lists one instant per day from now up to the latest forecast date, each at the current time
     * of day, stepped by a calendar in the given zone or the entity's when null. Example: latest
     * forecast 3.5 days ahead gives numOfDays 3 after truncation, so the list holds now, now+1,
     * now+2 and now+3 days; a latest date before now gives an empty list.
     */
    public List<Date> getForecastDates(TimeZone timezone) {
        Calendar maxCal = GregorianCalendar.getInstance(timezone != null ? timezone : mEntity.getTimezone());
        List<Date> dailyDates = new ArrayList<>();
        Date startDate = new Date();
        Date endDate = new Date();
        Date maxDate;
        if (getAllForecastDates() != null && getAllForecastDates().size() > 0) {
            maxDate = Collections.max(getAllForecastDates());
        } else {
            // With no forecasts the end is a Date taken just after startDate, so the gap is zero
            // or a few milliseconds and the list holds at most now.
            maxDate = endDate;
        }
        // The difference is in milliseconds; TimeUnit.convert truncates it to whole days.
        long nbDaysLeft = maxDate.getTime() - startDate.getTime();
        if (nbDaysLeft > 0) {
            long numOfDays = TimeUnit.DAYS.convert(nbDaysLeft, TimeUnit.MILLISECONDS);
            dailyDates.add(startDate);
            maxCal.setTime(startDate);

            for (int i = 0; i < numOfDays; i++) {
                maxCal.add(Calendar.DATE, 1);
                dailyDates.add(maxCal.getTime());
            }
        }
        return dailyDates;
    }

    /**
     * Collects each detail entry's date in list order, empty when forecasts are null;
     * getForecastDates calls it up to three times and the list is rebuilt each time.
     */
    private List<Date> getAllForecastDates() {
        List<Date> dates = new ArrayList<>();
        if (this.getForecasts() != null) {
            for (Forecast forecast : this.getForecasts().getDetail()) {
                dates.add(forecast.getDate());
            }
        }
        return dates;
    }

    /**
     * Same selection as getDailyForecasts, further restricted to entries whose model equals
     * referentialType; getForecasts() and its detail must be non-null.
     */
    public ArrayList<Forecast> getDailyForecastsForOtherApp(Date selectedDate, TimeZone TZ, long referentialType) {
        ArrayList<Forecast> newForecast = new ArrayList<>();
        for (Forecast forecast : this.getForecasts().getDetail()) {
            if (DateUtils.isToday(selectedDate, TZ) && forecast.getModel() == referentialType) {
                // && binds tighter than ||, so this keeps entries starting later today than
                // selectedDate, or entries that began before it and end after it. Example:
                // selectedDate 10:00 keeps one at 15:00 today by the first test and one spanning
                // 06:00 to 12:00 by the second, but drops one spanning 06:00 to 09:00.
                if ((DateUtils.isToday(forecast.getDate(), TZ) && forecast.getDate().compareTo(selectedDate) > 0)
                        || (forecast.getDate().compareTo(selectedDate) < 0) && (forecast.getEndDate().compareTo(selectedDate)) > 0) {
                    newForecast.add(forecast);
                }
            } else if (DateUtils.isSameDay(selectedDate, forecast.getDate(), TZ) && forecast.getModel() == referentialType) {
                newForecast.add(forecast);
            }

        }
        return newForecast;
    }

    /**
     * When selectedDate is today in TZ only entries still to come or in progress are kept; any
     * other day yields every entry on that calendar day. Order follows the detail list.
     */
    public List<Forecast> getDailyForecasts(Date selectedDate, TimeZone TZ) {
        List<Forecast> newForecast = new ArrayList<>();
        for (Forecast forecast : this.getForecasts().getDetail()) {
            if (DateUtils.isToday(selectedDate, TZ)) {
                if ((DateUtils.isToday(forecast.getDate(), TZ) && forecast.getDate().compareTo(selectedDate) > 0)
                        || (forecast.getDate().compareTo(selectedDate) < 0) && (forecast.getEndDate().compareTo(selectedDate)) > 0) {
                    newForecast.add(forecast);
                }
            } else if (DateUtils.isSameDay(selectedDate, forecast.getDate(), TZ)) {
                newForecast.add(forecast);
            }

        }
        return newForecast;
    }

    /**
     * Returns today's entries from the current hour onward followed by the rest of the detail
     * list, and records in forecastDateOffset each day's position in that result.
     */
    public List<Forecast> getAllDayForecasts(TimeZone TZ) {
        Calendar cal = Calendar.getInstance(TZ);
        // The current hour and day are read by formatting now in TZ and splitting the text, so
        // currentDay holds only the day of month.
        DateFormat forecastFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        forecastFormat.setTimeZone(TimeZone.getTimeZone(TZ.getID()));
        String currentHourD = forecastFormat.format(cal.getTime());
        String[] currentTimeSplitted = currentHourD.split(" ");
        int currentHour = Integer.valueOf(currentTimeSplitted[1].split(":")[0]);
        int currentDay = Integer.valueOf(currentTimeSplitted[0].split("-")[2]);
        DateFormat forecastFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        forecastFormat2.setTimeZone(TimeZone.getTimeZone(TZ.getID()));
        forecastDateOffset.clear();

        List<Forecast> forecastWithoutCurrentDayFull = new LinkedList<>();
        // -1 when no entry falls on today's date, otherwise one less than the count of such
        // entries; it bounds the head slice below and is where the tail loop starts.
        int todayPositionInForecastList = getTodayPositionInForecastList(currentTimeSplitted[0], TZ);
        List<Forecast> fullForecastList = new ArrayList<>();
        if (todayPositionInForecastList >= 0)
            fullForecastList = this.getForecasts().getDetail().subList(0, todayPositionInForecastList);
        List<Forecast> currentDaySubListForecast;

        // Drops head entries on today's day of month that are before the current hour. Example:
        // detail [today 06, 12, 18; tomorrow 06, 12] at 10:xx gives position 2, head [06, 12],
        // skip count 1, so this slice is [12].
        currentDaySubListForecast = fullForecastList.subList(getTodayHourInForecastList(currentHour, currentDay, fullForecastList, TZ), fullForecastList.size());
        forecastWithoutCurrentDayFull.addAll(currentDaySubListForecast);
        // Stores the slice's last index for today; the loop below overwrites it when its first
        // entry is dated today, as in the example where 0 becomes 1.
        forecastDateOffset.put(currentTimeSplitted[0], currentDaySubListForecast.size() - 1);


        int offset = currentDaySubListForecast.size();
        // Appends entries from max(0, position) onward and puts each one's day with its index in
        // the result, so a day keeps its last entry's index. Continuing the example, the result is
        // [12, 18, tomorrow 06, tomorrow 12] with today mapped to 1 and tomorrow to 3.
        for (Forecast forecastWithoutCurrentDay : this.getForecasts().getDetail().subList(Math.max(0, todayPositionInForecastList), this.getForecasts().getDetail().size())) {
            String strDate = forecastFormat2.format(forecastWithoutCurrentDay.getDate());
            forecastWithoutCurrentDayFull.add(forecastWithoutCurrentDay);
            forecastDateOffset.put(strDate.split(" ")[0], offset);
            offset++;
        }
        return forecastWithoutCurrentDayFull;
    }


    /**
     * Counts entries whose date in TZ formats to the given yyyy-MM-dd text and returns the count
     * minus one, so -1 means none and 0 means one.
     */
    private int getTodayPositionInForecastList(String currentTime, TimeZone TZ) {
        int position = -1;
        for (Forecast forecast : this.getForecasts().getDetail()) {
            DateFormat forecastFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            forecastFormat.setTimeZone(TimeZone.getTimeZone(TZ.getID()));
            String strDate = forecastFormat.format(forecast.getDate());
            if (strDate.split(" ")[0].equals(currentTime)) {
                position++;
            }
        }
        return position;
    }

    /**
     * Returns how many entries on currentDay precede the first one at or after currentHour;
     * entries on other days are passed over uncounted, and if none reaches the hour the count of
     * earlier same-day entries is returned.
     */
    private int getTodayHourInForecastList(int currentHour, int currentDay, List<Forecast> currentDayForecastList, TimeZone TZ) {
        int position = 0;
        for (Forecast forecast : currentDayForecastList) {
            DateFormat forecastFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            forecastFormat.setTimeZone(TimeZone.getTimeZone(TZ.getID()));
            String strDate = forecastFormat.format(forecast.getDate());
            // Only the day of month is compared, so an entry with the same day number in another
            // month also matches.
            int day = Integer.valueOf(strDate.split(" ")[0].split("-")[2]);
            if (currentDay == day) {
                int hour = Integer.valueOf(strDate.split(" ")[1].split(":")[0]);
                if (hour >= currentHour) {
                    break;
                } else {
                    position++;
                }
            }
        }
        return position;
    }

    /**
     * Unlike getDailyForecasts, keeps every entry on the calendar day with no time filter, even
     * for today.
     */
    public List<Forecast> getAllForecastsForADay(Date selectedDate, TimeZone TZ) {
        List<Forecast> newForecast = new ArrayList<>();
        for (Forecast forecast : this.getForecasts().getDetail()) {
            if (DateUtils.isSameDay(selectedDate, forecast.getDate(), TZ)) {
                newForecast.add(forecast);
            }
        }
        return newForecast;
    }

    /**
     * Returns the first tide on the same calendar day in TZ, or null when none matches; getTides()
     * must be non-null.
     */
    public Tide getDailyTide(Date selectedDate, TimeZone TZ) {
        for (Tide tide : this.getTides()) {
            if (DateUtils.isSameDay(selectedDate, tide.getDate(), TZ)) {
                return tide;
            }
        }
        return null;
    }

    /**
     * Returns the first alert on the same calendar day in TZ, or null; getForecastAlerts() must be
     * non-null.
     */
    public ForecastAlert getDailyForecastAlert(Date selectedDate, TimeZone TZ) {
        for (ForecastAlert forecastAlert : this.getForecastAlerts()) {
            if (DateUtils.isSameDay(selectedDate, forecastAlert.getDate(), TZ)) {
                return forecastAlert;
            }
        }
        return null;
    }

    /**
     * True only when the forecast is among selectedDate's daily forecasts and is the coolest. The
     * comparator truncates each Celsius value to int before subtracting, so 12.3 and 12.9 tie, and
     * Collections.min keeps the first of tied entries in list order.
     */
    public boolean isDailyMinimumTemperature(Forecast forecast, TimeZone timeZoneId, Date selectedDate) {
        TimeZone TZ = timeZoneId != null ? timeZoneId : this.getEntity().getTimezone();
        List<Forecast> dailyForecast = getDailyForecasts(selectedDate, TZ);
        if (!dailyForecast.isEmpty() && dailyForecast.contains(forecast)) {
            Forecast minTs = Collections.min(dailyForecast, new Comparator<Forecast>() {
                @Override
                public int compare(Forecast o1, Forecast o2) {
                    return (int) o1.getAirTemperature().celsiusValue() - (int) o2.getAirTemperature().celsiusValue();
                }
            });

            return forecast.equals(minTs);
        }
        return false;
    }

    /**
     * Same test with Collections.max, which likewise keeps the first entry among those tied after
     * truncation.
     */
    public boolean isDailyMaximumTemperatures(Forecast forecast, TimeZone timeZoneId, Date selectedDate) {
        TimeZone TZ = timeZoneId != null ? timeZoneId : this.getEntity().getTimezone();
        List<Forecast> dailyForecast = getDailyForecasts(selectedDate, TZ);
        if (!dailyForecast.isEmpty() && dailyForecast.contains(forecast)) {
            Forecast minTs = Collections.max(dailyForecast, new Comparator<Forecast>() {
                @Override
                public int compare(Forecast o1, Forecast o2) {
                    return (int) o1.getAirTemperature().celsiusValue() - (int) o2.getAirTemperature().celsiusValue();
                }
            });

            return forecast.equals(minTs);
        }
        return false;
    }


    /**
     * Same as the three-argument form but takes the day from the forecast's own date.
     */
    public boolean isDailyMinimumTemperature(Forecast forecast, TimeZone timeZoneId) {
        TimeZone TZ = timeZoneId != null ? timeZoneId : this.getEntity().getTimezone();
        List<Forecast> dailyForecast = getDailyForecasts(forecast.getDate(), TZ);
        if (!dailyForecast.isEmpty() && dailyForecast.contains(forecast)) {
            Forecast minTs = Collections.min(dailyForecast, new Comparator<Forecast>() {
                @Override
                public int compare(Forecast o1, Forecast o2) {
                    return (int) o1.getAirTemperature().celsiusValue() - (int) o2.getAirTemperature().celsiusValue();
                }
            });

            return forecast.equals(minTs);
        }
        return false;
    }

    /**
     * Takes the day from the forecast's own date and picks the warmest of that day's entries, ties
     * resolved to the first in list order.
     */
    public boolean isDailyMaximumTemperature(Forecast forecast, TimeZone timeZoneId) {
        TimeZone TZ = timeZoneId != null ? timeZoneId : this.getEntity().getTimezone();
        List<Forecast> dailyForecast = getDailyForecasts(forecast.getDate(), TZ);
        if (!dailyForecast.isEmpty() && dailyForecast.contains(forecast)) {
            Forecast minTs = Collections.max(dailyForecast, new Comparator<Forecast>() {
                @Override
                public int compare(Forecast o1, Forecast o2) {
                    return (int) o1.getAirTemperature().celsiusValue() - (int) o2.getAirTemperature().celsiusValue();
                }
            });

            return forecast.equals(minTs);
        }
        return false;
    }

    /**
     * Needs a non-null entity, whose zone drives both the day list and the day matching. The map
     * is replaced, not merged, so days from an earlier call do not survive; keys carry the current
     * time of day, so lookups need equal Date values.
     */
    public void initForecastListMap() {
        Map<Date, List<Forecast>> forecastMap = new HashMap<>();
        for (Date date : this.getForecastDates(mEntity.getTimezone())) {
            List<Forecast> forecasts = new ArrayList<>();
            forecasts.addAll(this.getAllForecastsForADay(date, mEntity.getTimezone()));
            forecastMap.put(date, forecasts);
        }
        mForecastListMap = new HashMap<>();
        mForecastListMap.putAll(forecastMap);
    }

    @Override
    public String toString() {
        // Only entity, alerts, tides and forecasts are shown; super.toString() adds the default
        // class name and hash.
        return "Bulletin{ " +
                super.toString() +
                ", mEntity=" + mEntity +
                ", mForecastAlerts=" + mForecastAlerts +
                ", mTides=" + mTides +
                ", mForecasts=" + mForecasts +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor exactly; isError travels as a byte 1 or 0.
        dest.writeParcelable(mEntity, flags);
        dest.writeTypedList(mForecastAlerts);
        dest.writeTypedList(mTides);
        dest.writeParcelable(mForecasts, flags);
        dest.writeTypedList(mEphemeride);
        dest.writeTypedList(mOtherAppForecast);
        dest.writeByte((byte) (isError ? 1 : 0));
        dest.writeInt(errorCode);
        dest.writeLong(id);
        dest.writeString(email);
        dest.writeString(debug);
        dest.writeString(desc);
        dest.writeLong(numClient);
        dest.writeLong(numpersonal);
    }

    @Override
    public int describeContents() {
        return 0;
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
     * Each JSON key sits on both the getter and its setter, so Jackson reads and writes the field
     * under one name whatever the method is called.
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
     * Returns the live map, which only getAllDayForecasts fills.
     */
    public LinkedHashMap<String, Integer> getForecastDateOffset() {
        return forecastDateOffset;
    }

    @JsonProperty("previs")
    public Previs getForecasts() {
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

    @JsonProperty("debugInfo")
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

    @JsonProperty("avis")
    public void setForecastAlerts(List<ForecastAlert> forecastAlerts) {
        mForecastAlerts = forecastAlerts;
    }

    @JsonProperty("previs")
    public void setForecasts(Previs forecasts) {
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
