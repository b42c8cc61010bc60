/*
 * Wraps a deserialized list of Alerte records; save writes the whole list through DatabaseHelper
 * with the flag set to true, and shouldSaveInBackground returning true reports to ListDataEnvelope
 * that the save may run in the background.
 */
package com.zenvitix.marine.androidapp.model.ws.envelope;

import com.solsafen.bkdroid.data.ListDataEnvelope;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.ws.Alerte;

public class AlertEnvelope extends ListDataEnvelope<Alerte> {

    private static final String TAG = AlertEnvelope.class.getSimpleName();
    private static final long serialVersionUID = -8710070016263008200L;

    @Override
    public boolean shouldSaveInBackground() {
        return true;
    }

    @Override
    public void save() {
        DatabaseHelper.save(Alerte.class, getList(), true);
    }
}
