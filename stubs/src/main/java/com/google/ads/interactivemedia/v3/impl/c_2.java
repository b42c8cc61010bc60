// Stand-in for an IMA SDK internal class com.google.ads.interactivemedia.v3.impl.c_2 (an R8 name; the SDK is served by
// no registry): only the member app.tasks.SwitchRunnable calls. No ad plays, so an intent handed to it does nothing.
package com.google.ads.interactivemedia.v3.impl;

import android.content.Intent;

public class c_2 {
    /** Handles intent: the stand-in has no ad session to pass it to. */
    public void a(Intent intent) {
    }
}
