/*
 * Carries a push message decoded from JSON: a title and subtitle, the number and type of the
 * entity it points to, and a notification id. The JSON keys differ from the field names, with "id"
 * filling the entity number and "t_e" the entity type, so the mapping lives on the setters.
 */
package com.zenvitix.marine.androidapp.model.ws;

import org.codehaus.jackson.annotate.JsonProperty;

public class PushNotification {


	@SuppressWarnings("unused")
	private static final String TAG = "PushNotification";

	private String mTitle;
	private String mSubTitle;
	private int mNumEntite;
	private int mTypeEntite;
	private int mNotificationId;

	public int getNotificationId() {
		return mNotificationId;
	}
	
	@JsonProperty("notificationId")
	public void setNotificationId(int notificationId) {
		this.mNotificationId = notificationId;
	}
	
	public int getNumEntite() {
		return mNumEntite;
	}

	@JsonProperty("id")
	public void setNumEntite(int numEntite) {
		this.mNumEntite = numEntite;
	}
	
	public int getTypeEntite() {
		return mTypeEntite;
	}

	@JsonProperty("t_e")
	public void setTypeEntite(int typeEntite) {
		this.mTypeEntite = typeEntite;
	}

	public String getTitle() {
		return mTitle;
	}

	@JsonProperty("title")
	public void setTitle(String title) {
		this.mTitle = title;
	}

	public String getSubTitle() {
		return mSubTitle;
	}

	@JsonProperty("subTitle")
	public void setSubTitle(String subTitle) {
		this.mSubTitle = subTitle;
	}
}
