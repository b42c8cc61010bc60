/*
 * Pairs a list of observations with the place they belong to, read by Jackson from the
 * 'observations' and 'localite' keys. Unlike Semaphores, which maps the same two keys, it is not
 * Parcelable.
 */
package com.zenvitix.marine.core.model.bulletin;

import com.zenvitix.marine.androidapp.data.model.bulletin.ObservationLocalite;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings("unused")
public class ObservationResult {

    /**
     * Null until Jackson or setObservationList sets it.
     */
    private List<Observation> mObservationList;
    private ObservationLocalite mObservationLocalite;

    public ObservationResult() {

    }
    @SuppressWarnings("WeakerAccess")
    @JsonProperty("observations")
    public List<Observation> getObservationList() {
        return mObservationList;
    }
    @JsonProperty("observations")
    public void setObservationList(List<Observation> observationList) {
        mObservationList = observationList;
    }
    @SuppressWarnings("WeakerAccess")
    @JsonProperty("localite")
    public ObservationLocalite getObservationLocalite() {
        return mObservationLocalite;
    }
    @JsonProperty("localite")
    public void setObservationLocalite(ObservationLocalite pLocalite) {
        mObservationLocalite = pLocalite;
    }

}
