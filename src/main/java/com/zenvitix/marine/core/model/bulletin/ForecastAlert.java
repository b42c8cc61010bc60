/*
 * Holds one alert attached to a bulletin: a time, a level ("niveau"), a text ("phrase") and a
 * force. It is read from and written to JSON under those keys and passed between Android
 * components as a Parcelable. The date is parsed from ISO 8601 text and formatted back with the
 * same formatter. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.zenvitix.marine.core.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.utils.DateUtils;

import java.text.ParseException;
import java.util.Date;

public class ForecastAlert implements Parcelable {

    /**
     * Android locates this factory by the name CREATOR to rebuild alerts through the private
     * constructor.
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
    private static final String TAG = "ForecastAlert";
    private Date mDate;
    private int mLevel;
    private String mMessage;
    private int mForce;

    public ForecastAlert() {
    }

    private ForecastAlert(Parcel in) {
        long tmpDate = in.readLong();
        // -1 is the marker writeToParcel uses for a null date.
        this.mDate = tmpDate == -1 ? null : new Date(tmpDate);
        this.mLevel = in.readInt();
        this.mMessage = in.readString();
        this.mForce = in.readInt();
    }

    @JsonProperty("datetime")
    public void setDate(String date) {
        try {
            // A ParseException is only logged. mDate then keeps its previous value, which is null
            // on a fresh object.
            mDate = DateUtils.iso8601DateFormat().parse(date);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @JsonProperty("datetime")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String getDateSerialization() {
        // mDate stays null if "datetime" was missing or unparseable; the field is then omitted.
        return mDate != null ? DateUtils.iso8601DateFormat().format(mDate) : null;
    }

    @JsonProperty("niveau")
    public void setLevel(Integer level) {
        // Unboxing means a JSON null here throws NullPointerException; setForce behaves the same.
        mLevel = level;
    }

    @JsonProperty("phrase")
    public void setMessage(String message) {
        mMessage = message;
    }

    @JsonProperty("force")
    public void setForce(Integer force) {
        mForce = force;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: date as epoch milliseconds or -1, then level,
        // message and force.
        dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        dest.writeInt(this.mLevel);
        dest.writeString(this.mMessage);
        dest.writeInt(this.mForce);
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

    public Date getDate() {
        return mDate;
    }

    @JsonProperty("force")
    public int getForce() {
        return mForce;
    }

    @JsonProperty("niveau")
    public int getLevel() {
        return mLevel;
    }

    @JsonProperty("phrase")
    public String getMessage() {
        return mMessage;
    }
}
