/*
 * Carries the notices and the Decalage_TU string returned for one coastal zone and persists them
 * in save. That string is first copied onto the matching stored entity. Each notice without an
 * entity id then gets the formatted id, and the whole list is written.
 */
package com.zenvitix.marine.androidapp.model.ws.envelope;

import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.AbstractPrevisionsModel;
import com.zenvitix.marine.androidapp.model.ws.Avis;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class AvisZoneCotiereEnvelope {

    private static final String TAG = AvisZoneCotiereEnvelope.class.getSimpleName();

    private String mDecalageTU;
    private List<Avis> mListAvis;

    public String getDecalageTU() {
        return mDecalageTU;
    }

    @JsonProperty("Decalage_TU")
    public void setDecalageTU(String decalageTU) {
        this.mDecalageTU = decalageTU;
    }


    public List<Avis> getListAvis() {
        if (mListAvis == null) {
            mListAvis = new ArrayList<Avis>();
        }
        return mListAvis;
    }

    @JsonProperty("Avis")
    public void setListAvis(List<Avis> listAvis) {
        this.mListAvis = listAvis;
    }

    public void save(String numEntite, int typeEntite) {
        // The lookup may yield null or a model that is not an AbstractPrevisionsModel; in both
        // cases the entity update is skipped, but the notices are still saved.
        AbstractModel model = AbstractPrevisionsModel.getAbstractModel(numEntite, typeEntite);
        AbstractPrevisionsModel entity = null;
        if (model instanceof AbstractPrevisionsModel) {
            entity = (AbstractPrevisionsModel) model;
        }

        if (entity != null) {
            entity.setDecalageTU(mDecalageTU);
            DatabaseHelper.save(entity);
        }

        final String formatedNumEntite = AbstractPrevisionsModel.getNumEntite(numEntite, typeEntite);
        // Iterating through getListAvis also replaces a null list with an empty one, so mListAvis
        // is never null when it is passed to DatabaseHelper.save below.
        for (Avis avis : getListAvis()) {
            // Notices that already carry an id from the JSON keep it; only null ids are filled.
            if (avis.getNumEntite() == null) {
                avis.setNumEntite(formatedNumEntite);
            }
        }
        DatabaseHelper.save(Avis.class, mListAvis, false);
    }
}
