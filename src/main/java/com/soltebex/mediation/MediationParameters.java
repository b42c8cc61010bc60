/*
 * Abstract holder that pairs a server-parameter Bundle with a mediation-extras Bundle; both are
 * fixed at construction and the getters return the same references, null included.
 */
package com.soltebex.mediation;

import android.os.Bundle;

public abstract class MediationParameters {
    private final Bundle mediationExtras;
    private final Bundle serverParameters;

    public MediationParameters(Bundle serverParameters, Bundle mediationExtras) {
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
    }

    public final Bundle getMediationExtras() {
        return this.mediationExtras;
    }

    public final Bundle getServerParameters() {
        return this.serverParameters;
    }
}
