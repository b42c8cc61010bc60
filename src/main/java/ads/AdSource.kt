package ads

import com.appnexus.opensdk.NativeAdResponse

/**
 * A loaded ad as the ad SDK hands it on (app.net.Dispatcher's native-ad role, over the AppNexus
 * stand-in's NativeAdView): its media type, the ad, whether it expired, its callback and metrics, and
 * its destruction: only that implementer's members.
 */
interface AdSource {
    fun getMediaType(): MediaType
    fun getAd(): NativeAdResponse?
    fun isExpired(): Boolean
    fun getCallback(): callbacks.AdCallback?
    fun getMetrics(): AdMetrics?
    fun destroy()
}

/** The kind of media an [AdSource] serves. */
enum class MediaType { NATIVE }

/** What an [AdSource] measured of its ad (the native role reports none). */
interface AdMetrics
