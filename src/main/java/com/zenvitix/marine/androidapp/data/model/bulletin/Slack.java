/*
 * Holds one tide entry: a time, a height, a coefficient and a tide phase. Jackson reads it through
 * setters that parse the ISO 8601 time, wrap the height in a LengthUnit and map the "type_etale"
 * string through Tide.TidePhase.fromString. It writes it back through getters that format, unwrap
 * and stringify the same values. For Parcel transport, the date becomes epoch milliseconds and the
 * phase becomes its enum ordinal, with -1 standing for null in both cases.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.units.LengthUnit;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import com.zenvitix.marine.core.utils.DateUtils;

public class Slack implements Parcelable {
	private static final String TAG = "Slack";
	
	private Date mDate;
	private LengthUnit mHeight;
	private int mCoefficient;
	private Tide.TidePhase mPhaseType;
	
	public Slack() {
		
	}

	// The int argument is ignored
	public Slack(int i, Parcel parcel) {
		// Delegates to the private Parcel constructor so that CREATOR can reach it.
		this(parcel);
	}
	
	/**
	 * "coef" is bound on both the getter and the setter, so the coefficient round-trips through
	 * JSON as a plain int.
	 */
	@JsonProperty("coef")
	public int getCoefficient() {
		return this.mCoefficient;
	}
	
	public Date getDate() {
		return this.mDate;
	}
	
	public LengthUnit getHeight() {
		return this.mHeight;
	}
	
	public Tide.TidePhase getPhaseType() {
		return this.mPhaseType;
	}
	
	@JsonProperty("coef")
	public void setCoefficient(int coefficient) {
		this.mCoefficient = coefficient;
	}

	@JsonProperty("datetime")
	public void setDate(String date) {
		DateFormat formatter;
	    
	    formatter = DateUtils.iso8601DateFormat();
	    
		try {
			// On a ParseException the error is only logged, and mDate keeps its previous value,
			// which is null on a fresh instance.
			this.mDate = formatter.parse(date);
		} catch (ParseException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}
	
	@JsonProperty("hauteur")
	public void setHeight(Double height) {
		// The height is stored as a LengthUnit, and getHeightSerialization reads it back with
		// meterValue().
		this.mHeight = new LengthUnit(height);
	}
	
	@JsonProperty("type_etale")
	public void setPhaseType(String phaseType) {
		// The string is turned into an enum value here, and getPhaseTypeSerialization writes it
		// back with toString(), so JSON round-trips rely on those two TidePhase methods agreeing.
		this.mPhaseType = Tide.TidePhase.fromString(phaseType);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// -1 marks a missing date, and the Parcel constructor maps it back to null.
		dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
		dest.writeParcelable(this.mHeight, flags);
		// The phase travels as its ordinal, with -1 for null. The reader indexes values() with
		// that number, so reordering the TidePhase constants changes what a parcelled value
		// decodes to; for example, an ordinal of 2 always reads back as values()[2].
		dest.writeInt(this.mPhaseType == null ? -1 : this.mPhaseType.ordinal());
		dest.writeInt(this.mCoefficient);
	}

	/**
	 * Reads date, height, phase and coefficient in the same sequence writeToParcel writes them.
	 */
	private Slack(Parcel in) {
		long tmpMDate = in.readLong();
		this.mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
		this.mHeight = in.readParcelable(LengthUnit.class.getClassLoader());
		int tmpMPhaseType = in.readInt();
		this.mPhaseType = tmpMPhaseType == -1 ? null : Tide.TidePhase.values()[tmpMPhaseType];
		this.mCoefficient = in.readInt();
	}

	public static final Parcelable.Creator<Slack> CREATOR = new Parcelable.Creator<Slack>() {
		@Override
		public Slack createFromParcel(Parcel source) {
			return new Slack(0, source);
		}

		@Override
		public Slack[] newArray(int size) {
			return new Slack[size];
		}
	};

	@JsonProperty("datetime")
	public String getDateSerialization() {
		// Formats with the same DateUtils formatter that setDate parses with, under the shared
		// "datetime" key.
		return DateUtils.iso8601DateFormat().format(mDate);
	}

	@JsonProperty("hauteur")
	public double getHeightSerialization() {
		return this.mHeight.meterValue();
	}

	@JsonProperty("type_etale")
	public String getPhaseTypeSerialization() {
		return this.mPhaseType.toString();
	}

	@Override
	public String toString() {
		return "Slack{" +
				"mDate=" + mDate +
				", mHeight=" + mHeight +
				", mPhaseType=" + mPhaseType +
				", mCoefficient=" + mCoefficient +
				'}';
	}
}
