/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the GPP consent string. */
package com.smartadserver.android.library.coresdkdisplay.util.gppstring

class SCSGppString {
    enum class GppVersion { GPP_V_UNKNOWN }
}
