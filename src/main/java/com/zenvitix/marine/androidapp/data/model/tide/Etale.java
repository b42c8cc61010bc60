/*
 * Holds one tide turning point: its instant, its type, a LengthUnit height, a coefficient and a
 * high-tide flag. setDate(String) takes the JSON "datetime" string and derives three values from
 * it. These are the Date parsed with DateUtils.iso8601DateFormat, the raw string, and a second
 * Date parsed after the T separator and plus-sign offset are removed. setEtaleType raises the
 * high-tide flag for "PM". All seven fields are parcelled in a fixed order that the Parcel
 * constructor reads back.
 */
package com.zenvitix.marine.androidapp.data.model.tide;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.units.LengthUnit;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import com.zenvitix.marine.core.utils.DateUtils;

public class Etale implements Parcelable {
    // Constants
    private static final String TAG = "Etale";
    // Variables
    private Date mDate;
    private Date mDateTide;
    private String mDateTideStr;
    private String mEtaleType;
    private LengthUnit mHeight;
    /**
     * Stays -1 until set by the "coef" key, the five-argument constructor or a parcel.
     */
    private int coeff = -1;
    /**
     * Changed only by setEtaleType and setIsHighTide; the five-argument constructor leaves it
     * false.
     */
    private boolean isHighTide = false;

    // Ctor
    public Etale() {
    }

    public Etale(Date date, Date dataTide, String etaleType, LengthUnit height, int coeff) {
        mDate = date;
        mDateTide = dataTide;
        mEtaleType = etaleType;
        mHeight = height;
        this.coeff = coeff;
    }

    public Etale(Parcel in) {
        long tmpMDate = in.readLong();
        mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        long tmpMDateTide = in.readLong();
        mDateTide = tmpMDateTide == -1 ? null : new Date(tmpMDateTide);
        mDateTideStr = in.readString();
        mEtaleType = in.readString();
        mHeight = in.readParcelable(LengthUnit.class.getClassLoader());
        coeff = in.readInt();
        // The flag travels as one byte, and any nonzero value reads as true.
        this.isHighTide = in.readByte() != 0;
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

    // Getters and Setters

    /**
     * Return the date
     *
     * @return Date
     */
    public Date getDate() {
        return mDate;
    }

    public Date getDateTide() {
        return mDateTide;
    }

    public String getDateTideStr() {
        return mDateTideStr;
    }

    public boolean isHighTide() {
        return isHighTide;
    }


    /**
     * Return the etale type
     *
     * @return String
     */
    @JsonProperty(value = "type_etale")
    public String getEtaleType() {
        return mEtaleType;
    }

    /**
     * Return the height
     *
     * @return LengthUnit
     */
    public LengthUnit getHeight() {
        return mHeight;
    }

    public void setIsHighTide(boolean isHighTide) {
        this.isHighTide = isHighTide;
    }

    @JsonProperty(value = "coef")
    public int getCoeff() {
        return coeff;
    }

    /**
     * Set the dates of the Etale
     *
     * @param date Date to set
     */
    @JsonProperty(value = "datetime")
    public void setDate(String date) {
        // One format parses the full incoming string; the other parses the plain date and time
        // left after the T and offset are stripped.
        DateFormat simpleDateFormat = DateUtils.iso8601DateFormat();
        DateFormat normalDateFormat = DateUtils.stringToDateFormat();
        try {
            // Assignments run in order inside one try. If this first parse fails, none of the
            // three fields change. If only the later parse fails, mDate and mDateTideStr are
            // already updated while mDateTide keeps its old value.
            this.mDate = simpleDateFormat.parse(date);
            this.mDateTideStr = date;
            // Joins the part before "T" and the time part up to the first '+' with a space. For
            // example, "<day>T<time>+<offset>" becomes "<day> <time>", so the offset plays no part
            // in mDateTide. With no '+', the whole time part is kept.
            String dateString = date.split("T")[0] + ' ' + date.split("T")[1].split("[+]")[0];
            this.mDateTide = normalDateFormat.parse(dateString);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Set the etale type
     *
     * @param etaleType etaleType to set
     */

    @JsonProperty(value = "type_etale")
    public void setEtaleType(String etaleType) {
        mEtaleType = etaleType;
        // Exact, case-sensitive match on "PM". Any other value leaves the flag as it was, so it is
        // never reset to false here.
        if (etaleType.equals("PM")) isHighTide = true;

    }

    @JsonProperty(value = "hauteur")
    public void setHeight(Double height) {
        LengthUnit heightLoc = new LengthUnit(height);

        mHeight = heightLoc;
    }

    @JsonProperty(value = "coef")
    public void setCoeff(int coeff) {
        this.coeff = coeff;
    }

    @JsonProperty(value = "datetime")
    public String getDateSerialization() {
        // Formats mDate rather than returning the raw mDateTideStr, so the output takes the
        // DateUtils format's form and may differ textually from the input.
        return DateUtils.iso8601DateFormat().format(this.mDate);
    }

    @JsonProperty(value = "hauteur")
    public double getHeightSerialization() {
        return mHeight.meterValue();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match Etale(Parcel); -1 stands for a null Date in both long slots.
        dest.writeLong(mDate != null ? mDate.getTime() : -1);
        dest.writeLong(mDateTide != null ? mDateTide.getTime() : -1);
        dest.writeString(mDateTideStr);
        dest.writeString(mEtaleType);
        dest.writeParcelable(mHeight, 0);
        dest.writeInt(coeff);
        dest.writeByte((byte) (isHighTide ? 1 : 0));
    }
}
