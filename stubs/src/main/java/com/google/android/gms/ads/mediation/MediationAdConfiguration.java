// Stand-in for the Google Mobile Ads SDK's mediation API (play-services-ads is not served at a usable version): only the
// members the BlueStack mediation adapter (com.zalnelia) calls. Nothing in the build hands an ad request to an adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/**
 * A mediated request: its context, the server parameters of the mediated network and the extras the publisher passed.
 */
public class MediationAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;
    private final Bundle mediationExtras;

    public MediationAdConfiguration(Bundle mediationExtras) {
        this(null, new Bundle(), mediationExtras);
    }

    public MediationAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras) {
        this.context = context;
        this.serverParameters = serverParameters == null ? new Bundle() : serverParameters;
        this.mediationExtras = mediationExtras == null ? new Bundle() : mediationExtras;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}
