// Stand-in for the AppConsent SDK's logger (io.sfbx.appconsent.logger.ACLogger), which is not on
// Maven Central: only the members the consent core calls, writing to android.util.Log.
package io.sfbx.appconsent.logger

import android.util.Log

object ACLogger {

    /** Debug message under [tag]. */
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Error message under [tag], with the [throwable]'s stack trace. */
    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
