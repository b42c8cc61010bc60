/*
 * Holds the observation list from a JSON response and saves it against one entity. save works out
 * the entity number from the code and type. It then stamps the PointObservation stored under the
 * code with the current time and saves it. Next it gives that number to every observation that
 * lacks one. Last, it saves the list together with the "num_entite" column name and that same
 * number.
 */
package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.DatabaseHelper;
import com.zenvitix.marine.core.model.previous.AbstractPrevisionsModel;
import com.zenvitix.marine.core.model.previous.ws.Observations;
import com.zenvitix.marine.core.model.previous.ws.PointObservation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ObservationsEnvelope
{
    private static final String TAG = "MapEnvelope";

    private List<Observations> mListObservations;

    public ObservationsEnvelope()
    {
    }

    public List<Observations> getListObservations()
    {
        if(mListObservations==null)
            mListObservations= new ArrayList<>();

        return mListObservations;
    }

    @JsonProperty("Observations")
    public void setListObservations(List<Observations> list)
    {
        mListObservations = list;
    }

    /* Sauvegarde les objets de cet envelope en base */
    public void save(String codeEntite, int typeEntite){

        String numEntite = AbstractPrevisionsModel.getNumEntite(codeEntite, typeEntite);
        // The lookup uses the raw code, not the derived entity number; when no point is stored,
        // the stamp is skipped but the observations are still saved.
        PointObservation pointObservation = DatabaseHelper.get(PointObservation.class, codeEntite);

        if(pointObservation != null) {
            pointObservation.setObservationTimeStamp(Calendar.getInstance().getTime()); // TS en base
            DatabaseHelper.save(pointObservation);
        }



        /* Mise a jour des numEntite par defaut */
        for (Observations observations : getListObservations()) {
            // Items that already carry an entity number keep it; only null ones get the default.
            if (observations.getNumEntite() == null) {
                observations.setNumEntite(numEntite);
            }
        }

        // mListObservations is non-null here because the loop above went through the lazy getter.
        // An empty response still results in a call with an empty list.
        DatabaseHelper.save(Observations.class, mListObservations, "num_entite", numEntite);

    }
}
