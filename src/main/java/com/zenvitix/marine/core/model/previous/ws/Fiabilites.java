/*
 * Integer fiab value per entity number and date, read from JSON and stored in columns, with its id
 * rebuilt through generateId whenever either key field changes.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.model.previous.AbstractModel;

public class Fiabilites extends AbstractModel
{
	public static final int NUM_DATA = -5;
	private static final String TAG = "LegendDir";

	public static final String FIELD_DATE = "date";
	public static final String FIELD_NUM_ENTITE = "num_entite";
	public static final String FIELD_FIAB = "fiab";

	@DatabaseField(columnName = FIELD_NUM_ENTITE)
	private String mNumEntite;

	@DatabaseField(columnName = FIELD_DATE)
	private String mDate;

	@DatabaseField(columnName = FIELD_FIAB)
	private int mFiab;

	private void refreshId()
	{
		// Both setters call this, so the id tracks the current number and date whichever is set
		// last.
		setId(generateId(mNumEntite, mDate));
	}

	@Override
	public void setNumEntite(String numEntite)
	{
		mNumEntite = numEntite;
		refreshId();
	}

	@JsonProperty("date")
	public void setDate(String date)
	{
		mDate = date;
		refreshId();
	}

	@Override
	public int compareTo(AbstractModel another)
	{
		// Every pair compares as equal, so sorting keeps the input order only if the sort is
		// stable.
		return 0;
	}

	@JsonProperty("date")
	public String getDate()
	{
		return mDate;
	}

	@JsonProperty("fiab")
	public int getFiab()
	{
		return mFiab;
	}

	@Override
	public int getNumData()
	{
		return NUM_DATA;
	}

	public String getNumEntite()
	{
		return mNumEntite;
	}

	@JsonProperty("fiab")
	public void setFiab(int fiab)
	{
		mFiab = fiab;
	}
}
