/*
 * Holds one bulletin alert: a date, a level, a message and a force value, read from JSON keys
 * datetime, niveau, phrase and force. It is passed between Android components as a Parcelable.
 * Unlike Forecast, it keeps no raw date string, so unparseable date text is lost after logging.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.ParseException;
import java.util.Date;

import com.zenvitix.marine.core.utils.DateUtils;

public class ForecastAlert implements Parcelable {

    private static final String TAG = "ForecastAlert";
    
    private Date mDate;
    private int mLevel;
    private String mMessage;

    @JsonProperty("force")
    public int getForce() {
        return mForce;
    }

    private int mForce;

    public Date getDate() {
        return mDate;
    }

    @JsonProperty(value = "datetime")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String getDateSerialization() {
        // mDate stays null if "datetime" was missing or unparseable; the field is then omitted.
        return mDate != null ? DateUtils.iso8601DateFormat().format(mDate) : null;
    }

    /**
     * A ParseException is only logged. mDate keeps its earlier value, null on a fresh alert, and
     * the getter then omits datetime.
     */
    @JsonProperty(value = "datetime")
    public void setDate(String date) {
        try {
            mDate = DateUtils.iso8601DateFormat().parse(date);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @JsonProperty("niveau")
    public int getLevel() {
        return mLevel;
    }

    /**
     * level and force arrive as Integer and unbox into int fields, so a null value throws
     * NullPointerException.
     */
    @JsonProperty(value = "niveau")
    public void setLevel(Integer level) {
        mLevel = level;
    }

    @JsonProperty("phrase")
    public String getMessage() {
        return mMessage;
    }

    @JsonProperty(value = "phrase")
    public void setMessage(String message) {
        mMessage = message;
    }
    @JsonProperty(value = "force")
    public void setForce(Integer force) {
        mForce = force;
    }

    @Override
    public String toString() {
        return "ForecastAlert{" +
                "mDate=" + mDate +
                ", mLevel=" + mLevel +
                ", mMessage='" + mMessage + '\'' +
                ", mForce=" + mForce +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed order: date as epoch milliseconds with -1 for null, then level, message and force. The
     * private constructor reads the same order, and the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        dest.writeInt(this.mLevel);
        dest.writeString(this.mMessage);
        dest.writeInt(this.mForce);
    }

    public ForecastAlert() {
    }

    private ForecastAlert(Parcel in) {
        long tmpMDate = in.readLong();
        this.mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        this.mLevel = in.readInt();
        this.mMessage = in.readString();
        this.mForce = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild alerts from a parcel through the private constructor.
     */
    public static final Parcelable.Creator<ForecastAlert> CREATOR = new Parcelable.Creator<ForecastAlert>() {
        @Override
        public ForecastAlert createFromParcel(Parcel source) {
            return new ForecastAlert(source);
        }

        @Override
        public ForecastAlert[] newArray(int size) {
            return new ForecastAlert[size];
        }
    };
}
