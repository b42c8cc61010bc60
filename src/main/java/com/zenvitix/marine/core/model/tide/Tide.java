/*
 * Groups the daily tides of one month: the month as a Date and a list of DailyTide. Jackson
 * exchanges the month as a yyyy-MM string under mois through setMonth(String) and getMouthStr, and
 * the days under marees. The parcel stores the month as a long, with -1 for null, followed by the
 * day list that DailyTide.CREATOR rebuilds. This lets a whole month nest inside TideResult's
 * parcel.
 */
package com.zenvitix.marine.core.model.tide;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Tide implements Parcelable {
    private static final String TAG = "Tide";
    private Date mMonth;
    private List<DailyTide> mDailyTideList;

    public Tide() {
    }

    public Tide(List<DailyTide> tides, Date month) {
        mDailyTideList = tides;
        mMonth = month;
    }

    protected Tide(Parcel in) {
        long tmpMMouth = in.readLong();
        // -1 is writeToParcel's marker for a null month.
        mMonth = tmpMMouth == -1 ? null : new Date(tmpMMouth);
        mDailyTideList = in.createTypedArrayList(DailyTide.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mMonth != null ? mMonth.getTime() : -1);
        dest.writeTypedList(mDailyTideList);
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

    public Date getMonth() {
        return mMonth;
    }

    public void setMonth(Date month) {
        mMonth = month;
    }

    @JsonProperty("mois")
    public void setMonth(String month) {
        // A yyyy-MM pattern carries no day, so the parsed Date falls on the first of the month at
        // midnight in the default time zone.
        DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM");
        try {
            mMonth = mDateFormat.parse(month);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @JsonProperty("mois")
    public String getMouthStr() {
        DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM");
        // A fresh formatter per call avoids sharing a SimpleDateFormat. The output has the same
        // yyyy-MM shape that setMonth(String) accepts.
        return mDateFormat.format(mMonth);
    }

    @JsonProperty("marees")
    public List<DailyTide> getDailyTideList() {
        return mDailyTideList;
    }

    @JsonProperty("marees")
    public void setDailyTideList(List<DailyTide> dailyTideList) {
        mDailyTideList = dailyTideList;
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
}
