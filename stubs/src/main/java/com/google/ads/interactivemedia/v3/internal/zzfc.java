// Stand-in for the IMA SDK's internal com.google.ads.interactivemedia.v3.internal.zzfc (the SDK is served by no registry):
// app.ui.DispatchRunnable (kind 10) only constructs it.
package com.google.ads.interactivemedia.v3.internal;

public final class zzfc {
}
