/*
 * Holds one forecast period of a marine bulletin. Jackson fills it from JSON with French keys such
 * as "dirvdegres" or "hauteurhoule" and writes it back under the same keys, and it travels between
 * Android components as a Parcelable. Most numeric setters wrap the raw value in a
 * TemperatureUnit, AngleUnit, SpeedUnit or LengthUnit. The matching *Serialization getters unwrap
 * it again and emit -999 when it was never set. The period arrives in minutes and is kept in
 * milliseconds, so getEndDate can add it to the start date. The Parcel constructor and
 * writeToParcel must handle fields in exactly the same order.
 */
package com.zenvitix.marine.core.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.model.units.AngleUnit;
import com.zenvitix.marine.core.model.units.LengthUnit;
import com.zenvitix.marine.core.model.units.SpeedUnit;
import com.zenvitix.marine.core.model.units.TemperatureUnit;
import com.zenvitix.marine.core.utils.DateUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * NON_NULL only omits properties whose value is null, such as the date when unset. The int and
 * double serialization getters below can never return null, so an unset unit value is written as
 * -999 rather than skipped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Forecast implements Parcelable {

    /**
     * Rebuilds instances from a Parcel through the private constructor. Android looks this field
     * up by the name CREATOR, so it has to stay public and static.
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
    private static final String TAG = "Forecast";
    private Date mDate;
    /**
     * Raw "datetime" text exactly as received. It is kept even when parsing it into mDate fails.
     */
    private String mDateString;
    private long mPeriod; //millisecondes
    private int mModel;
    private boolean mIsDay;
    private String mNebulosity;
    private int mCloudCover;
    private int mStormRisk;
    int mPressure;
    private float mPrecipitation;
    private TemperatureUnit mAirTemperature;
    private TemperatureUnit mWaterTemperature;
    private AngleUnit mWindDirection;
    private SpeedUnit mWindForce;
    private SpeedUnit mWindMaxForce;
    private WindLocalEffect mWindLocalEffect;
    /**
     * Raw degrees passed to setWindDirection, kept beside mWindDirection so callers can read a
     * plain float.
     */
    private float mWindDirectionAngle;
    private AngleUnit mSwellDirection;
    /**
     * Raw degrees passed to setSwellDirection, kept beside mSwellDirection for the same reason.
     */
    private float mSwellDirectionAngle;
    private LengthUnit mSwellHeight;
    private LengthUnit mSwellLength;
    private int mSwellPeriod;
    private LengthUnit mWindWaveHeight;
    private int mWindWavePeriod;
    private int mSeaState;
    private LengthUnit mWaveHeight;
    private TemperatureUnit mTempFelt;
    int mRainRisk;
    int mVisibility;
    int mUV;

    public Forecast() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Parcel values carry no names, so
     * any reordering, addition or removal on one side must be mirrored on the other. mPressure is
     * read twice because it is written twice, and the second read gives its final value.
     */
    private Forecast(Parcel in) {
        long tmpDate = in.readLong();
        // -1 is the marker writeToParcel writes for a null date.
        mDate = tmpDate == -1 ? null : new Date(tmpDate);
        mDateString = in.readString();
        mPeriod = in.readLong();
        mModel = in.readInt();
        mIsDay = in.readByte() != 0;
        mNebulosity = in.readString();
        mCloudCover = in.readInt();
        mStormRisk = in.readInt();
        mPressure = in.readInt();
        mPrecipitation = in.readFloat();
        mAirTemperature = in.readParcelable(TemperatureUnit.class.getClassLoader());
        mWaterTemperature = in.readParcelable(TemperatureUnit.class.getClassLoader());
        mWindDirection = in.readParcelable(AngleUnit.class.getClassLoader());
        mWindForce = in.readParcelable(SpeedUnit.class.getClassLoader());
        mWindMaxForce = in.readParcelable(SpeedUnit.class.getClassLoader());
        mWindLocalEffect = in.readParcelable(WindLocalEffect.class.getClassLoader());
        mSwellDirection = in.readParcelable(AngleUnit.class.getClassLoader());
        mSwellHeight = in.readParcelable(LengthUnit.class.getClassLoader());
        mSwellLength = in.readParcelable(LengthUnit.class.getClassLoader());
        mSwellPeriod = in.readInt();
        mWindWaveHeight = in.readParcelable(LengthUnit.class.getClassLoader());
        mWindWavePeriod = in.readInt();
        mSeaState = in.readInt();
        mWaveHeight = in.readParcelable(LengthUnit.class.getClassLoader());
        mRainRisk = in.readInt();
        mPressure = in.readInt();
        mVisibility = in.readInt();
        mUV = in.readInt();
        mWindDirectionAngle = in.readFloat();
        mSwellDirectionAngle = in.readFloat();
        mTempFelt = in.readParcelable(TemperatureUnit.class.getClassLoader());
        marineRisks = in.readParcelable(com.zenvitix.marine.androidapp.data.model.bulletin.MarineRisk.class.getClassLoader());
    }

    /**
     * Adds the period in milliseconds to the start time. For example, a 12:00 start with "periode"
     * 180 stores 10,800,000 ms and gives a 15:00 end. mDate must be set first, because getTime is
     * called on it directly.
     */
    public Date getEndDate() {
        return new Date(mDate.getTime() + mPeriod);
    }

    @JsonProperty("datetime")
    public void setDate(String date) {
        // The raw text is stored before parsing, so it survives a ParseException. On failure the
        // error is only logged, and mDate keeps its previous value, which is null on a fresh
        // object.
        try {
            mDateString = date;
            mDate = DateUtils.iso8601DateFormat().parse(date);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @JsonProperty("datetime")
    public String getDateSerialization() {
        // Uses the same ISO 8601 formatter as setDate, so a parsed value is written back in that
        // format. A null result is left out by NON_NULL.
        return mDate != null ? DateUtils.iso8601DateFormat().format(mDate) : null;
    }

    @JsonProperty("periode")
    public long getPeriodSerialization() {
        // Turns the stored milliseconds back into minutes with integer division, e.g. 10,800,000 /
        // 60 / 1000 = 180.
        return mPeriod / 60 / 1000;
    }

    @JsonProperty("nuagecouverture")
    public void setCloudCover(Integer cloudCover) {
        // The Integer argument is unboxed on assignment, so a JSON null for this key throws
        // NullPointerException. The same holds for the other Integer and Float setters that store
        // into primitive fields.
        mCloudCover = cloudCover;
    }

    @JsonProperty("risqueorage")
    public void setStormRisk(Integer stormRisk) {
        mStormRisk = stormRisk;
    }

    @JsonProperty("precipitation")
    public void setPrecipitation(Float precipitation) {
        mPrecipitation = precipitation;
    }

    @JsonProperty("t")
    public void setAirTemperature(Integer airTemperature) {
        // Wraps the raw value in a TemperatureUnit. getAirTemperatureSerialization reads it back
        // through celsiusValue.
        mAirTemperature = new TemperatureUnit(airTemperature);
    }

    @JsonProperty("t")
    public int getAirTemperatureSerialization() {
        // -999 marks a missing value. The (int) cast drops any fractional part of celsiusValue.
        return mAirTemperature != null ? (int) mAirTemperature.celsiusValue() : -999;
    }

    @JsonProperty("teau")
    public void setWaterTemperature(Integer waterTemperature) {
        mWaterTemperature = new TemperatureUnit(waterTemperature);
    }

    @JsonProperty("teau")
    public int getWaterTemperatureSerialization() {
        return mWaterTemperature != null ? (int) mWaterTemperature.celsiusValue() : -999;
    }

    @JsonProperty("dirvdegres")
    public void setWindDirection(Integer windDirection) {
        mWindDirection = new AngleUnit(windDirection);
        // Also keeps the raw angle as a float. getWindDirectionAngle returns this copy, not a
        // value derived from the AngleUnit.
        mWindDirectionAngle = windDirection;
    }

    @JsonProperty("dirvdegres")
    public int getWindDirectionSerialization() {
        return mWindDirection != null ? (int) mWindDirection.degreeValue() : -999;
    }

    @JsonProperty("forcevnds")
    public void setWindForce(Integer windForce) {
        mWindForce = new SpeedUnit(windForce);
    }

    @JsonProperty("forcevnds")
    public int getWindForceSerialization() {
        // Reads back through nodeValue and truncates to int; -999 when unset.
        return mWindForce != null ? (int) mWindForce.nodeValue() : -999;
    }

    @JsonProperty("rafvnds")
    public void setWindMaxForce(Integer windMaxForce) {
        mWindMaxForce = new SpeedUnit(windMaxForce);
    }

    @JsonProperty("rafvnds")
    public int getWindMaxForceSerialization() {
        return mWindMaxForce != null ? (int) mWindMaxForce.nodeValue() : -999;
    }

    @JsonProperty("dirhouledegres")
    public void setSwellDirection(Integer swellDirection) {
        mSwellDirection = new AngleUnit(swellDirection);
        // Same pattern as the wind direction: AngleUnit plus a raw float copy for
        // getSwellDirectionAngle.
        mSwellDirectionAngle = swellDirection;
    }

    @JsonProperty("dirhouledegres")
    public int getSwellDirectionSerialization() {
        return mSwellDirection != null ? (int) mSwellDirection.degreeValue() : -999;
    }

    @JsonProperty("hauteurhoule")
    public void setSwellHeight(Double swellHeight) {
        mSwellHeight = new LengthUnit(swellHeight);
    }

    @JsonProperty("hauteurhoule")
    public double getSwellHeightSerialization() {
        // The double getters use -999.0 as the missing-value marker and return meterValue without
        // rounding.
        return mSwellHeight != null ? mSwellHeight.meterValue() : -999.0;
    }

    @JsonProperty("periodehoule")
    public void setSwellPeriod(Integer swellPeriod) {
        mSwellPeriod = swellPeriod;
    }

    @JsonProperty("hauteurmerv")
    public void setWindWaveHeight(Double windWaveHeight) {
        mWindWaveHeight = new LengthUnit(windWaveHeight);
    }

    @JsonProperty("hauteurmerv")
    public double getWindWaveHeightSerialization() {
        return mWindWaveHeight != null ? mWindWaveHeight.meterValue() : -999.0;
    }

    @JsonProperty("periodemerv")
    public void setWindWavePeriod(Integer windWavePeriod) {
        mWindWavePeriod = windWavePeriod;
    }

    @JsonProperty("codeetatmer")
    public void setSeaState(Integer seaState) {
        mSeaState = seaState;
    }

    @JsonProperty("hauteurvague")
    public void setWaveHeight(Double waveHeight) {
        mWaveHeight = new LengthUnit(waveHeight);
    }

    @JsonProperty("hauteurvague")
    public double getWaveHeightSerialisation() {
        return mWaveHeight != null ? mWaveHeight.meterValue() : -999.0;
    }

    @JsonProperty("temperessentie")
    public void setTempeRessentie(Integer temp) {
        // Fills the same field as setTempFelt, but from a raw number under "temperessentie". On
        // output the value only appears under "tempFelt", through getTempFelt.
        mTempFelt = new TemperatureUnit(temp);
    }

    @JsonProperty("risqueprecip")
    public void setRainRisk(Integer risk) {
        mRainRisk = risk;
    }

    @JsonProperty("pression")
    public void setPressure(Integer pressure) {
        mPressure = pressure;
    }

    @JsonProperty("visibilite")
    public void setVisibility(Integer visibility) {
        mVisibility = visibility;
    }

    @JsonProperty("uv")
    public void setUV(Integer uv) {
        mUV = uv;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 in place of a null date; the Parcel constructor turns it back into null.
        dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        dest.writeString(this.mDateString);
        dest.writeLong(this.mPeriod);
        dest.writeInt(this.mModel);
        dest.writeByte(this.mIsDay ? (byte) 1 : (byte) 0);
        dest.writeString(this.mNebulosity);
        dest.writeInt(this.mCloudCover);
        dest.writeInt(this.mStormRisk);
        // mPressure is written here and again further down. Both slots must stay, because the
        // Parcel constructor reads the same two positions.
        dest.writeInt(this.mPressure);
        dest.writeFloat(this.mPrecipitation);
        // writeParcelable also records null entries, so unset unit objects come back as null after
        // unparcelling.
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
        dest.writeInt(this.mPressure);
        dest.writeInt(this.mVisibility);
        dest.writeInt(this.mUV);
        dest.writeFloat(this.mWindDirectionAngle);
        dest.writeFloat(this.mSwellDirectionAngle);
        dest.writeParcelable(this.mTempFelt, 0);
        // Written last, to match the last read in the Parcel constructor.
        dest.writeParcelable(this.marineRisks, 0);
    }

    @Override
    public String toString() {
        // Lists most fields, but leaves out the two raw angle floats and marineRisks.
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
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /*----------------------------------------------------------------
    * SETTER AND GETTER
    * -----------------------------------------------------------------*/

    public TemperatureUnit getAirTemperature() {
        return mAirTemperature;
    }

    @JsonProperty("nuagecouverture")
    public int getCloudCover() {
        return mCloudCover;
    }

    /** The day's marine risk (BulletinNewActivity's risk strip). */
    @JsonProperty("marinerisks")
    private com.zenvitix.marine.androidapp.data.model.bulletin.MarineRisk marineRisks;

    /**
     * Filled by Jackson through the annotated private field, and carried through the Parcel as the
     * final value.
     */
    public com.zenvitix.marine.androidapp.data.model.bulletin.MarineRisk getMarineRisks() {
        return marineRisks;
    }

    public Date getDate() {
        return mDate;
    }

    public String getDateString() {
        return mDateString;
    }

    @JsonProperty("jour")
    public int getDay() {
        // Reports 1 or 0, while setDay treats any positive input as day. So 2 round-trips as 1,
        // and 0 or any negative as 0.
        return mIsDay ? 1 : 0;
    }
    @JsonProperty("jour")
    public void setDay(int day) {
        // Only values above zero mean day.
        this.mIsDay = day > 0;
    }

    @JsonProperty("modele")
    public void setModel(int model) {
        mModel = model;
    }

    @JsonProperty("modele")
    public int getModel() {
        return mModel;
    }

    @JsonProperty("nebu")
    public void setNebulosity(String nebulosity) {
        mNebulosity = nebulosity;
    }

    @JsonProperty("nebu")
    public String getNebulosity() {
        return mNebulosity;
    }

    public long getPeriod() {
        return mPeriod;
    }

    @JsonProperty("periode")
    public void setPeriod(long period) {
        //minutes to milliseconds
        mPeriod = period * 60 * 1000;
    }

    @JsonProperty("precipitation")
    public float getPrecipitation() {
        return mPrecipitation;
    }

    @JsonProperty("pression")
    public int getPressure() {
        return mPressure;
    }

    @JsonProperty("risqueprecip")
    public int getRainRisk() {
        return mRainRisk;
    }

    @JsonProperty("codeetatmer")
    public int getSeaState() {
        return mSeaState;
    }

    @JsonProperty("risqueorage")
    public int getStormRisk() {
        return mStormRisk;
    }

    public AngleUnit getSwellDirection() {
        return mSwellDirection;
    }

    public float getSwellDirectionAngle() {
        return mSwellDirectionAngle;
    }

    public LengthUnit getSwellHeight() {
        return mSwellHeight;
    }

    @JsonProperty("periodehoule")
    public int getSwellPeriod() {
        return mSwellPeriod;
    }

    @JsonProperty("tempFelt")
    public void setTempFelt(TemperatureUnit temp){
        // Takes a TemperatureUnit that is already built, unlike setTempeRessentie, which wraps a
        // raw number.
        mTempFelt=temp;
    }
    @JsonProperty("tempFelt")
    public TemperatureUnit getTempFelt() {
        return mTempFelt;
    }

    @JsonProperty("uv")
    public int getUV() {
        return mUV;
    }

    @JsonProperty("visibilite")
    public int getVisibility() {
        return mVisibility;
    }

    public TemperatureUnit getWaterTemperature() {
        return mWaterTemperature;
    }

    public LengthUnit getWaveHeight() {
        return mWaveHeight;
    }

    public AngleUnit getWindDirection() {
        return mWindDirection;
    }

    public float getWindDirectionAngle() {
        return mWindDirectionAngle;
    }

    public SpeedUnit getWindForce() {
        return mWindForce;
    }

    @JsonProperty("effetslocauxvzone")
    public WindLocalEffect getWindLocalEffect() {
        return mWindLocalEffect;
    }
    @JsonProperty("effetslocauxvzone")
    public void setWindLocalEffect(WindLocalEffect windLocalEffect) {
        mWindLocalEffect = windLocalEffect;
    }

    public SpeedUnit getWindMaxForce() {
        return mWindMaxForce;
    }

    public LengthUnit getWindWaveHeight() {
        return mWindWaveHeight;
    }

    @JsonProperty("periodemerv")
    public int getWindWavePeriod() {
        return mWindWavePeriod;
    }

    public boolean isDay() {
        return mIsDay;
    }
}
