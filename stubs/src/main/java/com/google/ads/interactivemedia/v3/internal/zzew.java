// Stand-in for the IMA SDK's internal com.google.ads.interactivemedia.v3.internal.zzew (the SDK is served by no registry):
// the JSON serializer that app.ui.TaskRunnable (kind 3) writes a bridge message with.
package com.google.ads.interactivemedia.v3.internal;

import org.json.JSONObject;

public final class zzew {
    public final Writer a = new Writer();

    /** Writes a message's map as JSON. */
    public static final class Writer {
        public String d(Object value) {
            Object json = JSONObject.wrap(value);
            return String.valueOf(json);
        }
    }
}
