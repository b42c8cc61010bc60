/*
 * Routes SDK log calls to android.util.Log under a rewritten tag, but only while the DEBUG_MODE
 * constant or the runtime flag set through setDebugEevent is on. Each public method picks a level
 * constant and forwards it to one of two private log functions. Both functions apply the same tag
 * rules, and the throwable variant also passes the Throwable on.
 */
package com.soltebex.util

import android.util.Log
import com.soltebex.global.MNGConstants

object MNGDebugLog {

    /**
     * Internal level codes, mapped to Log methods in the when blocks; any other value logs
     * nothing.
     */
    private const val E = 0
    private const val W = 1 // Warning
    private const val D = 2 // Debug
    private const val I = 3 // Info
    private const val V = 4 // Verbose

    /**
     * Set at runtime to log even when DEBUG_MODE is off; it cannot silence logging while
     * DEBUG_MODE is on.
     */
    private var mDebugEvent: Boolean = false

    private fun getTag(tag: String): String = "MNG-Ads-SDK-v5.1.4: $tag"

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        log(V, tag, msg)
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        log(I, tag, msg)
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        log(D, tag, msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        log(E, tag, msg)
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        log(W, tag, msg)
    }

    @JvmStatic
    fun v(tag: String?, msg: String?, t: Throwable?) {
        log(V, tag, msg, t)
    }

    @JvmStatic
    fun i(tag: String?, msg: String?, t: Throwable?) {
        log(I, tag, msg, t)
    }

    @JvmStatic
    fun d(tag: String?, msg: String?, t: Throwable?) {
        log(D, tag, msg, t)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, t: Throwable?) {
        log(E, tag, msg, t)
    }

    @JvmStatic
    fun w(tag: String?, msg: String?, t: Throwable?) {
        log(W, tag, msg, t)
    }

    @JvmStatic
    fun setDebugEevent(enabled: Boolean){
        mDebugEvent = enabled
    }

    private fun log(type: Int, tag: String?, msg: String?) {
        var externalTag = tag
        var log = ""
        // While logging is off nothing is dereferenced, so null tags and messages do no harm;
        // while it is on, a null tag or message throws.
        if (MNGConstants.DEBUG_MODE || mDebugEvent) {
            // "..." is treated like ":" and only the last segment is kept, e.g. "SolteBex...Banner"
            // gives "BlueStack:Banner" and "a" gives "BlueStack:a".
            externalTag = externalTag!!.replace("...", ":")
            val tags = externalTag.split(":")
            val last = tags.lastOrNull()
            // A last segment of exactly MNG-Ads-SDK collapses to the bare tag; otherwise MNG is
            // stripped from it, so the tag MNGBanner logs as BlueStack:Banner.
            if ("MNG-Ads-SDK" == last || last == null) {
                log = "BlueStack"
                externalTag = log
            } else {
                log = "BlueStack:"
                externalTag = log + last.replace("MNG", "")
            }
            when (type) {
                E -> Log.e(externalTag, msg!!)
                W -> Log.w(externalTag, msg!!)
                D -> Log.d(externalTag, msg!!)
                I -> Log.i(externalTag, msg!!)
                V -> Log.v(externalTag, msg!!)
                else -> {}
            }
        }
    }

    private fun log(type: Int, tag: String?, msg: String?, t: Throwable?) {
        var externalTag = tag
        if (MNGConstants.DEBUG_MODE || mDebugEvent) {
            externalTag = externalTag!!.replace("...", ":")
            val tags = externalTag.split(":")
            var log = tags.lastOrNull()
            if ("MNG-Ads-SDK" == log || log == null) {
                log = "BlueStack"
                externalTag = log
            } else {
                // This gives the same result as the other log function, because the BlueStack:
                // prefix contains no MNG.
                externalTag = "BlueStack:$log".replace("MNG", "")
            }
            when (type) {
                E -> Log.e(externalTag, msg, t)
                W -> Log.w(externalTag, msg, t)
                D -> Log.d(externalTag, msg, t)
                I -> Log.i(externalTag, msg, t)
                V -> Log.v(externalTag, msg, t)
                else -> {}
            }
        }
    }
}
