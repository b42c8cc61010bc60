/*
 * Represents one forecast step, filled by Jackson from short JSON keys and passable between
 * Android components as a Parcel. Setters wrap the raw JSON numbers as they arrive: the period
 * goes from minutes to milliseconds, the day flag from a number to a boolean, and temperatures,
 * wind direction, wind speeds and swell height become TemperatureUnit, AngleUnit, SpeedUnit and
 * LengthUnit objects. For writing JSON back, annotated getters unwrap those objects to plain
 * numbers under the same keys, while the unannotated getters hand the unit objects to the rest of
 * the app. writeToParcel and the private Parcel constructor copy the stored fields, not the JSON
 * forms, in one shared order.
 */
package com.zenvitix.marine.androidapp.data.model.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.units.AngleUnit;
import com.zenvitix.marine.androidapp.data.model.units.LengthUnit;
import com.zenvitix.marine.androidapp.data.model.units.SpeedUnit;
import com.zenvitix.marine.androidapp.data.model.units.TemperatureUnit;

/**
 * Horizon class to represent one value in the forecast and features accessors methods.
 */
public class Forecast implements Parcelable {

    @SuppressWarnings({"unused",})
    public static final int DATE_15_MIN = 15;
    @SuppressWarnings({"unused",})
    public static final int DATE_30_MIN = 30;

    @SuppressWarnings({"unused",})
    public static final int DATE_45_MIN = 45;

    /**
     * The date of this horizon
     */
    private int mDate;

    /**
     * The period of this horizon, in milliseconds
     */
    private long mPeriod;

    /**
     * If it's day in this horizon time
     */
    private boolean mIsDay;

    /**
     * The string that defines the nebulosity
     */
    private String mNebulosity;

    /**
     * The string that defines the nebulosity based on a base 64 string
     */
    private String mNebulosity64;

    /**
     * The air temperature in this horizon
     */
    private TemperatureUnit mAirTemperature;

    /**
     * The air feel temperature in this horizon
     */
    private TemperatureUnit mAirFeelTemperature;

    /**
     * The wind direction in this horizon
     */
    private AngleUnit mWindDirection;

    /**
     * The wind force in this horizon
     */
    private SpeedUnit mWindForce;

    /**
     * Set from the "rafvnds" value and kept beside mWindForce; it is parcelled right after
     * mWindForce.
     */
    private SpeedUnit mWindMaxForce;

    /**
     * The sea state code in this horizon
     */
    private int mSeaStateCode;

    /**
     * The swell height in this horizon
     */
    private LengthUnit mSwellHeight;

    /**
     * The precipitation risk in this horizon
     */
    private int mPrecipitationRisk;

            /* Date */

    @JsonProperty("date")
    public int getDate() {
        return mDate;
    }

    @JsonProperty("date")
    public void setDate(Integer date) {
        // Unboxes the Integer, so a JSON null reaching this setter throws NullPointerException;
        // setPeriod, setDay, setPrecipitationRisk and setSeaStateCode unbox the same way.
        this.mDate = date;
    }

    @JsonProperty("periode")
    public void setPeriod(Integer minute) {
        // Minutes become milliseconds in long arithmetic, so 15 gives 15 * 60 * 1000 = 900000 with
        // no int overflow even for large minute counts.
        mPeriod = minute * 60L * 1000L;
    }

    @JsonProperty("periode")
    public long getPeriodSerialization() {
        // Turns milliseconds back into whole minutes for the same "periode" key: 900000 / 60 /
        // 1000 = 15, and integer division drops any fraction of a minute.
        return mPeriod / 60 / 1000;
    }

    public boolean isDay() {
        // Boolean view of the flag that the "jour" accessors encode as 1 or 0.
        return mIsDay;
    }

            /* Day or Night */

    @JsonProperty("jour")
    public int getDay() {
        return mIsDay ? 1 : 0;
    }

