/*
 * Runs one WebServiceProxy.retrieveBusinessObject call in the background for a listener. It turns
 * that call's two checked exceptions into AsyncTaskWeak errors and passes results and errors to
 * the listener through the onCompleted and onError callbacks.
 */
package com.solsafen.bkdroid.webservices.proxy;

import android.util.Log;

import com.solsafen.bkdroid.core.weak.AsyncTaskWeak;
import com.solsafen.bkdroid.util.BkLog;
import com.solsafen.bkdroid.webservices.ParsingException;
import com.solsafen.bkdroid.webservices.UnableToRetrieveDataException;

import java.util.Map;

/* package */class AsyncTaskWebServiceProxy<TListener extends WebServiceProxyListener<TResult>, TResult> extends
		AsyncTaskWeak<TListener, Void, Void, TResult> {

	private static final String TAG = "AsyncTaskWebServiceProxy";
	private WebServiceProxy<TResult> mProxy;
	private String mUrl;
	private Map<String, Object> mParameters;
	private WebServiceProxy.Mode mMode;

	/**
	 * Stores the request exactly as given, including the caller's own mode rather than a
	 * cache-only one.
	 */
	public AsyncTaskWebServiceProxy(TListener listener, WebServiceProxy<TResult> proxy, String url,
			Map<String, Object> parameters, WebServiceProxy.Mode mode) {
		super(listener);

		mProxy = proxy;
		mUrl = url;
		mParameters = parameters;
		mMode = mode;
	}

	@Override
	protected TResult doInBackground(Void... params) {
		// A ParsingException becomes PARSING_ERROR and an UnableToRetrieveDataException becomes
		// CONNECTION_ERROR; after either, null is returned as the task result.
		try {
			return mProxy.retrieveBusinessObject(mUrl, mParameters, mMode);
		} catch (ParsingException e) {
			raiseError(AsyncTaskWeak.Error.PARSING_ERROR);

			Log.w(TAG, e);
		} catch (UnableToRetrieveDataException e) {
			raiseError(AsyncTaskWeak.Error.CONNECTION_ERROR);

			BkLog.d(TAG, String.format("UnableToRetrieveDataException : %s", e.getMessage()));
		}
		return null;
	}

	@Override
	protected void onError(AsyncTaskWeak.Error error, String data, TListener listener) {
		listener.onError(error, data);
	}

	@Override
	protected void onCompleted(TResult result, TListener listener) {
		listener.onCompleted(result);
	}
}
