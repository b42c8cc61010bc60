/*
 * Notice text for an entity at a given date, deserialised from JSON and stored by ORMLite. Its id
 * is rebuilt through generateId from entity number and date whenever either changes. The HTML text
 * is exposed raw, rendered with Html.fromHtml, or cut down to a title.
 */
package com.zenvitix.marine.core.model.previous.ws;

import android.text.Html;
import android.text.Spanned;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.model.previous.AbstractModel;

public class Avis extends AbstractModel
{
	public static final int NO_ALERT_LEVEL = -999;

	public static final int NUM_DATA = -3;
	private static final String TAG = "Avis";

	public static final String FIELD_NUM_ENTITE = "num_entite";
	public static final String FIELD_LEVEL = "niveau";
	public static final String FIELD_FORCE = "force";
	public static final String FIELD_DATE = "date";
	public static final String FIELD_TEXTE = "texte";

	@DatabaseField(columnName = FIELD_NUM_ENTITE)
	private String mNumEntite;

	@DatabaseField(columnName = FIELD_LEVEL)
	private int mLevel;

	@DatabaseField(columnName = FIELD_FORCE)
	private int mForce;

	@DatabaseField(columnName = FIELD_DATE)
	private String mDate;

	@DatabaseField(columnName = FIELD_TEXTE)
	private String mTexte;

	private void refreshId()
	{
		// Called from both setters, so the id always follows the current number and date pair.
		setId(generateId(mNumEntite, mDate));
	}

	@Override
	public void setNumEntite(String numEntite)
	{
		mNumEntite = numEntite;
		refreshId();
	}

	@JsonProperty(FIELD_DATE)
	public void setDate(String date)
	{
		mDate = date;
		refreshId();
	}

	public Spanned getTexteFormated()
	{
		// Null text gives null rather than an empty span.
		if (mTexte != null)
			return Html.fromHtml(mTexte);
		else
			return null;
	}

	public String getTitle()
	{
		String text = null;

		// The title is the text before the first <br tag, e.g. "Strong wind<br/>Sea rough" gives
		// "Strong wind"; text without a break is returned whole.
		if (mTexte != null)
		{
			int pos = mTexte.indexOf("<br");
			if (pos != -1)
				text = mTexte.substring(0, pos);
			else
				text = mTexte;

		}
		return text;
	}

	@Override
	public int compareTo(AbstractModel another)
	{
		// Notices sort by date string; a missing date sorts first, and two undated notices fall
		// through to the type-code difference, which is 0.
		if (another instanceof Avis && mDate != null)
		{
			String otherDate = ((Avis) another).getDate();
			return otherDate == null ? 1 : mDate.compareTo(otherDate);
		}
		else if (another instanceof Avis && ((Avis) another).getDate() != null)
		{
			return -1;
		}
		else
		{
			return getNumData() - another.getNumData();
		}
	}

	public String getDate()
	{
		return mDate;
	}

	public int getForce()
	{
		return mForce;
	}

	public int getLevel()
	{
		return mLevel;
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

	public String getTexte()
	{
		return mTexte;
	}

	@JsonProperty(FIELD_FORCE)
	public void setForce(int force)
	{
		mForce = force;
	}

	@JsonProperty(FIELD_LEVEL)
	public void setLevel(int level)
	{
		mLevel = level;
	}

	@JsonProperty(FIELD_TEXTE)
	public void setTexte(String texte)
	{
		mTexte = texte;
	}
}
