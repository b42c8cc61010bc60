package com.soltebex.trackings;

import org.json.JSONObject;

/**
 * A receiver of the SDK's tracking events (JSON objects with a "params" object).
 */
public abstract class BaseTrackingHandler {

    public abstract void handleEvent(JSONObject event);
}