    @JsonProperty("jour")
    public void setDay(Integer day) {
        // Any positive value counts as day, so 1 or 2 gives true, while 0 or a negative value
        // gives false.
        this.mIsDay = (day > 0);
    }

            /* Icon */

    @JsonProperty("nebu")
    public String getNebulosity() {
        return mNebulosity;
    }

    @JsonProperty("nebu")
    public void setNebulosity(String nebulosity) {
        mNebulosity = nebulosity;
    }

    @JsonProperty("nebu64")
    public String getNebulosity64() {
        return mNebulosity64;
    }

    @JsonProperty("nebu64")
    public void setNebulosity64(String nebulosity64) {
        mNebulosity64 = nebulosity64;
    }

    @JsonProperty("risqueprecip")
    public int getPrecipitationRisk() {
        return mPrecipitationRisk;
    }

    @JsonProperty("risqueprecip")
    public void setPrecipitationRisk(Integer precipitationRisk) {
        mPrecipitationRisk = precipitationRisk;
    }

            /* Temperature */

    @JsonProperty("t")
    public int getAirTemperatureSerialization() {
        // Requires setAirTemperature to have run first, otherwise the field is null; the (int)
        // cast truncates any fraction toward zero, so 21.7 would become 21.
        return (int) mAirTemperature.celsiusValue();
    }

    public TemperatureUnit getAirTemperature() {
        return mAirTemperature;
    }

    @JsonProperty("t")
    public void setAirTemperature(Integer airTemperature) {
        // Each call replaces the unit object rather than changing it, so a reference handed out
        // earlier by getAirTemperature keeps the old value.
        this.mAirTemperature = new TemperatureUnit(airTemperature);
    }

    @JsonProperty("tres")
    public int getAirFeelTemperatureSerialization() {
        return (int) mAirFeelTemperature.celsiusValue();
    }

    public TemperatureUnit getAirFeelTemperature() {
        return mAirFeelTemperature;
    }

    @JsonProperty("tres")
    public void setAirFeelTemperature(final Integer airFeelTemperature) {
        this.mAirFeelTemperature = new TemperatureUnit(airFeelTemperature);
    }

            /* Wind */

    @JsonProperty("dirvdegres")
    public int getWindDirectionSerialization() {
        // Needs setWindDirection to have run first; the angle from degreeValue is truncated to
        // whole degrees, as the two wind-speed getters below do with nodeValue.
        return (int) mWindDirection.degreeValue();
    }

    public AngleUnit getWindDirection() {
        return mWindDirection;
    }

    @JsonProperty("dirvdegres")
    public void setWindDirection(final Integer windDirection) {
        this.mWindDirection = new AngleUnit(windDirection);
    }

    @JsonProperty("forcevnds")
    public int getWindForceSerialization() {
        return (int) mWindForce.nodeValue();
    }

    public SpeedUnit getWindForce() {
        return mWindForce;
    }

    @JsonProperty("forcevnds")
    public void setWindForce(final Integer windForce) {
        this.mWindForce = new SpeedUnit(windForce);
    }

    @JsonProperty("rafvnds")
    public int getWindMaxForceSerialization() {
        return (int) mWindMaxForce.nodeValue();
    }

    public SpeedUnit getWindMaxForce() {
        return mWindMaxForce;
    }

    @JsonProperty("rafvnds")
    public void setWindMaxForce(final Integer windMaxForce) {
        this.mWindMaxForce = new SpeedUnit(windMaxForce);
    }

            /* Sea */

    @JsonProperty("codeetatmer")
    public int getSeaStateCode() {
        return mSeaStateCode;
    }

    @JsonProperty("codeetatmer")
    public void setSeaStateCode(Integer seaStateCode) {
        mSeaStateCode = seaStateCode;
    }

    @JsonProperty("hauteurhoule")
    public double getSwellHeightSerialization() {
        // Returned as a double, so unlike the other unit getters no fraction is dropped.
        return mSwellHeight.meterValue();
    }

