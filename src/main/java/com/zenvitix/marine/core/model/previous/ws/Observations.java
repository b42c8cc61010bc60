/*
 * Observation record keyed by entity number and date; each of those two setters rebuilds the id
 * from both. Every other setter copies a JSON value straight into a database-mapped field.
 * getNebulosityCorrected rewrites the nebulosity text. compareTo sorts observations by date string
 * and uses data numbers between different model types.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.model.previous.AbstractModel;

/**
 * Observations Model
 *
 */
public class Observations extends AbstractModel {

	public static final int		NUM_DATA	=	-9;
	private static final String TAG		= "Observations";

	@DatabaseField(columnName = "num_entite")
	private String		mNumEntite;
	/**
	 * Each FIELD_ constant repeats its column name so queries can refer to it; keep each pair in
	 * step.
	 */
	public static final String	FIELD_NUM_ENTITE	=	"num_entite";

	@DatabaseField(columnName = "date")
	private String	mDate;
	public static final String	FIELD_DATE			=	"date";

	/**
	 * Every JSON key accepted by a setter below equals the column name of the field it fills, so
	 * renaming one side alone splits parsing from storage.
	 */
	@DatabaseField(columnName = "m_haut")
	private float	mMHaut;
	public static final String	FIELD_M_HAUT		=	"m_haut";

	@DatabaseField(columnName = "m_etat")
	private String	mMEtat;
	public static final String	FIELD_M_ETAT		=	"m_etat";

	/**
	 * Numeric fields stay 0 when their JSON key is absent, so a stored 0 cannot be told apart from
	 * a missing reading.
	 */
	@DatabaseField(columnName = "m_temp")
	private int		mMTemp;
	public static final String	FIELD_M_TEMP		=	"m_temp";

	@DatabaseField(columnName = "h_haut")
	private float	mHeaveHeight;
	public static final String	FIELD_HEAVE_HEIGHT	=	"h_haut";

	@DatabaseField(columnName = "h_dir")
	private int		mHeaveDirection;
	public static final String	FIELD_HEAVE_DIRECTION =	"h_dir";

	@DatabaseField(columnName = "h_per")
	private int		mHeavePeriod;
	public static final String	FIELD_HEAVE_PERIOD	=	"h_per";

	@DatabaseField(columnName = "press")
	private int		mPressure;
	public static final String	FIELD_PRESSURE		=	"press";

	@DatabaseField(columnName = "v_raf")
	private int		mWindGust;
	public static final String	FIELD_WIND_GUST		=	"v_raf";

	@DatabaseField(columnName = "v_for")
	private int		mWindForce;
	public static final String	FIELD_WIND_FORCE	=	"v_for";

	@DatabaseField(columnName = "v_dir")
	private int		mWindDirection;
	public static final String	FIELD_WIND_DIRECTION = "v_dir";

	@DatabaseField(columnName = "temp")
	private int		mTemperature;
	public static final String	FIELD_TEMPERATURE	=	"temp";

	/**
	 * Text fields stay null when their JSON key is absent.
	 */
	@DatabaseField(columnName = "visib")
	private String	mVisibility;
	public static final String	FIELD_VISIBILITY	=	"visib";

	@DatabaseField(columnName = "nebu")
	private String	mNebulosity;
	public static final String	FIELD_NEBULOSITY	=	"nebu";

	/**
	 * Called from both key setters so the id follows the key set last; while one key is still
	 * null, generateId receives that null.
	 */
	private void refreshId() {
		setId(generateId(mNumEntite, mDate));
	}

	@Override
	public void setNumEntite(String pNumEntite) {
		mNumEntite = pNumEntite;
		refreshId();
	}

	@JsonProperty("date")
	public void setDate(String pDate) {
		mDate = pDate;
		refreshId();
	}

	/**
	 * Replaces every hyphen with an underscore, so "a-b" becomes "a_b"; mNebulosity must be set
	 * first, because a null value throws NullPointerException.
	 */
	public String getNebulosityCorrected() {
		return mNebulosity.replace("-", "_");
	}

	@Override
	public int compareTo(AbstractModel pAbstractModel) {
		// Another Observations is ordered by date string; a null date here, or another model type,
		// uses the data number difference.
		if (pAbstractModel instanceof Observations && mDate != null) {
			return mDate.compareTo(((Observations) pAbstractModel).getDate());
		}
		// Two Observations with null dates give 0 here, since both data numbers are -9.
		return getNumData() - pAbstractModel.getNumData();
	}

	public String getDate() {
		return mDate;
	}

	public int getHeaveDirection() {
		return mHeaveDirection;
	}

	public float getHeaveHeight() {
		return mHeaveHeight;
	}

	public int getHeavePeriod() {
		return mHeavePeriod;
	}

	public String getMEtat() {
		return mMEtat;
	}

	public float getMHaut() {
		return mMHaut;
	}

	public int getMTemp() {
		return mMTemp;
	}

	public String getNebulosity() {
		return mNebulosity;
	}

	@Override
	public int getNumData() {
		return NUM_DATA;
	}

	public String getNumEntite() {
		return mNumEntite;
	}

	public int getPressure() {
		return mPressure;
	}

	public int getTemperature() {
		return mTemperature;
	}

	public String getVisibility() {
		return mVisibility;
	}

	public int getWindDirection() {
		return mWindDirection;
	}

	public int getWindForce() {
		return mWindForce;
	}

	public int getWindGust() {
		return mWindGust;
	}

	/** ****************** SETTERS **************** */

	@JsonProperty("h_dir")
	public void setHeaveDirection(int pHeaveDirection) {
		mHeaveDirection = pHeaveDirection;
	}

	@JsonProperty("h_haut")
	public void setHeaveHeight(float pHeaveHeight) {
		mHeaveHeight = pHeaveHeight;
	}

	@JsonProperty("h_per")
	public void setHeavePeriod(int pHeavePeriod) {
		mHeavePeriod = pHeavePeriod;
	}

	@JsonProperty("m_etat")
	public void setMEtat(String pMEtat) {
		mMEtat = pMEtat;
	}

	@JsonProperty("m_haut")
	public void setMHaut(float pMHaut) {
		mMHaut = pMHaut;
	}

	@JsonProperty("m_temp")
	public void setMTemp(int pMTemp) {
		mMTemp = pMTemp;
	}

	@JsonProperty("nebu")
	public void setNebulosity(String pNebulosity) {
		mNebulosity = pNebulosity;
	}

	@JsonProperty("press")
	public void setPressure(int pPressure) {
		mPressure = pPressure;
	}

	@JsonProperty("temp")
	public void setTemperature(int pTemperature) {
		mTemperature = pTemperature;
	}

	@JsonProperty("visib")
	public void setVisibility(String pVisibility) {
		mVisibility = pVisibility;
	}

	@JsonProperty("v_dir")
	public void setWindDirection(int pWindDirection) {
		mWindDirection = pWindDirection;
	}

	@JsonProperty("v_for")
	public void setWindForce(int pWindForce) {
		mWindForce = pWindForce;
	}

	@JsonProperty("v_raf")
	public void setWindGust(int pWindGust) {
		mWindGust = pWindGust;
	}
}
