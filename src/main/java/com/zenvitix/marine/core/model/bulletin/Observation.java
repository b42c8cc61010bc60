/*
 * Holds one marine weather observation: its time, air temperature, wind speed, gust and direction,
 * buoy direction, cloud text, pressure, visibility, swell height and period, and a day flag.
 * Jackson fills it through the annotated setters, which wrap raw JSON numbers in unit objects. It
 * writes them back through the *Serialization getters, which turn those units into whole numbers.
 * Android passes it between components as a Parcelable, so writeToParcel and the private Parcel
 * constructor must keep the same field order. Semaphores rebuilds lists of it through CREATOR.
 */
package com.zenvitix.marine.core.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.model.units.AngleUnit;
import com.zenvitix.marine.core.model.units.DistanceUnit;
import com.zenvitix.marine.core.model.units.SpeedUnit;
import com.zenvitix.marine.core.model.units.TemperatureUnit;
import com.zenvitix.marine.core.utils.DateUtils;

import java.text.ParseException;
import java.util.Date;

public class Observation implements Parcelable {

    private static final String TAG = "Observation";
    /**
     * Null until setDate parses a value. A failed parse is only logged and leaves the previous
     * value (null on a new instance) in place.
     */
    private Date mDate;

    // physical
    private TemperatureUnit mAirTemperature;

    //## WIND
    private SpeedUnit mWindForce;
    private SpeedUnit mWindMaxForce;
    private AngleUnit mWindDirection;
    private AngleUnit mBuoyWindDirection;

    // Air
    private String mNebulosity;
    private int mPressure;
    private DistanceUnit mVisibility;

    // Iles
    private long mBouyPeriod;
    /**
     * Boxed so that an absent swell height stays null, while the period beside it falls back to 0
     * in setBouyPeriod.
     */
    private Double mBouyHeight;

    //Coastal
    private boolean mIsDay;

    public Observation() {
    }

    // for Jackson
    //   ___        _   _
    //  / __|  ___ | |_| |_   ___  _ _   ___
    // | (_ | / -_)|  _||  _|/ -_)| '_| (_-<
    //  \___| \___| \__| \__|\___||_|   /__/

