/*
 * Shows an hour-by-hour comparison of up to four locations as a pager with one page per forecast
 * day, under a strip of day tabs. onCreate reads the entities and the requested day from the
 * intent extras, shows a loading dialog and requests forecasts for the first entity only.
 * populateForecastDays takes the resulting bulletin and builds one ForecastItem and one
 * CompareSpotsFragment per simple forecast, binds the tabs to the pager and selects the requested
 * day. Selecting a tab restyles every day tab and schedules the closing of the loading dialog.
 */
package com.zenvitix.marine.androidapp.compare.location.detail

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import adapters.SpotPagerAdapter
import analytics.ScreenEvent
import analytics.ScreenTracker
import app.ui.theme.ObjectAdapter
import app.compare2.CompareDetailCallback
import app.compare2.CompareSpotsFragment
import app.compare2.CompareActivityInjector
import androidx.core.content.ContextCompat
import app.core.FlagsComponent
import dates.DateFormats
import app.dialog.ProgressDialogFragment
import app.forecast.ForecastItem
import app.forecast.ForecastFormatter
import androidx.lifecycle.ViewModelProvider
import app.compat.CompatHelper
import app.ui.ActivityInjector
import app.ui.ClickHandler2
import app.ui.BaseMeteoActivity
import app.ui.DispatchRunnable
import app.ui.TaskRunnable
import weather.viewmodel.WeatherReferenceViewModel
import com.android.volley.VolleyError
import com.google.android.material.tabs.TabLayout
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.bulletin.BulletinV20
import com.zenvitix.marine.androidapp.data.model.referential.Entity
import com.zenvitix.marine.androidapp.managers.DataManager
import com.zenvitix.marine.androidapp.managers.FailureCallback
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar
import com.zenvitix.marine.data.database.model.EntityType
import java.util.Calendar
import java.util.Date

open class CompareLocationDetailActivity : BaseMeteoActivity(), FailureCallback, TabLayout.OnTabSelectedListener {
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    var spotOne: Entity? = null
    var spotTwo: Entity? = null
    var spotThree: Entity? = null
    var spotFour: Entity? = null
    var selectedPosition = 0
    var forecastDetails: ForecastFormatter? = null
    lateinit var forecastCallback: CompareDetailCallback
    lateinit var coastalCallback: ObjectAdapter
    var totalLocations = 0
    lateinit var weatherViewModel: WeatherReferenceViewModel
    /**
     * Starts at 15 so the pager keeps many pages alive before the day count is known;
     * populateForecastDays replaces it with the number of days.
     */
    var pageLimit = 15
    /**
     * One entry per day, in the bulletin's order, so an index is at once a tab position and a
     * pager page; populateForecastDays only appends to it.
     */
    val dayItems = ArrayList<ForecastItem>()

