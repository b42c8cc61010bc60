/*
 * Holds one day of tide data: the day as a Date and the list of Etale entries for that day. In
 * JSON the day is a "yyyy-MM-dd" string under "jour", converted by getDateStr and setDate(String),
 * and the entries sit under "etales". When parcelled, a null date is written as -1 and the Etale
 * list is written and rebuilt with Etale.CREATOR.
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

public class DailyTide implements Parcelable {
    // Constants
    private static final String TAG = "DailyTide";
    // Variables
    private Date mDate;
    private List<Etale> mEtaleList;

    // Ctor
    public DailyTide() {
    }

    public DailyTide(Date date, List<Etale> etaleList) {
        mDate = date;
        mEtaleList = etaleList;
    }

    public DailyTide(Parcel in) {
        long tmpMDate = in.readLong();
        // -1 is the marker writeToParcel uses for a null date.
        mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        // Each element is rebuilt with Etale.CREATOR; a null list written by writeTypedList comes
        // back as null.
        mEtaleList = in.createTypedArrayList(Etale.CREATOR);
    }

    public static final Creator<DailyTide> CREATOR = new Creator<DailyTide>() {
        @Override
        public DailyTide createFromParcel(Parcel in) {
            return new DailyTide(in);
        }

        @Override
        public DailyTide[] newArray(int size) {
            return new DailyTide[size];
        }
    };

    // Getters and Setters
    public Date getDate() {
        return mDate;
    }

    @JsonProperty(value = "etales")
    public List<Etale> getEtaleList() {
        return mEtaleList;
    }

    public void setDate(Date date) {
        mDate = date;
    }

    @JsonProperty(value = "etales")
    public void setEtaleList(List<Etale> etaleList) {
        mEtaleList = etaleList;
    }

    @JsonProperty(value = "jour")
    public String getDateStr() {
        // A fresh formatter is built on each call, so no SimpleDateFormat, which is not
        // thread-safe, is shared. It formats in the default time zone, matching the parse in
        // setDate(String).
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(mDate);
    }

    @JsonProperty(value = "jour")
    public void setDate(String str) {
        // A day-only pattern parses to midnight of that day in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            mDate = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }


    @Override
    public String toString() {
        return "Tide{" +
                "mDate=" + mDate +
                ", mEtaleList=" + mEtaleList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mDate != null ? mDate.getTime() : -1);
        dest.writeTypedList(mEtaleList);
    }
}
