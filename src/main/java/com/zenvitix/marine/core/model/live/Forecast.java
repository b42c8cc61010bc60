/*
 * Holds one forecast step for a location and converts between the compact numbers in the JSON feed
 * and unit objects used in the app. Jackson calls the Integer and Double setters, which wrap raw
 * numbers in temperature, angle, speed and length units, turn the period from minutes into
 * milliseconds, and turn the day field into a boolean. The matching Serialization getters and
 * getDay convert back for output, while the unannotated getters hand out the unit objects. For
 * Parcel transport, the private constructor reads fields in exactly the order writeToParcel writes
 * them.
 */
package com.zenvitix.marine.core.model.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.model.units.AngleUnit;
import com.zenvitix.marine.core.model.units.LengthUnit;
import com.zenvitix.marine.core.model.units.SpeedUnit;
import com.zenvitix.marine.core.model.units.TemperatureUnit;

public class Forecast implements Parcelable {

    public static final int DATE_15_MIN = 15;
    public static final int DATE_30_MIN = 30;
    public static final int DATE_45_MIN = 45;

    public static final Creator<Forecast> CREATOR = new Creator<Forecast>() {
        @Override
        public Forecast createFromParcel(Parcel in) {
            return new Forecast(in);
        }

        @Override
        public Forecast[] newArray(int size) {
            return new Forecast[size];
        }
    };

    /**
     * Raw number from the date key, stored unchanged.
     */
    private int mDate;
    /**
     * Unit to ms
     */
    private long mPeriod;
    /**
     * Derived from jour: true when the received value is positive.
     */
    private boolean mIsDay;
    private String mNebulosity;
    private String mNebulosity64;
    private TemperatureUnit mAirTemperature;
    private TemperatureUnit mAirFeelTemperature;
    private AngleUnit mWindDirection;
    private SpeedUnit mWindForce;
    private SpeedUnit mWindMaxForce;
    private LengthUnit mSwellHeight;
    private int mSeaStateCode;
    private int mPrecipitationRisk;

    public Forecast() { }

    /**
     * Reads in the same order writeToParcel writes. The day flag travels as a byte, 1 or 0, and
     * each unit object as a Parcelable resolved with its own class loader.
     */
    private Forecast(Parcel in) {
        mDate = in.readInt();
        mPeriod = in.readLong();
        mIsDay = in.readByte() != 0;
        mNebulosity = in.readString();
        mNebulosity64 = in.readString();
        mAirTemperature = in.readParcelable(TemperatureUnit.class.getClassLoader());
        mAirFeelTemperature = in.readParcelable(TemperatureUnit.class.getClassLoader());
        mWindDirection = in.readParcelable(AngleUnit.class.getClassLoader());
        mWindForce = in.readParcelable(SpeedUnit.class.getClassLoader());
        mWindMaxForce = in.readParcelable(SpeedUnit.class.getClassLoader());
        mSwellHeight = in.readParcelable(LengthUnit.class.getClassLoader());
        mSeaStateCode = in.readInt();
        mPrecipitationRisk = in.readInt();
    }

    @JsonProperty("date")
    public int getDate() {
        return mDate;
    }

    @JsonProperty("date")
    public void setDate(Integer date) {
        this.mDate = date;
    }

    @JsonProperty("risqueprecip")
    public int getPrecipitationRisk() {
        return mPrecipitationRisk;
    }

    @JsonProperty("risqueprecip")
    public void setPrecipitationRisk(Integer precipitationRisk) {
        this.mPrecipitationRisk = precipitationRisk;
    }

    public TemperatureUnit getAirFeelTemperature() {
        return mAirFeelTemperature;
    }

    /**
     * Output value for tres: the wrapped temperature's celsiusValue cast to int, dropping any
     * fraction.
     */
    @JsonProperty("tres")
    public int getAirFeelTemperatureSerialization() {
        return (int) mAirFeelTemperature.celsiusValue();
    }

    /**
     * Wraps the raw tres number in a TemperatureUnit; getAirFeelTemperature then returns this
     * object.
     */
    @JsonProperty("tres")
    public void setAirFeelTemperature(Integer airFeelTemperature) {
        this.mAirFeelTemperature = new TemperatureUnit(airFeelTemperature);
    }

    @JsonProperty("codeetatmer")
    public int getSeaStateCode() {
        return mSeaStateCode;
    }

    @JsonProperty("codeetatmer")
    public void setSeaStateCode(Integer seaStateCode) {
        this.mSeaStateCode = seaStateCode;
    }

    /**
     * Input is in minutes; for example, 15 becomes 15 * 60 * 1000 = 900000 ms.
     */
    @JsonProperty("periode")
    public void setPeriod(Integer period) {
        // Set period in millis
        this.mPeriod = period * 60 * 1000;
    }

