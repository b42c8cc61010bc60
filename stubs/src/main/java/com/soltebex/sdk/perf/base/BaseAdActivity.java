/* Stand-in for the BlueStack (MNG "perf") ad engine: the base of the full-screen ad activities. */
package com.soltebex.sdk.perf.base;

import android.app.Activity;
import android.view.View;

public abstract class BaseAdActivity extends Activity {
    public abstract View getAdView();
}
