/*
 * A JSON container that pairs the "observations" list with the "localite" entry. It is not
 * Parcelable, so it only serves as a Jackson binding target.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ObservationResult {

    /**
     * Stays null when the JSON has no "observations" key, and is never defaulted to an empty list.
     */
    private List<Observation> mObservationList;

    private ObservationLocalite mObservationLocalite;

    @JsonProperty("observations")
    public List<Observation> getObservationList() {
        return mObservationList;
    }

    @JsonProperty("observations")
    public void setObservationList(List<Observation> mObservationList) {
        this.mObservationList = mObservationList;
    }

    @JsonProperty("localite")
    public ObservationLocalite getObservationLocalite() {
        return mObservationLocalite;
    }

    @JsonProperty("localite")
    public void setObservationLocalite(ObservationLocalite mObservationLocalite) {
        this.mObservationLocalite = mObservationLocalite;
    }
}
