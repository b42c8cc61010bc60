/*
 * Immutable value describing one mediation adapter's setup: the provider name, a free-text
 * description and a READY or NOT_READY state. All fields are final and set once in the
 * constructor, so an instance can be shared freely after creation.
 */
package com.soltebex.models;

/**
 * Initialization state of one mediation adapter: the provider's name, a free description and
 * its state.
 */
public final class BlueStackAdapterStatus {
    private final String provider;
    private final String descriptionStatus;
    private final BlueStackInitializationStatus.AdapterStatus state;

    public BlueStackAdapterStatus(String provider, String descriptionStatus,
                                  BlueStackInitializationStatus.AdapterStatus state) {
        this.provider = provider;
        this.descriptionStatus = descriptionStatus;
        this.state = state;
    }

    public String getProvider() {
        return provider;
    }

    public String getDescriptionStatus() {
        return descriptionStatus;
    }

    public BlueStackInitializationStatus.AdapterStatus getState() {
        return state;
    }

    @Override
    public String toString() {
        // Null fields print as "null". For example ("Demo", "ok", READY) gives
        // BlueStackAdapterStatus{provider='Demo', descriptionStatus='ok', state=READY}.
        return "BlueStackAdapterStatus{provider='" + provider + "', descriptionStatus='" + descriptionStatus
                + "', state=" + state + '}';
    }
}
