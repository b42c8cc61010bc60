package com.zenvitix.marine.core.model.map;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * This class allows deserialization of a spot group list.
 *
 */
public class SpotGroupResult {

    /**
     * Defines the log tag.
     */
    private static final String TAG = "SpotGroupResult";

    /**
     * If true, the request was successful, otherwise it failed.
     */
    private boolean mValidateResult;

    /**
     * The list of spot groups.
     */
    private List<SpotGroup> mSpotGroupList;

    /**
     * The list of spot markers.
     */
    private List<EntityMarker> mSpotMarkers = new ArrayList<>();

    /**
     * Rebuilds the flat marker list each time groups are set. Clearing first makes a second call
     * replace the markers instead of duplicating them. Each group's markers are then appended in
     * group order, so groups of 3 and 2 markers give 5.
     */
    @SuppressWarnings("unused")
    @JsonProperty("resultats")
    public void setSpotGroupList(List<SpotGroup> spotGroupList) {
        mSpotGroupList = spotGroupList;

        // Extract all markers from the groups
        mSpotMarkers.clear();
        for (SpotGroup spotGroup : mSpotGroupList) {
            if (spotGroup.getGroup() != null) {
                mSpotMarkers.addAll(spotGroup.getGroup());
            }
        }
    }

    /**
     * Leaves out the marker list, since it repeats the groups' content.
     */
    @Override
    public String toString() {
        return "SpotGroupResult{" + "mValidateResult=" + mValidateResult +
               ", mSpotGroupList=" + mSpotGroupList + '}';
    }

    /**
     * Returns the list of spot groups.
     * @return The list of spot groups.
     */
    @SuppressWarnings("unused")
    @JsonProperty("resultats")
    public List<SpotGroup> getSpotGroupList() {
        return mSpotGroupList;
    }

    /**
     * Returns the list of the spot markers.
     * @return The list of the spot markers.
     */
    @SuppressWarnings("unused")
    public List<EntityMarker> getSpotMarkers() {
        return mSpotMarkers;
    }

    /**
     * To know if the request was successful or not
     * @return True on success, false otherwise.
     */
    @SuppressWarnings("unused")
    @JsonProperty("recherche_valide")
    public boolean isValidateResult() {
        return mValidateResult;
    }

    /**
     * Sets the spot markers.
     * @param spotMarkers The spot markers.
     */
    @SuppressWarnings("unused")
    public void setSpotMarkers(List<EntityMarker> spotMarkers) {
        mSpotMarkers = spotMarkers;
    }

    /**
     * Sets the request validity.
     * @param validateResult True on success, false otherwise.
     */
    @SuppressWarnings("unused")
    @JsonProperty("recherche_valide")
    public void setValidateResult(boolean validateResult) {
        mValidateResult = validateResult;
    }
}
