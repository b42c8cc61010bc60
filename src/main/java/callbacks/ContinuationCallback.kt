package callbacks

import ads.InterstitialResult
import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a suspended interstitial request ([kind] 2, app.purchase.CoroutineTask kind 21) once the interstitial
 * fails to load or is closed; a successful load waits for the close.
 */
class ContinuationCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val kind: Int
) : AdvertisingEventListener {
    override fun onAdLoadSuccess() = Unit

    override fun onAdLoadError() {
        if (continuation.isActive) continuation.resume(InterstitialResult.LOAD_ERROR)
    }

    override fun onAdClosed() {
        if (continuation.isActive) continuation.resume(InterstitialResult.CLOSED)
    }
}
