/*
 * Receives a web service reply whose only field is the JSON "erreur" flag, which callers read
 * through getError.
 */
package com.zenvitix.marine.androidapp.model.ws;

import org.codehaus.jackson.annotate.JsonProperty;

public class NotificationResult {


	private static final String TAG = "NotificationResult";
	
	private boolean mError;
	
	@JsonProperty("erreur")
	public void setError(boolean error) {
		this.mError = error;
	}
	
	public boolean getError() {
		return mError;
	}
}
