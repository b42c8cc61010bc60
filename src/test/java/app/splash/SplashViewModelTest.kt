package app.splash

import app.appcontext.AppContextModule
import app.coroutines.ConfigurationRepository
import app.coroutines.DataStoreHolder
import app.core.AppGraph
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.google.firebase.FirebaseApp
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The splash's start-up work and paywall check, on SplashViewModel as ServiceFactory builds it. Each start-up runs to
 * its end (the rating date), so none outlives the test.
 */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    /**
     * The app's Firebase init (FirebaseInitProvider's, before the Application starts): the version check reports its
     * failures to Crashlytics, which needs it. Uncaught exceptions are printed before Crashlytics' handler.
     */
    @Before
    fun initFirebase() {
        AppStarter.reportUncaughtExceptions()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    private val graph by lazy { AppGraph(AppContextModule(RuntimeEnvironment.getApplication(), 0)) }
    private val vm by lazy {
        SplashViewModel(graph.advertisingManagerProvider.get(), graph.adsRepositoryProvider.get(),
            graph.configurationRepositoryProvider.get(), graph.analyticsRepositoryProvider.get(),
            graph.referenceContentProvider.get(), graph.createHelper(), DataStoreHolder(graph.dataStoreProvider.get(), 0),
            graph.usersReferenceRepositoryProvider.get(), graph.subscriptionRepositoryProvider.get())
    }

    @Test
    fun aNewAppVersionClearsTheAppDataAndTheSameVersionKeepsIt() {
        val configuration = graph.configurationRepositoryProvider.get()
        val store = graph.dataStoreProvider.get()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).get()
        val version = splash.packageManager.getPackageInfo(splash.packageName, 0).longVersionCode

        fun start(launches: Int, knownVersion: Long) {
            runBlocking {
                store.updateData { it.toBuilder().setLaunchCount(launches).setLastKnownAppVersion(knownVersion).build() }
                configuration.generalStore.updateData { it.toMutablePreferences().apply { clear() } }
            }
            runBlocking { vm.checkAppVersion(splash) } // as the start-up (kind 28) does before
            vm.prepareStartup(splash)
            val rated = { runBlocking { configuration.generalStore.data.first()[ConfigurationRepository.ratingDateKey] } != null }
            val end = System.currentTimeMillis() + 10_000 // the rating date comes last
            while (!rated() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
            assertTrue(rated())
        }

        start(5, version + 1)
        // The data is cleared, then this launch is counted.
        assertEquals(1 to version, runBlocking { store.data.first().run { launchCount to lastKnownAppVersion } })
        assertTrue(runBlocking { configuration.generalStore.data.first()[ConfigurationRepository.firstLaunchKey] } != null)
        start(5, version)
        assertEquals(6 to version, runBlocking { store.data.first().run { launchCount to lastKnownAppVersion } })
    }

    @Test
    fun thePaywallIsOfferedUnlessTheUserSubscribedOutsideAndroid() = runBlocking {
        val answers = mutableListOf<Boolean>()
        val users = graph.userDataStoreProvider.get()
        users.updateData { it.toBuilder().clearId().setHasSubscriptions(false).setHasAndroidSubscription(false).build() }
        vm.checkPaywallEligibility(PurchasePlacement.CURRENT_OFFER) { answers += it }
        users.updateData { it.toBuilder().setId("u-1").setHasSubscriptions(true).setHasAndroidSubscription(false).build() }
        vm.checkPaywallEligibility(PurchasePlacement.CURRENT_OFFER) { answers += it }
        try {
            users.updateData { it.toBuilder().setHasAndroidSubscription(true).build() }
            vm.checkPaywallEligibility(PurchasePlacement.CURRENT_OFFER) { answers += it }
            assertEquals(listOf(true, false, true), answers)
        } finally {
            // The user store is one instance for the whole process (Context.userDataStore): signed out again.
            users.updateData { it.toBuilder().clearId().setHasSubscriptions(false).setHasAndroidSubscription(false).build() }
        }
    }
}