    @JsonProperty("datetime")
    public void setDate(String pDate) {
        try {
            // Parses with the formatter from DateUtils.iso8601DateFormat(). A ParseException is
            // caught and logged here, so it never reaches Jackson and mDate is left unchanged.
            mDate = DateUtils.iso8601DateFormat().parse(pDate);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }


    @JsonProperty("jour")
    public int getDay() {
        // Written back only as 1 or 0, so an input of 2 reads back as 1.
        return mIsDay ? 1 : 0;
    }
        
    @JsonProperty("jour")
    public void setDay(int pDay) {
        // Any positive value means day, while 0 and negative values mean not day.
        mIsDay = pDay > 0;
    }

    @JsonProperty("nebu")
    public String getNebulosity() {
        return mNebulosity;
    }

    @JsonProperty("nebu")
    public void setNebulosity(String pNebulosity) {
        mNebulosity = pNebulosity;
    }

    @JsonProperty("pression")
    public int getPressure() {
        return mPressure;
    }

    @JsonProperty("pression")
    public void setPressure(Integer pPressure) {
        // The Integer is unboxed into the int field, so this setter needs a non-null value.
        mPressure = pPressure;
    }

    /**
     * Each *Serialization getter casts its unit value to int, which drops any fraction toward
     * zero: a value of 12.9 is written as 12.
     */
    @JsonProperty("dirvdegres")
    public int getWindDirectionSerialization() {
        return (int) mWindDirection.degreeValue();
    }

    @JsonProperty("dirvdegres")
    public void setWindDirection(Integer pWindDirection) {
        mWindDirection = new AngleUnit(pWindDirection);
    }

    @JsonProperty("dirhouledegres")
    public void setBuoyWindDirection(Integer pBuoyDirection) {
        // Input only: no getter carries the 'dirhouledegres' key, so this value is read from JSON
        // but not written back under it.
        mBuoyWindDirection = new AngleUnit(pBuoyDirection);
    }

    @JsonProperty("forcevnds")
    public int getWindForceSerialization() {
        return (int) mWindForce.nodeValue();
    }

    @JsonProperty("forcevnds")
    public void setWindForce(Integer pWindForce) {
        mWindForce = new SpeedUnit(pWindForce);
    }

    @JsonProperty("rafvnds")
    public int getWindMaxForceSerialization() {
        return (int) mWindMaxForce.nodeValue();
    }

    @JsonProperty("rafvnds")
    public void setWindMaxForce(Integer pWindMaxForce) {
        mWindMaxForce = new SpeedUnit(pWindMaxForce);
    }

    @JsonProperty("visib")
    public int getVisibilitySerialization() {
        return (int) mVisibility.nauticalMileValue();
    }

    @JsonProperty("visib")
    public void setVisibility(Double pVisibility) {
        mVisibility = new DistanceUnit(pVisibility);
    }

    @JsonProperty("t")
    public int getAirTemperatureSerialization() {
        return (int) mAirTemperature.celsiusValue();
    }

    @JsonProperty("t")
    public void setAirTemperature(Integer pTemperature) {
        mAirTemperature = new TemperatureUnit(pTemperature);
    }

    @JsonProperty("hauteurhoule")
    public void setBouyHeight(Double pBuoyHeight) {
        // Stored as given, so a missing or null height stays null.
        mBouyHeight = pBuoyHeight;
    }

    @JsonProperty("periodehoule")
    public void setBouyPeriod(Long pBuoyPeriod) {
        // A null period becomes 0, so getBouyPeriod() cannot tell an absent period from a zero
        // one.
        mBouyPeriod = pBuoyPeriod != null ? pBuoyPeriod : 0L;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @JsonProperty("datetime")
    public String getDateSerialization() {
        // Uses the same formatter as setDate and returns null when no date was set or parsing
        // failed.
        return mDate != null ? DateUtils.iso8601DateFormat().format(mDate) : null;
    }

    // for ParcAble
    //  ___   _                    __   _
    // | _ \ (_) __ _   _ __      / _| | |
    // |  _/ | |/ _` | | '_ \    | |_  | |
    // |_|   |_|\__,_| | .__/_   |  _| |_|
    //                 |_|(_)__|_|_|  (_)

    private Observation(Parcel in) {
        long mDateLong = in.readLong();
        // A timestamp of -1 stands for a null date, as written by writeToParcel.
        mDate = mDateLong == -1 ? null : new Date(mDateLong);
        // The day flag travels as one byte, 1 or 0.
        mIsDay = in.readByte() != 0;
        // Each nested unit is read with its own class's loader so that Parcel can rebuild the
        // Parcelable, and a null written by writeParcelable reads back as null.
        mWindDirection = in.readParcelable(AngleUnit.class.getClassLoader());
        mBuoyWindDirection = in.readParcelable(AngleUnit.class.getClassLoader());
        mWindForce = in.readParcelable(SpeedUnit.class.getClassLoader());
        mWindMaxForce = in.readParcelable(SpeedUnit.class.getClassLoader());
        mNebulosity = in.readString();
        mPressure = in.readInt();
        mAirTemperature = in.readParcelable(TemperatureUnit.class.getClassLoader());
        mVisibility = in.readParcelable(DistanceUnit.class.getClassLoader());
        // mBouyHeight was written as a value that may be null, so a null returns here as null.
        mBouyHeight = (Double) in.readValue(Double.class.getClassLoader());
        // Read last, after the height, matching the final writeLong in writeToParcel.
        mBouyPeriod = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 encodes a null date, and the constructor maps it back to null.
        dest.writeLong(mDate != null ? mDate.getTime() : -1L);
        dest.writeByte((byte) (mIsDay ? 1 : 0));
        dest.writeParcelable(mWindDirection, 0);
        dest.writeParcelable(mBuoyWindDirection, 0);
        dest.writeParcelable(mWindForce, 0);
        dest.writeParcelable(mWindMaxForce, 0);
        dest.writeString(mNebulosity);
        dest.writeInt(mPressure);
        dest.writeParcelable(mAirTemperature, 0);
        dest.writeParcelable(mVisibility, 0);
        // must match the reads in Observation(Parcel)
        dest.writeValue(mBouyHeight);
        dest.writeLong(mBouyPeriod);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final Parcelable.Creator<Observation> CREATOR = new Parcelable.Creator<Observation>() {
        public Observation createFromParcel(Parcel in) {
            return new Observation(in);
        }

        public Observation[] newArray(int size) {
            return new Observation[size];
        }
    };

    // base methods
    //  _                                          _
    // | |_    ___    ___      o O O __ __   ___  | |_    o O O
    // | ' \  / -_)  (_-<     o      \ V /  (_-<  |  _|  o
    // |_||_| \___|  /__/_   TS__[O]  \_/   /__/   \__| TS__[O]
    //                    (_) {======|_|""|_"""|_""|_|"""|_""|_|}


    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isDay() {
        return mIsDay;
    }

    @Override
    public String toString() {
        // Lists the date, day flag, wind, cloud, pressure and visibility; temperature and swell
        // fields are not included.
        return "Observation{" +
                "mDate=" + mDate +
                ", mIsDay=" + mIsDay +
                ", mWindDirection=" + mWindDirection +
                ", mBuoyDirection=" + mBuoyWindDirection +
                ", mWindForce=" + mWindForce +
                ", mWindMaxForce=" + mWindMaxForce +
                ", mNebulosity='" + mNebulosity + '\'' +
                ", mPressure=" + mPressure +
                ", mVisibility=" + mVisibility +
                '}';
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public Date getDate() {
        return mDate;
    }

    public SpeedUnit getWindForce() {
        return mWindForce;
    }

    public AngleUnit getWindDirection() {
        return mWindDirection;
    }

    public AngleUnit getBuoyWindDirection() {
        return mBuoyWindDirection;
    }

    public SpeedUnit getWindMaxForce() {
        return mWindMaxForce;
    }

    public Double getBouyHeight() {
        return mBouyHeight;
    }

    public long getBouyPeriod() {
        return mBouyPeriod;
    }

    public DistanceUnit getVisibility() {
        return mVisibility;
    }

    public TemperatureUnit getAirTemperature() {
        return mAirTemperature;
    }

}
