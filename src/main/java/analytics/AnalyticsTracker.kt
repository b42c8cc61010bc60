package analytics

import android.app.Activity
import android.os.Bundle
import app.analytics.AnalyticsProvider
import tracking.ScreenType

/** A screen view sent with the parameters a screen has put together (VideoPlayerActivityNew's tracking keys). */
object AnalyticsTracker {
    fun trackScreen(activity: Activity, type: ScreenType, parameters: Bundle) {
        AnalyticsProvider.getAnalytics().logEvent("screen_view", parameters)
    }
}
