// Stand-in for the IMA SDK's internal friendly obstruction com.google.ads.interactivemedia.v3.impl.data.zzbh (the SDK is
// served by no registry): the members app.ui.DispatchRunnable (kind 10) calls.
package com.google.ads.interactivemedia.v3.impl.data;

import android.view.View;

import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;

public final class zzbh {
    private final View view;
    private final FriendlyObstructionPurpose purpose;
    private final String reason;

    public zzbh(View view, FriendlyObstructionPurpose purpose, String reason) {
        this.view = view;
        this.purpose = purpose;
        this.reason = reason;
    }

    /** The reason given. */
    public String a() {
        return reason;
    }

    public FriendlyObstructionPurpose b() {
        return purpose;
    }

    public View c() {
        return view;
    }
}
