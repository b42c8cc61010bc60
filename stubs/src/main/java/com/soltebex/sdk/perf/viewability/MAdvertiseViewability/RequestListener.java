/* Stand-in for the BlueStack (MNG "perf") ad engine: the listener a viewability tracker asks for
 * the impression once its view has been visible long enough. */
package com.soltebex.sdk.perf.viewability.MAdvertiseViewability;

import android.view.View;

public interface RequestListener {
    void onImpressionRequested(View view);
}
