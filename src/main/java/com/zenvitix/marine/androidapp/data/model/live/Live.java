package com.zenvitix.marine.androidapp.data.model.live;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;

import java.util.List;

/**
 * Class representing live information for an entity
 *
 */
public class Live<T extends Entity> {

    private static final String TAG = "Live";

    /**
     * Geographical information associated to current live
     */
    private T mEntity;

    /**
     * Weather forecast items for geographical information associated to current live
     */
    private List<Forecast> mForecasts;

    /**
     * Return geographical information associated to current live
     * @return geographical information associated to current live
     */
    @JsonProperty("localite")
    public T getEntity() {
        // Null until setEntity runs, for example when the JSON has no "localite" key.
        return mEntity;
    }

    /**
     * Return weather forecast items for geographical information associated to current live
     * @return weather forecast items for geographical information associated to current live
     */
    @JsonProperty("previs")
    public List<Forecast> getForecasts() {
        // Returns the stored list itself, so callers' changes show here. It is null when "previs"
        // was absent.
        return mForecasts;
    }

    /**
     * Set geographical information associated to current live
     * @param iEntity geographical information associated to current live
     */
    @JsonProperty("localite")
    public void setEntity(T iEntity) {
        // The setter and getter both use the "localite" key, so reading and writing share one JSON
        // name. Renaming only one of them would split the property.
        mEntity = iEntity;
    }

    /**
     * Set weather forecast items for geographical information associated to current live
     * @param iForecasts weather forecast items for geographical information associated to current live
     */
    @JsonProperty("previs")
    public void setForecasts(List<Forecast> iForecasts) {
        // Keeps the caller's list rather than a copy.
        mForecasts = iForecasts;
    }

    @Override
    public String toString() {
        // Prints the entity and every forecast through their own toString, so output grows with
        // the forecast count.
        return "Live{" +
                "mEntity=" + mEntity +
                ", mForecasts=" + mForecasts +
                '}';
    }
}
