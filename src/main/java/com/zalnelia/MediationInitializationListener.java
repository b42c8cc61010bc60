package com.zalnelia;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.soltebex.listener.SolteBexSDKFactoryListener;
import com.soltebex.models.BlueStackAdapterStatus;
import com.soltebex.models.BlueStackInitializationStatus;

/**
 * The role that R8 merged into the waiting hub app.adapter2.AdapterHub as kind 17 (its body there): the BlueStack
 * factory's initialisation answered to the Google Mobile Ads initialisation callback of GADBlueStackMediationAdapter.
 * When the hub comes in, point the adapter at it and delete this class.
 */
public final class MediationInitializationListener implements SolteBexSDKFactoryListener {
    public final InitializationCompleteCallback target;

    public MediationInitializationListener(InitializationCompleteCallback target) {
        this.target = target;
    }

    @Override
    public void onSolteBexSDKFactoryAdapterInitializationStatus(BlueStackInitializationStatus status) {
        for (BlueStackAdapterStatus adapterStatus : status.getAdapterStatus()) {
            Log.d(GADBlueStackMediationAdapter.TAG, "name: " + adapterStatus.getProvider() + " state: " + adapterStatus.getState()
                    + " description: " + adapterStatus.getDescriptionStatus());
        }
    }

    /** The failure is reported as code 33 in the "com.zalnelia" domain; the exception passed in is not included. */
    @Override
    public void onSolteBexSDKFactoryDidFailInitialization(Exception e) {
        AdError error = new AdError(33, "MNG Ads SDK failed to initialize.", "com.zalnelia");
        target.onInitializationFailed(error.toString());
    }

    @Override
    public void onSolteBexSDKFactoryDidFinishInitializing() {
        target.onInitializationSucceeded();
    }
}
