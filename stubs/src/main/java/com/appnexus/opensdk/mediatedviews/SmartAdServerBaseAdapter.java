/* Stand-in for the AppNexus (Xandr) Smart AdServer mediation adapter's base (not served by Maven
 * Central): it turns the mediated placement string "siteId/pageId/formatId" and the targeting
 * into a Smart placement, or null when the string is not of that form. The Smart SDK itself is a
 * stand-in that serves no ad. */
package com.appnexus.opensdk.mediatedviews;

import android.app.Activity;
import android.util.Pair;

import com.appnexus.opensdk.TargetingParameters;
import com.smartadserver.android.library.model.SASAdPlacement;

public class SmartAdServerBaseAdapter {

    public SASAdPlacement configureSDKAndGetAdPlacement(Activity activity, String placementString, TargetingParameters targeting) {
        if (placementString == null) {
            return null;
        }
        String[] ids = placementString.trim().split("/");
        if (ids.length != 3) {
            return null;
        }
        try {
            long siteId = Long.parseLong(ids[0].trim());
            long formatId = Long.parseLong(ids[2].trim());
            StringBuilder keywords = new StringBuilder();
            if (targeting != null) {
                for (Pair<String, String> keyword : targeting.getCustomKeywords()) {
                    if (keywords.length() > 0) {
                        keywords.append(';');
                    }
                    keywords.append(keyword.first).append('=').append(keyword.second);
                }
            }
            return new SASAdPlacement(siteId, ids[1].trim(), formatId, keywords.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
