/*
 * Record tied to a ZonesCotieres entry by num_zc, with four integer bounds read from JSON and
 * stored as columns. Its label comes from the linked zone, which only preLoadZonesCotieres
 * fetches, so toString returns null until that method has run and found the zone.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.helpers.DatabaseHelper;
import com.zenvitix.marine.core.model.previous.AbstractModel;

public class CarteCotiere extends AbstractModel
{
	public static final int TYPE_ENTITE = 24;

	private static final String TAG = "CarteCotiere";

	public static final String FIELD_NUM_ZC = "num_zc";
	public static final String FIELD_T_HG_I = "t_hg_i";
	public static final String FIELD_T_HG_J = "t_hg_j";
	public static final String FIELD_T_BD_I = "t_bd_i";
	public static final String FIELD_T_BD_J = "t_bd_j";

	@DatabaseField(columnName = FIELD_NUM_ZC)
	private int mNumZc;

	@DatabaseField(columnName = FIELD_T_HG_I)
	private int mTHgI;

	@DatabaseField(columnName = FIELD_T_HG_J)
	private int mTHgJ;

	@DatabaseField(columnName = FIELD_T_BD_I)
	private int mTBdI;

	@DatabaseField(columnName = FIELD_T_BD_J)
	private int mTBdJ;
	
	/**
	 * Not persisted; filled by preLoadZonesCotieres.
	 */
	private ZonesCotieres mZonesCotieres;
	
	public void preLoadZonesCotieres()
	{
		// The zone is looked up by num_zc as a string, e.g. 7 becomes "7"; a null result leaves
		// the cache empty, so a later call queries again.
		if(mZonesCotieres == null)
			mZonesCotieres = DatabaseHelper.get(ZonesCotieres.class, Integer.toString(mNumZc));
	}

	@Override
	public String toString()
	{
		if(mZonesCotieres != null)
			return mZonesCotieres.toString();
		else 
			return null;
	}

	@Override
	public int compareTo(AbstractModel another)
	{
		// Records of this type order by num_zc (3 against 8 gives -5); other models order by type
		// code, 24 minus theirs.
		return another instanceof CarteCotiere ? mNumZc - ((CarteCotiere) another).getNumZc() : getNumData() - another.getNumData();
	}

	@Override
	public int getNumData()
	{
		return TYPE_ENTITE;
	}

	public int getNumZc()
	{
		return mNumZc;
	}

	public int getTBdI()
	{
		return mTBdI;
	}

	public int getTBdJ()
	{
		return mTBdJ;
	}

	public int getTHgI()
	{
		return mTHgI;
	}

	public int getTHgJ()
	{
		return mTHgJ;
	}

	@JsonProperty("num_zc")
	public void setNumZc(int numZc)
	{
		mNumZc = numZc;
	}

	@JsonProperty("t_bd_i")
	public void setTBdI(int tBdI)
	{
		mTBdI = tBdI;
	}

	@JsonProperty("t_bd_j")
	public void setTBdJ(int tBdJ)
	{
		mTBdJ = tBdJ;
	}

	@JsonProperty("t_hg_i")
	public void setTHgI(int tHgI)
	{
		mTHgI = tHgI;
	}

	@JsonProperty("t_hg_j")
	public void setTHgJ(int tHgJ)
	{
		mTHgJ = tHgJ;
	}

}