    /**
     * Converts back to minutes for output: 900000 / 60 / 1000 = 15. Integer division drops any
     * leftover milliseconds.
     */
    @JsonProperty("periode")
    public long getPeriodSerialization() {
        return mPeriod / 60 / 1000;
    }

    /**
     * Any positive value counts as day, and zero or a negative value does not, so a received 2
     * reads back as 1 from getDay.
     */
    @JsonProperty("jour")
    public void setDay(Integer day) {
        this.mIsDay = day > 0;
    }

    /**
     * Re-encodes the flag as 1 or 0, so a received value other than 0 or 1 is not preserved on
     * output.
     */
    @JsonProperty("jour")
    public int getDay() {
        return this.mIsDay ? 1 : 0;
    }

    @JsonProperty("t")
    public int getAirTemperatureSerialization() {
        return (int) mAirTemperature.celsiusValue();
    }

    @JsonProperty("t")
    public void setAirTemperature(Integer temperature) {
        this.mAirTemperature = new TemperatureUnit(temperature);
    }

    @JsonProperty("nebu")
    public String getNebulosity() {
        return mNebulosity;
    }

    @JsonProperty("nebu")
    public void setNebulosity(String preciseNebulosity) {
        this.mNebulosity = preciseNebulosity;
    }

    /**
     * Output for dirvdegres: the AngleUnit's degreeValue cast to int.
     */
    @JsonProperty("dirvdegres")
    public int getWindDirectionSerialization() {
        return (int) mWindDirection.degreeValue();
    }

    @JsonProperty("dirvdegres")
    public void setWindDirection(Integer windDirection) {
        this.mWindDirection = new AngleUnit(windDirection);
    }

    /**
     * The forcevnds number is wrapped in a SpeedUnit; getWindForceSerialization reads it back
     * through nodeValue and casts it to int.
     */
    @JsonProperty("forcevnds")
    public void setWindForce(Integer windForce) {
        this.mWindForce = new SpeedUnit(windForce);
    }

    @JsonProperty("forcevnds")
    public int getWindForceSerialization() {
        return (int) mWindForce.nodeValue();
    }

    /**
     * Same handling as forcevnds, for the rafvnds key and mWindMaxForce.
     */
    @JsonProperty("rafvnds")
    public void setWindMaxForce(Integer windMaxForce) {
        this.mWindMaxForce = new SpeedUnit(windMaxForce);
    }

    @JsonProperty("rafvnds")
    public int getWindMaxForceSerialization() {
        return (int) mWindMaxForce.nodeValue();
    }

    /**
     * Swell height arrives as a Double and is returned through meterValue without an int cast,
     * unlike the other unit fields.
     */
    @JsonProperty("hauteurhoule")
    public void setSwellHeight(Double swellHeight) {
        this.mSwellHeight = new LengthUnit(swellHeight);
    }

    @JsonProperty("hauteurhoule")
    public double getSwellHeightSerialization() {
        return mSwellHeight.meterValue();
    }

    @JsonProperty("nebu64")
    public String getNebulosity64() {
        return mNebulosity64;
    }

    @JsonProperty("nebu64")
    public void setNebulosity64(String nebulosity64) {
        this.mNebulosity64 = nebulosity64;
    }

    /**
     * Returns the unit object built by setAirTemperature or the Parcel constructor; it stays null
     * until one of them runs.
     */
    public TemperatureUnit getAirTemperature() {
        return mAirTemperature;
    }

    public AngleUnit getWindDirection() {
        return mWindDirection;
    }

    public SpeedUnit getWindForce() {
        return mWindForce;
    }

    public SpeedUnit getWindMaxForce() {
        return mWindMaxForce;
    }

    public LengthUnit getSwellHeight() {
        return mSwellHeight;
    }

    public boolean isDay() {
        return mIsDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must mirror the Parcel constructor. writeParcelable accepts a null unit object and
     * writes a marker that readParcelable turns back into null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int style) {
        parcel.writeInt(mDate);
        parcel.writeLong(mPeriod);
        parcel.writeByte((byte) (mIsDay ? 1 : 0));
        parcel.writeString(mNebulosity);
        parcel.writeString(mNebulosity64);
        parcel.writeParcelable(mAirTemperature, 0);
        parcel.writeParcelable(mAirFeelTemperature, 0);
        parcel.writeParcelable(mWindDirection, 0);
        parcel.writeParcelable(mWindForce, 0);
        parcel.writeParcelable(mWindMaxForce, 0);
        parcel.writeParcelable(mSwellHeight, 0);
        parcel.writeInt(mSeaStateCode);
        parcel.writeInt(mPrecipitationRisk);
    }

    @Override
    public String toString() {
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
}
