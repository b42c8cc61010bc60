package app.tracking

import analytics.ScreenEvent
import app.analytics.AnalyticsProvider
import com.google.firebase.FirebaseApp
import com.zenvitix.advertisingmanager.helper.CmpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.elnovel.sdk.Elnovel

/**
 * Second sink of the screen views that ScreenTracker sends to Firebase: the audience counter
 * (Elnovel), counted under the screen's name. Nothing is counted until the application has
 * initialised the counter.
 */
class AnalyticsRepository {
    /**
     * After the consent notice: Firebase Analytics collects only while the user's consent (as the
     * notice stored it) is given. Nothing happens while Firebase is not set up.
     */
    suspend fun commit() {
        val app = try { FirebaseApp.getInstance() } catch (e: IllegalStateException) { return }
        AnalyticsProvider.getAnalytics().setAnalyticsCollectionEnabled(CmpHelper.getConsentGiven(app.applicationContext))
    }

    suspend fun logScreenView(event: ScreenEvent) {
        withContext(Dispatchers.IO) {
            if (Elnovel.isInit()) Elnovel.send(event.screenName)
        }
    }
}
