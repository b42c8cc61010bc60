/*
 * Persisted favourite entry that points to another stored entity by type code and number, and
 * keeps its record id in step with both. Its display label is resolved lazily: toString triggers
 * loadFromDB, which fetches the target through getAbstractModel and copies that model's toString,
 * falling back to the stored name when nothing is found. A failed lookup is remembered, so later
 * calls skip the database.
 */
package com.zenvitix.marine.core.model.previous.local;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.model.previous.AbstractModel;
import com.zenvitix.marine.core.model.previous.ws.CarteCotiere;

public class Favorites extends AbstractModel
{
	private static final String TAG = "Favorites";
	
	public static final String FIELD_TYPE_ENTITE = "type_entite";
	public static final String FIELD_NUM_ENTITE = "num_entite";
	public static final String FIELD_TEMP_NAME_ENTITE = "name_entite";

	@DatabaseField(columnName = FIELD_TYPE_ENTITE)
	private int mTypeEntite;

	@DatabaseField(columnName = FIELD_NUM_ENTITE)
	private String mNumEntite;
	
	// pour l'affichage
	@DatabaseField(columnName = FIELD_TEMP_NAME_ENTITE)
	private String mNameTempEntite;

	/**
	 * Resolved label, not a database column; it stays null until loadFromDB finds the target or
	 * setLabel is called.
	 */
	private String mLabelToString;
	
	/**
	 * Set once a lookup returns null, so toString does not query again for a missing target.
	 */
	private boolean mLoadFailed = false;
	
	private boolean mEntiteInFavorite;
	
	//il faut synchroniser l'id de l'élément avec le numEntite
	private void refreshId()
	{
		// Both setters call this, so the id reflects the latest number and type pair whichever is
		// set first.
		setId(getNumEntite(mNumEntite, mTypeEntite));
	}

	@Override
	public void setNumEntite(String numEntite)
	{
		mNumEntite = numEntite;
		refreshId();
	}
	
	public void setTypeEntite(int typeEntite)
	{
		mTypeEntite = typeEntite;
		refreshId();
	}
	
	@Override
	public boolean loadFromDB()
	{
		// A CarteCotiere only produces a label after its zone is preloaded, hence the extra call;
		// a result that is itself a Favorites is not used as label.
		if(mLabelToString == null && mNumEntite != null && !mLoadFailed)
		{
			AbstractModel localModel = getAbstractModel(mNumEntite, mTypeEntite);
			mLoadFailed = (localModel == null);
			if(localModel instanceof CarteCotiere)
				((CarteCotiere) localModel).preLoadZonesCotieres();
			if(localModel != null && !(localModel instanceof Favorites))
				mLabelToString = localModel.toString();
		}
		return mLabelToString != null;
	}

	@Override
	public int compareTo(AbstractModel another)
	{
		// Orders by type code first, e.g. 13 against 24 gives -11; ties fall back to labels, where
		// a null label on the other side sorts this one first and a null own label sorts it after.
		int result = mTypeEntite - another.getNumData();
		if(result == 0)
		{
			String anotherString = another.toString();
			if(anotherString != null)
			{
				String string = toString();
				if(string != null)
					result = string.compareTo(anotherString);
				else
					result = 1;
			}
			else
				result = -1;
		}
		return result;
	}
	
	@Override
	public String toString()
	{
		// Fallback order is resolved label, then stored name_entite, then null.
		if(mLabelToString == null)
			loadFromDB();
		if(mLabelToString != null)
			return mLabelToString;
		else if(mNameTempEntite != null)
			return mNameTempEntite;
		else
			return null;
	}
	
	@Override
	public int getNumData()
	{
		return mTypeEntite;
	}
	
	public String getNumEntite()
	{
		return mNumEntite;
	}
	
	public int getTypeEntite()
	{
		return mTypeEntite;
	}
	
	public boolean isEntiteInFavorite() {
		return mEntiteInFavorite;
	}

	/**
	 * Reports only whether a label is present; unlike toString it never triggers a lookup.
	 */
	public boolean isLoadFromDB() {
		return (mLabelToString != null);
	}

	public void setDefaultNameEntite(String name) {
		mNameTempEntite = name;

	}
	
	public void setEntiteInFavorite(boolean entiteInFavorite) {
		mEntiteInFavorite = entiteInFavorite;
	}
	
	public void setLabel(String label) {
		mLabelToString =  label;
	}
	
}
