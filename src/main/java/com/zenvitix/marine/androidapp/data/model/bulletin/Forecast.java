/*
 * Holds one forecast time step of a marine bulletin. Jackson fills it from JSON keys, and it is
 * passed between Android components as a Parcelable. The setters wrap plain JSON numbers into
 * temperature, angle, speed and length unit objects. The matching *Serialization getters unwrap
 * them back to numbers, writing -999 when the object was never set. The period arrives in minutes
 * but is stored in milliseconds so that getEndDate can add it to the start date. writeToParcel and
 * the Parcel constructor must keep the same field order, because the parcel carries no field
 * names.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.units.AngleUnit;
import com.zenvitix.marine.androidapp.data.model.units.LengthUnit;
import com.zenvitix.marine.androidapp.data.model.units.SpeedUnit;
import com.zenvitix.marine.androidapp.data.model.units.TemperatureUnit;

import java.text.ParseException;
import java.util.Date;

import com.zenvitix.marine.core.utils.DateUtils;

/**
 * NON_NULL only drops properties whose getter returns null. Getters returning primitives,
 * including the -999 sentinel ones, can never be null, so they are always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Forecast implements Parcelable {

    private static final String TAG = "Forecast";
    /**
     * Parsed start of the step; stays null when datetime is absent or cannot be parsed.
     */
    private Date mDate;

    /**
     * Raw datetime text as received, kept even when parsing into mDate fails.
     */
    private String mDateString;
    /**
     * Length of the step in milliseconds, converted by setPeriod from the minutes given under key
     * periode.
     */
    private long mPeriod;
    private int mModel;
    private boolean mIsDay;
    private String mNebulosity;
    private int mCloudCover;
    private int mStormRisk;
    /**
     * Float copies of the wind and swell directions in degrees. They are set alongside the
     * AngleUnit fields by the same setters and carried separately through the parcel.
     */
    private float mWindDirectionAngle;
    private float mSwellDirectionAngle;

    int mPressure;

    private float mPrecipitation;
    private TemperatureUnit mAirTemperature;
    private TemperatureUnit mWaterTemperature;
    private AngleUnit mWindDirection;
    private SpeedUnit mWindForce;
    private SpeedUnit mWindMaxForce;
    private WindLocalEffect mWindLocalEffect;
    private AngleUnit mSwellDirection;
    private LengthUnit mSwellHeight;
    private LengthUnit mSwellLength;
    private int mSwellPeriod;
    private LengthUnit mWindWaveHeight;
    private int mWindWavePeriod;
    @JsonProperty("codeetatmer")
    public int getSeaState() {
        return mSeaState;
    }

    private int mSeaState;
    private LengthUnit mWaveHeight;
    int mRainRisk;
    int mVisibility;
    int mUV;

    /**
     * Two JSON keys feed mTempFelt. tempFelt takes a TemperatureUnit object, while temperessentie
     * (setTempeRessentie) takes an integer and wraps it. Whichever Jackson applies last wins, and
     * output goes out only under tempFelt.
     */
    @JsonProperty("tempFelt")
    public void setTempFelt(TemperatureUnit mTempFelt) {
        this.mTempFelt = mTempFelt;
    }

    private TemperatureUnit mTempFelt;

    public MarineRisk getMarineRisks() {
        return marineRisks;
    }

    /**
     * The annotation sits on the field, so key marinerisks maps straight into it; it also travels
     * through the parcel right after mTempFelt.
     */
    @JsonProperty("marinerisks")
    private MarineRisk marineRisks;

    public AngleUnit getSwellDirection() {
        return mSwellDirection;
    }

    @JsonProperty("tempFelt")
    public TemperatureUnit getTempFelt() {
        return mTempFelt;
    }

    public float getSwellDirectionAngle() {
        return mSwellDirectionAngle;
    }

    /**
     * The degree value is cast to int for output; -999 stands for no direction set.
     */
    @JsonProperty("dirhouledegres")
    public int getSwellDirectionSerialization() {
        return mSwellDirection != null ? (int) mSwellDirection.degreeValue() : -999;
    }

    /**
     * Sets both the AngleUnit and its float mirror. The float cast unboxes the Integer, so a null
     * value throws NullPointerException.
     */
    @JsonProperty(value = "dirhouledegres")
    public void setSwellDirection(Integer direction) {
        mSwellDirection = new AngleUnit(direction);
        mSwellDirectionAngle = (float)direction;
    }

    public LengthUnit getSwellHeight() {
        return mSwellHeight;
    }

    @JsonProperty("hauteurhoule")
    public double getSwellHeightSerialization() {
        return mSwellHeight != null ? mSwellHeight.meterValue() : -999.0;
    }

    @JsonProperty(value = "hauteurhoule")
    public void setSwellHeight(Double height) {
        mSwellHeight = new LengthUnit(height);
    }

    @JsonProperty("periodehoule")
    public int getSwellPeriod() {
        return mSwellPeriod;
    }

    @JsonProperty(value = "periodehoule")
    public void setSwellPeriod(Integer swellPeriod) {
        mSwellPeriod = swellPeriod;
    }

    @JsonProperty("periodemerv")
    public int getWindWavePeriod() {
        return mWindWavePeriod;
    }

    @JsonProperty("hauteurmerv")
    public double getWindWaveHeightSerialization() {
        return mWindWaveHeight != null ? mWindWaveHeight.meterValue() : -999.0;
    }

    @JsonProperty("periodemerv")
    public void setWindWavePeriod(Integer wavePeriod) {
        mWindWavePeriod = wavePeriod;
    }

    public LengthUnit getWaveHeight() {
        return mWaveHeight;
    }

    /**
     * Wave height is kept apart from the swell and wind-wave heights and uses the same -999.0
     * sentinel when unset.
     */
    @JsonProperty("hauteurvague")
    public double getWaveHeightSerialisation() {
        return mWaveHeight != null ? mWaveHeight.meterValue() : -999.0;
    }

    @JsonProperty(value = "hauteurvague")
    public void setWaveHeight(Double height) {
        mWaveHeight = new LengthUnit(height);
    }

    public TemperatureUnit getWaterTemperature() {
        return mWaterTemperature;
    }

    /**
     * The int cast truncates toward zero, so 14.7 °C is written as 14 and -0.5 °C as 0.
     */
    @JsonProperty("teau")
    public int getWaterTemperatureSerialization() {
        return mWaterTemperature != null ? (int) mWaterTemperature.celsiusValue() : -999;
    }

    @JsonProperty(value = "teau")
    public void setWaterTemperature(Integer temperature) {
        mWaterTemperature = new TemperatureUnit(temperature);
    }
    @JsonProperty(value = "codeetatmer")
    public void setSeaState(Integer seaState) {
        mSeaState = seaState;
    }

    @JsonProperty(value = "temperessentie")
    public void setTempeRessentie(Integer temperature) {
        mTempFelt = new TemperatureUnit(temperature);
    }
    @JsonProperty("risqueprecip")
    public int getRainRisk() {
        return mRainRisk;
    }

    /**
     * This and the other Integer setters unbox into int fields, so a JSON null for their key
     * throws instead of leaving 0.
     */
    @JsonProperty(value = "risqueprecip")
    public void setRainRisk(Integer rainRisk) {
        mRainRisk = rainRisk;
    }
    @JsonProperty("uv")
    public int getUV() {
        return mUV;
    }

    @JsonProperty(value = "uv")
    public void setUV(Integer uv) {
        mUV = uv;
    }
    @JsonProperty("visibilite")
    public int getVisibility() {
        return mVisibility;
    }

    @JsonProperty(value = "visibilite")
    public void setVisibility(Integer visibility) {
        mVisibility = visibility;
    }
    @JsonProperty("pression")
    public int getPressure() {
        return mPressure;
    }

    @JsonProperty(value = "pression")
    public void setPressure(Integer pressure) {
        mPressure = pressure;
    }
    public TemperatureUnit getAirTemperature() {
        return mAirTemperature;
    }

    @JsonProperty("t")
    public int getAirTemperatureSerialization() {
        return mAirTemperature != null ? (int) mAirTemperature.celsiusValue() : -999;
    }

    @JsonProperty(value = "t")
    public void setAirTemperature(Integer temperature) {
        mAirTemperature = new TemperatureUnit(temperature);
    }

    @JsonProperty("precipitation")
    public float getPrecipitation() {
        return mPrecipitation;
    }

    @JsonProperty(value = "precipitation")
    public void setPrecipitation(Float precipitation) {
        mPrecipitation = precipitation;
    }

    @JsonProperty("nuagecouverture")
    public int getCloudCover() {
        return mCloudCover;
    }

    @JsonProperty(value = "nuagecouverture")
    public void setCloudCover(Integer cloudCover) {
        mCloudCover = cloudCover;
    }

    @JsonProperty("risqueorage")
    public int getStormRisk() {
        return mStormRisk;
    }

    @JsonProperty(value = "risqueorage")
    public void setStormRisk(Integer stormRisk) {
        mStormRisk = stormRisk;
    }

    public String getDateString() {
        return mDateString;
    }

    public Date getDate() {
        return mDate;
    }

    /**
     * Formats mDate again instead of returning mDateString, so output follows DateUtils' format.
     * Returns null, and the key is omitted, when the date never parsed.
     */
    @JsonProperty(value = "datetime")
    public String getDateSerialization() {
        return mDate != null ? DateUtils.iso8601DateFormat().format(mDate) : null;
    }

    /**
     * mDateString is assigned before parsing so the raw text survives a ParseException. On failure
     * the error is only logged, and mDate keeps its earlier value, which is null for a fresh
     * object.
     */
    @JsonProperty(value = "datetime")
    public void setDate(String date) {
        try {
            mDateString = date;
            mDate = DateUtils.iso8601DateFormat().parse(date);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public boolean isDay() {
        return mIsDay;
    }

    /**
     * jour is exchanged as 1 or 0. setDay treats any positive value as day, so 2 becomes true and
     * is written back as 1, while 0 or a negative value means night.
     */
    @JsonProperty(value = "jour")
    public int getDay() {
        return mIsDay ? 1 : 0;
    }
    @JsonProperty(value = "jour")
    public void setDay(int day) {
        mIsDay = day > 0;
    }

    @JsonProperty("nebu")
    public String getNebulosity() {
        return mNebulosity;
    }
    @JsonProperty(value = "nebu")
    public void setNebulosity(String nebulosity) {
        mNebulosity = nebulosity;
    }

    @JsonProperty("modele")
    public int getModel() {
        return mModel;
    }
    @JsonProperty(value = "modele")
    public void setModel(int model) {
        mModel = model;
    }

    public long getPeriod() {
        return mPeriod;
    }

    /**
     * Converts milliseconds back to minutes with integer division, so 10,800,000 ms gives 180 and
     * any remainder below a minute is dropped.
     */
    @JsonProperty("periode")
    public long getPeriodSerialization() {
        return mPeriod / 60 / 1000;
    }

    /**
     * JSON gives minutes, so a periode of 180 becomes 180*60*1000 = 10,800,000 ms, computed in
     * long arithmetic.
     */
    @JsonProperty(value = "periode")
    public void setPeriod(long period) {
        mPeriod = period * 60 * 1000;
    }

    /**
     * End of the step is start plus mPeriod; a 06:00 start with periode 180 ends at 09:00. mDate
     * must be set, since getTime on a null date throws NullPointerException.
     */
    public Date getEndDate() {
        return new Date(mDate.getTime() + mPeriod);
    }

    public float getWindDirectionAngle() {
        return mWindDirectionAngle;
    }

    public AngleUnit getWindDirection() {
        return mWindDirection;
    }

    @JsonProperty("dirvdegres")
    public int getWindDirectionSerialization() {
        return mWindDirection != null ? (int) mWindDirection.degreeValue() : -999;
    }

    /**
     * The Integer is unboxed and widened into the float mirror, so a null direction throws.
     */
    @JsonProperty(value = "dirvdegres")
    public void setWindDirection(Integer windDirection) {
        mWindDirection = new AngleUnit(windDirection);
        mWindDirectionAngle = windDirection;
    }

    public SpeedUnit getWindForce() {
        return mWindForce;
    }

    /**
     * Writes the nodeValue reading truncated by the int cast, or -999 when unset; the gust getter
     * below follows the same rule.
     */
    @JsonProperty("forcevnds")
    public int getWindForceSerialization() {
        return mWindForce != null ? (int) mWindForce.nodeValue() : -999;
    }

    @JsonProperty(value = "forcevnds")
    public void setWindForce(Integer windForce) {
        mWindForce = new SpeedUnit(windForce);
    }

    public SpeedUnit getWindMaxForce() {
        return mWindMaxForce;
    }

    @JsonProperty("rafvnds")
    public int getWindMaxForceSerialization() {
        return mWindMaxForce != null ? (int) mWindMaxForce.nodeValue() : -999;
    }

    @JsonProperty(value = "rafvnds")
    public void setWindMaxForce(Integer maxForce) {
        mWindMaxForce = new SpeedUnit(maxForce);
    }

    @JsonProperty("effetslocauxvzone")
    public WindLocalEffect getWindLocalEffect() {
        return mWindLocalEffect;
    }

    @JsonProperty(value = "effetslocauxvzone")
    public void setWindLocalEffect(WindLocalEffect windLocalEffect) {
        mWindLocalEffect = windLocalEffect;
    }

    public LengthUnit getWindWaveHeight() {
        return mWindWaveHeight;
    }

    @JsonProperty(value = "hauteurmerv")
    public void setWindWaveHeight(Double height) {
        mWindWaveHeight = new LengthUnit(height);
    }

    @Override
    public String toString() {
        return "Forecast{" +
                "mDate=" + mDate +
                ", mDateString=" + mDateString +
                ", mPeriod=" + mPeriod +
                ", mModel=" + mModel +
                ", mIsDay=" + mIsDay +
                ", mNebulosity='" + mNebulosity + '\'' +
                ", mCloudCover=" + mCloudCover +
                ", mStormRisk=" + mStormRisk +
                ", mPressure=" + mPressure +
                ", mPrecipitation=" + mPrecipitation +
                ", mAirTemperature=" + mAirTemperature +
                ", mWaterTemperature=" + mWaterTemperature +
                ", mWindDirection=" + mWindDirection +
                ", mWindForce=" + mWindForce +
                ", mWindMaxForce=" + mWindMaxForce +
                ", mWindLocalEffect=" + mWindLocalEffect +
                ", mSwellDirection=" + mSwellDirection +
                ", mSwellHeight=" + mSwellHeight +
                ", mSwellLength=" + mSwellLength +
                ", mSwellPeriod=" + mSwellPeriod +
                ", mWindWaveHeight=" + mWindWaveHeight +
                ", mWindWavePeriod=" + mWindWavePeriod +
                ", mSeaState=" + mSeaState +
                ", RainRisk=" + mRainRisk +
                ", Pressure=" + mPressure +
                ", Visibility=" + mVisibility +
                ", UV=" + mUV +
                ", mTempFelt=" + mTempFelt +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed write order, read back in the same sequence by the private constructor. The date
     * travels as epoch milliseconds with -1 for null. Unit objects go through writeParcelable,
     * which also records null. A new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        dest.writeString(this.mDateString);
        dest.writeLong(this.mPeriod);
        dest.writeInt(this.mModel);
        dest.writeByte(this.mIsDay ? (byte) 1 : (byte) 0);
        dest.writeString(this.mNebulosity);
        dest.writeInt(this.mCloudCover);
        dest.writeInt(this.mStormRisk);
        dest.writeInt(this.mPressure);
        dest.writeFloat(this.mPrecipitation);
        dest.writeParcelable(this.mAirTemperature, 0);
        dest.writeParcelable(this.mWaterTemperature, 0);
        dest.writeParcelable(this.mWindDirection, 0);
        dest.writeParcelable(this.mWindForce, 0);
        dest.writeParcelable(this.mWindMaxForce, 0);
        dest.writeParcelable(this.mWindLocalEffect, 0);
        dest.writeParcelable(this.mSwellDirection, 0);
        dest.writeParcelable(this.mSwellHeight, 0);
        dest.writeParcelable(this.mSwellLength, 0);
        dest.writeInt(this.mSwellPeriod);
        dest.writeParcelable(this.mWindWaveHeight, 0);
        dest.writeInt(this.mWindWavePeriod);
        dest.writeInt(this.mSeaState);
        dest.writeParcelable(this.mWaveHeight, 0);
        dest.writeInt(this.mRainRisk);
        // mPressure occupies a second slot here after mRainRisk; the constructor reads both slots,
        // so dropping one means dropping its counterpart too.
        dest.writeInt(this.mPressure);
        dest.writeInt(this.mVisibility);
        dest.writeInt(this.mUV);
        dest.writeParcelable(this.mTempFelt, 0);
        dest.writeParcelable(this.marineRisks, 0);
        dest.writeFloat(this.mWindDirectionAngle);
        dest.writeFloat(this.mSwellDirectionAngle);
    }

    /**
     * No-argument constructor that Jackson uses before calling the setters.
     */
    public Forecast() {
    }

    /**
     * Reads in exactly the order of writeToParcel. Each readParcelable gets the class loader of
     * the expected type so the nested object can be rebuilt.
     */
    private Forecast(Parcel in) {
        long tmpMDate = in.readLong();
        // A stored -1 restores a null date.
        this.mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        this.mDateString = in.readString();
        this.mPeriod = in.readLong();
        this.mModel = in.readInt();
        this.mIsDay = in.readByte() != 0;
        this.mNebulosity = in.readString();
        this.mCloudCover = in.readInt();
        this.mStormRisk = in.readInt();
        this.mPressure = in.readInt();
        this.mPrecipitation = in.readFloat();
        this.mAirTemperature = in.readParcelable(TemperatureUnit.class.getClassLoader());
        this.mWaterTemperature = in.readParcelable(TemperatureUnit.class.getClassLoader());
        this.mWindDirection = in.readParcelable(AngleUnit.class.getClassLoader());
        this.mWindForce = in.readParcelable(SpeedUnit.class.getClassLoader());
        this.mWindMaxForce = in.readParcelable(SpeedUnit.class.getClassLoader());
        this.mWindLocalEffect = in.readParcelable(WindLocalEffect.class.getClassLoader());
        this.mSwellDirection = in.readParcelable(AngleUnit.class.getClassLoader());
        this.mSwellHeight = in.readParcelable(LengthUnit.class.getClassLoader());
        this.mSwellLength = in.readParcelable(LengthUnit.class.getClassLoader());
        this.mSwellPeriod = in.readInt();
        this.mWindWaveHeight = in.readParcelable(LengthUnit.class.getClassLoader());
        this.mWindWavePeriod = in.readInt();
        this.mSeaState = in.readInt();
        this.mWaveHeight = in.readParcelable(LengthUnit.class.getClassLoader());
        this.mRainRisk = in.readInt();
        this.mPressure = in.readInt();
        this.mVisibility = in.readInt();
        this.mUV = in.readInt();
        this.mTempFelt = in.readParcelable(TemperatureUnit.class.getClassLoader());
        this.marineRisks = in.readParcelable(MarineRisk.class.getClassLoader());
        this.mWindDirectionAngle = in.readFloat();
        this.mSwellDirectionAngle = in.readFloat();
    }

    /**
     * Android looks up CREATOR to rebuild Forecast objects from a parcel; newArray provides typed
     * arrays.
     */
    public static final Parcelable.Creator<Forecast> CREATOR = new Parcelable.Creator<Forecast>() {
        @Override
        public Forecast createFromParcel(Parcel source) {
            return new Forecast(source);
        }

        @Override
        public Forecast[] newArray(int size) {
            return new Forecast[size];
        }
    };
}
