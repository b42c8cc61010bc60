/*
 * Models one day of tide data: a date and the Etale entries for that day. Jackson exchanges the
 * date as a yyyy-MM-dd string under jour through setDate(String) and getDateStr, while the Date
 * overloads serve Java callers. In the parcel the date is a long, with -1 meaning null, followed
 * by the Etale list rebuilt through Etale.CREATOR.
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

public class DailyTide implements Parcelable {
    private static final String TAG = "DailyTide";
    private Date mDate;

    private List<Etale> mEtaleList;

    public DailyTide() {
    }

    public DailyTide(Date date, List<Etale> etale) {
        mDate = date;
        mEtaleList = etale;
    }

    protected DailyTide(Parcel in) {
        long tmpMDate = in.readLong();
        // -1 is the marker writeToParcel uses for a null date.
        mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        mEtaleList = in.createTypedArrayList(Etale.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mDate != null ? mDate.getTime() : -1);
        dest.writeTypedList(mEtaleList);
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

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date date) {
        mDate = date;
    }

    @JsonProperty("jour")
    public void setDate(String date) {
        // A new SimpleDateFormat per call means no instance of that non-thread-safe class is
        // shared. Parsing uses the default time zone, so the result is midnight local time on that
        // day.
        DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            mDate = mDateFormat.parse(date);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @JsonProperty("jour")
    public String getDateStr() {
        DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formats with the same pattern setDate(String) parses, so the jour value written out has
        // the shape it was read in.
        return mDateFormat.format(mDate);
    }

    @JsonProperty("etales")
    public List<Etale> getEtaleList() {
        return mEtaleList;
    }

    @JsonProperty("etales")
    public void setEtaleList(List<Etale> etaleList) {
        mEtaleList = etaleList;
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
}
