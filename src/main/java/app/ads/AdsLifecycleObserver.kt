package app.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.androidapp.views.MultiAdsView

/**
 * The lifecycle observer of an ad view shown from Compose (the bulletin's showMultiAds): on resume the view is
 * unpaused and its banner loaded through [manager] (once per view, as loadAd does), on pause it is paused, on
 * destroy its banner is removed. Remembered per manager and view.
 */
@Composable
fun rememberAdsLifecycleObserver(manager: AdvertisingManager, multiAdsView: MultiAdsView): LifecycleEventObserver =
    remember(manager, multiAdsView) {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    multiAdsView.onResumeAppended()
                    multiAdsView.loadAd(manager)
                }
                Lifecycle.Event.ON_PAUSE -> multiAdsView.onPauseAppended()
                Lifecycle.Event.ON_DESTROY -> multiAdsView.onDestroyAppended()
                else -> Unit
            }
        }
    }
