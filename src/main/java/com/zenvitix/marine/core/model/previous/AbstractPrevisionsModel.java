package com.zenvitix.marine.core.model.previous;

import android.util.Log;

import com.j256.ormlite.field.DatabaseField;

import java.util.Calendar;
import java.util.Date;

/**
 * Model for every local database object that implements a prevision table.
 */
public abstract class AbstractPrevisionsModel extends AbstractInternationalModel {
	private static final String TAG = "AbstractPrevisions";

	public static final String FIELD_MAREES_LIEU = "marees_lieu";
	public static final String FIELD_OBSERVATION_TS = "observation_ts";
	public static final String FIELD_OBSERVATION_DECALAGE = "observation_decalage_tu";
	
	/** tide identifier to get the list of tide. */
	@DatabaseField(columnName = FIELD_MAREES_LIEU)
	private String	mMareesLieu;

	/** Time difference of the prevision. */
	@DatabaseField(columnName = FIELD_OBSERVATION_DECALAGE)
	private String		mDecalageTU;
	
	/** Date of the prevision. */
	@DatabaseField(columnName = FIELD_OBSERVATION_TS)
	private Date		mObservationTimeStamp;
	
	/**
	 * wind unit : true == knots
	 * 
	 * @return boolean
	 */
	public abstract boolean isWindInKnot();
	
	/**
	 * sea temperature present if true, false otherwise
	 * 
	 * @return boolean
	 */
	public abstract boolean isWithSeaTemperature();
	
	/**
	 * Get if there is tide list is not empty.
	 * 
	 * @return tide present
	 */
	public boolean isWithTide() {
		// A null or empty tide identifier means there is no tide.
		return mMareesLieu != null && mMareesLieu.length() > 0;
	}
	
	/**
	 * Get a Calendar instance with locale hour minute second.mis to set the locale hour of observation. 
	 *  
	 * @return Calendar
	 */
	public static Calendar getCalendarWithDecalage(String mDecalageTU) {
		// Starts from the current time. Any input that is not handled leaves it unchanged.
		Calendar localeCalendar = Calendar.getInstance();
		try {
			if (mDecalageTU != null) {
				// Only "+02:00" or "-04:00"
				if (mDecalageTU.length() == 6) {
					// Characters 1-2 are hours and 4-5 are minutes. Non-digits throw and are
					// caught below, before any shift is applied.
					int gmtHour = Integer.parseInt(mDecalageTU.substring(1, 3));
					int gmtMinute = Integer.parseInt(mDecalageTU.substring(4, 6));
					
					// Example: "+02:00" gives 7,200,000 ms.
					int gmtOffset = (gmtHour * 60 + gmtMinute) * (60 * 1000);
					// Any first character other than "-" counts as positive.
					if (mDecalageTU.substring(0, 1).equals("-")) {
						gmtOffset = -gmtOffset;
					}
					
					// Subtracts the current offset of the device's zone, daylight saving
					// included. On a device at +01:00, "+02:00" shifts the time by one hour.
					gmtOffset = gmtOffset - localeCalendar.getTimeZone().getOffset(localeCalendar.getTimeInMillis());
					localeCalendar.add(Calendar.MILLISECOND, gmtOffset);
				}
			}
		} catch (Exception e) {
			// Parse errors are only logged, and the unshifted calendar is returned.
			Log.w(TAG, e);
		}
		return localeCalendar;
	}
	
	public Calendar getCalendarWithDecalage() {
		return getCalendarWithDecalage(mDecalageTU);
	}
	
	// ======================================================
	// Default Getter/Setter
	// ======================================================
	
	/**
	 * Getter of mDecalageTU
	 */
	public String getDecalageTU() {
		return mDecalageTU;
	}
	/**
	 * Getter of mMareesLieu
	 */
	public String getMareesLieu() {
		return mMareesLieu;
	}
	/**
	 * Getter of mObservationTimeStamp
	 */
	public Date getObservationTimeStamp() {
		return mObservationTimeStamp;
	}

	/**
	 * Setter of DecalageTU
	 */
	public void setDecalageTU(String pDecalageTU) {
		this.mDecalageTU = pDecalageTU;
	}
	/**
	 * Setter of MareesLieu
	 */
	public void setMareesLieu(String pMareesLieu) {
		this.mMareesLieu = pMareesLieu;
	}
	/**
	 * Setter of mObservationTimeStamp
	 */
	public void setObservationTimeStamp(Date pObservationTimeStamp) {
		this.mObservationTimeStamp = pObservationTimeStamp;
	}
	
	
}
