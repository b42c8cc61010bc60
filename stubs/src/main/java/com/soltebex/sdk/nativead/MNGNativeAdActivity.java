/* Stand-in for the BlueStack (MNG "perf") ad engine: the full-screen activity of a native ad. No native ad is ever served, so it is never
 * started. */
package com.soltebex.sdk.nativead;

import android.app.Activity;

public class MNGNativeAdActivity extends Activity {
}
