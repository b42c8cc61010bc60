/*
 * Notification setting for an area, stored with country and area ids plus email, push and
 * threshold values, and sent as JSON through the annotated getters. The linked Pays and
 * ZonesCotieres objects are loaded lazily through DatabaseHelper from the stored ids and cached,
 * while the setters write both the object and its id.
 */
package com.zenvitix.marine.core.model.previous.local;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.helpers.DatabaseHelper;
import com.zenvitix.marine.core.model.previous.AbstractModel;
import com.zenvitix.marine.core.model.previous.ws.Pays;
import com.zenvitix.marine.core.model.previous.ws.ZonesCotieres;

public class Notification extends AbstractModel
{
	private static final String TAG = "Notification";
	
	public static final String FIELD_COUNTRY_ID = "country_id";
	public static final String FIELD_AREA_ID = "area_id";
	public static final String FIELD_EMAIL = "email";
	public static final String FIELD_TRIGGER_LEVEL = "trigger";
	public static final String FIELD_REMOTE_NOTIFICATION_ENABLE = "remoteNotification";
	
	@DatabaseField(columnName = FIELD_COUNTRY_ID)
	private String mCountryId;
	
	@DatabaseField(columnName = FIELD_AREA_ID)
	private String mAreaId;
	
	@DatabaseField(columnName = FIELD_EMAIL)
	private boolean mEmailEnable;
	
	@DatabaseField(columnName = FIELD_TRIGGER_LEVEL)
	private int mTriggerLevel;
	
	@DatabaseField(columnName = FIELD_REMOTE_NOTIFICATION_ENABLE)
	private boolean mRemoteNotificationEnable;
	
	/**
	 * Caches of the linked records, not persisted; filled by the getters or the setters.
	 */
	private ZonesCotieres mArea;
	private Pays mCountry;
	
	public Pays getPays()
	{
		// When the lookup returns null the cache stays empty, so the query runs again on each
		// call.
		if(mCountry == null && mCountryId != null)
			mCountry = DatabaseHelper.get(Pays.class, mCountryId);
		return mCountry;
	}
	
	public void setPays(Pays pays)
	{
		mCountry = pays;
		// A null argument clears the cached object but keeps mCountryId, so getPays reloads the
		// old country on its next call.
		if(pays != null)
			setCountryId(pays.getId());
	}
	
	public ZonesCotieres getZonesCotieres()
	{
		if(mArea == null && mAreaId != null)
			mArea = DatabaseHelper.get(ZonesCotieres.class, mAreaId);
		return mArea;
	}
	
	public void setZonesCotieres(ZonesCotieres zonesCotieres)
	{
		mArea = zonesCotieres;
		if(zonesCotieres != null)
			setAreaId(zonesCotieres.getId());
	}

	@Override
	public String toString()
	{
		// With no area id, or no matching area, getZonesCotieres returns null and the caught
		// exception turns the label into null.
		try
		{
			return getZonesCotieres().toString();
		}
		catch (NullPointerException e)
		{
			Log.w(TAG, e);
			return null;
		}
	}

	@Override
	public int compareTo(AbstractModel another)
	{
		// Notifications that both have country ids order by id string; any other case compares
		// type codes, 15 minus the other's, which is 0 for two Notifications lacking a country id.
		if (another instanceof Notification && mCountryId != null
				&& ((Notification) another).getCountryId() != null)
		{
			return mCountryId.compareTo(((Notification) another).getCountryId());
		}
		else
		{
			return getNumData() - another.getNumData();
		}
	}

	@JsonProperty("num_entite")
	public String getAreaId()
	{
		return mAreaId;
	}

	public String getCountryId()
	{
		return mCountryId;
	}

	/**
	 * Booleans are sent as 1 or 0 in the JSON.
	 */
	@JsonProperty("envoi_mail")
	public int getEmailState()
	{
		return mEmailEnable ? 1 : 0;
	}

	@Override
	public int getNumData()
	{
		return 15;
	}

	@JsonProperty("envoi_push")
	public int getRemoteNotificationState()
	{
		return mRemoteNotificationEnable ? 1 : 0;
	}

	@JsonProperty("seuil")
	public int getTriggerLevel()
	{
		return mTriggerLevel;
	}

	public boolean isEmailEnable()
	{
		return mEmailEnable;
	}

	public boolean isRemoteNotificationEnable()
	{
		return mRemoteNotificationEnable;
	}

	public void setAreaId(String areaId)
	{
		mAreaId = areaId;
	}

	public void setCountryId(String countryId)
	{
		mCountryId = countryId;
	}

	public void setEmailEnable(boolean emailEnable)
	{
		mEmailEnable = emailEnable;
	}

	public void setRemoteNotificationEnable(boolean remoteNotificationEnable)
	{
		mRemoteNotificationEnable = remoteNotificationEnable;
	}

	public void setTriggerLevel(int triggerLevel)
	{
		mTriggerLevel = triggerLevel;
	}
}
