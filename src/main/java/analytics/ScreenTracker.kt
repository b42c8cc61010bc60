/*
 * Turns a ScreenEvent into a "screen_view" analytics event. It fills a Bundle from the event
 * fields and from device values (language, user agent, stored user id, support), and logs it
 * through AnalyticsProvider. It then passes the same event to AnalyticsRepository on a background
 * coroutine.
 */
package analytics

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsProvider
import app.tracking.AnalyticsRepository
import com.bumptech.glide.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Locale

class ScreenTracker(
    private val analyticsRepository: AnalyticsRepository
) {
    /**
     * SupervisorJob keeps the scope running after one repository call fails, so later screens are
     * still passed on.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun trackScreen(event: ScreenEvent, context: Context) {
        // Préparer les paramètres
        val parameters = Bundle().apply {
            // Paramètres de niveaux
            putString("screenName", event.screenName)
            putString("level1", event.level1)
            // A null level gets no key at all, while an empty string is still written.
            if (event.level2 != null) putString("level2", event.level2)
            if (event.level3 != null) putString("level3", event.level3)

            // ID du type et de l'entité
            if (event.idType != null) putString("idType", event.idType)
            if (event.idEntite != null) putString("idEntite", event.idEntite)

            // Type d'écran
            putString("screenType", event.screenType)

            // Paramètres additionnels
            event.additionalProperties.forEach { (key, value) ->
                putString(key, value)
            }

            // Langue du site
            val systemLanguage = Locale.getDefault().language
            // Only the six listed languages pass through; any other, e.g. "ja", is sent as "en".
            val siteLanguage = when (systemLanguage) {
                "fr", "en", "es", "de", "pt", "it" -> systemLanguage
                else -> "en" // default
            }.lowercase(Locale.getDefault())
            // This is written after additionalProperties, so it replaces a caller key of the same
            // name, as do the keys below it.
            putString("siteLanguage", siteLanguage)

            // Environnement
            val environment = "production"
            putString("environnement", environment)

            // User agent
            putString("userAgent", System.getProperty("http.agent"))

            // User ID
            val userId = runBlocking { UserIdLoader(context).load() }
            // runBlocking waits for the stored id before the Bundle is finished; a null or blank
            // id, e.g. "  ", is sent as "".
            putString("userID", if (userId.isNullOrBlank()) "" else userId)

            // Support type (tablette vs mobile)
            val isTablet = e_2.H(context)
            putString("support", if (isTablet) "tablet" else "mobile")
        }

        // Envoyer l'événement screen_view
        AnalyticsProvider.getAnalytics().logEvent("screen_view", parameters)

        // This is launched after logEvent has returned and does not hold up trackScreen.
        scope.launch {
            analyticsRepository.logScreenView(event)
        }
    }
}
