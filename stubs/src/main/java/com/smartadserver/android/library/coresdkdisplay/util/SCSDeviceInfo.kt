/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the device type, "tablet" for
 * a screen of 600 dp or more on its short side, else "phone". */
package com.smartadserver.android.library.coresdkdisplay.util

import android.content.res.Resources

object SCSDeviceInfo : SCSDeviceInfoInterface {
    override val deviceType: String
        get() = if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"
}
