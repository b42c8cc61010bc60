/*
 * Models one Marees record for an entity and date, with a coefficient text and a list of Etales
 * children read from JSON. The id comes from the entity number and date. Once both are known, each
 * child Etales that has no parent reference gets that id, whichever setter runs last. Children are
 * stored separately through saveListEtales and linked by the num_marees column.
 */
package com.zenvitix.marine.androidapp.model.ws;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.AbstractModel;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class Marees extends AbstractModel {

	private static final String TAG = "Marees";
	public static final int NUM_DATA = -8;

	/* ==== datas to export ==== */
	public static final String FIELD_NUM_ENTITE = "num_entite";
	public static final String FIELD_DATE = "date";
	public static final String FIELD_COEFFICIENT = "coefficient";

	@DatabaseField(columnName = FIELD_NUM_ENTITE)
	private String mNumEntite;

	@DatabaseField(columnName = FIELD_DATE)
	private String mDate;
	@DatabaseField(columnName = FIELD_COEFFICIENT)
	private String mCoefficient;
    /**
     * This list is not a database column. It stays in memory and is written on its own by
     * saveListEtales.
     */
    private List<Etales> mListEtales;

	private void refreshId() {
        setId(AbstractModel.generateId(mNumEntite, mDate));
		// Children are stamped after the id is recomputed, so they receive the new value.
		checkIdEtales();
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

	public String getCoefficient() {
		return mCoefficient;
	}

	@JsonProperty("coef")
	public void setCoefficients(Object coefficient) {
		StringBuilder coef = new StringBuilder();
		if(coefficient instanceof ArrayList<?>) {
			ArrayList<?> list = (ArrayList<?>)coefficient;
			for(Object c:list) {
				if(c instanceof String) {
					if(coef.length() > 0) {
						coef.append(" / ");
					}
					coef.append((String)c);
				}
			}
		}

		this.mCoefficient = coef.toString();
	}
	
	public List<Etales> getListEtales() {
        if (mListEtales == null){
            mListEtales = new ArrayList<>();
        }
        return mListEtales;
	}

	public void saveListEtales() {
		DatabaseHelper.save(Etales.class, mListEtales, "num_marees", getId());
	}

	@JsonProperty("etales")
	public void setListEtales(List<Etales> mListEtales) {
		this.mListEtales = mListEtales;
        checkIdEtales();
    }

	/**
	 * Entries that already carry a parent id are left untouched. Nothing happens until both the
	 * entity number and the date are set.
	 */
	private void checkIdEtales() {
		if (mNumEntite != null && mDate != null) {
			String id = getId();
			for (Etales et : getListEtales()) {
				if (et.getNumMarees() == null) {
					et.setNumMarees(id);
				}
			}
		}
	}

	@Override
	public int getNumData() {
		return NUM_DATA;
	}

	@Override
	public int compareTo(AbstractModel another) {
		int compare;
		if(another instanceof Marees
		   && mDate != null) {
			compare = mDate.compareTo(((Marees)another).getDate());
		} else {
			compare = (getNumData()-another.getNumData());
		}
    	return compare;
	}

}
