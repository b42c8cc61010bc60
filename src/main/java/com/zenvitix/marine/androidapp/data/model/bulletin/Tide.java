package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.zenvitix.marine.core.utils.DateUtils;

/**
 * representation of tides places
 */
public class Tide implements Parcelable
{
    /**
     * component tag
     */
    private static final String TAG = "Tide";

    /**
     * Tide phase as coded in the feed: "BM" is low tide and "PM" is high tide. toString gives back
     * the code.
     */
    public enum TidePhase
    {
        LowTide("BM"),
        HighTide("PM");

        private String mValue;

        TidePhase(String value)
        {
            mValue = value;
        }

        /**
         * Matches the exact, case-sensitive code. Any other value yields null.
         */
        public static TidePhase fromString(String s)
        {
            if (s.equals("BM"))
            {
                return LowTide;
            }
            else if (s.equals("PM"))
            {
                return HighTide;
            }
            return null;
        }

        @Override
        public String toString()
        {
            return mValue;
        }
    }

    /**
     * date of tide
     */
    private Date mDate;
    /**
     * location name of tide places
     */
    private String mLocation;
    /**
     * list of slacks
     */
    private List<Slack> mSlacks;

    /**
     * Constructor of Tide
     */
    public Tide()
    {
        this.mSlacks = new ArrayList<>();
    }

    /**
     * @return date of tides
     */
    public Date getDate()
    {
        return mDate;
    }

    /**
     * Provide textual representation of the tide date.
     *
     * @return date of tides in string
     */
    @JsonProperty("datetime")
    public String getDateSerialization()
    {
        return mDate == null ? null : DateUtils.iso8601DateFormat().format(mDate);
    }

    /**
     * @return location of tides
     */
    @JsonProperty("lieu")
    public String getLocation()
    {
        return mLocation;
    }

    /**
     * Retrieve slack corresponding to a given forecast
     *
     * @param forecast The forecast for which a corresponding slack is required
     * @return A slack at a given forecast time
     */
    public Slack getSlackWithForecast(Forecast forecast)
    {
        Slack foundSlack = null;
        // Returns the last slack in list order whose date equals the forecast start or lies
        // strictly between start and end. A slack exactly at the end date does not match, and the
        // result is null when none match.
        for (Slack slack : this.getSlacks())
        {
            Date slackDate = slack.getDate();
            if (slackDate.equals(forecast.getDate()) ||
                    (slackDate.compareTo(forecast.getDate()) > 0 && slackDate.compareTo(forecast.getEndDate()) < 0))
            {
                foundSlack = slack;
            }
        }
        return foundSlack;
    }

    /**
     * @return list of slacks
     */
    @JsonProperty("etales")
    public List<Slack> getSlacks()
    {
        return mSlacks;
    }

    /**
     * Set Date of tides
     *
     * @param jsonValue Date as string
     */
    @JsonProperty("datetime")
    public void setDate(String jsonValue)
    {
        // On a parse failure the error is logged and mDate keeps its previous value, which is null
        // if it was never set.
        try
        {
            mDate = DateUtils.iso8601DateFormat().parse(jsonValue);
        }
        catch (ParseException e)
        {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Set location of tides
     *
     * @param location location name of the tides
     */
    @JsonProperty("lieu")
    public void setLocation(String location)
    {
        this.mLocation = location;
    }

    /**
     * Set list of slacks
     *
     * @param slacks slacks of the tides
     */
    @JsonProperty("etales")
    public void setSlacks(List<Slack> slacks)
    {
        this.mSlacks = slacks;
    }

    @Override
    public String toString()
    {
        return "Tide{" +
                "mDate=" + mDate +
                ", mLocation='" + mLocation + '\'' +
                ", mSlacks=" + mSlacks +
                '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // -1 stands for a null date, and the Parcel constructor maps -1 back to null.
        dest.writeLong(mDate != null ? mDate.getTime() : -1);
        dest.writeString(this.mLocation);
        // The order date, location, slacks must match the Parcel constructor.
        dest.writeTypedList(mSlacks);
    }

    private Tide(Parcel in)
    {
        long tmpMDate = in.readLong();
        this.mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        this.mLocation = in.readString();
        // readTypedList fills an existing list, so one is created first.
        this.mSlacks = new ArrayList<>();
        in.readTypedList(this.mSlacks, Slack.CREATOR);
    }

    public static final Parcelable.Creator<Tide> CREATOR = new Parcelable.Creator<Tide>()
    {
        @Override
        public Tide createFromParcel(Parcel source)
        {
            return new Tide(source);
        }

        @Override
        public Tide[] newArray(int size)
        {
            return new Tide[size];
        }
    };
}
