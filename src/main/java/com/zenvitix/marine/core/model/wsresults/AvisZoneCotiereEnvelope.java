/*
 * Holds the advisory items and the "Decalage_TU" string read from a JSON response, then writes
 * them to the database. Jackson fills the fields through the annotated setters; save is then
 * called with the entity code and type. save first stores the offset on the matching entity model,
 * if there is one, then gives a default entity number to any item that lacks one, and last saves
 * the item list.
 */
package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.DatabaseHelper;
import com.zenvitix.marine.core.model.previous.AbstractModel;
import com.zenvitix.marine.core.model.previous.AbstractPrevisionsModel;
import com.zenvitix.marine.core.model.previous.ws.Avis;

import java.util.ArrayList;
import java.util.List;

public class AvisZoneCotiereEnvelope
{
    private static final String TAG = "AvisZoneCotiereEnvelope";

    private List<Avis> mListAvis;
    private String mDecalageTU ;

    public AvisZoneCotiereEnvelope()
    {}

    public List<Avis> getListAvis()
    {
        // The list is created lazily, so callers never get null. Because the loop in save calls
        // this getter, mListAvis is no longer null when it is handed to DatabaseHelper.
        if(mListAvis==null)
            mListAvis= new ArrayList<>();

        return mListAvis;
    }

    @JsonProperty("Avis")
    public void setListAvis(List<Avis> list)
    {
        mListAvis = list;
    }

    /* Sauvegarde les objets de cet envelope en base */
    public void save(String codeEntite, int typeEntite){
        AbstractModel abstractModel = AbstractPrevisionsModel.getAbstractModel(codeEntite, typeEntite);

        AbstractPrevisionsModel abstractAvisModel;

        // instanceof is also false for a null result, so a missing entity or one of another model
        // type just skips the offset update.
        if(abstractModel instanceof AbstractPrevisionsModel) {
            abstractAvisModel = (AbstractPrevisionsModel) abstractModel;
        }else {
            abstractAvisModel = null;
        }

        if(abstractAvisModel != null) {
            abstractAvisModel.setDecalageTU(mDecalageTU);
            DatabaseHelper.save(abstractAvisModel);
        }

        /* Mise a jour des numEntite par defaut */
        String numEntite = AbstractPrevisionsModel.getNumEntite(codeEntite, typeEntite);

        for (Avis avis : getListAvis()) {
            // Only empty numbers are filled; an item that already has an entity number from the
            // response keeps it.
            if (avis.getNumEntite() == null) {
                avis.setNumEntite(numEntite);
            }
        }

        DatabaseHelper.save(Avis.class, mListAvis,false);
    }

    public String getDecalageTU() {
        return mDecalageTU;
    }

    @JsonProperty("Decalage_TU")
    public void setDecalageTU(String mDecalageTU) {
        this.mDecalageTU = mDecalageTU;
    }
}
