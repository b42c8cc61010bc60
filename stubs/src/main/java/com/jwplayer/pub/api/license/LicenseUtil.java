package com.jwplayer.pub.api.license;

import android.content.Context;

/**
 * Stand-in for com.jwplayer.pub.api.license.LicenseUtil of the JW Player SDK (not served by Maven Central). The key
 * is kept, but the SDK that would check it is not here: no key makes the stand-in player play.
 */
public class LicenseUtil {
    private static String licenseKey;

    public void setLicenseKey(Context context, String key) {
        licenseKey = key;
    }
}