    init {
        addOnContextAvailableListener(ActivityInjector(this, 13))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compare_location_detail)
        // The key built below equals ViewModelProvider's default key, so this lookup returns the
        // same instance a plain provider.get(class) call would; requireNotNull rejects local and
        // anonymous classes, whose qualifiedName is null.
        val sl = viewModelStore
        val factory = defaultViewModelProviderFactory
        val creationExtras = defaultViewModelCreationExtras
        val provider = ViewModelProvider(sl, factory, creationExtras)
        val modelClass = WeatherReferenceViewModel::class
        val canonicalName = modelClass.qualifiedName
        requireNotNull(canonicalName) { "Local and anonymous classes can not be ViewModels" }
        this.weatherViewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
            modelClass
        ) as WeatherReferenceViewModel
        val toolbar = findViewById<CenterTitleToolbar>(R.id.toolbar)!!
        this.toolbar = toolbar
        toolbar.title = getString(R.string.hour_to_hour)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar.setNavigationOnClickListener(ClickHandler2(this, 11))

        // Without extras the spots stay null, and the spotOne!! further down throws
        // NullPointerException, so a caller must pass at least compare_location_spot_one.
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            spotOne = extras!!.getParcelable("compare_location_spot_one")
            spotTwo = extras.getParcelable("compare_location_spot_two")
            spotThree = extras.getParcelable("compare_location_spot_three")
            spotFour = extras.getParcelable("compare_location_spot_four")
            totalLocations = extras.getInt("total_locations_to_compare")
            // Index of the day to open; it also reaches every fragment as loadMode and picks the
            // tab selected at the end of populateForecastDays.
            selectedPosition = extras.getInt("compare_location_detail_position")
        }

        viewPager = findViewById<ViewPager>(R.id.viewpager)!!
        viewPager.offscreenPageLimit = pageLimit
        tabLayout = findViewById<TabLayout>(R.id.tabs)!!
        tabLayout.addOnTabSelectedListener(this)
        // The dialog stays up until runPendingUpdate runs after a tab selection, or until
        // onEmptyResult closes it.
        showLoadingDialog()

        forecastCallback = CompareDetailCallback(this)
        coastalCallback = ObjectAdapter(this, 1)

        // Only the first entity chooses the request; the other three are handed straight to the
        // day fragments.
        val spotId = spotOne!!.id
        val type = spotOne!!.entityType

        // A coastal zone goes through fetchZoneForecasts with coastalCallback; any other type,
        // such as a spot, goes through fetchSpotForecasts with its type id and forecastCallback.
        if (type == EntityType.COASTAL_ZONE) {
            DataManager.getInstance().fetchZoneForecasts(spotId, coastalCallback, this)
        } else {
            DataManager.getInstance().fetchSpotForecasts(spotId, type.id, forecastCallback, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The last field carries the number of compared locations as text, for example "3" when
        // three locations are compared.
        analyticsTracker.trackScreen(
            ScreenEvent("Comparateur (heure)", "comparateur", "heure", totalLocations.toString()),
            baseContext
        )
    }

    override fun onEmptyResult() {
        dismissLoadingDialog()
        showErrorSnackbar(getString(R.string.error_data_load))
    }

    override fun onError(error: VolleyError?) {
        // Handing the error to the runnable through runOnUiThread keeps its handling on the main
        // thread, where views and dialogs must be touched.
        runOnUiThread(TaskRunnable(15, this, error))
    }

    override fun dismissLoadingDialog() {
        // DialogFragment.dismiss throws IllegalStateException once the activity's state has been
        // saved; the exception is only logged, so the screen keeps running.
        try {
            loadingDialog?.dismiss()
        } catch (e: IllegalStateException) {
            Log.e("CompareLocationDetailActivity", e.message, e)
        }
    }

    override fun showLoadingDialog() {
        val progress = ProgressDialogFragment.newInstance(getString(R.string.bulletin_loading))
        loadingDialog = progress
        progress.loadCallback = CompatHelper(25)
        progress.cancelCallback = CompareDetailCallback(this)
        showDialog(progress)
    }

    fun closeScreen() {
        finish()
        finish()
        hideKeyboard()
    }

    override fun onBackPressed() {
        finish()
        hideKeyboard()
    }

    // Runs one second after a day tab is selected (app.ui.DispatchRunnable kind 28): the day pages are built by
    // then, so the loading dialog shown since onCreate closes.
    fun runPendingUpdate() {
        dismissLoadingDialog()
    }

    fun showNoConnection() {
        // Returns early when the banner is already visible, so repeated calls show it only once.
        if (findViewById<View>(R.id.bulletin_no_connexion)!!.visibility == View.VISIBLE) return
        findViewById<View>(R.id.bulletin_no_connexion)!!.visibility = View.VISIBLE
        showViewOnUiThread(findViewById<View>(R.id.bulletin_no_connexion)!!)
    }

    override fun onTabSelected(selectedTab: TabLayout.Tab) {
        val position = selectedTab.position

        // Leaves exactly one item marked selected: the one at the tab's position, for example item
        // 2 when the third tab is chosen.
        if (dayItems.isNotEmpty()) {
            for (i in dayItems.indices) {
                dayItems[i].selected = (i == position)
            }
        }

        // The tab views are styled only after populateForecastDays has set forecastDetails;
        // earlier selections just update the flags.
        if (dayItems.isNotEmpty() && forecastDetails != null) {
            for (i in dayItems.indices) {
                // Reuses the tab's custom view when it has one and inflates the day selector
                // layout only the first time, so each tab keeps a single view across selections.
                val tabView = if (tabLayout.getTabAt(i)!!.customView != null) {
                    tabLayout.getTabAt(i)!!.customView as RelativeLayout
                } else {
                    LayoutInflater.from(this).inflate(R.layout.item_compare_location_detail_day_selector, null) as RelativeLayout
                }

                val item = dayItems[i]
                val forecast = item.forecast
                val titleView = tabView.findViewById<TextView>(R.id.day_selector_day_text)!!
                val subtitleView = tabView.findViewById<TextView>(R.id.day_selector_date_text)!!

                // The first entity's time zone governs the day names, the day numbers and the
                // weekend check for all tabs.
                val zoneId = forecastDetails!!.location.timezone
                val dayName = DateFormats.formatDayName(forecast.date, zoneId)
                val dayNumber = DateFormats.formatDayNumber(forecast.date, zoneId)

                val selectedColor = ContextCompat.getColor(this, android.R.color.white)
                val weekendColor = ContextCompat.getColor(this, R.color.bulletin_day_selector_day_weekend)
                val regularColor = ContextCompat.getColor(this, R.color.bulletin_day_selector_day_not_weekend)

                if (item.selected) {
                    titleView.setTextColor(selectedColor)
                    subtitleView.setTextColor(selectedColor)
                } else {
                    val date = forecast.date
                    val calendar = Calendar.getInstance()
                    calendar.timeZone = zoneId
                    if (date != null) {
                        calendar.time = date
                    }

                    // The check uses the location's time zone, and a null date leaves the calendar at
                    // the current time.
                    val day = calendar.get(Calendar.DAY_OF_WEEK)
                    if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                        titleView.setTextColor(weekendColor)
                        subtitleView.setTextColor(weekendColor)
                    } else {
                        titleView.setTextColor(regularColor)
                        subtitleView.setTextColor(regularColor)
                    }
                }

                titleView.text = dayName
                // Pads a one-digit day to two characters: 7 becomes "07", while 15 stays "15".
                subtitleView.text = if (dayNumber.toString().length == 2) {
                    dayNumber.toString()
                } else {
                    "0$dayNumber"
                }

                val tab = tabLayout.getTabAt(i)!!
                tab.customView = tabView
            }
        }

        // A Handler built without a looper uses the current thread's; tab callbacks run on the
        // main thread, so the runnable runs there too.
        Handler().postDelayed(DispatchRunnable(this, 28), 1000L)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun inject() {
        // The injected flag keeps a second call from replacing the tracker and advertising manager
        // already set.
        if (!injected) {
            injected = true
            val flags = generatedComponent()
            val component = (flags as CompareActivityInjector)
            val appGraph = component as FlagsComponent
            val graph = appGraph.graph
            analyticsTracker = graph.screenTrackerProvider.get() as ScreenTracker
            advertisingManager = graph.advertisingManagerProvider.get() as AdvertisingManager
        }
    }

    companion object {
        @JvmStatic
        fun populateForecastDays(activity: CompareLocationDetailActivity, bulletin: BulletinV20<*>) {
            activity.forecastDetails = ForecastFormatter(
                bulletin,
                activity.spotOne,
                Date(),
                activity,
                activity.weatherViewModel.repository.windAndWaves
            )
            val dayItems = activity.dayItems

            // Each simple forecast becomes one item; with 7 forecasts and selectedPosition 2,
            // seven items are added and only item 2 is marked selected.
            for ((index, forecast) in bulletin.forecasts.simple.withIndex()) {
                val item = ForecastItem()
                item.selected = (activity.selectedPosition == index)
                item.forecast = forecast
                dayItems.add(item)
            }

            // A bulletin with no simple forecasts leaves the pager without an adapter and the tab
            // strip empty.
            if (dayItems.isEmpty()) return
            // A limit equal to the day count keeps every day page alive, so switching days never
            // rebuilds a fragment.
            activity.pageLimit = dayItems.size
            activity.viewPager.offscreenPageLimit = activity.pageLimit

            val pager = activity.viewPager
            val adapter = SpotPagerAdapter(activity.supportFragmentManager)
            var pageIndex = 0
            for (item in dayItems) {
                val fragment = CompareSpotsFragment()
                fragment.entityOne = activity.spotOne
                fragment.entityTwo = activity.spotTwo
                fragment.entityThree = activity.spotThree
                fragment.entityFour = activity.spotFour
                // dateMode receives the page's own index (0 to days minus 1), while loadMode
                // receives the day that was asked for, which is the same for every page.
                fragment.dateMode = pageIndex
                // Every page shares the view model's wind and waves source as its bulletin
                // listener.
                fragment.bulletinListener = activity.weatherViewModel.repository.windAndWaves
                fragment.date = item.forecast.date
                fragment.loadMode = activity.selectedPosition
                adapter.fragments.add(fragment)
                pageIndex++
            }
            pager.adapter = adapter
            // setupWithViewPager rebuilds the tabs from the adapter's pages; selectedPosition must
            // be below the day count, or getTabAt returns null and the !! below throws, and
            // selecting a new tab leads to onTabSelected, which styles the tab views.
            activity.tabLayout.setupWithViewPager(activity.viewPager)
            // Throws IllegalArgumentException when the tab is not attached to a TabLayout
            activity.tabLayout.getTabAt(activity.selectedPosition)!!.select()
        }
    }
}
