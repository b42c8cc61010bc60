/*
 * Wraps android.util.Log behind one switch: nothing but the initialize message is printed until
 * initialize(true) runs, and every level, error included, is silenced while the switch is off.
 * Calls without a tag use TAG, and calls with a null tag also fall back to it.
 */
package com.zenvitix.advertisingmanager.helper

import android.util.Log

/**
 * A helper class for logging events to LogCat, controlled by a global flag.
 */
object LogEventHelper {

    private const val TAG = "LogEventHelper"
    /**
     * Starts false, so logs issued before initialize are dropped, not queued.
     */
    private var isDebugModeEnabled: Boolean = false

    /**
     * Initializes the logger.
     *
     * @param isDebug Set to `true` to enable all logging, `false` to disable it.
     */
    @JvmStatic
    fun initialize(isDebug: Boolean) {
        // The status line below is printed with Log.i directly, so it appears even when logging is
        // disabled.
        isDebugModeEnabled = isDebug
        if (isDebugModeEnabled) {
            Log.i(TAG, "LogEventHelper initialized. Debug logging is ENABLED.")
        } else {
            Log.i(TAG, "LogEventHelper initialized. Debug logging is DISABLED.")
        }
    }

    // --- Default Methods (using a unified TAG) ---

    fun debug(message: String?) {
        debug(TAG, message)
    }

    fun error(message: String?) {
        error(TAG, message)
    }

    fun information(message: String?) {
        information(TAG, message)
    }

    fun verbose(message: String?) {
        verbose(TAG, message)
    }

    fun warning(message: String?) {
        warning(TAG, message)
    }


    // --- Custom TAG Methods ---

    @JvmStatic
    fun debug(tag: String?, message: String?) {
        // A null message is dropped silently; the null check also smart-casts message to String
        // for Log.d.
        if (!isDebugModeEnabled || message == null) return
        val effectiveTag = tag ?: TAG
        Log.d(effectiveTag, message)
    }

    @JvmStatic
    fun error(tag: String?, message: String?) {
        if (!isDebugModeEnabled || message == null) return
        val effectiveTag = tag ?: TAG
        Log.e(effectiveTag, message)
    }

    fun information(tag: String?, message: String?) {
        if (!isDebugModeEnabled || message == null) return
        val effectiveTag = tag ?: TAG
        Log.i(effectiveTag, message)
    }

    fun verbose(tag: String?, message: String?) {
        if (!isDebugModeEnabled || message == null) return
        val effectiveTag = tag ?: TAG
        Log.v(effectiveTag, message)
    }

    fun warning(tag: String?, message: String?) {
        if (!isDebugModeEnabled || message == null) return
        val effectiveTag = tag ?: TAG
        Log.w(effectiveTag, message)
    }
}
