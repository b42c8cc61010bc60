/*
 * Plain JSON holder, not a stored model, telling whether a new version is available and giving its
 * link and description.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChangeVersion
{

	private static final String TAG = "ChangeVersion";

	/**
	 * Key strings for callers; the last three match the JSON keys used below.
	 */
	public static final String VERSION_IN_PREF = "version_in_pref";
	public static final String NEW_VERSION_AVAILABLE = "newVersionAvailable";
	public static final String NEW_VERSION_URL = "newVersionUrl";
	public static final String NEW_VERSION_DESCRIPTION = "newVersionDescription";

	private boolean mIsNewVersion;
	private String mNewVersionUrl;
	private String mNewVersionDescription;

	public boolean getIsNewVersionAvailable()
	{
		return mIsNewVersion;
	}

	public String getNewVersionDescription()
	{
		return mNewVersionDescription;
	}

	public String getNewVersionUrl()
	{
		return mNewVersionUrl;
	}

	/**
	 * Despite its name this overload stores the link; Jackson binds it through the newVersionUrl
	 * key, while the boolean overload takes newVersionAvailable.
	 */
	@JsonProperty("newVersionUrl")
	public void setIsNewVersionAvailable(String url)
	{
		this.mNewVersionUrl = url;
	}

	@JsonProperty("newVersionAvailable")
	public void setIsNewVersionAvailable(boolean newVersion)
	{
		this.mIsNewVersion = newVersion;
	}

	@JsonProperty("newVersionDescription")
	public void setNewVersionDescription(String newVersion)
	{
		this.mNewVersionDescription = newVersion;
	}
}
