/*
 * Reports a request's failures: a Volley error, or an answer without content.
 */
package com.zenvitix.marine.androidapp.managers;

import com.android.volley.VolleyError;

public interface FailureCallback extends listener.RequestCallback
{
	void onError(VolleyError error);

	void onEmptyResult();
}
