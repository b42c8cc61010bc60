/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the log node of the reason
 * the user gave. */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger.node

import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogNode

class SCSCustomerFeedbackLogFeedbackNode(val reasonId: Int, val message: String) : SCSLogNode
