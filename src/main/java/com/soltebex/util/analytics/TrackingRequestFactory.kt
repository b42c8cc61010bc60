package com.soltebex.util.analytics

/**
 * One ad request to report to the ad engine's analytics: the app, the tracking URL and the ad unit, and
 * the display length that AdRequestSender.startPendingTask sets before the request is stored.
 */
class TrackingRequestFactory(
    @JvmField val appId: String?,
    @JvmField val trackingUrl: String?,
    @JvmField val adUnitId: Int
) {
    @JvmField
    var length: Int = 0
}
