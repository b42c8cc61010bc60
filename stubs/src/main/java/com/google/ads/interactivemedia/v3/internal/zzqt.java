// Stand-in for the IMA SDK's internal com.google.ads.interactivemedia.v3.internal.zzqt (the SDK is served by no registry):
// the map builder that app.ui.TaskRunnable (kind 3) builds a bridge message with.
package com.google.ads.interactivemedia.v3.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzqt {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    /** Puts [value] under [key]. */
    public zzqt a(String key, Object value) {
        entries.put(key, value);
        return this;
    }

    /** The built map. */
    public Map<String, Object> b() {
        return new LinkedHashMap<>(entries);
    }
}
