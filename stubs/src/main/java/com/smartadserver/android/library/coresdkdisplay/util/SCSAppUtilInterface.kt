/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: what it reads of the host app. */
package com.smartadserver.android.library.coresdkdisplay.util

interface SCSAppUtilInterface {
    val appName: String
    val appVersion: String
    val packageName: String
}
