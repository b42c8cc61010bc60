/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: its constants. The SDK's own
 * default feedback reasons are not known here, so the stand-in has none (the dialog lists the reasons set with
 * setReasons). */
package com.smartadserver.android.library.coresdkdisplay.util

object SCSConstants {
    object CustomerFeedback {
        /** Reason id to message. */
        @JvmField
        val DEFAULT_REASONS: Map<Int, String> = emptyMap()
    }
}
