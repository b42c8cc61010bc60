/*
 * Wraps the parsed list of observation points. save writes all of them through DatabaseHelper with
 * the flag set to true, and shouldSaveInBackground returns true, telling the ListDataEnvelope base
 * class the save may run in the background.
 */
package com.zenvitix.marine.androidapp.model.ws.envelope;

import com.solsafen.bkdroid.data.ListDataEnvelope;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.ws.PointObservation;

public class PointObservationEnvelope extends ListDataEnvelope<PointObservation> {

    private static final String TAG = PointObservationEnvelope.class.getSimpleName();
    private static final long serialVersionUID = 8971201306423641787L;

    @Override
    public boolean shouldSaveInBackground() {
        return true;
    }

    @Override
    public void save() {
        DatabaseHelper.save(PointObservation.class, getList(), true);
    }
}
