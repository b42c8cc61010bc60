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

    /**
     * The ad engine's web service: its configuration (init) and ad-request analytics addresses for an app id. The
     * engine's servers can't be had here (com.soltebex.util.HttpClient fails every call), so these point at this
     * machine, as the app's other servers do.
     */
    object WebService {
        const val BASE_URL: String = "http://127.0.0.1:8092/bluestack/"

        @JvmStatic
        fun initUrl(appId: String?): String = BASE_URL + "init/" + appId

        @JvmStatic
        fun adrequestUrl(appId: String?): String = BASE_URL + "adrequest/" + appId
    }
}
