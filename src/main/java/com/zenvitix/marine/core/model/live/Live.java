/*
 * Pairs one location entity of type T with its list of forecasts, bound by Jackson from the JSON
 * keys localite and previs.
 */
package com.zenvitix.marine.core.model.live;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.model.referential.Entity;

import java.util.List;

/**
 * The caller must give Jackson the concrete T, for example through a type reference, because the
 * erased class does not say which Entity subtype to build.
 */
public class Live<T extends Entity> {

    private static final String TAG = "Live";
    private T mEntity;
    private List<Forecast> mForecasts;

    @JsonProperty("localite")
    public T getEntity() {
        return mEntity;
    }

    @JsonProperty("localite")
    public void setEntity(T entity) {
        this.mEntity = entity;
    }

    @JsonProperty("previs")
    public List<Forecast> getForecasts() {
        return mForecasts;
    }

    @JsonProperty("previs")
    public void setForecasts(List<Forecast> forecasts) {
        this.mForecasts = forecasts;
    }

    @Override
    public String toString() {
        return "Live{" + "mEntity=" + this.mEntity + ", mForecasts=" + this.mForecasts + '}';
    }
}
