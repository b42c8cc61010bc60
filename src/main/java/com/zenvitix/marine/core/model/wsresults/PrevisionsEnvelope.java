/*
 * Holds the forecast, reliability, advisory and tide lists from one JSON response, plus the offset
 * and tide-place strings, and saves them all against one entity. save first updates the entity
 * model with the current time and both strings. Next it gives the entity number to every item in
 * the four lists that lacks one. It asks each tide to save its own slack-water list. Last, it
 * saves the four lists, each with the "num_entite" column name and that number. Each list getter
 * creates an empty list on first use, so a missing JSON key never yields null.
 */
package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.DatabaseHelper;
import com.zenvitix.marine.core.model.previous.AbstractModel;
import com.zenvitix.marine.core.model.previous.AbstractPrevisionsModel;
import com.zenvitix.marine.core.model.previous.ws.Avis;
import com.zenvitix.marine.core.model.previous.ws.Fiabilites;
import com.zenvitix.marine.core.model.previous.ws.Marees;
import com.zenvitix.marine.core.model.previous.ws.Observations;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrevisionsEnvelope {
    private static final String TAG = "PrevisionsEnvelope";

    /**
     * Filled from the "Previsions" key but typed as Observations, so forecasts are saved through
     * the same Observations class as ObservationsEnvelope's list.
     */
    private List<Observations> mListPrevisions;
    private List<Fiabilites> mListFiabilites;
    private List<Avis> mListAvis;
    private List<Marees> mListMarees;
    private String mDecalageTU;
    private String mMareesLieu;

    public PrevisionsEnvelope() {
    }

    public List<Observations> getListPrevisions() {
        if (mListPrevisions == null) {
            mListPrevisions = new ArrayList<>();
        }

        return mListPrevisions;
    }

    public List<Fiabilites> getListFiabilites() {
        if (mListFiabilites == null) {
            mListFiabilites = new ArrayList<>();
        }

        return mListFiabilites;
    }

    public List<Avis> getListAvis() {
        if (mListAvis == null) {
            mListAvis = new ArrayList<>();
        }

        return mListAvis;
    }

    public List<Marees> getListMarees() {
        if (mListMarees == null) {
            mListMarees = new ArrayList<>();
        }

        return mListMarees;
    }

    @JsonProperty("Previsions")
    public void setListPrevisions(List<Observations> mListPrevisions) {
        this.mListPrevisions = mListPrevisions;
    }

    @JsonProperty("Fiabilites")
    public void setListFiabilites(List<Fiabilites> mListFiabilites) {
        this.mListFiabilites = mListFiabilites;
    }

    @JsonProperty("Avis")
    public void setListAvis(List<Avis> mListAvis) {
        this.mListAvis = mListAvis;
    }

    @JsonProperty("Marees")
    public void setListMarees(List<Marees> list) {
        mListMarees = list;
    }

    /* Sauvegarde les objets de cet envelope en base */
    public void save(String codeEntite, int typeEntite) {
        AbstractModel entite = AbstractPrevisionsModel.getAbstractModel(codeEntite, typeEntite);

        AbstractPrevisionsModel previsionsModel;

        // A null or differently typed model fails instanceof, so the timestamp and both strings
        // are then not stored, but the lists below are still saved.
        if(entite instanceof AbstractPrevisionsModel) {
            previsionsModel = (AbstractPrevisionsModel) entite;
        }else {
            previsionsModel = null;
        }

        if (previsionsModel != null) {
            // Calendar.getInstance().getTime() is the moment of saving, not a time taken from the
            // response.
            previsionsModel.setObservationTimeStamp(Calendar.getInstance().getTime()); // TS en base
            previsionsModel.setDecalageTU(mDecalageTU);
            previsionsModel.setMareesLieu(mMareesLieu);
            DatabaseHelper.save(previsionsModel);
        }



        /* Mise a jour des numEntite par defaut */
        String numEntite = AbstractPrevisionsModel.getNumEntite(codeEntite, typeEntite);

        // The four loops each go through a getter, which guarantees every list field is non-null
        // before the four save calls below use the fields directly.
        for (Observations observations : getListPrevisions()) {
            if (observations.getNumEntite() == null) {
                observations.setNumEntite(numEntite);
            }
        }

        for (Fiabilites fiabilites : getListFiabilites()) {
            if (fiabilites.getNumEntite() == null) {
                fiabilites.setNumEntite(numEntite);
            }
        }

        for (Avis avis : getListAvis()) {
            if (avis.getNumEntite() == null) {
                avis.setNumEntite(numEntite);
            }
        }

        // For each tide, numEntite is filled before saveListEtales runs, so that call already sees
        // the entity number; it also runs before the tide list itself is saved.
        for (Marees marees : getListMarees()) {
            if (marees.getNumEntite() == null) {
                marees.setNumEntite(numEntite);
            }
            marees.saveListEtales();
        }

        // All four saves pass the same column name and entity number. With an empty or missing
        // section, the call still goes ahead with an empty list.
        DatabaseHelper.save(Observations.class, mListPrevisions, "num_entite", numEntite);
        DatabaseHelper.save(Avis.class, mListAvis, "num_entite", numEntite);
        DatabaseHelper.save(Fiabilites.class, mListFiabilites, "num_entite", numEntite);
        DatabaseHelper.save(Marees.class, mListMarees, "num_entite", numEntite);
    }

    public String getDecalageTU() {
        return mDecalageTU;
    }

    @JsonProperty("Decalage_TU")
    public void setDecalageTU(String mDecalageTU) {
        this.mDecalageTU = mDecalageTU;
    }

    public String getMareesLieu() {
        return mMareesLieu;
    }

    @JsonProperty("Marees_lieu")
    public void setMareesLieu(String mMareesLieu) {
        this.mMareesLieu = mMareesLieu;
    }
}
