package com.soltebex.global

/**
 * Build-wide switches of the MNG ad SDK.
 */
object MNGConstants {
    /**
     * Release build: SDK logging stays off unless MNGDebugLog.setDebugEevent(true) is called.
     */
    const val DEBUG_MODE: Boolean = false
    /** Pixels kept free above a parallax infeed ad (its screen-height frame starts below them). */
    const val MARGIN_TOP_PARALEX: Int = 0
}
