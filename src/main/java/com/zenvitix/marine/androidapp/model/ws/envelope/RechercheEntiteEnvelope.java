/*
 * Receives a search response split into eight result categories. Each category arrives under its
 * own numeric JSON key and Jackson binds it to one setter. Every setter stores its list and,
 * during deserialization itself, hands it to RechercheEntiteHelper.deleteNotInDb with the model
 * class for that category. The lazy getters turn a missing or null category into an empty list, so
 * getListRechercheEntiteAsFavorite can walk all eight lists without null checks and turn each
 * entry into a Favorites tagged with its category code.
 */
package com.zenvitix.marine.androidapp.model.ws.envelope;

import com.zenvitix.marine.androidapp.helper.RechercheEntiteHelper;
import com.zenvitix.marine.androidapp.model.local.Favorites;
import com.zenvitix.marine.androidapp.model.ws.AbordsDuPort;
import com.zenvitix.marine.androidapp.model.ws.CarteCotiere;
import com.zenvitix.marine.androidapp.model.ws.Kitesurf;
import com.zenvitix.marine.androidapp.model.ws.PlanDEau;
import com.zenvitix.marine.androidapp.model.ws.PointObservation;
import com.zenvitix.marine.androidapp.model.ws.RechercheEntite;
import com.zenvitix.marine.androidapp.model.ws.Surf;
import com.zenvitix.marine.androidapp.model.ws.Windsurf;
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class RechercheEntiteEnvelope {

    // ===========================================================
    // Static
    // ===========================================================
    private static final String TAG = RechercheEntiteEnvelope.class.getSimpleName();

    public static final String RESULT_15 = "15"; // Zones côtières
    private static final String RESULT_13 = "13"; // Abord du port
    private static final String RESULT_24 = "24"; // Carte côtière
    private static final String RESULT_29 = "29"; // Plan d'eau
    private static final String RESULT_40 = "40"; // Observation
    private static final String RESULT_42 = "42"; // Kitesurf
    private static final String RESULT_17 = "17"; // Surf
    private static final String RESULT_14 = "14"; // Windsurf

    // ===========================================================
    // Fields
    // ===========================================================
    private List<RechercheEntite> mRechercheCoastZoneList;
    /**
     * Each list stays null until its setter runs or its getter first creates an empty list; a JSON
     * null value leaves the field null again until the next getter call replaces it.
     */
    private List<RechercheEntite> mRechercheAbordDuPortList;
    private List<RechercheEntite> mRechercheCoastMapList;
    private List<RechercheEntite> mRechercheWaterAreaList;
    private List<RechercheEntite> mRechercheObservationList;
    private List<RechercheEntite> mRechercheKitesurf;
    private List<RechercheEntite> mRechercheSurf;
    private List<RechercheEntite> mRechercheWindsurf;

    /**
     * Creates and keeps an empty list on first access when nothing was set, so callers always get
     * a non-null list; the stored list itself is returned, so adding to it changes what
     * getListRechercheEntiteAsFavorite later converts. The seven getters below follow the same
     * pattern.
     */
    public List<RechercheEntite> getListRechercheCoastZoneList() {
        if (mRechercheCoastZoneList == null) {
            mRechercheCoastZoneList = new ArrayList<RechercheEntite>();
        }
        return mRechercheCoastZoneList;
    }

    public List<RechercheEntite> getListRechercheAbordDuPortList() {
        if (mRechercheAbordDuPortList == null) {
            mRechercheAbordDuPortList = new ArrayList<RechercheEntite>();
        }
        return mRechercheAbordDuPortList;
    }

    public List<RechercheEntite> getListRechercheCoastMapList() {
        if (mRechercheCoastMapList == null) {
            mRechercheCoastMapList = new ArrayList<RechercheEntite>();
        }
        return mRechercheCoastMapList;
    }

    public List<RechercheEntite> getListRechercheWaterAreaList() {
        if (mRechercheWaterAreaList == null) {
            mRechercheWaterAreaList = new ArrayList<RechercheEntite>();
        }
        return mRechercheWaterAreaList;
    }

    public List<RechercheEntite> getListRechercheObservationList() {
        if (mRechercheObservationList == null) {
            mRechercheObservationList = new ArrayList<RechercheEntite>();
        }
        return mRechercheObservationList;
    }

    public List<RechercheEntite> getListRechercheKitesurf() {
        if (mRechercheKitesurf == null) {
            mRechercheKitesurf = new ArrayList<RechercheEntite>();
        }
        return mRechercheKitesurf;
    }

    public List<RechercheEntite> getListRechercheSurf() {
        if (mRechercheSurf == null) {
            mRechercheSurf = new ArrayList<RechercheEntite>();
        }
        return mRechercheSurf;
    }

    public List<RechercheEntite> getListRechercheWindsurf() {
        if (mRechercheWindsurf == null) {
            mRechercheWindsurf = new ArrayList<RechercheEntite>();
        }
        return mRechercheWindsurf;
    }

    // ===========================================================
    // Methods
    // ===========================================================
    @JsonProperty("15")
    public void setListRechercheCoastZone(final List<RechercheEntite> rechercheEntiteList) {
        // The helper receives the stored list itself, not a copy, so anything it does to that list
        // is what the getters and the favorites conversion later return.
        this.mRechercheCoastZoneList = rechercheEntiteList;
        // Key 15 is paired with ZonesCotieres; the setters below pair their keys the same way: 13
        // AbordsDuPort, 24 CarteCotiere, 29 PlanDEau, 40 PointObservation, 42 Kitesurf, 17 Surf,
        // 14 Windsurf.
        RechercheEntiteHelper.deleteNotInDb(ZonesCotieres.class, mRechercheCoastZoneList);
    }

    @JsonProperty("13")
    public void setListRechercheAbordDuPort(final List<RechercheEntite> rechercheEntiteList) {
        this.mRechercheAbordDuPortList = rechercheEntiteList;
        RechercheEntiteHelper.deleteNotInDb(AbordsDuPort.class, mRechercheAbordDuPortList);
    }

    @JsonProperty("24")
    public void setListRechercheCoastMap(final List<RechercheEntite> rechercheEntiteList) {
        this.mRechercheCoastMapList = rechercheEntiteList;
        RechercheEntiteHelper.deleteNotInDb(CarteCotiere.class, mRechercheCoastMapList);
    }

    @JsonProperty("29")
    public void setListRechercheWaterArea(final List<RechercheEntite> rechercheEntiteList) {
        this.mRechercheWaterAreaList = rechercheEntiteList;
        RechercheEntiteHelper.deleteNotInDb(PlanDEau.class, mRechercheWaterAreaList);
    }

    @JsonProperty("40")
    public void setListRechercheObservation(final List<RechercheEntite> rechercheEntiteList) {
        this.mRechercheObservationList = rechercheEntiteList;
        RechercheEntiteHelper.deleteNotInDb(PointObservation.class, mRechercheObservationList);
    }

    @JsonProperty("42")
    public void setListRechercheKitesurf(final List<RechercheEntite> rechercheEntiteList) {
        this.mRechercheKitesurf = rechercheEntiteList;
        RechercheEntiteHelper.deleteNotInDb(Kitesurf.class, mRechercheKitesurf);
    }

    @JsonProperty("17")
    public void setListRechercheSurf(final List<RechercheEntite> rechercheEntiteList) {
        this.mRechercheSurf = rechercheEntiteList;
        RechercheEntiteHelper.deleteNotInDb(Surf.class, mRechercheSurf);
    }

    @JsonProperty("14")
    public void setListRechercheWindsurf(final List<RechercheEntite> rechercheEntiteList) {
        this.mRechercheWindsurf = rechercheEntiteList;
        RechercheEntiteHelper.deleteNotInDb(Windsurf.class, mRechercheWindsurf);
    }

    /**
     * Builds a new list by converting every stored entry, category by category in the order 15,
     * 13, 24, 29, 40, 42, 17, 14, and passes each entry's category code to generateFavorite.
     * Example: two coast-zone entries and one surf entry yield three favorites, the first two made
     * with 15 and the last with 17. Before any setter has run it returns an empty list, because
     * the getters supply empty lists.
     */
    public List<Favorites> getListRechercheEntiteAsFavorite() {
        final List<Favorites> listFavorites = new ArrayList<Favorites>();

        // Reading through the getter rather than the field keeps a category that was absent from
        // the response from throwing here.
        for (final RechercheEntite entite : getListRechercheCoastZoneList()) {
            listFavorites.add(entite.generateFavorite(15));
        }

        for (final RechercheEntite entite : getListRechercheAbordDuPortList()) {
            listFavorites.add(entite.generateFavorite(13));
        }

        for (final RechercheEntite entite : getListRechercheCoastMapList()) {
            listFavorites.add(entite.generateFavorite(24));
        }

        for (final RechercheEntite entite : getListRechercheWaterAreaList()) {
            listFavorites.add(entite.generateFavorite(29));
        }

        for (final RechercheEntite entite : getListRechercheObservationList()) {
            listFavorites.add(entite.generateFavorite(40));
        }

        for (final RechercheEntite entite : getListRechercheKitesurf()) {
            listFavorites.add(entite.generateFavorite(42));
        }

        for (final RechercheEntite entite : getListRechercheSurf()) {
            listFavorites.add(entite.generateFavorite(17));
        }

        for (final RechercheEntite entite : getListRechercheWindsurf()) {
            listFavorites.add(entite.generateFavorite(14));
        }

        return listFavorites;
    }
}
