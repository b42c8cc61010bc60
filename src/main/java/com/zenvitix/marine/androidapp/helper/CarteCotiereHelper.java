package com.zenvitix.marine.androidapp.helper;

import com.zenvitix.marine.core.model.previous.ws.Map;

public class CarteCotiereHelper {

    private static final String TAG = "CarteCotiereHelper";

    /**
     * A zone has a carte cotiere if it has a map
     * 
     * @param numZc
     *            the zc id
     * @return true is the zone has a carte cotiere, false otherwise
     */
    public static boolean hasCarteCotiere(final String numZc) {
        // Only whether the lookup finds a Map for the zone id matters; no map field is read.
        final Map map = DatabaseHelper.get(Map.class, numZc);
        return (map != null);
    }
}
