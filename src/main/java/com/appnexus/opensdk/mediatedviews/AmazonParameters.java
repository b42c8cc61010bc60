/*
 * Reads an optional JSON string for an integer timeout and floor price, with a flag for each that
 * is set only when that key parsed.
 */
package com.appnexus.opensdk.mediatedviews;

import org.json.JSONException;
import org.json.JSONObject;

class AmazonParameters {

    public boolean hasTimeout;
    public boolean hasFloor;

    public int timeout, floor;

    public AmazonParameters(String jsonstring) {
        // Null, empty or malformed JSON leaves both flags false and both values 0; a missing or
        // non-integer key affects only its own pair.
        if (jsonstring != null && jsonstring.length() != 0) {
            try {
                JSONObject rootObj = new JSONObject(jsonstring);
                try {
                    timeout = rootObj.getInt("timeout");
                    hasTimeout = true;
                } catch (JSONException e) {
                }

                try {
                    floor = rootObj.getInt("floor_price");
                    hasFloor = true;
                } catch (JSONException e) {
                }
            } catch (JSONException e) {
            }
        }
    }

}
