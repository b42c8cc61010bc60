/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the log node of the reported
 * ad's placement. */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger.node

import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogNode

class SCSCustomerFeedbackLogSmartNode(
    val siteId: Long,
    val pageIdOrName: String,
    val formatId: Long,
    val keywordTargeting: String?,
    val formatType: String,
    val networkId: Long,
    val insertionId: String?,
    val extraParameters: Map<String, Any>?
) : SCSLogNode
