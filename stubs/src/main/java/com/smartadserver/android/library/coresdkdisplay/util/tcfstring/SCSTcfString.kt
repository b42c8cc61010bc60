/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the IAB TCF consent string. */
package com.smartadserver.android.library.coresdkdisplay.util.tcfstring

class SCSTcfString {
    enum class TcfVersion { TCF_VERSION_UNKNOWN }
}
