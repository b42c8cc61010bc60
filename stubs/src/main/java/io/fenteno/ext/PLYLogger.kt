// Stand-in for the paywall SDK's logger (io.fenteno.ext.PLYLogger), whose class is missing from this
// source tree and is served by no registry: only the members the SDK files call, writing to
// android.util.Log under the tag "Fenteno".
package io.fenteno.ext

import android.util.Log

object PLYLogger {

    private const val TAG = "Fenteno"

    /** SDK-internal message at [level] (DEBUG unless given), with the [t]'s stack trace if any. */
    fun internalLog(message: String, t: Throwable? = null, level: LogLevel = LogLevel.DEBUG) {
        when (level) {
            LogLevel.DEBUG -> Log.d(TAG, message, t)
            LogLevel.INFO -> Log.i(TAG, message, t)
            LogLevel.WARN -> Log.w(TAG, message, t)
            LogLevel.ERROR -> Log.e(TAG, message, t)
        }
    }

    /** A message for the app's developer at [level] (ERROR unless given), with the [e]'s stack trace if any. */
    fun log(message: String, e: Throwable? = null, level: LogLevel = LogLevel.ERROR) = internalLog(message, e, level)

    fun d(message: String, t: Throwable? = null) = internalLog(message, t, LogLevel.DEBUG)

    fun i(message: String) = internalLog(message, null, LogLevel.INFO)

    fun w(message: String) = internalLog(message, null, LogLevel.WARN)

    fun e(message: String, e: Throwable? = null) = internalLog(message, e, LogLevel.ERROR)

    /** Same as the other [e], with the exception named [throwable]. */
    fun e(message: String, throwable: Exception) = internalLog(message, throwable, LogLevel.ERROR)
}
