/*
 * Collects what the forecast service returns for one entity and persists it in save: forecasts
 * (held as Observations), reliability rows, notices, tides with their place name, and the
 * Decalage_TU value. save first updates the entity's own record with the current time and the two
 * header strings. It then fills a missing entity id on every child row, saves each tide's etales,
 * and finally writes the four lists. Each getter replaces a null list with an empty one, so a list
 * whose JSON key is absent is saved as empty.
 */
package com.zenvitix.marine.androidapp.model.ws.envelope;

import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.AbstractPrevisionsModel;
import com.zenvitix.marine.androidapp.model.ws.Avis;
import com.zenvitix.marine.androidapp.model.ws.Fiabilites;
import com.zenvitix.marine.androidapp.model.ws.Marees;
import com.zenvitix.marine.androidapp.model.ws.Observations;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class PrevisionsEnvelope {

    private static final String TAG = PrevisionsEnvelope.class.getSimpleName();


    /**
     * Forecast rows reuse the Observations class, so they are saved through the same model class
     * and num_entite key as the rows ObservationsEnvelope writes.
     */
    private java.util.List<Observations> mListPrevisions;

    public List<Observations> getListPrevisions() {
        if (mListPrevisions == null) {
            mListPrevisions = new ArrayList<Observations>();
        }
        return mListPrevisions;
    }

    @JsonProperty("Previsions")
    public void setListPrevisions(List<Observations> listPrevisions) {
        this.mListPrevisions = listPrevisions;
    }

    private java.util.List<Fiabilites> mListFiabilites;

    public List<Fiabilites> getListFiabilites() {
        if (mListFiabilites == null) {
            mListFiabilites = new ArrayList<Fiabilites>();
        }
        return mListFiabilites;
    }

    @JsonProperty("Fiabilites")
    public void setListFiabilites(List<Fiabilites> listFiabilites) {
        this.mListFiabilites = listFiabilites;
    }

    private java.util.List<Avis> mListAvis;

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

    private String mDecalageTU;

    public String getDecalageTU() {
        return mDecalageTU;
    }

    @JsonProperty("Decalage_TU")
    public void setDecalageTU(String decalageTU) {
        this.mDecalageTU = decalageTU;
    }

    private String mMareesLieu;

    public String getMareesLieu() {
        return mMareesLieu;
    }

    @JsonProperty("Marees_lieu")
    public void setMareesLieu(String mareesLieu) {
        this.mMareesLieu = mareesLieu;
    }

    private java.util.List<Marees> mListMarees;

    public List<Marees> getListMarees() {
        if (mListMarees == null) {
            mListMarees = new ArrayList<Marees>();
        }
        return mListMarees;
    }

    @JsonProperty("Marees")
    public void setListMarees(List<Marees> listMarees) {
        this.mListMarees = listMarees;
    }

    public void save(String numEntite, int typeEntite) {
        // As in AvisZoneCotiereEnvelope, a null lookup result or a model of another type skips
        // only the header update; the child lists are still saved.
        AbstractModel model = AbstractPrevisionsModel.getAbstractModel(numEntite, typeEntite);
        AbstractPrevisionsModel entity = null;
        if (model instanceof AbstractPrevisionsModel) {
            entity = (AbstractPrevisionsModel) model;
        }

        if (entity != null) {
            // The timestamp is taken when save runs, not when the response was parsed.
            entity.setObservationTimeStamp(Calendar.getInstance().getTime());
            entity.setDecalageTU(mDecalageTU);
            entity.setMareesLieu(mMareesLieu);
            DatabaseHelper.save(entity);
        }

        // Computed once and used both to fill missing child ids and as the key value in the four
        // saves below, so rows filled here always match the key they are saved under.
        final String formatedNumEntite = AbstractPrevisionsModel.getNumEntite(numEntite, typeEntite);
        for (Observations previsions : getListPrevisions()) {
            if (previsions.getNumEntite() == null) {
                previsions.setNumEntite(formatedNumEntite);
            }
        }
        for (Fiabilites fiabilites : getListFiabilites()) {
            if (fiabilites.getNumEntite() == null) {
                fiabilites.setNumEntite(formatedNumEntite);
            }
        }
        for (Avis avis : getListAvis()) {
            if (avis.getNumEntite() == null) {
                avis.setNumEntite(formatedNumEntite);
            }
        }

        // saveListEtales runs after the tide receives its id and before the Marees list itself is
        // written, so each tide already carries its entity id when its etales are saved.
        for (Marees marees : getListMarees()) {
            if (marees.getNumEntite() == null) {
                marees.setNumEntite(formatedNumEntite);
            }
            marees.saveListEtales();
        }

        // The loops above called every getter, so none of the four fields is null here, even when
        // its JSON key was missing.
        DatabaseHelper.save(Observations.class, mListPrevisions, "num_entite", formatedNumEntite);
        DatabaseHelper.save(Avis.class, mListAvis, "num_entite", formatedNumEntite);
        DatabaseHelper.save(Fiabilites.class, mListFiabilites, "num_entite", formatedNumEntite);
        DatabaseHelper.save(Marees.class, mListMarees, "num_entite", formatedNumEntite);
    }
}
