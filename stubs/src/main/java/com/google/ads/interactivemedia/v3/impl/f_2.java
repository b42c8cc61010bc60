/* Stand-in for an R8-merged class of the IMA package (com.google.ads.interactivemedia.v3.impl.f_2; IMA is not served)
 * that holds the BlueStack engine's tracking-request store helper: p adds one ad request to the stored JSON array. */
package com.google.ads.interactivemedia.v3.impl;

import com.soltebex.util.analytics.TrackingRequestFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 {
    private f_2() {}

    /** The stored requests ("" when none) with the factory's request appended, as a JSON array. */
    public static String p(String storedRequests, TrackingRequestFactory request) {
        JSONArray requests;
        try {
            requests = storedRequests == null || storedRequests.isEmpty() ? new JSONArray() : new JSONArray(storedRequests);
        } catch (JSONException e) {
            requests = new JSONArray();
        }
        try {
            JSONObject entry = new JSONObject();
            entry.put("appId", request.appId);
            entry.put("trackingUrl", request.trackingUrl);
            entry.put("adUnitId", request.adUnitId);
            entry.put("length", request.length);
            requests.put(entry);
        } catch (JSONException e) {
            // a request that can't be written is left out
        }
        return requests.toString();
    }
}
