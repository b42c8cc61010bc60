/*
 * Stores one observation for an entity at a date. It holds wind direction, force and gust,
 * nebulosity, temperature, pressure, visibility, heave direction, period and height, and the
 * m_etat, m_haut and m_temp values. Each value is an ORMLite column with a Jackson setter whose
 * JSON key matches the column name. The id is rebuilt from the entity number and date whenever
 * either changes, and lists sort by date.
 */
package com.zenvitix.marine.androidapp.model.ws;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.model.AbstractModel;

import org.codehaus.jackson.annotate.JsonProperty;

public class Observations extends AbstractModel {

	private static final String TAG = "Observations";
	public static final int NUM_DATA = -9;

	/* ==== datas to export ==== */
	public static final String FIELD_NUM_ENTITE = "num_entite";

	/**
	 * These column names match the literal JSON keys on the setters below. Renaming a constant
	 * changes only the table column, not the key that is parsed.
	 */
	public static final String FIELD_WIND_DIRECTION = "v_dir";
	public static final String FIELD_DATE = "date";
	public static final String FIELD_WIND_FORCE = "v_for";
	public static final String FIELD_WIND_GUST = "v_raf";
	public static final String FIELD_NEBULOSITY = "nebu";
	public static final String FIELD_TEMPERATURE = "temp";
	public static final String FIELD_PRESSURE = "press";
	public static final String FIELD_M_TEMP = "m_temp";
	public static final String FIELD_VISIBILITY = "visib";
	public static final String FIELD_M_ETAT = "m_etat";
	public static final String FIELD_M_HAUT = "m_haut";
	public static final String FIELD_HEAVE_DIRECTION = "h_dir";
	public static final String FIELD_HEAVE_PERIOD = "h_per";
	public static final String FIELD_HEAVE_HEIGHT = "h_haut";


	@DatabaseField(columnName = FIELD_NUM_ENTITE)
	private String mNumEntite;
	
	@DatabaseField(columnName = FIELD_DATE)
	private String mDate;
	@DatabaseField(columnName = FIELD_WIND_DIRECTION)
	private int mWindDirection;
	@DatabaseField(columnName = FIELD_WIND_FORCE)
	private int mWindForce;
	@DatabaseField(columnName = FIELD_WIND_GUST)
	private int mWindGust;
	@DatabaseField(columnName = FIELD_NEBULOSITY)
	private String mNebulosity;
	@DatabaseField(columnName = FIELD_TEMPERATURE)
	private int mTemperature;
	@DatabaseField(columnName = FIELD_PRESSURE)
	private int mPressure;
	@DatabaseField(columnName = FIELD_VISIBILITY)
	private String mVisibility;
	@DatabaseField(columnName = FIELD_HEAVE_DIRECTION)
	private int mHeaveDirection;
	@DatabaseField(columnName = FIELD_HEAVE_PERIOD)
	private int mHeavePeriod;
	/**
	 * Heave height and m_haut are stored as float, while the other numeric readings are int.
	 */
	@DatabaseField(columnName = FIELD_HEAVE_HEIGHT)
	private float mHeaveHeight;
	@DatabaseField(columnName = FIELD_M_ETAT)
	private String mMEtat;
	@DatabaseField(columnName = FIELD_M_HAUT)
	private float mMHaut;
	@DatabaseField(columnName = FIELD_M_TEMP)
	private int mMTemp;

	/**
	 * setNumEntite and setDate share this, so the id always reflects the current pair.
	 */
	private void refreshId() {
        setId(AbstractModel.generateId(mNumEntite, mDate));
    }

	
	public String getNumEntite() {
		return mNumEntite;
	}


	@Override
	public void setNumEntite(String mNumEntite) {
		this.mNumEntite = mNumEntite;
        refreshId();
	}


	public String getDate() {
		return mDate;
	}

	@JsonProperty("date")
	public void setDate(String mDate) {
		this.mDate = mDate;
		refreshId();
	}

	public int getWindDirection() {
		return mWindDirection;
	}

	/**
	 * Wind direction is kept as an int exactly as received, and no range is enforced.
	 */
	@JsonProperty("v_dir")
	public void setWindDirection(int windDirection) {
		mWindDirection = windDirection;
	}

	public int getWindForce() {
		return mWindForce;
	}

	@JsonProperty("v_for")
	public void setWindForce(int windForce) {
		mWindForce = windForce;
	}

	public int getWindGust() {
		return mWindGust;
	}

	@JsonProperty("v_raf")
	public void setWindGust(int windGust) {
		mWindGust = windGust;
	}

	public String getNebulosity() {
		return mNebulosity;
	}

	/**
	 * Swaps each hyphen for an underscore, so "a-b" becomes "a_b". Nebulosity must have been set
	 * first, because a null value throws NullPointerException.
	 */
	public String getNebulosityCorrected() {
		return mNebulosity.replace("-", "_");
	}

	@JsonProperty("nebu")
	public void setNebulosity(String nebulosity) {
		mNebulosity = nebulosity;
	}

	public int getTemperature() {
		return mTemperature;
	}

	@JsonProperty("temp")
	public void setTemperature(int temperature) {
		mTemperature = temperature;
	}

	public int getPressure() {
		return mPressure;
	}

	@JsonProperty("press")
	public void setPressure(int pressure) {
		mPressure = pressure;
	}

	public String getVisibility() {
		return mVisibility;
	}

	@JsonProperty("visib")
	public void setVisibility(String visibility) {
		mVisibility = visibility;
	}

	public int getHeaveDirection() {
		return mHeaveDirection;
	}

	@JsonProperty("h_dir")
	public void setHeaveDirection(int heaveDirection) {
		mHeaveDirection = heaveDirection;
	}

	public float getHeaveHeight() {
		return mHeaveHeight;
	}

	@JsonProperty("h_haut")
	public void setHeaveHeight(float heaveHeight) {
		mHeaveHeight = heaveHeight;
	}

	public int getHeavePeriod() {
		return mHeavePeriod;
	}

	@JsonProperty("h_per")
	public void setHeavePeriod(int heavePeriod) {
		mHeavePeriod = heavePeriod;
	}

	public String getMEtat() {
		return mMEtat;
	}

	@JsonProperty("m_etat")
	public void setMEtat(String etat) {
		mMEtat = etat;
	}

	public float getMHaut() {
		return mMHaut;
	}

	@JsonProperty("m_haut")
	public void setMHaut(float haut) {
		mMHaut = haut;
	}

	public int getMTemp() {
		return mMTemp;
	}

	@JsonProperty("m_temp")
	public void setMTemp(int temp) {
		mMTemp = temp;
	}

	@Override
	public int compareTo(AbstractModel another) {
		int compare;
		if(another instanceof Observations
		   && mDate != null) {
			compare = mDate.compareTo(((Observations)another).getDate());
		} else {
			compare = (getNumData()-another.getNumData());
		}
    	return compare;
	}

	@Override
	public int getNumData() {
		return NUM_DATA;
	}

}
