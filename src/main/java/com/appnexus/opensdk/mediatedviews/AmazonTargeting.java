/*
 * Builds Amazon ad targeting options from SDK targeting parameters and a JSON string. Age, custom
 * keywords and geolocation come from the parameters. The floor price comes from the JSON, and the
 * JSON timeout is set directly on the given ad rather than on the returned options.
 */
package com.appnexus.opensdk.mediatedviews;

import android.util.Pair;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdTargetingOptions;
import com.appnexus.opensdk.TargetingParameters;
import com.appnexus.opensdk.utils.StringUtil;

class AmazonTargeting {

    static AdTargetingOptions createTargeting(Ad ad, TargetingParameters params, String jsonstring) {
        AdTargetingOptions targetingOptions = new AdTargetingOptions();
        AmazonParameters parameters = new AmazonParameters(jsonstring);

        // With null params the floor price is skipped too, although the timeout below is still
        // applied.
        if (params != null) {
             /*
            The keys if set in the TargetingParameter is sent as it is
             */
            if (!StringUtil.isEmpty(params.getAge())) {
                // A non-numeric age such as "thirty" throws NumberFormatException and is dropped,
                // so no age is set.
                try {
                    targetingOptions.setAge(Integer.parseInt(params.getAge()));
                } catch (NumberFormatException e) {
                }
            }

            for (Pair<String, String> entry : params.getCustomKeywords()) {
                targetingOptions.setAdvancedOption(entry.first,entry.second);
            }

            if (params.getLocation()!=null)
                targetingOptions.enableGeoLocation(true);
            else
                targetingOptions.enableGeoLocation(false);

            if (parameters.hasFloor)
                targetingOptions.setFloorPrice(parameters.floor);
        }
        if (parameters.hasTimeout)
            ad.setTimeout(parameters.timeout);
        return targetingOptions;
    }
}
