/*
 * Coastal zone forecast entity with names in four languages, a country number and a zone number,
 * filled from JSON and stored in database columns. getNameC picks the name matching the current
 * language code. The overrides report wind not in knots and no sea temperature, whatever the data.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.model.previous.AbstractPrevisionsModel;
import com.zenvitix.marine.core.utils.LanguageUtils;

/**
 * ZonesCotieres Model
 *
 */
public class ZonesCotieres extends AbstractPrevisionsModel {

	public static final int TYPE_ENTITE = 15;
	private static final String TAG = "ZonesCotieres";

	/**
	 * Stored text with no JSON key attached, set only through setLastNoticeAutoDisplay.
	 */
	public static final String FIELD_LAST_NOTICE_AUTO_DISPLAY = "last_notice_auto_display";
	@DatabaseField(columnName = "last_notice_auto_display")
	private String mLastNoticeAutoDisplay;

	@DatabaseField(columnName = "nom_c_fr")
	private String			mNameCfr;
	public static final String		FIELD_NAME_C_FR	=	"nom_c_fr";

	@DatabaseField(columnName = "nom_c_an")
	private String		mNameCan;
	public static final String FIELD_NAME_C_AN = "nom_c_an";

	@DatabaseField(columnName = "nom_c_es")
	private String		mNameCes;
	public static final String FIELD_NAME_C_ES = "nom_c_es";

	@DatabaseField(columnName = "nom_c_it")
	private String		mNameCit;
	public static final String FIELD_NAME_C_IT = "nom_c_it";


	/**
	 * Country and zone numbers stay 0 when their JSON keys are absent.
	 */
	@DatabaseField(columnName = "num_pays")
	private int				mNumCountry;
	public static final String		FIELD_NUM_COUNTRY	=	"num_pays";

	@DatabaseField(columnName = "num_zone")
	private int				mNumZone;
	public static final String		FIELD_NUM_ZONE		=	"num_zone";


	/** 1: French, 2: Spanish, 3: Italian, otherwise English */
	public String getNameC() {
		// Any code outside 1 to 3, such as 0 or 4, falls to the English field; a language whose
		// name was never set returns null, not another language's name.
		switch (LanguageUtils.getCurrentLanguage()) {
			case 1:
				return mNameCfr;
			case 2:
				return mNameCes;
			case 3:
				return mNameCit;
			default:
				return mNameCan;
		}
	}

	public String getLastNoticeAutoDisplay() {
		return mLastNoticeAutoDisplay;
	}

	public int getNumCountry() {
		return mNumCountry;
	}

	@Override
	public int getNumData() {
		return TYPE_ENTITE;
	}

	public int getNumZone() {
		return mNumZone;
	}

	@Override
	public boolean isWindInKnot() {
		// Fixed false for coastal zones, whatever the parsed data holds.
		return false;
	}

	@Override
	public boolean isWithSeaTemperature() {
		return false;
	}

	public void setLastNoticeAutoDisplay(String pLastNoticeAutoDisplay) {
		mLastNoticeAutoDisplay = pLastNoticeAutoDisplay;
	}

	@JsonProperty("nom_c_an")
	public void setNameCan(String pNameC) {
		mNameCan = pNameC;
	}

	@JsonProperty("nom_c_es")
	public void setNameCes(String pNameC) {
		mNameCes = pNameC;
	}

	@JsonProperty("nom_c_fr")
	public void setNameCfr(String pNameC) {
		mNameCfr = pNameC;
	}


	@JsonProperty("nom_c_it")
	public void setNameCit(String pNameC) {
		mNameCit = pNameC;
	}


	@JsonProperty("num_pays")
	public void setNumCountry(int pNumCountry) {
		mNumCountry = pNumCountry;
	}

	@JsonProperty("num_zone")
	public void setNumZone(int pNumZone) {
		mNumZone = pNumZone;
	}

}
