/*
 * Persists the observation list returned for one point. save first stamps the stored
 * PointObservation with the current time. It then gives every observation lacking an entity id the
 * formatted id, and writes the list with the num_entite column and that same id.
 */
package com.zenvitix.marine.androidapp.model.ws.envelope;

import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.AbstractPrevisionsModel;
import com.zenvitix.marine.androidapp.model.ws.Observations;
import com.zenvitix.marine.androidapp.model.ws.PointObservation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class ObservationsEnvelope {

    private static final String TAG = "MapEnvelope";

    private java.util.List<Observations> mListObservations;

    @JsonProperty("Observations")
    public void setListObservations(List<Observations> listObservations) {
        this.mListObservations = listObservations;
    }


    public List<Observations> getListObservations() {
        if (mListObservations == null)  {
            mListObservations = new ArrayList<Observations>();
        }
        return mListObservations;
    }


    public void save(String numEntite, int typeEntite) {
        final String formatedNumEntite = AbstractPrevisionsModel.getNumEntite(numEntite, typeEntite);
        // This lookup uses the raw numEntite, while the observation rows get the value formatted
        // from numEntite and typeEntite. If no point is found, the timestamp step is skipped and
        // the observations are still saved.
        PointObservation point = DatabaseHelper.get(PointObservation.class, numEntite);
        if (point != null) {
            point.setObservationTimeStamp(Calendar.getInstance().getTime());
            DatabaseHelper.save(point);
        }

        // Reading through the getter makes mListObservations a list, possibly empty, by the time
        // it is passed to save.
        for (Observations observations : getListObservations()) {
            if (observations.getNumEntite() == null) {
                observations.setNumEntite(formatedNumEntite);
            }
        }
        DatabaseHelper.save(Observations.class, mListObservations, "num_entite", formatedNumEntite);
    }
}
