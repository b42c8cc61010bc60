package com.amazon.device.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Amazon Publisher Services SDK (not served by Maven Central); nothing is fetched: every bid request reports a failure (no fill) to its callback.
 * Never handed to the app by these stand-ins.
 */
public class DTBAdResponse {
    private final Map<String, List<String>> customParams;

    public DTBAdResponse(Map<String, List<String>> customParams) {
        this.customParams = customParams;
    }

    /** The targeting keys and values as one "k:v,k:v" string. */
    public String getMoPubKeywords() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> e : customParams.entrySet()) {
            for (String v : e.getValue()) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(e.getKey()).append(':').append(v);
            }
        }
        return sb.toString();
    }

    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        return Collections.unmodifiableMap(customParams);
    }
}
