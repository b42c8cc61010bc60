/*
 * Shows the tide data for one entity, passed in the launching intent, in a content ViewPager
 * paired with an indicator ViewPager. onCreate reads the entity, sets a cutoff date one day before
 * now, wires both pagers to their adapters and page listeners, and slows their scrolling. Its last
 * step starts a DataManager fetch, with this activity as both the success and the failure
 * callback. onSuccess stores the TideResult, reveals the content pager, tracks the first month and
 * refreshes both adapters, while the error paths show a no-connection view or a snackbar. The
 * result is saved and restored under the key "tideInfo", but the fetch still runs on every
 * creation.
 */
package com.zenvitix.marine.androidapp.activities

import analytics.ScreenEvent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import callbacks.TideHost
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.bumptech.glide.e_2
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.referential.Entity
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.androidapp.data.model.tide.DailyTide
import com.zenvitix.marine.androidapp.data.model.tide.TideResult
import com.zenvitix.marine.androidapp.managers.DataManager
import com.zenvitix.marine.androidapp.managers.FailureCallback
import com.zenvitix.marine.androidapp.managers.SuccessCallback
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar
import com.zenvitix.marine.androidapp.views.pager.PagerContainer
import app.ads.TideFragmentListener
import scrolling.FixedSpeedScroller
import app.ui.BaseFavoriteActivity
import app.ui.BulletinIndicatorAdapter
import app.ui.DispatchRunnable
import app.ui.TideStatePagerAdapter
import app.ui.TideTabPageListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class TideActivity : BaseFavoriteActivity(), TideFragmentListener, View.OnClickListener, FailureCallback, SuccessCallback, TideHost {
    lateinit var entity: Entity
        /**
         * Gives the property's JVM getter another name, because it would otherwise compile to the
         * same getEntity() signature as the explicit override below.
         */
        @JvmName("entityValue") get
    override fun getEntity(): Entity = entity
    /**
     * Guards onResume so that setupToolbarForEntity runs only on the first resume of this
     * instance.
     */
    @JvmField var tideLoaded: Boolean = false
    /**
     * Null until onSuccess stores a result or onCreate restores one from the saved bundle. Both
     * getTideInfo and collectDailyTides read it.
     */
    @JvmField var tideResult: TideResult? = null
    lateinit var pagerAdapter: TideStatePagerAdapter
    lateinit var contentPager: ViewPager
    lateinit var indicatorPager: ViewPager
    lateinit var indicatorAdapter: BulletinIndicatorAdapter
    lateinit var previousPageButton: Button
    lateinit var nextPageButton: Button
    lateinit var topAdSeparatorView: View
    lateinit var loadingProgressBar: ProgressBar
    lateinit var loadingTextView: TextView
    lateinit var monthFormat: SimpleDateFormat
    lateinit var pagePageChangeListener: ViewPager.OnPageChangeListener
    lateinit var indicatorPageChangeListener: ViewPager.OnPageChangeListener
    /**
     * Cutoff set in onCreate to one day before the creation time. Only days strictly after it
     * count as upcoming.
     */
    lateinit var limitDate: Date
    @JvmField var pageCount: Int = 0
    @JvmField var currentPage: Int = 0
    @JvmField var extraData: HashMap<Any, Any>? = null
    @JvmField var dailyTideCache: HashMap<Any, Any>? = null
    @JvmField var scrollState: Int = ViewPager.SCROLL_STATE_IDLE
    @JvmField var scrollDuration: Int = 100
    /**
     * Overwritten by filterUpcomingTides for each day not after limitDate. It keeps its previous
     * value, initially null, when every day is upcoming.
     */
    @JvmField var pastDailyTide: DailyTide? = null

    /** The older tide page's filter (fragments/TideFragment): wheel positions of type, condition and coefficient (100 is its reset). */
    var filterType: Int = 0
    var filterCondition: Int = 0
    var filterCoff: Int = 100

    /** The loaded tide header as the older tide page reads it (the core model). */
    fun getTideInfo(): com.zenvitix.marine.core.model.tide.Info? = tideResult?.info?.let {
        // Copies the five header fields into the core model. Returns null when there is no result
        // yet or the result has no info.
        com.zenvitix.marine.core.model.tide.Info(it.entityNume, it.entityType, it.name, it.tidePlace, it.isCoffPresent)
    }

    /**
     * Concatenates the daily tides of every month in result order, and only the first month is
     * passed through filterUpcomingTides. For example, months of 5 days (2 past) and 30 days give
     * 3 + 30 = 33 entries. Any exception, including the one from a null tideResult, stops the loop
     * and returns what was collected so far.
     */
    fun collectDailyTides(): ArrayList<DailyTide> {
        val newList:ArrayList<DailyTide> = ArrayList()
        try {
            for ((index, currentTide) in tideResult!!.getTideList().withIndex()) {
                if (index == 0) {
                    newList.addAll(filterUpcomingTides(currentTide.getDailyTideList()))
                } else
                    newList.addAll(currentTide.getDailyTideList())
            }
        } catch(e: Exception) {
            e.message
        }

        return newList
    }

    /**
     * Keeps the upcoming days in input order. A day dated exactly at limitDate is treated as past,
     * because after() is strict. If the input is in date order, pastDailyTide ends as the latest
     * past day.
     */
    fun filterUpcomingTides(pastDailyTideList: List<DailyTide>): ArrayList<DailyTide> {
        val newList:ArrayList<DailyTide> = ArrayList()
        for (dailyTide in pastDailyTideList) {
            if (dailyTide.getDate().after(limitDate))
                newList.add(dailyTide)
            else
                pastDailyTide = dailyTide
        }
        return newList
    }

    /**
     * Records a detail screen view with the month text as the content name and the entity type id
     * as the content id.
     */
    fun trackMonthView(month: String) {
        val tracker = analyticsTracker
        val eventCategory = "marees"
        val sectionName = "Marées (Detail)"
        val contentName = month
        val contentId = entity.entityType.id.toString()

        // Null when the entity is not a Spot. In that case the event is sent without a title.
        val attachedEntity = (entity as? Spot)?.attachedEntity

        if (attachedEntity != null && attachedEntity.codePostal != null && attachedEntity.codePays != null) {
            // The title joins the spot name, postal code and country code with underscores, for
            // example "Plage_12345_AB".
            val title = (entity as Spot).name + "_" + attachedEntity.codePostal + "_" + attachedEntity.codePays
            tracker.trackScreen(ScreenEvent(sectionName, eventCategory, title, contentName, contentId), baseContext)
            return
        }

        tracker.trackScreen(ScreenEvent(sectionName, eventCategory, level3 = contentName, idType = contentId), baseContext)
    }

    override fun onSuccess(result: Any?) {
        // Expects a TideResult. A null result fails at the !! on the next use of the list.
        val tideResult = result as TideResult?
        contentPager.setVisibility(View.VISIBLE)
        // Stored before the adapters are notified so that their refresh sees the new data.
        this.tideResult = tideResult
        val tideList = tideResult!!.getTideList()
        runOnUiThread(DispatchRunnable(this, 2))
        if (!tideList.isEmpty()) {
            // The first month is formatted with monthFormat, giving the full month name and year
            // in the default locale.
            trackMonthView(monthFormat.format(tideList[0].month))
        }

        pagerAdapter.notifyDataSetChanged()
        indicatorAdapter.notifyDataSetChanged()
    }

    override fun onEmptyResult() {
        runOnUiThread(DispatchRunnable(this, 2))
        showErrorSnackbar(getString(R.string.error_data_load))
    }

    /**
     * Neither error path makes the content pager visible, so it stays hidden behind the error view
     * or snackbar.
     */
    override fun onError(error: VolleyError?) {
        runOnUiThread(DispatchRunnable(this, 2))
        // Network, no-connection and timeout errors show the dedicated no-connection view. Every
        // other error, like an empty result, gets the generic load-error snackbar.
        if (error is NetworkError || error is NoConnectionError || error is TimeoutError)
            showViewOnUiThread(findViewById<View>(R.id.no_connexion_view)!!)
        else
            showErrorSnackbar(getString(R.string.error_data_load))
    }

    /**
     * Moves the content pager one page back or forward, bounded by 0 and the adapter's last index.
     * Clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        if (v == previousPageButton) {
            if (contentPager.getCurrentItem() > 0) {
                contentPager.setCurrentItem(contentPager.getCurrentItem() - 1)
            }
        } else if (v == nextPageButton) {
            if (contentPager.getCurrentItem() < pagerAdapter.getCount() - 1) {
                contentPager.setCurrentItem(contentPager.getCurrentItem() + 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tide)
        if (savedInstanceState != null) {
            // A restored result is available before the fetch below completes, although that fetch
            // runs anyway.
            tideResult = savedInstanceState.getParcelable("tideInfo")
        }

        val bundle = intent.extras
        if (bundle != null) {
            // The launching intent must carry this extra, since the end of onCreate reads
            // entity.id and entity.entityType.id.
            entity = bundle.getParcelable("entity")!!
        }

        extraData = HashMap()
        dailyTideCache = HashMap()
        monthFormat = SimpleDateFormat("MMMM yyyy")
        limitDate = Date()
        // Subtracts one day through the calendar so that month and year boundaries roll over
        // correctly.
        val calendar = GregorianCalendar()
        calendar.setTime(limitDate)
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        limitDate = calendar.time

        pagePageChangeListener = TideTabPageListener(this, 0)
        indicatorPageChangeListener = TideTabPageListener(this, 1)

        loadingProgressBar = findViewById<View>(R.id.loading_progressbar) as ProgressBar
        loadingTextView = findViewById<View>(R.id.loading_textview) as TextView

        pagerAdapter = TideStatePagerAdapter(this, supportFragmentManager, 0)
        contentPager = findViewById<View>(R.id.content_pager)  as ViewPager
        contentPager.adapter = pagerAdapter
        contentPager.setOnPageChangeListener(pagePageChangeListener)
        contentPager.pageMargin = e_2.t(5f, this).toInt()
        // Stays hidden until onSuccess makes it visible, so no empty pager shows while loading.
        contentPager.visibility = View.INVISIBLE

        indicatorAdapter = BulletinIndicatorAdapter(this, 0)
        indicatorPager = (findViewById<View>(R.id.indicator_pager_container) as PagerContainer).getViewPager()
        // Keeps two indicator pages on each side of the current one alive.
        indicatorPager.offscreenPageLimit = 2
        indicatorPager.adapter = indicatorAdapter
        indicatorPager.setOnPageChangeListener(indicatorPageChangeListener)

        // Replaces the internal scroller of both pagers to slow down page transitions.
        try {
            val sInterpolator = DecelerateInterpolator()
            // mScroller is a private ViewPager field, so it is looked up by name for each pager
            // and made accessible. Each pager gets its own 400 ms FixedSpeedScroller. If the
            // lookup or assignment fails, the error is logged and that pager keeps its default
            // scroller.
            val mScrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            mScrollerField.setAccessible(true)
            val scroller = FixedSpeedScroller(contentPager.getContext(),
                    sInterpolator)
            scroller.duration = 400
            mScrollerField.set(contentPager, scroller)
            val indicatorScrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            indicatorScrollerField.setAccessible(true)
            val indicatorScroller = FixedSpeedScroller(indicatorPager.getContext(),
                    sInterpolator)
            indicatorScroller.duration = 400
            indicatorScrollerField.set(indicatorPager, indicatorScroller)
        } catch (e: NoSuchFieldException) {
            Log.e(TideActivity::class.java.simpleName, e.message.orEmpty())
        } catch (e: IllegalArgumentException) {
            Log.e(TideActivity::class.java.simpleName, e.message.orEmpty())
        } catch (e: IllegalAccessException) {
            Log.e(TideActivity::class.java.simpleName, e.message.orEmpty())
        }

        previousPageButton = findViewById<View>(R.id.previous_page_button)  as Button
        nextPageButton = findViewById<View>(R.id.next_page_button)  as Button

        previousPageButton.setOnClickListener(this)
        nextPageButton.setOnClickListener(this)

        topAdSeparatorView = findViewById<View>(R.id.top_ad_separator_view) as View
        topAdSeparatorView.visibility = View.GONE

        if (e_2.H(this))
            (findViewById<View>(R.id.tide_top_adv_container) as LinearLayout).visibility = View.GONE

        toolbar = findViewById<View>(R.id.toolbar)  as CenterTitleToolbar
        setupToolbar(null)

        if (!e_2.H(this))
            setupToolbarMenu()
        else
            bindSaveButton()

        // Runs last because the callbacks use the pagers and adapters, which must already be
        // initialised.
        DataManager.getInstance().fetchTides(entity.id, entity.entityType.id, this, this)
    }

    override fun onResume() {
        super.onResume()

        if (!tideLoaded) {
            setupToolbarForEntity(entity)
            tideLoaded = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets a recreated activity restore the last result in onCreate.
        outState.putParcelable("tideInfo", tideResult)
    }
}
