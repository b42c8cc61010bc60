/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the kind of network the device
 * is on. The stand-in is given no context to ask the connectivity manager, so it answers UNKNOWN. */
package com.smartadserver.android.library.coresdkdisplay.network

object SCSNetworkInfo {
    enum class NetworkType(val value: Int) { UNKNOWN(0) }

    @JvmStatic
    fun getNetworkType(): NetworkType = NetworkType.UNKNOWN
}
