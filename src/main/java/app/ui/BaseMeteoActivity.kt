/*
 * A base screen that wires itself into Hilt and holds the chrome its screens share. Both
 * constructors register a context-available listener that runs inject() once. inject() pulls the
 * screen tracker and ad manager from the component that getComponentManager() builds lazily under
 * a lock. onCreate runs the Hilt saved-state setup, fetches the FavoriteViewModel, fixes the
 * orientation, creates the ad view list and prepares the location dialog. onResume, onPause and
 * onDestroy then drive every ad view in that list, while helpers show tagged dialogs, top-placed
 * snackbars, toolbars and the no-connection banner.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import androidx.annotation.ColorRes
import androidx.annotation.MenuRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.LocationServices
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.data.model.referential.Entity
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar
import com.zenvitix.marine.androidapp.views.MultiAdsView
import analytics.ScreenTracker
import callbacks.FragmentCallback
import app.dialog.ProgressDialogFragment
import app.dialog.AlertDialogFragment
import app.compose.FavoriteViewModel
import app.core.BaseComponent
import app.core.FlagsComponent
import app.compat.CompatHelper
import android.view.animation.AnimationUtils
import app.dispatch2.ActionRunnable
import android.widget.Button
import app.adapter.CallbackAdapter
import app.util.EntityTypeFormatter

abstract class BaseMeteoActivity : AppCompatActivity, FragmentCallback, GeneratedComponentManager<Any>
{

    /**
     * Hilt's saved-state holder, taken from the component manager in onCreateBase and cleared in
     * releasePlayer; it is null before onCreate.
     */
    var player: SavedStateHandleHolder? = null
    lateinit var analyticsTracker: ScreenTracker
    var advertisingManager: AdvertisingManager? = null

    /**
     * Monitor for the double-checked creation of componentManager.
     */
    val lock = Any()

    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees the fully built
     * manager.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    /**
     * Set by the first inject(), so later context-available callbacks do not pull the dependencies
     * again.
     */
    @JvmField
    var injected = false
    /**
     * Built lazily by showLoadingDialog and reused until dismissLoadingDialog succeeds and clears
     * it.
     */
    open var loadingDialog: ProgressDialogFragment? = null
    /**
     * Starts empty in onCreate; each entry is resumed and loaded in onResume, paused in onPause
     * and emptied of ads in onDestroy.
     */
    var adsViews: ArrayList<MultiAdsView>? = null
    var toolbar: CenterTitleToolbar? = null
    lateinit var viewModel: FavoriteViewModel

    var locationDialog: AlertDialogFragment? = null

    /**
     * The listener fires from within the superclass onCreate, so inject() has run before onCreate
     * goes on past onCreateBase.
     */
    constructor() : super()
    {
        addOnContextAvailableListener(
        object : OnContextAvailableListener
        {

            override fun onContextAvailable(context: Context)
            {
                inject()
            }

        })
    }

    /**
     * Same registration as the no-argument constructor; the layout id goes to AppCompatActivity.
     */
    constructor(contentLayoutId: Int) : super(contentLayoutId)
    {
        addOnContextAvailableListener(
        object : OnContextAvailableListener
        {
            override fun onContextAvailable(context: Context)
            {
                inject()
            }
        })
    }

    /**
     * Hilt's activity factory wraps the default one, so the ViewModelProvider built in onCreate
     * can create Hilt view models such as FavoriteViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get()
    {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * Must run before anything that needs the view-model store: it calls the AppCompatActivity
     * onCreate, then takes the saved-state holder, which gets this activity's default creation
     * extras when it reports itself invalid; player!! throws if the manager returns no holder.
     */
    fun onCreateBase(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        player = getComponentManager().savedStateHandleHolder

        if (player!!.isInvalid)
            player?.setExtras(defaultViewModelCreationExtras)
    }

    /**
     * The generated component is cast down to FlagsComponent to reach its graph, and the provider
     * results are cast too, so a component or graph of another shape throws ClassCastException
     * here rather than later.
     */
    open fun inject()
    {
        if (!injected)
        {
            injected = true
            val graph = ((generatedComponent() as BaseComponent) as FlagsComponent).graph
            analyticsTracker = graph.provider1.get() as ScreenTracker
            advertisingManager = graph.provider2.get() as AdvertisingManager
        }
    }

    /**
     * Only for a BaseEntityActivity: the listener casts throw otherwise, as do the TextView casts
     * if the toolbar lacks toolbar_title or toolbar_subtitle. The subtitle is the label resource
     * chosen from the entity type.
     */
    fun setupToolbarForEntity(selectedEntity: Entity)
    {
        toolbar = findViewById<View>(R.id.toolbar) as CenterTitleToolbar
        var txtTitle = toolbar?.findViewById<View>(R.id.toolbar_title) as TextView
        txtTitle.text = selectedEntity.name
        var txtSubTitle = toolbar?.findViewById<View>(R.id.toolbar_subtitle) as TextView
        txtSubTitle.setText(EntityTypeFormatter.entityTypeLabelRes(selectedEntity.entityType))
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar?.setNavigationOnClickListener(ClickHandler(this as BaseEntityActivity, 0))
        toolbar?.setOnMenuItemClickListener(CallbackAdapter(this as BaseEntityActivity, 6))
    }

    /**
     * A null title keeps whatever title the toolbar already has; the back arrow is set in every
     * case.
     */
    open fun setupToolbar(title: String?)
    {
        toolbar = findViewById<View>(R.id.toolbar) as CenterTitleToolbar
        title?.let { toolbar?.setTitle(it) }
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar?.setNavigationOnClickListener(NavigationBackListener(this, 0))
    }

    open fun onToolbarMenuItemClick(item: MenuItem)
    {}

    // The entity toolbar's back arrow (ClickHandler kind 0, setupToolbarForEntity): the screen closes. Building it again
    // would re-attach the retained TideFragment, which Hilt's attach check refuses.
    open fun retry()
    {
        finish()
    }

    /**
     * When a fragment tagged "dialog" is already added, showDialog returns without showing, so any
     * other dialog shown through showDialog blocks the loading dialog.
     */
    open  fun showLoadingDialog()
    {
        if (loadingDialog == null)
        {
            val title = getString(R.string.bulletin_loading)
            loadingDialog = ProgressDialogFragment.newInstance(title)
            loadingDialog?.loadCallback = CompatHelper(8)
            loadingDialog?.cancelCallback = ToolbarMenuListener(this)
        }
        showDialog(loadingDialog!!)
    }

    /**
     * If dismiss throws IllegalStateException, the error is logged and loadingDialog stays set, so
     * the next showLoadingDialog reuses the same instance.
     */
    open fun dismissLoadingDialog()
    {
        try
        {
            if (loadingDialog != null)
            {
                loadingDialog!!.dismiss()
                loadingDialog = null
            }
        }
        catch (e: IllegalStateException)
        {
            Log.e("AbstractActivity", e.message, e)
        }
    }

    fun showDialog(dialog: DialogFragment)
    {
        showDialogWithTag(dialog, "dialog")
    }

    /**
     * One dialog per tag: an already added fragment with that tag wins and the new dialog is
     * dropped. showNow commits at once, and its IllegalStateException is logged, not rethrown.
     */
    fun showDialogWithTag(dialog: DialogFragment, tag: String)
    {
        try
        {
            val previousDialog = supportFragmentManager.findFragmentByTag(tag)
            if (previousDialog != null && previousDialog.isAdded)
                return
            else
            {
                dialog.showNow(supportFragmentManager, tag)
            }
        }
        catch (e: IllegalStateException)
        {
            Log.e("AbstractActivity", "showDialog: $e")
        }
    }

    @Synchronized
    fun requestLastLocation()
    {
        // Returns only when both fine and coarse permissions are missing; either one granted
        // is enough.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)
            return

        LocationServices.getFusedLocationProviderClient(this).lastLocation
    }

    /**
     * The orange error colour tints the snackbar background (see showSnackbar).
     */
    fun showErrorSnackbar(msg: String)
    {
        showSnackbar(R.color.orange_erreurs, msg)
    }

    // The host calls of the comparison fragments (CompareLocationDetailFragment, CompareLocationSnapFragment,
    // CompareLocationFragment), as AbstractActivity gave them: the loading dialog, the load-error snackbar and the
    // no-connection banner.
    fun initAndShowProgressDialog()
    {
        showLoadingDialog()
    }

    fun dismissAlertDialog()
    {
        dismissLoadingDialog()
    }

    fun errorToast()
    {
        showErrorSnackbar(getString(R.string.error_data_load))
    }

    fun showNoConnectionView()
    {
        // Shown once: repeated network errors leave the visible banner as it is.
        val banner = findViewById<View>(R.id.bulletin_no_connexion) ?: return
        // A layout without bulletin_no_connexion has already returned before this check.
        if (banner.visibility == View.VISIBLE) return
        banner.visibility = View.VISIBLE
        showViewOnUiThread(banner)
    }

    // The comparison fragments' page hits (as AbstractActivity.sendGTMPageHit).
    fun sendGTMPageHit(tagParam: Bundle)
    {
        com.zenvitix.marine.androidapp.gtm.GTMTagger.tagPage(tagParam)
    }

    // The screen's banners (adsViews) are hidden, or shown again (BulletinNewActivity: hidden until an ad comes in).
    fun hideAds()
    {
        adsViews?.forEach { adView -> adView.visibility = View.GONE }
    }

    fun showAds()
    {
        adsViews?.forEach { adView -> adView.visibility = View.VISIBLE }
    }

    /**
     * With no focused view, a fresh View is used, whose window token is null.
     */
    fun hideKeyboard()
    {
        val imm = getSystemService("input_method") as InputMethodManager
        val focus = currentFocus ?: View(this)
        imm!!.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /**
     * Runs AppCompatActivity's onDestroy, then clears the saved-state holder; onDestroy calls it
     * before the ads are removed.
     */
    fun releasePlayer() {
        super.onDestroy()
        player?.clear()
    }

    /**
     * onCreateBase comes first so that the superclass onCreate, and with it inject(), runs before
     * the view model is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        onCreateBase(savedInstanceState)
        enableEdgeToEdge()

        // ViewModel stored under the default key built from its qualified class name
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = FavoriteViewModel::class
        val modelName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches the one ViewModelProvider.get(Class) uses, so other lookups by class
        // find this same instance.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName", modelClass) as FavoriteViewModel

        // IMPORTANTE: sur tablette on force le paysage, sinon on n'autorise que le portrait
        val currentOrientation = this.resources.configuration.orientation
        // Only a landscape or portrait configuration triggers the landscape lock, so an undefined
        // orientation leaves the requested orientation untouched when this check is true.
        if (com.bumptech.glide.e_2.H(applicationContext))
        {
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE || currentOrientation == Configuration.ORIENTATION_PORTRAIT)
            {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        else
        {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        adsViews = ArrayList()

        val title = this.getString(R.string.app_name)
        val message = this.getString(R.string.search_ask_localisation)
        val positiveLabel = this.getString(R.string.search_dialog_settings)
        val negativeLabel = this.getString(R.string.search_dialog_cancel)

        // The location dialog is only configured here; its title, message and button labels travel
        // in the arguments bundle under those four keys.
        locationDialog = AlertDialogFragment()
        val args = Bundle()
        args.putString("title", title)
        args.putString("message", message)
        args.putString("positive", positiveLabel)
        args.putString("negative", negativeLabel)
        locationDialog?.arguments = args
    }

    /**
     * Each start makes this activity the application's baseActivity, so the most recently started
     * screen holds that slot.
     */
    override fun onStart()
    {
        super.onStart()
        (application as MeteoMarineApplication).baseActivity = this
    }

    /**
     * Ads are reloaded on every resume with advertisingManager, which stays null until inject()
     * has run; the toolbar background is reset each time too.
     */
    override fun onResume()
    {
        super.onResume()
        adsViews?.forEach { adView ->
            adView.onResumeAppended()
            adView.loadAd(this.advertisingManager)
        }
        findViewById<View?>(R.id.toolbar)?.setBackgroundResource(R.drawable.report_toolbar_bg)
    }

    override fun onPause()
    {
        super.onPause()
        adsViews?.forEach { adView -> adView.onPauseAppended() }
    }

    override fun onDestroy()
    {
        releasePlayer()

        adsViews?.forEach { adView -> adView.removeAds() }
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * Double-checked lazy creation: the unlocked check skips the lock once the manager exists, and
     * the second check inside the lock stops two threads from building two managers.
     */
    fun getComponentManager(): ActivityComponentManager
    {
        if (componentManager == null)
        {
            synchronized(lock) {
                if (componentManager == null)
                    componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!
    }

    /**
     * Needs a toolbar from setupToolbar or setupToolbarForEntity first; with toolbar null both
     * calls do nothing. The listener set here replaces any earlier one.
     */
    fun setToolbarMenu(@MenuRes menuRes: Int)
    {
        toolbar?.inflateMenu(menuRes)
        toolbar?.setOnMenuItemClickListener(ToolbarMenuListener(this))
    }

    /**
     * The colour resource tints the snackbar background, not its text. The bar shows for 2000 ms
     * and moves to the top centre when its layout params are CoordinatorLayout or FrameLayout
     * ones; any other parent keeps the default placement.
     */
    fun showSnackbar(@ColorRes textColor: Int, text: String)
    {
        val rootView = findViewById<View>(android.R.id.content)!!
        val snackbar = Snackbar.make(rootView, text, 2000)
        val backColor = resources.getColor(textColor, null)
        val stateList = ColorStateList.valueOf(backColor)

        val snackView = snackbar.view
        snackView.backgroundTintList = stateList

        snackbar.setAnimationMode(1)
        ViewCompat.setOnApplyWindowInsetsListener(snackView,
            CompatHelper(7))

        val layoutParams = snackView.layoutParams
        when (layoutParams)
        {
            is CoordinatorLayout.LayoutParams ->
            {
                layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            is FrameLayout.LayoutParams ->
            {
                layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
        }

        snackbar.show()
    }

    fun showViewOnUiThread(view: View)
    {
        runOnUiThread(ActionRunnable(2, this, view))
    }

    /**
     * Reacts only to the exact locationDialog instance, which is dismissed before the system
     * location-settings screen is started; any other fragment is ignored.
     */
    override fun onFragmentAdded(fragment: Fragment?)
    {
        val dialog = locationDialog
        if (fragment === dialog)
        {
            dialog!!.dismiss()
            startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
        }
    }

    /**
     * Removal of that same instance dismisses it; other fragments are ignored.
     */
    override fun onFragmentRemoved(fragment: Fragment?)
    {
        val dialog = locationDialog
        if (fragment === dialog)
            dialog!!.dismiss()
    }

}
