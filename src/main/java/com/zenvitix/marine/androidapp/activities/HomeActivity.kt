package com.zenvitix.marine.androidapp.activities

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import account.ui.AccountFragment
import account.ui.AccountFragmentListener
import app.ads.SettingsFragment
import analytics.ScreenTracker
import app.ads.VideosFragment
import app.core.AppGraph
import app.home.HomeViewModel
import app.settings.TabletSettingsFragment
import app.ui.DrawerToggleListener
import app.ui.HomeContentLambda
import app.ui.LaunchContract
import app.ui.NavigationHandler
import app.ui.ViewModelProviderLambda
import app.ui.mapping.HomeFragment
import app.units.OfferType
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar
import com.zenvitix.marine.core.data.datastore.AppDataStore
import pelnetro.PelneTroFragment

/**
 * The home screen: a toolbar, the section drawer (Compose content whose items go to NavigationHandler) and
 * container_home, which shows HomeFragment first and then the section picked in the drawer.
 */
class HomeActivity : Hilt_HomeActivity(), AccountFragmentListener {

    /** Set by HomeActivity_MembersInjector. */
    lateinit var appDataStore: AppDataStore

    lateinit var toolbar: CenterTitleToolbar
    var drawerLayout: DrawerLayout? = null
    var drawerToggle: DrawerToggleListener? = null

    /** The section shown now; NavigationHandler (case 0) keeps it in step with the view model's page. */
    var currentSection: OfferType? = null

    /** Opens the purchase screen (PurchaseSettings in, PurchaseResult out). */
    var activityResultLauncher: ActivityResultLauncher<Any?>? = null

    // Sections kept once created, so choosing them again reuses the same fragment. The semaphores map tracks its
    // screen with its host's tracker, which it reads from a BaseMeteoActivity only: Home hands it the graph's.
    var pelneTroFragment: PelneTroFragment? = null
        set(value) { field = value?.apply { mTracker = ((application as MeteoMarineApplication).componentProvider.produce() as AppGraph).screenTrackerProvider.get() as ScreenTracker } }
    var videosFragment: VideosFragment? = null
    var settingsFragment: SettingsFragment? = null
    var tabletSettingsFragment: TabletSettingsFragment? = null

    /** The settings list of the older tablet settings page (setting.tablet.SettingsFragment), kept once created. */
    var settingsListFragment: com.zenvitix.marine.androidapp.fragments.SettingsFragment? = null

    fun initSettingsFragment(fragment: com.zenvitix.marine.androidapp.fragments.SettingsFragment) {
        settingsListFragment = fragment
    }

    /** True while a purchase waits for the login; cleared when the purchase is resumed. */
    var isLoginRouteHandled = false

    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(
        HomeViewModel::class,
        ViewModelProviderLambda(this, 1) as () -> ViewModelStore,
        ViewModelProviderLambda(this, 0) as () -> ViewModelProvider.Factory,
        ViewModelProviderLambda(this, 2) as () -> CreationExtras
    )

    val viewModel: HomeViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        toolbar = findViewById<CenterTitleToolbar>(R.id.toolbar)!!
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        drawerLayout = drawer
        // The toolbar's navigation icon opens and closes the start drawer, and its arrow follows the drawer.
        val toggle = DrawerToggleListener(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        drawerToggle = toggle
        findViewById<ComposeView>(R.id.compose_view_drawer)!!.setContent {
            HomeContentLambda(this, 0).invoke(currentComposer, 0)
        }

        // The purchase screen stores the subscription itself; the home screen only has to come back.
        activityResultLauncher = registerForActivityResult(LaunchContract(2)) { }

        val sectionRecorder = NavigationHandler(this, 0)
        viewModel.page.observe(this) { sectionRecorder.invoke(it) }

        // After a configuration change the fragment manager restores the shown section itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_home, HomeFragment(), "HomeFragment")
                .commit()
            hideToolbarTitle()
        }
    }

    /** Home shows the logo instead of a title. */
    fun hideToolbarTitle() {
        toolbar.findViewById<View>(R.id.toolbar_title)?.visibility = View.GONE
        toolbar.findViewById<View>(R.id.linear_layout_news)?.visibility = View.GONE
        toolbar.findViewById<View>(R.id.logo_imageview)?.visibility = View.VISIBLE
    }

    /** Other sections show their title instead of the logo; News shows its partner line again afterwards. */
    fun setToolbarTitle(title: String) {
        toolbar.setTitle(title)
        toolbar.findViewById<View>(R.id.logo_imageview)?.visibility = View.GONE
        toolbar.findViewById<View>(R.id.linear_layout_news)?.visibility = View.GONE
        toolbar.findViewById<View>(R.id.toolbar_title)?.visibility = View.VISIBLE
    }

    /** Tablets have room for both: the logo stays and a set title is shown beside it. */
    fun updateToolbarTitle() {
        toolbar.findViewById<View>(R.id.logo_imageview)?.visibility = View.VISIBLE
        val title = toolbar.findViewById<android.widget.TextView>(R.id.toolbar_title) ?: return
        title.visibility = if (title.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The account screen in container_home; from the home screen's login entry, Back returns home. */
    fun showAccountFragment(fromHome: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.transition_fade_in, R.anim.transition_fade_out, 0, 0)
        transaction.replace(R.id.container_home, AccountFragment(), null)
        if (fromHome) {
            transaction.addToBackStack(null)
        }
        transaction.commitAllowingStateLoss()
        setToolbarTitle(getString(R.string.navigation_account))
    }
}
