/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the logger that sends a
 * feedback to Smart's log server. That server can't be had: the stand-in sends nothing and only writes the message
 * and the names of its nodes to the Android log. */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger

import android.util.Log
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogNode

open class SCSCustomerFeedbackRemoteLogger {
    open fun log(message: String, nodes: List<SCSLogNode>) {
        Log.i("SCSCustomerFeedback", message + " " + nodes.map { it.javaClass.simpleName })
    }
}
