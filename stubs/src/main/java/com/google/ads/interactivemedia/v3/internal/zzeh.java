// Stand-in for the IMA SDK's internal consent settings com.google.ads.interactivemedia.v3.internal.zzeh (the SDK is served
// by no registry): the members app.ui.DispatchRunnable (kind 10) uses.
package com.google.ads.interactivemedia.v3.internal;

import java.util.Collections;
import java.util.List;

public final class zzeh {
    /** The default consent key types: none. */
    public static final List<Object> c = Collections.emptyList();
    public final List<Object> keyTypes;
    public final boolean jsIdLessEvaluation;

    public zzeh(List<Object> keyTypes, boolean jsIdLessEvaluation) {
        this.keyTypes = keyTypes;
        this.jsIdLessEvaluation = jsIdLessEvaluation;
    }
}
