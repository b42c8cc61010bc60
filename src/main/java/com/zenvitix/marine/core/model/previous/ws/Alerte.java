/*
 * Alert record for a zone, filled from JSON through the annotated setters and stored in the
 * columns named by the FIELD constants. The JSON zone id becomes the record id, and alerts order
 * among themselves by title.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.model.previous.AbstractModel;

public class Alerte extends AbstractModel
{
	/**
	 * Fifteen minutes in milliseconds: 1000 × 60 × 15 = 900000.
	 */
	public static final long INVALID_INTERVAL_TIME = 1000 * 60 * 15; // 15 min

	public static final int NUM_DATA = -2;
	private static final String TAG = "Alerte";

	public static final String FIELD_TITLE = "titre";
	public static final String FIELD_TEXTE = "texte";
	public static final String FIELD_LEVEL = "niveau";
	public static final String FIELD_FORCE = "force";
	public static final String FIELD_ZONE_NAME = "nom_zone";

	@DatabaseField(columnName = FIELD_TITLE)
	private String mTitle;

	@DatabaseField(columnName = FIELD_TEXTE)
	private String mTexte;

	@DatabaseField(columnName = FIELD_LEVEL)
	private int mLevel;

	@DatabaseField(columnName = FIELD_FORCE)
	private int mForce;

	@DatabaseField(columnName = FIELD_ZONE_NAME)
	private String mZoneName;

	/**
	 * Maps the JSON key id_zone onto the inherited id, so the zone id serves as this record's key.
	 */
	@Override
	@JsonProperty("id_zone")
	public void setId(String id)
	{
		super.setId(id);
	}

	@Override
	public int compareTo(AbstractModel another)
	{
		// Alerts with titles compare alphabetically; otherwise the type codes are subtracted, -2
		// minus the other's, so two untitled alerts compare as equal.
		if (another instanceof Alerte && mTitle != null && ((Alerte) another).getTitle() != null)
		{
			return mTitle.compareTo(((Alerte) another).getTitle());
		}
		else
		{
			return getNumData() - another.getNumData();
		}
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

	public String getTexte()
	{
		return mTexte;
	}

	public String getTitle()
	{
		return mTitle;
	}

	public String getZoneName()
	{
		return mZoneName;
	}

	/**
	 * Setters are bound to the same names as the columns, except setId, which uses id_zone.
	 */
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

	@JsonProperty("texte")
	public void setTexte(String texte)
	{
		mTexte = texte;
	}

	@JsonProperty(FIELD_TITLE)
	public void setTitle(String title)
	{
		mTitle = title;
	}

	@JsonProperty("nom_zone")
	public void setZoneName(String zoneName)
	{
		mZoneName = zoneName;
	}
}
