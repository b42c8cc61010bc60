/*
 * Receives the ads SDK's initialization-complete callback and passes the reported status straight
 * to AdvertisingGamProvider's static logging method, doing nothing else with it.
 */
package com.zenvitix.advertisingmanager.providers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener2 implements OnInitializationCompleteListener {
    public InitializationListener2() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdvertisingGamProvider.logInitializationStatus(initializationStatus);
    }
}
