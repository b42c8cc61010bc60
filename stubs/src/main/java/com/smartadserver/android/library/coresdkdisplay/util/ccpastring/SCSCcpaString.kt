/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the CCPA consent string. */
package com.smartadserver.android.library.coresdkdisplay.util.ccpastring

class SCSCcpaString {
    enum class CcpaVersion { CCPA_VERSION_UNKNOWN }
}
