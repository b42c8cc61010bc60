package app.dispatch2;

import com.zenvitix.marine.androidapp.data.model.bulletin.ObservationResult;
import com.zenvitix.marine.androidapp.data.model.wsresults.ObservationsResultEnvelope;
import com.zenvitix.marine.androidapp.data.model.wsresults.TideEnvelope;
import com.zenvitix.marine.androidapp.managers.FailureCallback;
import com.zenvitix.marine.androidapp.managers.SuccessCallback;

import network.ResponseCallback;

/**
 * Unwraps the envelope of a screen's request: kind 17 passes the observation list of an
 * observations envelope, any other kind the TideResult of a tide envelope. A null envelope or
 * content is reported as an empty result.
 */
public final class ActivityResultHandler implements ResponseCallback, app.state.DismissListener {
    public final int kind;
    /**
     * Held as Object and cast back to SuccessCallback and FailureCallback when the response comes.
     */
    public final Object successCallback;
    public final Object failureCallback;

    public ActivityResultHandler(int kind, Object successCallback, Object failureCallback) {
        this.kind = kind;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(Object response) {
        Object content = null;
        if (kind == 17) {
            ObservationsResultEnvelope envelope = (ObservationsResultEnvelope) response;
            ObservationResult result = envelope != null ? envelope.getContent() : null;
            content = result != null ? result.getObservationList() : null;
        } else {
            TideEnvelope envelope = (TideEnvelope) response;
            content = envelope != null ? envelope.getContent() : null;
        }
        if (content != null) {
            ((SuccessCallback) successCallback).onSuccess(content);
        } else {
            ((FailureCallback) failureCallback).onEmptyResult();
        }
    }

    /**
     * Kind 2 (AbstractMapActivity.requestBestProvider, once the location permission is held): asks
     * the best provider (failureCallback holds its name) for updates, delivered to the map
     * screen's (successCallback) one-shot location listener.
     */
    @Override
    public void onDismiss() {
        app.ui.AbstractMapActivity activity = (app.ui.AbstractMapActivity) successCallback;
        activity.locationManager.requestLocationUpdates((String) failureCallback, 0L, 0.0f, activity.locationListener);
    }
}
