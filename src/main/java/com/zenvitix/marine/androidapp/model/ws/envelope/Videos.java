/*
 * Wraps a list of Video objects from the web service and persists it through DatabaseHelper.save,
 * passing the Video class, the wrapped list and a true flag; shouldSaveInBackground answers true
 * to the base ListDataEnvelope's background-save check.
 */
package com.zenvitix.marine.androidapp.model.ws.envelope;

import com.solsafen.bkdroid.data.ListDataEnvelope;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.ws.Video;

public class Videos extends ListDataEnvelope<Video> {

    // ===========================================================
    // Static
    // ===========================================================
    private static final long serialVersionUID = 4574198230652118705L;

    private static final String TAG = Videos.class.getSimpleName();

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public boolean shouldSaveInBackground() {
        return true;
    }


    @Override
    public void save() {
        DatabaseHelper.save(Video.class, getList(), true);
    }

}
