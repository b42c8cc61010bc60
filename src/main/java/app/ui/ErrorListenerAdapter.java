/*
 * Passes Volley's error callback on to the app's FailureCallback: onErrorResponse hands the
 * VolleyError unchanged to failureCallback.onError and does nothing else.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.managers.FailureCallback;

/**
 * Hands a request's Volley error to the screen's FailureCallback.
 */
public final class ErrorListenerAdapter implements Response.ErrorListener {
    public final FailureCallback failureCallback;

    public ErrorListenerAdapter(FailureCallback failureCallback) {
        this.failureCallback = failureCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        failureCallback.onError(error);
    }
}
