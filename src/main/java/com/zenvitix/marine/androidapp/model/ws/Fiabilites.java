/*
 * Holds one reliability value for an entity on a date, mapped to database columns through ORMLite
 * and filled from JSON through Jackson setters. The id is rebuilt from the entity number and the
 * date whenever either changes, so two records for the same entity and date end up with the same
 * id.
 */
package com.zenvitix.marine.androidapp.model.ws;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.model.AbstractModel;

import org.codehaus.jackson.annotate.JsonProperty;

public class Fiabilites extends AbstractModel {

	private static final String TAG = "LegendDir";
	public static final int NUM_DATA = -5;
	
    /* ==== datas to export ==== */
	public static final String FIELD_NUM_ENTITE = "num_entite";
	public static final String FIELD_FIAB = "fiab";
	public static final String FIELD_DATE = "date";
	
	@DatabaseField(columnName = FIELD_NUM_ENTITE)
	private String mNumEntite;
	@DatabaseField(columnName = FIELD_FIAB)
	private int mFiab;
	@DatabaseField(columnName = FIELD_DATE)
	private String mDate;
	
	@Override
	public int getNumData() {
		return NUM_DATA;
	}

    @Override
    public int compareTo(AbstractModel another) {
        return 0;
    }

    /**
     * Both id-bearing setters call this, so the id follows the latest entity number and date,
     * whichever of them is set last.
     */
    private void refreshId() {
        setId(AbstractModel.generateId(mNumEntite, mDate));
    }

	public String getNumEntite() {
		return mNumEntite;
	}

	@Override
	public void setNumEntite(String numEntite) {
		mNumEntite = numEntite;
        refreshId();
	}

    @JsonProperty("fiab")
	public int getFiab() {
		return mFiab;
	}

    @JsonProperty("fiab")
	public void setFiab(int fiab) {
		mFiab = fiab;
	}

    @JsonProperty("date")
	public String getDate() {
		return mDate;
	}

    @JsonProperty("date")
	public void setDate(String date) {
		mDate = date;
        refreshId();
    }
}
