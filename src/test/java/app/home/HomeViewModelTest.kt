package app.home

import androidx.datastore.preferences.core.edit
import app.appcontext.AppContextModule
import app.coroutines.ConfigurationRepository
import app.core.AppGraph
import app.units.OfferType
import com.fenmelio.appconsentv3.ui.AppConsentInitProvider
import com.fenmelio.appconsentv3.ui.AppConsentSDK
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/**
 * The home screen's drawer state (HomeViewModel as ServiceFactory builds it): it opens on home, only entries shown
 * inside the home screen become the page, the offer entry is listed until the configuration turns the paywall off, and
 * the news entry is listed in French only.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @Test
    fun theDrawerPageAndTheOfferEntryFollowTheirRules() {
        Robolectric.setupContentProvider(AppConsentInitProvider::class.java)
        AppConsentSDK.serverUrl = "http://127.0.0.1:9/appconsent/" // no consent server: the notice is not needed here
        val graph = AppGraph(AppContextModule(RuntimeEnvironment.getApplication(), 0))
        val configuration = graph.configurationRepositoryProvider.get()
        val vm = HomeViewModel(graph.cmpHolderProvider.get(), configuration, graph.analyticsRepositoryProvider.get(),
            graph.createHelper(), graph.settingsDataStoreProvider.get())

        assertEquals(OfferType.HOME, vm.page.value)
        vm.setPage(OfferType.INTERACTIVE_MAP) // opens its own screen
        assertEquals(OfferType.HOME, vm.page.value)
        vm.setPage(OfferType.VIDEOS)
        assertEquals(OfferType.VIDEOS, vm.page.value)

        assertTrue(runBlocking { vm.primaryFlagFlow.first() })
        runBlocking { configuration.generalStore.edit { it[ConfigurationRepository.paywallEnabledKey] = false } }
        assertFalse(runBlocking { vm.primaryFlagFlow.first() })

        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.ENGLISH)
            assertFalse(runBlocking { vm.secondaryFlagFlow.first() })
            Locale.setDefault(Locale.FRANCE)
            assertTrue(runBlocking { vm.secondaryFlagFlow.first() })
        } finally {
            Locale.setDefault(locale)
        }
    }
}
