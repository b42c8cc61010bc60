// Stand-in for the IMA SDK's internal obstruction list com.google.ads.interactivemedia.v3.internal.zzci (the SDK is served
// by no registry): the member app.ui.DispatchRunnable (kind 10) calls; it keeps the obstructions for sessions to come.
package com.google.ads.interactivemedia.v3.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import omid.ObstructionPurpose;

public final class zzci {
    public final List<Object[]> obstructions = new ArrayList<>();

    public void a(View view, ObstructionPurpose purpose, String reason) {
        obstructions.add(new Object[]{view, purpose, reason});
    }
}
