package app.ads.timeout

import android.content.Context
import com.zenvitix.advertisingmanager.AdvertisingManager
import kotlinx.coroutines.delay

/**
 * Suspends until the advertising manager holds providers and spaces (AdvertisingManager.isInitialized), checking
 * every 100 ms. It never gives up by itself: WeatherUtils.loadAdsWithTimeout bounds the wait with its 20 s timeout.
 */
suspend fun awaitAdsReady(manager: AdvertisingManager, context: Context) {
    while (!manager.isInitialized) {
        delay(100L)
    }
}
