package com.google.android.gms.ads.mediation;

import android.os.Bundle;

/**
 * Stand-in for the Google Mobile Ads SDK's mediation ad configuration (play-services-ads is not in the build): the
 * extras the publisher passed for the mediated network.
 */
public class MediationAdConfiguration {
    private final Bundle mediationExtras;

    public MediationAdConfiguration(Bundle mediationExtras) {
        this.mediationExtras = mediationExtras == null ? new Bundle() : mediationExtras;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}
