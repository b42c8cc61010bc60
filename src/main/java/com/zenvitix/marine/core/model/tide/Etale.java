/*
 * Describes one tide entry, read from the JSON keys datetime, type_etale, hauteur and coef.
 * setDate keeps three forms of one instant: the parsed ISO 8601 Date, the raw string, and a local
 * date-time with the offset removed. setEtaleType also derives the high-tide flag. In the parcel,
 * -1 stands for a null date, and the constructor reads the seven fields in the order writeToParcel
 * writes them.
 */
package com.zenvitix.marine.core.model.tide;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.model.units.LengthUnit;
import com.zenvitix.marine.core.utils.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class Etale implements Parcelable {
    private static final String TAG = "Etale";
    private Date mDate;
    private Date mDateTide;
    private String mDateTideStr;
    private String mEtaleType;
    private LengthUnit mHeight;
    /**
     * Stays -1 when neither setCoeff nor the five-argument constructor has set it.
     */
    private int coeff = -1;
    private boolean isHighTide = false;

    public Etale() {
    }

    public Etale(Date date, Date dateTide, String etaleType, LengthUnit height, int coeff) {
        mDate = date;
        mDateTide = dateTide;
        mEtaleType = etaleType;
        mHeight = height;
        this.coeff = coeff;
    }

    /**
     * The field order must match writeToParcel exactly. The high-tide flag travels as a single
     * byte, where non-zero means true.
     */
    protected Etale(Parcel in) {
        long tmpMDate = in.readLong();
        mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        long tmpMDateTide = in.readLong();
        mDateTide = tmpMDateTide == -1 ? null : new Date(tmpMDateTide);
        mDateTideStr = in.readString();
        mEtaleType = in.readString();
        // LengthUnit's class loader lets the Parcel locate the nested object's CREATOR.
        mHeight = in.readParcelable(LengthUnit.class.getClassLoader());
        coeff = in.readInt();
        isHighTide = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mDate != null ? mDate.getTime() : -1);
        dest.writeLong(mDateTide != null ? mDateTide.getTime() : -1);
        dest.writeString(mDateTideStr);
        dest.writeString(mEtaleType);
        dest.writeParcelable(mHeight, 0);
        dest.writeInt(coeff);
        dest.writeByte((byte) (isHighTide ? 1 : 0));
    }

    public static final Creator<Etale> CREATOR = new Creator<Etale>() {
        @Override
        public Etale createFromParcel(Parcel in) {
            return new Etale(in);
        }

        @Override
        public Etale[] newArray(int size) {
            return new Etale[size];
        }
    };

    public Date getDate() {
        return mDate;
    }

    @JsonProperty("datetime")
    public void setDate(String date) {
        try {
            // If this parse throws, the two assignments after it are skipped. If only the later
            // parse throws, mDate and mDateTideStr are set but mDateTide keeps its old value.
            mDate = DateUtils.iso8601DateFormat().parse(date);
            mDateTideStr = date;
            // Local date-time of the tide, without the timezone offset
            String format = date.split("T")[0] + " " + date.split("T")[1].split("\\+")[0];
            // For text shaped like yyyy-MM-ddTHH:mm:ss+hh:mm, splitting at T and then at + gives
            // yyyy-MM-dd HH:mm:ss. stringToDateFormat parses that offset-free text.
            mDateTide = DateUtils.stringToDateFormat().parse(format);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public Date getDateTide() {
        return mDateTide;
    }

    public String getDateTideStr() {
        return mDateTideStr;
    }

    @JsonProperty("datetime")
    public String getDateSerialization() {
        DateFormat mDateFormat = DateUtils.iso8601DateFormat();
        return mDateFormat.format(mDate);
    }


    @JsonProperty("type_etale")
    public String getEtaleType() {
        return mEtaleType;
    }

    @JsonProperty("type_etale")
    public void setEtaleType(String etaleType) {
        mEtaleType = etaleType;
        // Only "PM" sets isHighTide. Any other value leaves the flag as it was, so this setter
        // never turns it back to false.
        if (etaleType.equals("PM")) {
            isHighTide = true;
        }
    }

    public LengthUnit getHeight() {
        return mHeight;
    }

    @JsonProperty("hauteur")
    public void setHeight(Double height) {
        mHeight = new LengthUnit(height.doubleValue());
    }

    @JsonProperty("hauteur")
    public double getHeightSerialization() {
        // hauteur is written from mHeight.meterValue(), not from a stored double.
        return mHeight.meterValue();
    }

    @JsonProperty("coef")
    public int getCoeff() {
        return coeff;
    }

    @JsonProperty("coef")
    public void setCoeff(int coeff) {
        this.coeff = coeff;
    }

    public boolean isHighTide() {
        return isHighTide;
    }

    public void setIsHighTide(boolean isHighTide) {
        this.isHighTide = isHighTide;
    }

    @Override
    public String toString() {
        return "Etale{" +
                "mDate=" + mDate +
                ", mEtaleType='" + mEtaleType + '\'' +
                ", mHeight=" + mHeight +
                ", coeff=" + coeff +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
