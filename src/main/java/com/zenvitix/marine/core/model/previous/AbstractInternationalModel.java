package com.zenvitix.marine.core.model.previous;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.utils.LanguageUtils;

/**
 * Root model class to insert into local database with internationalization support
 */
public abstract class AbstractInternationalModel extends AbstractModel {
	private static final String TAG = "AbstractInternationalModel";
	
	public static final String FIELD_NAME_FR = "nom_fr";
	public static final String FIELD_NAME_ES = "nom_es";
	public static final String FIELD_NAME_AN = "nom_an";
	public static final String FIELD_NAME_IT = "nom_it";

	@DatabaseField(columnName = FIELD_NAME_FR)
	private String mNameFr;
	@DatabaseField(columnName = FIELD_NAME_ES)
	private String mNameEs;
	@DatabaseField(columnName = FIELD_NAME_AN)
	private String mNameAn;
	@DatabaseField(columnName = FIELD_NAME_IT)
	private String mNameIt;

	/**
	 * Get the current field name (nom_fr, nom_an...) to use in the query
	 * depending on current selected language.
	 * 
	 * @return String
	 */
	public static String getCurrentLanguageField() {
		// Language codes: 1 gives French, 2 Spanish and 3 Italian. Any other value falls back to
		// the nom_an column. Keep this mapping in step with toString.
		switch (LanguageUtils.getCurrentLanguage()) {
			case 1:
				return FIELD_NAME_FR;

			case 2:
				return FIELD_NAME_ES;

			case 3:
				return FIELD_NAME_IT;

			default:
				return FIELD_NAME_AN;
		}
	}

	/**
	 * Get the current language to display a name in object description using
	 * the current language set in application
	 */
	@Override
	public String toString() {
		// Uses the same code mapping as getCurrentLanguageField. Returns null when the name for
		// that language was never set.
		switch (LanguageUtils.getCurrentLanguage()) {
			case 1:
				return mNameFr;
			case 2:
				return mNameEs;
			case 3:
				return mNameIt;
			default:
				return mNameAn;
		}
	}
	
	/**
	 * Compare AbstractInternationalModel by Num Data and name
	 */
	@Override
	public int compareTo(AbstractModel another) {
		// Orders by data number first, then by the name in the current language. Because of this,
		// the order of models with equal numbers changes when the language changes. The name step
		// is skipped when either name is null or the other model is not international, and the
		// result then stays 0.
		int result = getNumData() - another.getNumData();
		if (result == 0 && another instanceof AbstractInternationalModel) {
			String str = toString();
			String strOther = another.toString();
			
			if (str != null && strOther != null)
				result = str.compareTo(another.toString());
		}
		return result;
	}
	
	// ======================================================
	// Getters
	// ======================================================
	
	/**
	 * Getter of NameAn
	 */
	public String getNameAn() {
		return mNameAn;
	}
	/**
	 * Getter of NameEs
	 */
	public String getNameEs() {
		return mNameEs;
	}
	/**
	 * Getter of NameFr
	 */
	public String getNameFr() {
		return mNameFr;
	}
	/**
	 * Getter of NameIt
	 */
	public String getNameIt() {
		return mNameIt;
	}
	
	/**
	 * Setter of NameAn
	 */
	@JsonProperty("nom_an")
	public void setNameAn(String pNameAn) {
		this.mNameAn = pNameAn;
	}
	
	/**
	 * Setter of NameEs
	 */
	@JsonProperty("nom_es")
	public void setNameEs(String pNameEs) {
		this.mNameEs = pNameEs;
	}
	/**
	 * Setter of NameFr
	 */
	@JsonProperty("nom_fr")
	public void setNameFr(String pNameFr) {
		this.mNameFr = pNameFr;
	}
	/**
	 * Setter of NameIt
	 */
	@JsonProperty("nom_it")
	public void setNameIt(String pNameIt) {
		this.mNameIt = pNameIt;
	}
	
}
