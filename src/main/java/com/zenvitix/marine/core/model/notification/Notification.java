/*
 * Holds one notification entry bound by Jackson from a JSON object, mapping the keys num_service,
 * nom_service, val_seuil and entite onto its fields. Each getter and setter carries the same key,
 * so reading and writing use identical names.
 */
package com.zenvitix.marine.core.model.notification;

import com.zenvitix.marine.core.model.referential.CoastalZone;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 *
 * Bean for the notification
 *
 */
public class Notification {


    //DATA
    private int mNumService;
    private String mServiceName;
    private int mSeuil;
    private CoastalZone mCoastalZone;

    /**
     * Jackson needs this no-argument constructor to create the bean before it calls the setters;
     * keys missing from the JSON leave the ints at 0 and the zone null.
     */
    public Notification() {

    }

    @JsonProperty("num_service")
    public int getNumService() {
        return mNumService;
    }

    @JsonProperty("num_service")
    public void setNumService(int numService) {
        mNumService = numService;
    }

    @JsonProperty("nom_service")
    public String getServiceName() {
        return mServiceName;
    }

    @JsonProperty("nom_service")
    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

    @JsonProperty("val_seuil")
    public int getSeuil() {
        return mSeuil;
    }

    @JsonProperty("val_seuil")
    public void setSeuil(int seuil) {
        mSeuil = seuil;
    }

    @JsonProperty("entite")
    public CoastalZone getCoastalZone() {
        return mCoastalZone;
    }

    @JsonProperty("entite")
    public void setCoastalZone(CoastalZone coastalZone) {
        mCoastalZone = coastalZone;
    }

    @Override
    public String toString() {
        // The nested zone is printed through its own toString, or as null when it was never set.
        return "Notification{" +
                "mNumService=" + mNumService +
                ", mServiceName='" + mServiceName + '\'' +
                ", mSeuil=" + mSeuil +
                ", mCoastalZone=" + mCoastalZone +
                '}';
    }
}
