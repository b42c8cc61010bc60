// Stand-in for the Google Mobile Ads SDK's mediation API (play-services-ads is not served at a usable version): only the
// members the BlueStack mediation adapter (com.zalnelia) calls. Nothing in the build hands an ad request to an adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

/**
 * A mediated banner request and the size asked for.
 */
public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    private final AdSize adSize;

    public MediationBannerAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras, AdSize adSize) {
        super(context, serverParameters, mediationExtras);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
