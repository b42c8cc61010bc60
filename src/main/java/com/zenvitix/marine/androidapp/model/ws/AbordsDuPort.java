/*
 * Marks these entities with type number 13, which getNumData reports when models of different
 * types are compared.
 */
package com.zenvitix.marine.androidapp.model.ws;

import com.zenvitix.marine.androidapp.model.AbstractNameNumZCModel;

public class AbordsDuPort extends AbstractNameNumZCModel{

    private static final String TAG = "AbordsDuPort";

    public static final int TYPE_ENTITE = 13;

    @Override
    public int getNumData() {
        return TYPE_ENTITE;
    }
}
