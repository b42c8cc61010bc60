/*
 * Entry with a type string, hour text and height, keyed by num_marees and hour through generateId,
 * which both matching setters refresh. The height arrives as text and is parsed on set, and the
 * hour is parsed on demand into an integer cached in mHourInt. Entries order by their raw hour
 * string.
 */
package com.zenvitix.marine.core.model.previous.ws;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.model.previous.AbstractModel;

public class Etales extends AbstractModel
{
	public static final int NUM_DATA = -4;
	public static final String PM = "PM";
	public static final String BM = "BM";

	private static final String HEIGHT_FORMAT = "%.1fm";
	private static final String SEPARATOR_HOUR1 = "h";
	private static final String SEPARATOR_HOUR2 = ":";

	private static final String TAG = "Etales";

	public static final String FIELD_NUM_MAREES = "num_marees";
	public static final String FIELD_HOUR = "heure";
	public static final String FIELD_HEIGHT = "hauteur";
	public static final String FIELD_TYPE_ETALE = "type_etale";

	@DatabaseField(columnName = FIELD_NUM_MAREES)
	private String mNumMarees;

	@DatabaseField(columnName = FIELD_HOUR)
	private String mHour;

	@DatabaseField(columnName = FIELD_HEIGHT)
	private float mHeight;

	@DatabaseField(columnName = FIELD_TYPE_ETALE)
	private String mTypeEtale;

	// heure sous forme d'entier : -1 tant qu'elle n'est pas calculée,
	// -2 si le texte de l'heure ne peut pas être transformé
	private int mHourInt = -1;

	private void refreshId()
	{
		setId(generateId(mNumMarees, mHour));
	}

	public void setNumMarees(String numMarees)
	{
		mNumMarees = numMarees;
		refreshId();
	}

	@JsonProperty(FIELD_HOUR)
	public void setHour(String hour)
	{
		mHour = hour;
		refreshId();
	}

	@JsonProperty(FIELD_HEIGHT)
	public void setHeight(String height)
	{
		// Null or non-numeric text stores -999.0 instead of throwing, e.g. "2.4" gives 2.4 but
		// "n/a" gives -999.0.
		try
		{
			mHeight = Float.parseFloat(height);
		}
		catch (NumberFormatException | NullPointerException e)
		{
			mHeight = -999.0F;
		}
	}

	public int getHourInt()
	{
		// Reads the digits before the first h, or else before the first colon: "14h35" gives 14
		// and "07:10" gives 7; no separator or bad digits store -2, so parsing is not retried.
		if (mHourInt == -1)
		{
			if (mHour != null)
			{
				int pos = mHour.indexOf(SEPARATOR_HOUR1);
				if (pos == -1)
					pos = mHour.indexOf(SEPARATOR_HOUR2);
				if (pos != -1)
				{
					try
					{
						mHourInt = Integer.parseInt(mHour.substring(0, pos));
					}
					catch (Exception e)
					{
						Log.w("Etales", e);
					}
				}
			}
			if (mHourInt == -1)
				mHourInt = -2;
		}
		return mHourInt;
	}

	public String getHeightFormat()
	{
		// Uses the default locale, so 3.0 prints as "3.0m" or "3,0m" depending on the device.
		return String.format(HEIGHT_FORMAT, mHeight);
	}

	@Override
	public int compareTo(AbstractModel another)
	{
		// Hour strings compare as text, so "09h00" precedes "14h00" but an unpadded "9h00" would
		// follow it.
		if (another instanceof Etales && mHour != null && ((Etales) another).getHour() != null)
		{
			return mHour.compareTo(((Etales) another).getHour());
		}
		else
		{
			return getNumData() - another.getNumData();
		}
	}

	public float getHeight()
	{
		return mHeight;
	}

	public String getHour()
	{
		return mHour;
	}

	@Override
	public int getNumData()
	{
		return NUM_DATA;
	}

	public String getNumMarees()
	{
		return mNumMarees;
	}

	public String getTypeEtale()
	{
		return mTypeEtale;
	}

	@JsonProperty(FIELD_TYPE_ETALE)
	public void setTypeEtale(String typeEtale)
	{
		mTypeEtale = typeEtale;
	}
}
