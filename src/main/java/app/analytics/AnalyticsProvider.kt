/*
 * Lazily creates one shared FirebaseAnalytics for the default FirebaseApp. It uses double-checked
 * locking: the volatile field is read without the lock, then checked again under the lock, so only
 * one thread builds it.
 */
package app.analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsProvider {
    @Volatile
    @JvmField
    var instance: FirebaseAnalytics? = null

    @JvmField
    val lock = Any()

    fun getAnalytics(): FirebaseAnalytics {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    val app = FirebaseApp.getInstance()
                    // applicationContext checks that the app has not been deleted.
                    instance = FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }
        return instance!!
    }
}
