package com.soltebex.models;

import java.util.List;

/**
 * Initialization state of all mediation adapters known so far, one entry per provider.
 */
public final class BlueStackInitializationStatus {

    public enum AdapterStatus {
        NOT_READY,
        READY
    }

    private final List<BlueStackAdapterStatus> adapterStatus;

    public BlueStackInitializationStatus(List<BlueStackAdapterStatus> adapterStatus) {
        this.adapterStatus = adapterStatus;
    }

    public List<BlueStackAdapterStatus> getAdapterStatus() {
        return adapterStatus;
    }

    @Override
    public String toString() {
        return "BlueStackInitializationStatus{adapterStatus=" + adapterStatus + '}';
    }
}
