package com.zenvitix.advertisingmanager.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One advertising space of the ads response: the space index (see AdvertisingSpaceId.findByIndex)
 * and the agencies to try for it, in order.
 */
public class Ad implements Serializable {
    private static final long serialVersionUID = 1L;

    private int space;
    private ArrayList<Agency> agencies;

    public Ad() {
    }

    public Ad(int space, ArrayList<Agency> agencies) {
        this.space = space;
        this.agencies = agencies;
    }

    public int getSpace() {
        return space;
    }

    public ArrayList<Agency> getAgencies() {
        return agencies;
    }

    @Override
    public String toString() {
        return "Ad{space=" + space + ", agencies=" + agencies + '}';
    }
}
