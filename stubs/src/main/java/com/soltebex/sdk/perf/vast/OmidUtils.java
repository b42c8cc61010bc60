/* Stand-in for the BlueStack (MNG "perf") ad engine: the VAST video ad view with its Open Measurement session. No VAST ad is ever served and
 * the OM SDK is not served, so the view shows nothing and no script is read. */
package com.soltebex.sdk.perf.vast;

import android.content.Context;
import android.widget.RelativeLayout;

public class OmidUtils extends RelativeLayout {
    public OmidUtils(Context context) {
        super(context);
    }

    /** The OM SDK script to inject into ad HTML; the SDK is absent, so there is none (""). */
    public static String readScript(Context context, String scriptName) {
        return "";
    }

    public void release() {
    }

    public void destroy() {
        release();
    }
}
