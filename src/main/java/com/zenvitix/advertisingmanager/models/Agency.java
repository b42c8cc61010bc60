package com.zenvitix.advertisingmanager.models;

import java.io.Serializable;

/**
 * One ad provider for a space: its name (matched against AdvertisingProvider.name), whether it is
 * switched on, and its parameters.
 */
public class Agency implements Serializable {
    private static final long serialVersionUID = 1L;

    private String agency;
    private boolean isActive;
    private Info info;

    public Agency() {
    }

    public Agency(String agency, boolean isActive, Info info) {
        this.agency = agency;
        this.isActive = isActive;
        this.info = info;
    }

    public String getAgency() {
        return agency;
    }

    public boolean isActive() {
        return isActive;
    }

    public Info getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "Agency{agency='" + agency + "', isActive=" + isActive + ", info=" + info + '}';
    }
}
