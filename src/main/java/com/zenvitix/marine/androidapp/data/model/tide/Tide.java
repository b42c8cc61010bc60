/*
 * Groups the daily tide data of one month: a Date for the month and a list of DailyTide. In JSON
 * the month is a "yyyy-MM" string under "mois", converted by getMouthStr and setMonth(String), and
 * the days sit under "marees". Parcelling writes the month as a long, with -1 for null, followed
 * by the typed DailyTide list, and the Parcel constructor reads them back in that order.
 */
package com.zenvitix.marine.androidapp.data.model.tide;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Tide implements Parcelable {
    // Constants
    private static final String TAG = "Tide";
    // Variables
    private Date mMonth;
    private List<DailyTide> mDailyTideList;

    public Tide() {
    }

    public Tide(List<DailyTide> dailyTideList, Date month) {
        mDailyTideList = dailyTideList;
        mMonth = month;
    }

    public Tide(Parcel in) {
        long tmpMMonth = in.readLong();
        mMonth = tmpMMonth == -1 ? null : new Date(tmpMMonth);
        // Each element is rebuilt through DailyTide.CREATOR, so DailyTide's own write order
        // governs the nested bytes.
        mDailyTideList = in.createTypedArrayList(DailyTide.CREATOR);
    }

    public static final Creator<Tide> CREATOR = new Creator<Tide>() {
        @Override
        public Tide createFromParcel(Parcel in) {
            return new Tide(in);
        }

        @Override
        public Tide[] newArray(int size) {
            return new Tide[size];
        }
    };

    // Getters and Setters
    public Date getMonth() {
        return mMonth;
    }

    @JsonProperty(value = "marees")
    public List<DailyTide> getDailyTideList() {
        return mDailyTideList;
    }

    public void setMonth(Date month) {
        mMonth = month;
    }

    @JsonProperty(value = "marees")
    public void setDailyTideList(List<DailyTide> dailyTideList) {
        mDailyTideList = dailyTideList;
    }

    @JsonProperty(value = "mois")
    public String getMouthStr() {
        // A fresh formatter is built per call, as in DailyTide; only year and month appear in the
        // output.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.format(mMonth);
    }

    @JsonProperty(value = "mois")
    public void setMonth(String str) {
        // With no day in the pattern, parsing yields the first day of that month at midnight in
        // the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        try {
            mMonth = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }


    @Override
    public String toString() {
        return "Tide{" +
                "mMonth=" + mMonth +
                ", mDailyTideList=" + mDailyTideList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mMonth != null ? mMonth.getTime() : -1);
        dest.writeTypedList(mDailyTideList);
    }
}