    public LengthUnit getSwellHeight() {
        return mSwellHeight;
    }

    @JsonProperty("hauteurhoule")
    public void setSwellHeight(final Double swellHeight) {
        this.mSwellHeight = new LengthUnit(swellHeight);
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order that the private Parcel constructor reads back exactly;
        // mPeriod travels in milliseconds and mIsDay as a single byte.
        dest.writeInt(this.mDate);
        dest.writeLong(this.mPeriod);
        dest.writeByte(this.mIsDay ? (byte) 1 : (byte) 0);
        dest.writeString(this.mNebulosity);
        dest.writeString(this.mNebulosity64);
        // Nested units are written with their class name, so readParcelable can find their
        // CREATOR; a unit that was never set goes out as a null marker and comes back as null.
        dest.writeParcelable(this.mAirTemperature, 0);
        dest.writeParcelable(this.mAirFeelTemperature, 0);
        dest.writeParcelable(this.mWindDirection, 0);
        dest.writeParcelable(this.mWindForce, 0);
        dest.writeParcelable(this.mWindMaxForce, 0);
        dest.writeParcelable(this.mSwellHeight, 0);
        // The two int codes follow the units here, unlike their declaration order, and the
        // constructor mirrors this.
        dest.writeInt(this.mSeaStateCode);
        dest.writeInt(this.mPrecipitationRisk);
    }

    @Override public String toString() {
        // Unit fields appear through their own toString, and mPeriod is shown in milliseconds.
        return "Forecast{" +
                "mDate=" + mDate +
                ", mPeriod=" + mPeriod +
                ", mIsDay=" + mIsDay +
                ", mNebulosity='" + mNebulosity + '\'' +
                ", mNebulosity64='" + mNebulosity64 + '\'' +
                ", mPrecipitationRisk=" + mPrecipitationRisk +
                ", mAirTemperature=" + mAirTemperature +
                ", mAirFeelTemperature=" + mAirFeelTemperature +
                ", mWindDirection=" + mWindDirection +
                ", mWindForce=" + mWindForce +
                ", mWindMaxForce=" + mWindMaxForce +
                ", mSeaStateCode=" + mSeaStateCode +
                ", mSwellHeight=" + mSwellHeight +
                '}';
    }

    /**
     * Public no-argument constructor for Jackson; it is needed because declaring the private
     * Parcel constructor removes the implicit default one.
     */
    public Forecast() {}

    /**
     * Reads in writeToParcel's order; passing each unit's class loader lets readParcelable resolve
     * the nested class.
     */
    private Forecast(Parcel in) {
        this.mDate = in.readInt();
        this.mPeriod = in.readLong();
        this.mIsDay = in.readByte() != 0;
        this.mNebulosity = in.readString();
        this.mNebulosity64 = in.readString();
        this.mAirTemperature = in.readParcelable(TemperatureUnit.class.getClassLoader());
        this.mAirFeelTemperature = in.readParcelable(TemperatureUnit.class.getClassLoader());
        this.mWindDirection = in.readParcelable(AngleUnit.class.getClassLoader());
        this.mWindForce = in.readParcelable(SpeedUnit.class.getClassLoader());
        this.mWindMaxForce = in.readParcelable(SpeedUnit.class.getClassLoader());
        this.mSwellHeight = in.readParcelable(LengthUnit.class.getClassLoader());
        this.mSeaStateCode = in.readInt();
        this.mPrecipitationRisk = in.readInt();
    }

    public static final Parcelable.Creator<Forecast> CREATOR = new Parcelable.Creator<Forecast>() {
        @Override
        public Forecast createFromParcel(Parcel source) {
            // Delegates to the private constructor, which is the only place parcel data is
            // decoded.
            return new Forecast(source);
        }

        @Override
        public Forecast[] newArray(int size) {
            // Used by Parcel when reading typed arrays; every entry starts as null.
            return new Forecast[size];
        }
    };
}
