/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the log node of the SDK, the
 * app, the device and the consent strings. */
package com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node

import com.smartadserver.android.library.coresdkdisplay.util.ccpastring.SCSCcpaString
import com.smartadserver.android.library.coresdkdisplay.util.gppstring.SCSGppString
import com.smartadserver.android.library.coresdkdisplay.util.tcfstring.SCSTcfString

class SCSLogSDKNode(
    val sdkName: String,
    val sdkVersion: String,
    val sdkVersionId: Int,
    val sdkCommitHash: String?,
    val coreVersion: String,
    val appName: String,
    val appVersion: String,
    val appPackageName: String,
    val deviceModel: String,
    val osVersion: String,
    val idType: String,
    val isTrackingLimited: Boolean,
    val gppString: String,
    val gppSectionIds: String,
    val gppVersion: SCSGppString.GppVersion,
    val gdprApplies: Boolean,
    val tcfString: String,
    val tcfApplies: Boolean,
    val tcfVersion: SCSTcfString.TcfVersion,
    val ccpaString: String,
    val ccpaApplies: Boolean,
    val ccpaVersion: SCSCcpaString.CcpaVersion,
    val networkType: Int,
    val implementationType: SdkImplementationType,
    val deviceType: String,
    val primarySdkName: String?,
    val primarySdkVersion: String?,
    val mediationAdapterVersion: String?
) : SCSLogNode {
    enum class SdkImplementationType { PRIMARY, SECONDARY }
}
