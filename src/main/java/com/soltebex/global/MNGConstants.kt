package com.soltebex.global

/**
 * Build-wide switches of the MNG ad SDK.
 */
object MNGConstants {
    /**
     * Release build: SDK logging stays off unless MNGDebugLog.setDebugEevent(true) is called.
     */
    const val DEBUG_MODE: Boolean = false
}
