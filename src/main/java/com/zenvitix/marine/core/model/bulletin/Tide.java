/*
 * Holds one tide bulletin (a date, a location and a list of Slack entries) that Jackson fills from
 * the JSON keys "datetime", "lieu" and "etales", and that Android passes between components as a
 * Parcelable. The date travels as an ISO 8601 string in JSON and as epoch milliseconds in a
 * parcel, where -1 stands for a null date. writeToParcel and the private parcel constructor must
 * handle the fields in the same order: date, location, slacks. getSlackWithForecast scans the
 * slacks for one that falls inside a Forecast's time window.
 */
package com.zenvitix.marine.core.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Advanced tide class which store the same information than
 * {@link Slack},
 * plus the date and the location from the Client's
 * WebService.
 */
public class Tide implements Parcelable {
    private static final String TAG = "Tide";

    //region BDD Attributes
    private Date mDate;
    private String mLocation;
    /**
     * Starts as an empty list, so a Tide built with the no-argument constructor can be iterated at
     * once; setSlacks stores whatever list it is given, in its place.
     */
    private List<Slack> mSlacks = new ArrayList<Slack>();

    public Tide() {
    }
    //endregion

    /**
     * Parcelable constructor
     */
    private Tide(Parcel in) {
        long tmpDate = in.readLong();
        // -1 is the marker that writeToParcel writes for a null date, so it is turned back into
        // null here.
        this.mDate = tmpDate == -1 ? null : new Date(tmpDate);
        this.mLocation = in.readString();
        this.mSlacks = new ArrayList<Slack>();
        // Slack.CREATOR rebuilds each element, and readTypedList adds them to the fresh list in
        // the order writeToParcel wrote them.
        in.readTypedList(this.mSlacks, Slack.CREATOR);
    }

    //region JSON Serialization
    @JsonProperty("datetime")
    public void setDate(String sTimestamp) {
        try {
            // If parsing fails, the error is only logged and mDate keeps its previous value, which
            // is null on a new instance, so no exception reaches the JSON parser.
            mDate = DateUtils.iso8601DateFormat().parse(sTimestamp);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Uses the same JSON name as setDate, so serialising writes the date back as an ISO 8601
     * string, and a null date as null.
     */
    @JsonProperty("datetime")
    public String getDateSerialization() {
        return mDate == null ? null : DateUtils.iso8601DateFormat().format(mDate);
    }
    //endregion

    /**
     * Slack object that happen at {@link Forecast}'s date
     * @param weather forecast
     * @return slack object if found, null instead
     */
    public Slack getSlackWithForecast(Forecast weather) {
        // The loop never breaks, so when several slacks match, the last one in list order is
        // returned. For example, with a forecast from 12:00 to 15:00 and slacks at 12:00 and
        // 14:00, the 14:00 slack is returned.
        Slack tide = null;
        for (Slack currentSlack : this.getSlacks()) {
            Date currentDate = currentSlack.getDate();
            // && binds tighter than ||, so a slack matches when it equals the forecast start or
            // lies strictly between start and end. A slack exactly at the end date is not matched.
            if (currentDate.equals(weather.getDate())
                    || currentDate.compareTo(weather.getDate()) > 0 && currentDate.compareTo(weather.getEndDate()) < 0) {
                tide = currentSlack;
            }
        }
        return tide;
    }

    //region Parcelable Implementation
    @Override
    public int describeContents () {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 in place of a null date; the parcel constructor relies on this value.
        dest.writeLong(mDate != null ? mDate.getTime() : -1L);
        dest.writeString(this.mLocation);
        dest.writeTypedList(mSlacks);
    }

    public static final Parcelable.Creator<Tide> CREATOR = new Parcelable.Creator<Tide>() {
        public Tide createFromParcel(Parcel in) {
            return new Tide(in);
        }

        public Tide[] newArray(int size) {
            return new Tide[size];
        }
    };
    //endregion

    //region toString
    @Override
    public String toString() {
        return "Tide{" +
                "mDate=" + mDate +
                ", mLocation='" + mLocation + '\'' +
                ", mSlacks=" + mSlacks +
                '}';
    }
    //endregion

    //region Getter/Setter
    public Date getDate() {
        return mDate;
    }

    /**
     * The getter and setter share each JSON name, so reading and writing use the same keys.
     */
    @JsonProperty("lieu")
    public String getLocation() {
        return mLocation;
    }

    @JsonProperty("etales")
    public List<Slack> getSlacks() {
        return mSlacks;
    }

    @JsonProperty("lieu")
    public void setLocation(String location) {
        mLocation = location;
    }

    @JsonProperty("etales")
    public void setSlacks(List<Slack> slacks) {
        mSlacks = slacks;
    }
    //endregion

    public enum TidePhase {
        /**
         * Each phase carries the two-letter code used in the data, and toString returns that code.
         */
        LowTide("BM"),
        HighTide("PM");

        private String mValue;

        TidePhase(String value) {
            mValue = value;
        }

        /**
         * The match is exact and case-sensitive, and any other code returns null. A null argument
         * throws NullPointerException because equals is called on it.
         */
        public static TidePhase fromString(String value) {
            if (value.equals("BM")) return LowTide;
            else if (value.equals("PM")) return HighTide;
            else return null;
        }

        @Override
        public String toString() {
            return mValue;
        }
    }
}
