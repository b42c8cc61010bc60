package com.zenvitix.marine.core.model.previous;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

/**
 * Every prevision model that contains a name field and a ZC array
 */
public abstract class AbstractNameNumZCModel extends AbstractPrevisionsModel {
	private static final String TAG = "AbstractNameNumZCModel";

	public static final String FIELD_NUM_ZC = "num_zc";
	public static final String FIELD_NUM_ZC2 = "num_zc2";
	public static final String FIELD_NUM_ZC3 = "num_zc3";
	public static final String FIELD_NUM_ZC4 = "num_zc4";
	
	/** Num ZC values */
	@DatabaseField(columnName = FIELD_NUM_ZC)
	private int	mNumZC;
	@DatabaseField(columnName = FIELD_NUM_ZC2)
	private int	mNumZC2;
	@DatabaseField(columnName = FIELD_NUM_ZC3)
	private int	mNumZC3;
	@DatabaseField(columnName = FIELD_NUM_ZC4)
	private int	mNumZC4;

	/**
	 * wind unit : true == knots
	 */
	@Override
	public boolean isWindInKnot() {
		// Models of this kind always report wind in knots and always have a sea temperature.
		return true;
	}
	
	/**
	 * sea temperature present if true, false otherwise
	 */
	@Override
	public boolean isWithSeaTemperature() {
		return true;
	}

	// ======================================================
	// Setters
	// ======================================================
	
	/**
	 * Set the ZC array values
	 * 
	 * @param pTableauZC
	 */
	@JsonProperty("tableau_zc")
	public void setTableauZc(List<Integer> pTableauZC) {
		// All four values are reset to 0 first, so a null or short list leaves the missing ones at
		// 0: [5, 7] gives 5, 7, 0, 0. Entries past the fourth are ignored.
		mNumZC = 0;
		mNumZC2 = 0;
		mNumZC3 = 0;
		mNumZC4 = 0;
		try {
			mNumZC = pTableauZC.get(0);
			mNumZC2 = pTableauZC.get(1);
			mNumZC3 = pTableauZC.get(2);
			mNumZC4 = pTableauZC.get(3);
		} catch (NullPointerException e) {
			// A null list or a null entry stops the filling here, and the values already set are
			// kept.
			Log.w(TAG, e);
		} catch (IndexOutOfBoundsException e) {
			// Reached when the list has fewer than four entries.
			Log.w(TAG, e);
		}
	}

	/**
	 * get mNumZC
	 */
	public int getNumZC() {
		return mNumZC;
	}
	/**
	 * get mNumZC2
	 */
	public int getNumZC2() {
		return mNumZC2;
	}
	/**
	 * get mNumZC3
	 */
	public int getNumZC3() {
		return mNumZC3;
	}
	/**
	 * get mNumZC4
	 */
	public int getNumZC4() {
		return mNumZC4;
	}

	/**
	 * Set the ZC value
	 * 
	 * @param mNumZC
	 */
	@JsonProperty(FIELD_NUM_ZC)
	public void setNumZC(int mNumZC) {
		this.mNumZC = mNumZC;
	}

	/**
	 * set mNumZC2
	 * @param numZC2
	 */
	public void setNumZC2(int numZC2) {
		this.mNumZC2 = numZC2;
	}

	/**
	 * set mNumZC3
	 * @param numZC3
	 */
	public void setNumZC3(int numZC3) {
		this.mNumZC3 = numZC3;
	}

	/**
	 * set mNumZC4
	 * @param pNumZC4
	 */
	public void setNumZC4(int pNumZC4) {
		this.mNumZC4 = pNumZC4;
	}

	
}
