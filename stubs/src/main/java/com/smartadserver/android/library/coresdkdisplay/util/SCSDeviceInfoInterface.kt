/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: what it reads of the device. */
package com.smartadserver.android.library.coresdkdisplay.util

interface SCSDeviceInfoInterface {
    val deviceType: String
}
