// Stand-in for the consent SDK v3's geolocation banner (AppConsent's GeolocationBannerView, not served by any registry):
// only the click body that the SDK's merged click listener calls. Which of the banner's buttons it belongs to and what
// it does is in no file, so it does nothing.
package com.fenmelio.appconsentv3.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class GeolocationBannerView extends LinearLayout {
    public GeolocationBannerView(Context context) {
        super(context);
    }

    public static void d(GeolocationBannerView banner, View view) {
    }
}
