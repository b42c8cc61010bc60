/*
 * Holds one weather observation record. Jackson fills it through the annotated setters, which wrap
 * raw JSON numbers in unit objects, and writes it back through the getters that share the same
 * keys, which unwrap those objects to plain ints. The Parcelable half moves the same state between
 * Android components. writeToParcel and the private Parcel constructor must read and write fields
 * in exactly the same order.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.units.AngleUnit;
import com.zenvitix.marine.androidapp.data.model.units.DistanceUnit;
import com.zenvitix.marine.androidapp.data.model.units.SpeedUnit;
import com.zenvitix.marine.androidapp.data.model.units.TemperatureUnit;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import com.zenvitix.marine.core.utils.DateUtils;

public class Observation implements Parcelable {
	private static final String TAG = "Observation";
	
	/**
	 * Stays null until setDate parses a value, and also stays null when parsing fails.
	 */
	private Date mDate;
	private boolean mIsDay;
	private AngleUnit mWindDirection, mBuoyWindDirection;
	private SpeedUnit mWindForce, mWindMaxForce;
	private String mNebulosity;
	private int mPressure;
	private TemperatureUnit mAirTemperature;
	private DistanceUnit mVisibility;

	/**
	 * Kept as a nullable Double and written with writeValue, so a missing height survives
	 * parcelling as null.
	 */
	private Double mBouyHeight;
	/**
	 * Primitive, so setBouyPeriod maps a null JSON value to 0 rather than storing null.
	 */
	private long mBouyPeriod;
	
	public Observation() {
		
	}

	// The int argument is ignored
	public Observation(int i, Parcel parcel) {
		// Delegates to the private Parcel constructor, which is how CREATOR reaches it from
		// outside.
		this(parcel);
	}

	public TemperatureUnit getAirTemperature() {
		return mAirTemperature;
	}

	public Double getBouyHeight() {
		return this.mBouyHeight;
	}
	
	public long getBouyPeriod() {
		return this.mBouyPeriod;
	}
	
	public AngleUnit getBuoyWindDirection() {
		return this.mBuoyWindDirection;
	}
	
	public Date getDate() {
		return this.mDate;
	}
	
	public boolean isDay() {
		return this.mIsDay;
	}
	
	public DistanceUnit getVisibility() {
		return this.mVisibility;
	}
	
	public AngleUnit getWindDirection() {
		return this.mWindDirection;
	}
	
	public SpeedUnit getWindForce() {
		return this.mWindForce;
	}
	
	public SpeedUnit getWindMaxForce() {
		return this.mWindMaxForce;
	}
	
	@JsonProperty("t")
	public void setAirTemperature(Integer temperature) {
		// Each setter that takes a unit stores a new unit object built from the raw JSON number,
		// and the matching ...Serialization getter below turns it back into a number for output.
		this.mAirTemperature = new TemperatureUnit(temperature);
	}
	
	@JsonProperty("hauteurhoule")
	public void setBouyHeight(Double bouyHeight) {
		this.mBouyHeight = bouyHeight;
	}
	
	@JsonProperty("periodehoule")
	public void setBouyPeriod(Long bouyPeriod) {
		// A null or missing period becomes 0L, because the field cannot hold null.
		this.mBouyPeriod = bouyPeriod != null ? bouyPeriod : 0L;
	}
	
	@JsonProperty("dirhouledegres")
	public void setBuoyWindDirection(Integer windDirection) {
		this.mBuoyWindDirection = new AngleUnit(windDirection);
	}
	
	@JsonProperty("datetime")
	public void setDate(String date) {
	    DateFormat formatter;
	    
	    // A formatter is fetched from DateUtils on each call. A ParseException is only logged, so
	    // mDate keeps its previous value, which is null on a fresh instance.
	    formatter = DateUtils.iso8601DateFormat();
	    
		try {
			this.mDate = formatter.parse(date);
		} catch (ParseException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	@JsonProperty("jour")
	public void setDay(int mIsDay) {
		// Any positive value means day, and zero or a negative value means night. getDay writes
		// back only 1 or 0, so an input of 2 is serialized as 1.
		this.mIsDay = mIsDay > 0;
	}
	
	@JsonProperty("nebu")
	public void setNebulosity(String nebulosity) {
		this.mNebulosity = nebulosity;
	}
	
	@JsonProperty("pression")
	public void setPressure(Integer pressure) {
		this.mPressure = pressure;
	}

	@JsonProperty("visib")
	public void setVisibility(Double visibility) {
		this.mVisibility = new DistanceUnit(visibility);
	}
	
	@JsonProperty("dirvdegres")
	public void setWindDirection(Integer windDirection) {
		this.mWindDirection = new AngleUnit(windDirection);
	}

	@JsonProperty("forcevnds")
	public void setWindForce(Integer windForce) {
		this.mWindForce = new SpeedUnit(windForce);
	}
	
	@JsonProperty("rafvnds")
	public void setWindMaxForce(Integer windMaxForce) {
		this.mWindMaxForce = new SpeedUnit(windMaxForce);
	}

	/**
	 * Shares the "datetime" key with setDate, so both directions use the same ISO 8601 formatter
	 * from DateUtils.
	 */
	@JsonProperty("datetime")
	public String getDateSerialization() {
		// mDate stays null when the datetime was absent or unparseable, and is then written as
		// null.
		return mDate != null ? DateUtils.iso8601DateFormat().format(mDate) : null;
	}

	@JsonProperty("jour")
	public int getDay() {
		return mIsDay ? 1 : 0;
	}

	@JsonProperty("dirvdegres")
	public int getWindDirectionSerialization() {
		// The (int) cast drops any fractional part. For example, a degree value of 247.9 is
		// written as 247, and the same applies to the speed, temperature and visibility getters
		// below.
		return (int) mWindDirection.degreeValue();
	}

	@JsonProperty("forcevnds")
	public int getWindForceSerialization() {
		return (int) mWindForce.nodeValue();
	}

	@JsonProperty("rafvnds")
	public int getWindMaxForceSerialization() {
		return (int) mWindMaxForce.nodeValue();
	}

	@JsonProperty("nebu")
	public String getNebulosity() {
		return mNebulosity;
	}

	@JsonProperty("pression")
	public int getPressure() {
		return mPressure;
	}

	@JsonProperty("t")
	public int getAirTemperatureSerialization() {
		return (int) mAirTemperature.celsiusValue();
	}

	@JsonProperty("visib")
	public int getVisibilitySerialization() {
		return (int) mVisibility.nauticalMileValue();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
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

	/////////////////////////////////////
	// Custom Parcelable Implementation
	/////////////////////////////////////

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// -1 marks a missing date, and the Parcel constructor turns it back into null.
		dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
		dest.writeByte(this.mIsDay ? (byte) 1 : (byte) 0);
		// Each unit object is written as a nested Parcelable, and the reader restores it with that
		// unit class's own class loader.
		dest.writeParcelable(this.mWindDirection, 0);
		dest.writeParcelable(this.mBuoyWindDirection, 0);
		dest.writeParcelable(this.mWindForce, 0);
		dest.writeParcelable(this.mWindMaxForce, 0);
		dest.writeString(this.mNebulosity);
		dest.writeInt(this.mPressure);
		dest.writeParcelable(this.mAirTemperature, 0);
		dest.writeParcelable(this.mVisibility, 0);
		// writeValue tags the value with its type, so both null and a Double come back from
		// readValue unchanged.
		dest.writeValue(this.mBouyHeight);
		dest.writeLong(this.mBouyPeriod);
	}

	/**
	 * Reads the fields in the same sequence writeToParcel wrote them. Adding, removing or
	 * reordering a field in only one of the two methods shifts every later read.
	 */
	private Observation(Parcel in) {
		long date = in.readLong();
		this.mDate = date == -1 ? null : new Date(date);
		this.mIsDay = in.readByte() != 0;
		this.mWindDirection = in.readParcelable(AngleUnit.class.getClassLoader());
		this.mBuoyWindDirection = in.readParcelable(AngleUnit.class.getClassLoader());
		this.mWindForce = in.readParcelable(SpeedUnit.class.getClassLoader());
		this.mWindMaxForce = in.readParcelable(SpeedUnit.class.getClassLoader());
		this.mNebulosity = in.readString();
		this.mPressure = in.readInt();
		this.mAirTemperature = in.readParcelable(TemperatureUnit.class.getClassLoader());
		this.mVisibility = in.readParcelable(DistanceUnit.class.getClassLoader());
		// readValue returns Object, so the cast restores the Double or null written by writeValue.
		this.mBouyHeight = (Double) in.readValue(Double.class.getClassLoader());
		this.mBouyPeriod = in.readLong();
	}

	/**
	 * Android calls this to rebuild instances from a Parcel, going through the int overload
	 * because the Parcel constructor is private.
	 */
	public static final Parcelable.Creator<Observation> CREATOR = new Parcelable.Creator<Observation>() {
		@Override
		public Observation createFromParcel(Parcel source) {
			return new Observation(0, source);
		}

		@Override
		public Observation[] newArray(int size) {
			return new Observation[size];
		}
	};
}
