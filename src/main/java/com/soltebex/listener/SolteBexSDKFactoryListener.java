package com.soltebex.listener;

import com.soltebex.models.BlueStackInitializationStatus;

/**
 * Told how the SDK factory's initialization went: finished, failed, and the state of each mediation adapter.
 */
public interface SolteBexSDKFactoryListener {
    void onSolteBexSDKFactoryDidFinishInitializing();

    void onSolteBexSDKFactoryDidFailInitialization(Exception e);

    void onSolteBexSDKFactoryAdapterInitializationStatus(BlueStackInitializationStatus status);
}
