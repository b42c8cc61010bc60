/*
 * Holds one day's sun and moon values, which Jackson reads from keys such as
 * "heure_lever_soleil_ISO" and "phase_lune_code"; fields that are null are left out when it is
 * written back to JSON. It travels between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, and each Date is sent as epoch
 * milliseconds, with -1 standing for null.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Represents the sun and moon ephemeris data for a day.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Ephemeride implements Parcelable
{
	private boolean isJourPolaire;
	private boolean isNuitPolaire;
	private Date    mLeverISO;
	private Date    mCoucherISO;
	private Date    mZenithISO;
	/**
	 * Kept as the integer received under "phase_lune_code"; no mapping to a phase is done in this
	 * class.
	 */
	private int     mLuneCode;
	private String  mSaintJour;
	private Date    mCurrentDate;
	/**
	 * Kept as the text received under "diff_min" and never parsed here.
	 */
	private String  mMinDiff;
	private static final String TAG = "Forecast";


	//Constructor
	public Ephemeride()
	{

	}

	/**
	 * Reads fields in writeToParcel's order. A long of -1 becomes a null Date, so a Date at
	 * exactly -1 ms, one millisecond before the epoch, would also come back as null.
	 */
	public Ephemeride(Parcel in)
	{
		isJourPolaire = in.readByte() != 0;
		isNuitPolaire = in.readByte() != 0;
		long mLeverTime = in.readLong();
		if(mLeverTime == -1){
			mLeverISO = null;
		}else{
			mLeverISO = new Date(mLeverTime);
		}

		long mCoucherTime = in.readLong();
		if(mCoucherTime == -1){
			mCoucherISO = null;
		}else{
			mCoucherISO = new Date(mCoucherTime);
		}

		long mZenithTime = in.readLong();
		if(mZenithTime == -1){
			mZenithISO = null;
		}else{
			mZenithISO = new Date(mZenithTime);
		}

		mLuneCode = in.readInt();
		// readString returns null when a null string was written, so a missing saint entry stays
		// null.
		mSaintJour = in.readString();

		long mCurrentDateTime = in.readLong();
		if(mCurrentDateTime == -1){
			mCurrentDate = null;
		}else{
			mCurrentDate = new Date(mCurrentDateTime);
		}
		mMinDiff = in.readString();
	}

	@JsonProperty("jour_polaire")
	public boolean isJourPolaire()
	{
		return isJourPolaire;
	}

	@JsonProperty("jour_polaire")
	public void setJourPolaire(boolean jourPolaire)
	{
		isJourPolaire = jourPolaire;
	}

	@JsonProperty("nuit_polaire")
	public boolean isNuitPolaire()
	{
		return isNuitPolaire;
	}

	@JsonProperty("nuit_polaire")
	public void setNuitPolaire(boolean nuitPolaire)
	{
		isNuitPolaire = nuitPolaire;
	}

	@JsonProperty("heure_lever_soleil_ISO")
	public Date getmLeverISO()
	{
		return mLeverISO;
	}

	@JsonProperty("heure_lever_soleil_ISO")
	public void setmLeverISO(Date mLeverISO)
	{
		this.mLeverISO = mLeverISO;
	}

	@JsonProperty("heure_coucher_soleil_ISO")
	public Date getmCoucherISO()
	{
		return mCoucherISO;
	}

	@JsonProperty("heure_coucher_soleil_ISO")
	public void setmCoucherISO(Date mCoucherISO)
	{
		this.mCoucherISO = mCoucherISO;
	}

	@JsonProperty("heure_zenith_ISO")
	public Date getmZenithISO()
	{
		return mZenithISO;
	}

	@JsonProperty("heure_zenith_ISO")
	public void setmZenithISO(Date mZenithISO)
	{
		this.mZenithISO = mZenithISO;
	}

	@JsonProperty("phase_lune_code") public int getmLuneCode()
	{
		return mLuneCode;
	}

	@JsonProperty("phase_lune_code") public void setmLuneCode(int mLuneCode)
	{
		this.mLuneCode = mLuneCode;
	}

	@JsonProperty("saint_jour") public String getmSaintJour()
	{
		return mSaintJour;
	}

	@JsonProperty("saint_jour") public void setmSaintJour(String mSaintJour)
	{
		this.mSaintJour = mSaintJour;
	}

	@JsonProperty("datetime") public Date getmCurrentDate()
	{
		return mCurrentDate;
	}

	@JsonProperty("datetime") public void setmCurrentDate(Date mCurrentDate)
	{
		this.mCurrentDate = mCurrentDate;
	}

	@JsonProperty("diff_min") public String getmMinDiff()
	{
		return mMinDiff;
	}

	@JsonProperty("diff_min") public void setmMinDiff(String mMinDiff)
	{
		this.mMinDiff = mMinDiff;
	}

	public int describeContents()
	{
		return 0;
	}

	@Override public void writeToParcel(Parcel parcel, int i)
	{
		parcel.writeByte((byte) (isJourPolaire ? 1 : 0));
		parcel.writeByte((byte) (isNuitPolaire ? 1 : 0));
		// A null date goes out as -1 so the reader can restore null. Strings go through
		// writeString, which carries null on its own.
		long mLeverTime = mLeverISO != null ? mLeverISO.getTime() : -1;
		parcel.writeLong(mLeverTime);
		long mCoucherTime = mCoucherISO != null ? mCoucherISO.getTime() : -1;
		parcel.writeLong(mCoucherTime);
		long mZenithTime = mZenithISO != null ? mZenithISO.getTime() : -1;
		parcel.writeLong(mZenithTime);
		parcel.writeInt(mLuneCode);
		parcel.writeString(mSaintJour);
		long mCurrentTime = mCurrentDate != null ? mCurrentDate.getTime() : -1;
		parcel.writeLong(mCurrentTime);
		parcel.writeString(mMinDiff);
	}

	/**
	 * BulletinV20(Parcel) passes this creator to createTypedArrayList to rebuild the ephemeris
	 * list.
	 */
	public static final Creator<Ephemeride> CREATOR = new Creator<Ephemeride>()
	{
		@Override public Ephemeride createFromParcel(Parcel parcel)
		{
			return new Ephemeride(parcel);
		}

		@Override public Ephemeride[] newArray(int i)
		{
			return new Ephemeride[i];
		}
	};
}
