package pelnetro

import app.ads.BaseAdsFragment
import com.zenvitix.marine.androidapp.views.MultiAdsView

/**
 * Base of the semaphore map fragment: the Hilt-injected ads fragment (context wrapper, advertising
 * manager, injecting view-model factory) whose ad views follow the fragment's lifecycle.
 */
abstract class BaseMeteoFragment : BaseAdsFragment() {

    /** The injection-done flags of the two Hilt base levels; the subclass resets both at construction. */
    var defaultBehaviorEnabled = false
    var secondaryBehaviorEnabled = false

    /** Ad views registered here are loaded on resume and removed on destroy; null is ignored. */
    fun registerAdsView(adView: MultiAdsView?) {
        if (adView != null) {
            registerAdView(adView)
        }
    }
}
