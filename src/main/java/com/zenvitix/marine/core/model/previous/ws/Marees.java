/*
 * Tide record mapped to database columns and filled from JSON. Setting the entity number or the
 * date rebuilds the id from both values. Once both are set, that id is copied onto any attached
 * Etales child that has no parent key yet. The "coef" JSON value is flattened into one string.
 * saveListEtales writes the children under the current id, so it belongs after both keys are set.
 * Two Marees sort by date string; other cases sort by data number.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.helpers.DatabaseHelper;
import com.zenvitix.marine.core.model.previous.AbstractModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marees Model
 *
 */
public class Marees extends AbstractModel {

	public static final int		NUM_DATA	=	-8;
	private static final String TAG		=	"Marees";

	@DatabaseField(columnName = "num_entite")
	private String		mNumEntite;
	public static final String	FIELD_NUM_ENTITE	=	"num_entite";

	@DatabaseField(columnName = "date")
	private String		mDate;
	public static final String	FIELD_DATE	=	"date";

	@DatabaseField(columnName = "coefficient")
	private String		mCoefficient;
	public static final String	FIELD_COEFFICIENT = "coefficient";

	private List<Etales>	mListEtales;

	/**
	 * Both key setters call this, so the id follows whichever key arrives last.
	 */
	private void refreshId() {
		setId(generateId(mNumEntite, mDate));
		checkIdEtales();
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

	@SuppressWarnings("unchecked")
	@JsonProperty("coef")
	public void setCoefficients(Object listCoef) {
		StringBuilder sb = new StringBuilder();
		// A null or non-ArrayList value leaves an empty coefficient string, and non-String
		// elements are skipped. Example: ["95","98"] gives "95 / 98".
		if(listCoef instanceof ArrayList) {
			Iterator<Object> it = ((ArrayList<Object>) listCoef).iterator();
			while( it.hasNext()) {
				Object o = it.next();
				if(o instanceof String){
					if(sb.length() > 0) 
						sb.append(" / ");

					sb.append((String) o);
				}

			}
		}

		mCoefficient = sb.toString();
	}

	public List<Etales> getListEtales() {
		// The list is created lazily so callers and checkIdEtales never get null.
		if (mListEtales == null) {
			mListEtales = new ArrayList<Etales>();
		}
		return mListEtales;
	}

	@JsonProperty("etales")
	public void setListEtales(List<Etales> pListEtales) {
		mListEtales = pListEtales;
		// Children set from JSON get the parent id here if both keys are already present;
		// otherwise a later key setter does it.
		checkIdEtales();
	}

	public void saveListEtales() {
		DatabaseHelper.save(Etales.class, mListEtales, "num_marees", getId());
	}

	private void checkIdEtales() {
		// Runs only once both keys exist, and a child that already has a parent key keeps it.
		if (mNumEntite != null && mDate != null) {
			String id = getId();
			for (Etales etales : getListEtales()) {
				if (etales.getNumMarees() == null) {
					etales.setNumMarees(id);
				}
			}
		}
	}

	@Override
	public int compareTo(AbstractModel pAbstractModel) {
		if (pAbstractModel instanceof Marees && mDate != null) {
			return mDate.compareTo(((Marees) pAbstractModel).getDate());
		}
		// Another model type, or a null date here, falls back to the difference of data numbers.
		return getNumData() - pAbstractModel.getNumData();
	}

	public String getCoefficient() {
		return mCoefficient;
	}

	public String getDate() {
		return mDate;
	}

	@Override
	public int getNumData() {
		return NUM_DATA;
	}

	public String getNumEntite() {
		return mNumEntite;
	}
}
