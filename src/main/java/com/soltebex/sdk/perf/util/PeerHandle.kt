/*
 * Reads the active network's capabilities and maps its transport to a connection code; for a
 * cellular link it asks the telephony service for the data network type and groups that type into
 * a generation. A missing system service or a SecurityException gives 0 before a network is known
 * and 3 once a cellular link is known.
 */
package com.soltebex.sdk.perf.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/**
 * The ad request's view of the device connection (kind 0: the connection type). networkType()
 * gives 0 with no connection, 1 wired, 2 Wi-Fi, 3 an unknown kind, 4 2G, 5 3G, 6 4G, 7 5G.
 */
class PeerHandle(private val context: Context, val kind: Int) {

    fun networkType(): Int {
        // With no connectivity service the answer is 0, the same as having no connection.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return 0
        val caps = try {
            cm.getNetworkCapabilities(cm.activeNetwork)
        } catch (e: SecurityException) {
            null
        } ?: return 0
        return when {
            // Ethernet is checked before Wi-Fi, so a network that reports both transports gives 1.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularGeneration()
            else -> 3
        }
    }

    private fun cellularGeneration(): Int {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return 3
        // Reading the data network type can throw a SecurityException without phone-state access;
        // the result is then 3, because a cellular link is known but its generation is not.
        val type = try {
            @Suppress("DEPRECATION")
            tm.dataNetworkType
        } catch (e: SecurityException) {
            return 3
        }
        return when (type) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> 4
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 5
            // IWLAN is counted with LTE as 6.
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> 6
            TelephonyManager.NETWORK_TYPE_NR -> 7
            else -> 3
        }
    }
}
