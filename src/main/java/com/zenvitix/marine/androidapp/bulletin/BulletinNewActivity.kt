/*
 * Shows a marine forecast bulletin for one spot or coastal zone. onCreate turns the intent extras
 * into an entity, binds the views and starts two requests per entity (an info call and a spot or
 * zone call), counting them in requestCount. When data arrives, bindBulletinData rebuilds the
 * per-day list; once requestCount equals expectedRequestCount it also reveals the layout, creates
 * the day adapter, shows the first tab's fragment and fills the marine-risk strip and the
 * further-links section. The selected day is kept in shared preferences under
 * "bulletin_current_offset". updateMarineRisk, updateEphemeride, updateTides and
 * showContentFragment read it through getCurrentOffset, so saveCurrentOffset must run first, as
 * refreshBulletin does. Tabs 0, 1 and 2 put a content, comparator or live fragment into one
 * container, and the code finds them again by their tags.
 */
package com.zenvitix.marine.androidapp.bulletin

import com.zenvitix.marine.androidapp.views.MultiAdsView.AdLoadedListener

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import bulletinui.ActivityClickListener
import bulletinui.ActivityRunnable
import bulletinui.AppBarOffsetListener
import app.ui.BaseMeteoActivity
import com.zenvitix.marine.androidapp.bulletin.BulletinComparatorFragment
import com.zenvitix.marine.androidapp.bulletin.BulletinContentFragment
import com.zenvitix.marine.androidapp.bulletin.BulletinDayViewAdapter
import bulletinui.BulletinListener
import com.zenvitix.marine.androidapp.bulletin.BulletinLiveDaySelectorModel
import bulletinui.ZoneClickListener

import com.zenvitix.marine.androidapp.managers.FailureCallback

import clicks.MarineRiskClickListener

import com.android.volley.VolleyError
import com.android.volley.toolbox.NetworkImageView
import com.bumptech.glide.e_2
import com.bumptech.glide.TextHelpers
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.core.model.bulletin.Bulletin
import com.zenvitix.marine.core.model.bulletin.BulletinV20
import com.zenvitix.marine.core.model.bulletin.Ephemeride
import com.zenvitix.marine.core.model.bulletin.Forecast
import com.zenvitix.marine.core.model.bulletin.ForecastAlert
import com.zenvitix.marine.androidapp.data.model.bulletin.MarineRisk
import com.zenvitix.marine.androidapp.data.model.bulletin.MarineRiskDestination
import com.zenvitix.marine.core.model.bulletin.Slack
import com.zenvitix.marine.core.model.bulletin.SpotZoneInfo
import com.zenvitix.marine.core.model.referential.CoastalZone
import com.zenvitix.marine.core.model.referential.Entity
import com.zenvitix.marine.core.model.referential.Spot
import com.zenvitix.marine.androidapp.managers.BulletinCallback
import com.zenvitix.marine.androidapp.managers.EntityProvider
import com.zenvitix.marine.androidapp.managers.DataManager
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar
import com.zenvitix.marine.androidapp.views.CircleTextView
import com.zenvitix.marine.androidapp.views.MultiAdsView
import com.zenvitix.marine.androidapp.views.StickyScrollView
import com.zenvitix.marine.androidapp.views.AppBarStateChangeListener
import com.zenvitix.marine.data.database.model.EntityType

import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20
import com.zenvitix.marine.androidapp.helpers.BulletinSideContentDescriptionV20

import app.util.EntityTypeFormatter

import language.Language

import app.ui.ActivityInjector

import com.zenvitix.marine.androidapp.fragments.LiveFragment
import live.BulletinObserver

import app.common.AppUtils

import com.zenvitix.marine.androidapp.enums.MoonPhase

import app.ui.LaunchContract
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import app.purchase.PurchaseSettings

import presentation.BulletinViewModel
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinNewsFragment

import repository.AppSettingsRepository

import com.zenvitix.marine.androidapp.application.AppPreferences

import tabs.TabSelectionCallback
import tabs.TabSelectionListener

import tasks.ActivityTask

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Besides hosting the page, the activity is the listener that requests, tabs, ad views and the
 * hosted fragments report back to. Much of its state is therefore nullable fields that stay null
 * until onCreate binds the views or bindBulletinData receives data.
 */
class BulletinNewActivity : BaseMeteoActivity(), EntityProvider, BulletinListener, TabSelectionListener, AdLoadedListener,
    FailureCallback, FragmentInteractionListener {

    /**
     * appSettings and appSettingsRepository are lateinit and are assigned only in inject().
     * onCreate reads appSettings right after super.onCreate, so the injector registered here must
     * have run by then. The formatter built on the last line is not stored anywhere.
     */
    init {
        injected = false
        addOnContextAvailableListener(ActivityInjector(this, 0))
        SimpleDateFormat("HH:mm:ss")
    }

    /**
     * Incremented once for each request onCreate starts. That is two for either entity kind: an
     * info request plus a spot or coastal zone request. bindBulletinData shows the full layout
     * only when this equals expectedRequestCount.
     */
    var requestCount = 0
    var expectedRequestCount = 0
    /**
     * Created anew in bindBulletinData each time the layout is revealed. It is null until then,
     * and selectPosition and clearSelections unwrap it with !!, so they must not run before the
     * first bind.
     */
    var dayAdapter: BulletinDayViewAdapter? = null
    /**
     * Read by the content and live fragments' arguments, by updateMarineRisk for its per-day
     * alerts and by updateTides for the daily tide of a forecast date.
     */
    var bulletinV20: BulletinV20<*>? = null
    /**
     * Passed as a serializable argument only to the comparator fragment.
     */
    var bulletin: Bulletin<*>? = null
    /**
     * The spot and zone details behind most panels: ephemeris, zone ids and links, video, sharing
     * data. bindBulletinData stops with an error snackbar when it is still null.
     */
    var spotZoneInfo: SpotZoneInfo? = null
    var stickyScrollView: StickyScrollView? = null
    var marineRiskImage: ImageView? = null
    var marineRiskText: TextView? = null
    var windAlertText: TextView? = null
    var alertLayout: LinearLayout? = null
    var briefCalendarContainer: ConstraintLayout? = null
    /**
     * From the intent. In bindBulletinData its third space-separated token is compared with each
     * upcoming forecast's day of month to pick pendingScrollPosition.
     */
    var pickerDate: String? = null
    /**
     * Built in bindBulletinData from the bulletin. Its forecast simple list defines the days, in
     * order, that the selected offset indexes. It also formats periods, tide times and tide
     * heights.
     */
    var bulletinDescription: BulletinContentDescriptionV20? = null
    /**
     * Kept as fields so the same callback objects can be handed to the DataManager requests that
     * onCreate starts.
     */
    var spotCallback: BulletinCallback? = null
    var coastalZoneCallback: BulletinCallback? = null
    var tidesCallback: BulletinCallback? = null
    var copyrightText: TextView? = null
    var bottomContainer: LinearLayout? = null
    var tideContainer: LinearLayout? = null
    var tideChild1: LinearLayout? = null
    var tideChild2: LinearLayout? = null
    var tideChild3: LinearLayout? = null
    var tideChild4: LinearLayout? = null
    var lowTide1Text: TextView? = null
    var lowTide2Text: TextView? = null
    var highTide1Text: TextView? = null
    var highTide2Text: TextView? = null
    var lowTide1PeriodText: TextView? = null
    var lowTide2PeriodText: TextView? = null
    var highTide1PeriodText: TextView? = null
    var highTide2PeriodText: TextView? = null
    var lowTide1HeightText: TextView? = null
    var lowTide2HeightText: TextView? = null
    var highTide1HeightText: TextView? = null
    var highTide2HeightText: TextView? = null
    var tideCoeff1View: CircleTextView? = null
    var tideCoeff2View: CircleTextView? = null
    var appBar: AppBarLayout? = null
    var menuTabLayout: TabLayout? = null
    var dayRecyclerView: RecyclerView? = null
    /**
     * Obtained in onCreate through ViewModelProvider, so it survives configuration changes. Its
     * getValue() result decides whether marine-risk teasing is hidden and whether the comparator
     * keeps a day past the first.
     */
    lateinit var bulletinViewModel: BulletinViewModel
    lateinit var toolbarTitle: TextView
    var moreInfoAdsView: MultiAdsView? = null
    var topAdsView: MultiAdsView? = null
    /**
     * Cached once built, so switching back to tab 0 or 1 reuses the same instance. Its arguments
     * therefore keep the day offset from when it was created.
     */
    var contentFragment: BulletinContentFragment? = null
    var comparatorFragment: BulletinComparatorFragment? = null
    /**
     * The container all three tab fragments are swapped into. updateStickyTags measures its
     * on-screen visibility.
     */
    var bulletinContainer: FragmentContainerView? = null
    /**
     * One item per day (the bulletin's simple forecasts), and the list index is the day offset.
     */
    val forecastItems: ArrayList<BulletinLiveDaySelectorModel?> = ArrayList()
    /**
     * isCoastal comes from the "bulletin_costal" extra and only hides the coastal-area link.
     * isCoastalZone is set when the entity is a CoastalZone and picks the zone paths for loading
     * data and for the live-tab check.
     */
    var isCoastal = false
    /**
     * An optional title from the intent. When TextHelpers.O accepts it, it is shown instead of the
     * entity's own name in onCreate, bindBulletinData and setTitle.
     */
    var entityName: String? = null
    var tideSectionContainer: RelativeLayout? = null
    var tideButton: Button? = null
    var isCoastalZone = false
    var sunriseText: TextView? = null
    var zenithText: TextView? = null
    var minDiffText: TextView? = null
    var sunsetText: TextView? = null
    var moonPhaseImage: ImageView? = null
    var moonCodeText: TextView? = null
    var saintDayText: TextView? = null


    // GO FURTHER SECTION
    var goFurtherText: TextView? = null

    var moreContainer: LinearLayout? = null
    var shareLayout: LinearLayout? = null
    var weatherAreaLayout: LinearLayout? = null
    var videoBriefLayout: LinearLayout? = null
    var coastalAreaLayout: LinearLayout? = null
    var compareSpotLayout: LinearLayout? = null
    var alertesLayout: LinearLayout? = null
    var pelneTroLayout: LinearLayout? = null
    var portMapLayout: LinearLayout? = null
    var ratesLayout: LinearLayout? = null

    // GO FURTHER SPACERS
    var coastalSeparator: View? = null
    var ratesSeparator: View? = null
    var alertesSeparator: View? = null
    var compareSeparator: View? = null
    var goFurtherSeparator: View? = null

    /**
     * Holds "bulletin_current_offset" (the selected day) and "bulletin_state" (which of tab 0 or 1
     * scrollToPosition falls back to).
     */
    lateinit var appSettings: AppPreferences
    /**
     * Registered in onCreate before the activity starts, as registerForActivityResult requires. It
     * is launched with PurchaseSettings for the comparator and video placements.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Any?>

    //settings
    lateinit var appSettingsRepository: AppSettingsRepository

    // The app flags' store, the member BulletinNewActivity_MembersInjector sets (from the graph, in inject()).
    lateinit var appDataStore: com.zenvitix.marine.core.data.datastore.AppDataStore


    var sideContentDescription: BulletinSideContentDescriptionV20? = null
    /**
     * The EntityProvider view of the same entity field, so it changes whenever bindBulletinData
     * replaces entity.
     */
    override val currentEntity: Entity? get() = this.entity

    /**
     * The day to jump to once the day list exists, with -1 meaning none. bindBulletinData sets it
     * from pickerDate and selectPosition consumes it once. It starts at 0, not -1, so the first
     * selectPosition call with any other position selects day 0 instead.
     */
    var pendingScrollPosition: Int = 0

    /**
     * Set from the intent in onCreate, then replaced in bindBulletinData by the spot (with its
     * coastal zone attached) or by the zone taken from spotZoneInfo.
     */
    var entity: Entity? = null

    /**
     * The zone's id as a string, or null when there is no zone. Any exception, including the one
     * !! raises when spotZoneInfo is null, is swallowed and also yields null. bindBulletinData
     * treats a non-null result as one condition for showing the alerts link.
     */
    fun getZoneId(): String? {
        try {
            if (spotZoneInfo!!.zone != null) {
                return spotZoneInfo!!.zone!!.id.toString()
            }
        } catch (e1: Exception) {
            e1.toString()
        }
        return null
    }

    /**
     * Returns 0 when nothing has been saved, for instance right after onCreate removes the key.
     * Each per-day list read with this index needs at least offset + 1 items; for offset 3 that is
     * four days.
     */
    fun getCurrentOffset(): Int {
        return appSettings.get().getInt("bulletin_current_offset", 0)
    }

    /**
     * The fragment is found by tag, checking content, then comparator, then live, so only the
     * first one present is handled. The days header is tagged "sticky" only while the container is
     * at least partly on screen. The alert strip is shown only for the content fragment while the
     * container is visible, and hidden for the other two.
     */
    fun updateStickyTags() {
        val scrollBounds = Rect()
        val isVisible = bulletinContainer!!.getLocalVisibleRect(scrollBounds)
        val existingContentFragment = supportFragmentManager.findFragmentByTag("bulletinContent")
        if (existingContentFragment != null) {
            alertLayout!!.visibility = if (isVisible) View.VISIBLE else View.GONE
            val fragment = supportFragmentManager.findFragmentByTag("bulletinContent") as BulletinContentFragment?
            if (fragment != null) fragment.binding!!.bulletinShowDaysContainer.tag = if (isVisible) "sticky" else null
        } else {
            val existingComparatorFragment = supportFragmentManager.findFragmentByTag("bulletinComparator")
            if (existingComparatorFragment != null) {
                alertLayout!!.visibility = View.GONE
                val fragment =
                    supportFragmentManager.findFragmentByTag("bulletinComparator") as BulletinComparatorFragment?
                if (fragment != null) fragment.binding!!.bulletinShowDaysContainer.tag = if (isVisible) "sticky" else null
            } else {
                val bulletinLiveFragment = supportFragmentManager.findFragmentByTag("bulletinLive")
                if (bulletinLiveFragment != null) {
                    alertLayout!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Tab index 0, 1 or 2 selects the content, comparator or live fragment. Any other index does
     * nothing. Each transaction uses commitAllowingStateLoss, so it does not throw when run after
     * the state has been saved.
     */
    fun showContentFragment(currentTab: Int) {
        when (currentTab) {
            // Tab 0 does nothing at all until the description, the bulletin and the side
            // description all exist, which bindBulletinData ensures before it calls this method.
            0 -> if (bulletinDescription != null && bulletinV20 != null && sideContentDescription != null) {
                if (contentFragment == null) {
                    val forecasts = bulletinDescription!!.allDayForecasts
                    val fragment = BulletinContentFragment()
                    val arguments = Bundle()
                    arguments.putParcelable("bulletin_content_entity", entity)
                    // putParcelableArrayList needs an ArrayList, so the forecasts are copied into
                    // one. A null list is passed on as null.
                    arguments.putParcelableArrayList(
                        "bulletin_content_forecast_list",
                        if (forecasts != null) ArrayList(forecasts) else null
                    )
                    arguments.putParcelable("bulletin_content_bulletin", bulletinV20)
                    arguments.putSerializable("bulletin_content_description", bulletinDescription)
                    arguments.putSerializable("bulletin_side_content_description", sideContentDescription)
                    // The fragment opens on the day saved at the time it is built. Later day
                    // changes reach it through scrollBulletinRecycler, not through these
                    // arguments.
                    arguments.putInt("bulletin_content_position", getCurrentOffset())
                    fragment.arguments = arguments
                    contentFragment = fragment
                }
                // Skipping the transaction while finishing avoids replacing fragments in an
                // activity that is going away. The cached fragment is still kept.
                if (!isFinishing) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.activity_bulletin_container, contentFragment!!, "bulletinContent")
                        .commitAllowingStateLoss()
                }
            }

            1 -> {
                if (comparatorFragment == null) {
                    // Unlike tab 0, this branch has no null check and unwraps bulletinDescription
                    // directly. It relies on bindBulletinData having run first.
                    val forecasts = bulletinDescription!!.getForecastSimpleList()
                    val fragment = BulletinComparatorFragment()
                    val arguments = Bundle()
                    arguments.putParcelable("bulletin_comparator_entity", entity)
                    arguments.putParcelableArrayList(
                        "bulletin_comparator_forecast_list",
                        if (forecasts != null) ArrayList(forecasts) else null
                    )
                    arguments.putSerializable("bulletin_comparator_content", bulletin)
                    // The comparator gets the view model's repository settings under the forecast
                    // reference key, the same settings object the content description was built
                    // with.
                    arguments.putSerializable("bulletin_comparator_forecast_reference", bulletinViewModel.repository.settings)
                    arguments.putInt("bulletin_comparator_position", getCurrentOffset())
                    fragment.arguments = arguments
                    comparatorFragment = fragment
                }
                if (!isFinishing) {
                    supportFragmentManager.beginTransaction().replace(
                        R.id.activity_bulletin_container, comparatorFragment!!, "bulletinComparator"
                    ).commitAllowingStateLoss()
                }
            }

            2 -> {
                // A new live fragment is created on every call. Unlike tabs 0 and 1, nothing is
                // cached.
                val bulletinLiveFragment = LiveFragment()
                val arguments = Bundle()
                arguments.putParcelable("spot", entity)
                arguments.putParcelable("bulletin", bulletinV20)
                bulletinLiveFragment.arguments = arguments
                if (!isFinishing) {
                    supportFragmentManager.beginTransaction().replace(
                        R.id.activity_bulletin_container, bulletinLiveFragment, "bulletinLive"
                    )
                        .runOnCommit(ActivityRunnable(this, 1))
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Select a position
     * Cancel all previous selections and mark it selected
     *
     * @param position position to be selected
     */
    fun selectPosition(position: Int) {
        // A pending jump wins over the requested position. For example, with pendingScrollPosition
        // 2 and position 5, day 2 is marked, the fragment is scrolled to 2 and the panels are
        // refreshed for 2, while 5 is ignored. With no pending jump, or one equal to position,
        // only the marking and the day row change.
        if (pendingScrollPosition != -1 && pendingScrollPosition != position) {
            markSelected(pendingScrollPosition)
            dayAdapter!!.notifyDataSetChanged()
            scrollToPosition(pendingScrollPosition)
            refreshBulletin(pendingScrollPosition)
        } else {
            markSelected(position)
            val layoutManager = dayRecyclerView!!.layoutManager
            // The day row is scrolled one item past the chosen day. For position 3 the layout
            // manager receives 4. The saved offset and the panels are left untouched on this path.
            layoutManager?.scrollToPosition(position + 1)
            dayAdapter!!.notifyDataSetChanged()
        }
        // Reset on both paths, so a pending jump from pickerDate is applied at most once.
        pendingScrollPosition = -1
    }

    /**
     * Refresh bulletin
     */
    fun refreshBulletin(position: Int) {
        // The offset is saved first because the three update methods read the day back from
        // preferences rather than taking it as a parameter. One exception stops the remaining
        // steps: if updateMarineRisk throws, the ephemeris, tides and sticky tags keep their
        // previous day's state.
        try {
            saveCurrentOffset(position)
            updateMarineRisk()
            updateEphemeride()
            updateTides()
            updateStickyTags()
        } catch (e: Exception) {
            Log.e("com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity", e.toString())
        }
    }

    /**
     * A null or empty ephemeris list returns early and leaves the previous day's values on screen.
     * An offset past the end of the list throws, and the catch below logs it.
     */
    fun updateEphemeride() {
        try {
            val ephemeride = spotZoneInfo!!.ephemeride
            if (ephemeride == null || ephemeride.isEmpty()) {
                return
            }
            val eph: Ephemeride = ephemeride[getCurrentOffset()]
            val lunarCode = eph.getmLuneCode()
            // Moon phase matching the ephemeride code, if any
            val moonPhase = MoonPhase.values().firstOrNull { it.code == lunarCode }
            if (moonPhase != null) {
                moonPhaseImage!!.setImageResource(moonPhase.imageRes)
                moonCodeText!!.setText(moonPhase.label)
            }
            saintDayText!!.text = eph.getmSaintJour()
            sunriseText!!.text = bulletinDescription!!.getPeriod(eph.getmLeverISO())
            // The zenith line is the description's period between sunrise and sunset, followed by
            // the minutes string. The day-difference line below uses the same suffix.
            zenithText!!.text =
                bulletinDescription!!.getPeriod(
                    eph.getmLeverISO(),
                    eph.getmCoucherISO()
                ) + getString(R.string.min)
            minDiffText!!.text = eph.getmMinDiff().toString() + getString(R.string.min)
            sunsetText!!.text = bulletinDescription!!.getPeriod(eph.getmCoucherISO())
        } catch (e: Exception) {
            Log.e("com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity", e.toString())
        }
    }

    fun updateTides() {

        try {
            val forecastList = bulletinDescription!!.getForecastSimpleList()
            // The day is the forecast at the saved offset, and its date is used to look up that
            // day's tide slacks.
            val cf = (forecastList as List<Forecast>)[getCurrentOffset()]
            // No slacks are used when the entity is null or the bulletin has no daily tide for
            // that date in the entity's timezone. Either case falls into the hidden-section branch
            // below.
            val tides: List<Slack>? =
                if (entity != null && bulletinV20!!.getDailyTide(cf.getDate(), entity!!.timezone) != null) bulletinV20!!.getDailyTide(cf.getDate(), entity!!.timezone).slacks else null
            //Show tide section
            if (tides == null || tides.isEmpty()) {
                tideContainer!!.visibility = View.GONE
            } else {
                // Exactly four slacks add a 20-pixel top margin; setMargins takes pixels. Other
                // counts leave the margin as it was.
                if (tides.size == 4) {
                    val layoutParams = tideSectionContainer!!.layoutParams as LinearLayout.LayoutParams
                    layoutParams.setMargins(0, 20, 0, 0)
                    tideSectionContainer!!.layoutParams = layoutParams
                }

                val lowTideColor = ContextCompat.getColor(this, R.color.basse_mer_text_color)
                val highTideColor = ContextCompat.getColor(this, R.color.plaine_mer_text_color)
                // -1 means no coefficient. Slots 0 and 1 feed coeff1 and slots 2 and 3 feed
                // coeff2, and a later positive value overwrites an earlier one. For coefficients
                // 0, 85, 0 and 90 the circles show 85 and 90.
                var coeff1 = -1
                var coeff2 = -1
                var isLowTide: Boolean
                var iconLowTide: Drawable?
                var i = 0
                val i1 = tides.size
                while (i < i1) {
                    val slack = tides[i]
                    // Only a phase named "LowTide" gets the low-tide label, colour and icon. Any
                    // other phase is styled as high tide.
                    isLowTide = slack.phaseType.name == "LowTide"
                    iconLowTide = ContextCompat.getDrawable(
                        this,
                        if (isLowTide) R.drawable.bulletin_mer_basse else R.drawable.bulletin_mer_haute
                    )
                    if (i == 0) {
                        tideChild1!!.visibility = View.VISIBLE
                        lowTide1Text!!.text =
                            if (isLowTide) getString(R.string.basse_mer) else getString(R.string.plaine_mer)
                        lowTide1Text!!.setTextColor(if (isLowTide) lowTideColor else highTideColor)
                        lowTide1Text!!.setCompoundDrawablesWithIntrinsicBounds(
                            iconLowTide, null, null, null
                        )
                        lowTide1PeriodText!!.text =
                            bulletinDescription!!.getTidePeriod(slack, entity)
                        lowTide1HeightText!!.text =
                            bulletinDescription!!.getTideHeight(slack)
                        if (slack.coefficient > 0) {
                            coeff1 = slack.coefficient
                        }
                    } else if (i == 1) {
                        tideChild2!!.visibility = View.VISIBLE
                        highTide1Text!!.text =
                            if (isLowTide) getString(R.string.basse_mer) else getString(R.string.plaine_mer)
                        highTide1Text!!.setTextColor(if (isLowTide) lowTideColor else highTideColor)
                        highTide1Text!!.setCompoundDrawablesWithIntrinsicBounds(
                            iconLowTide, null, null, null
                        )
                        highTide1PeriodText!!.text =
                            bulletinDescription!!.getTidePeriod(slack, entity)
                        highTide1HeightText!!.text =
                            bulletinDescription!!.getTideHeight(slack)
                        if (slack.coefficient > 0) {
                            coeff1 = slack.coefficient
                        }
                    } else if (i == 2) {
                        tideChild3!!.visibility = View.VISIBLE
                        lowTide2Text!!.text =
                            if (isLowTide) getString(R.string.basse_mer) else getString(R.string.plaine_mer)
                        lowTide2Text!!.setTextColor(if (isLowTide) lowTideColor else highTideColor)
                        lowTide2Text!!.setCompoundDrawablesWithIntrinsicBounds(
                            iconLowTide, null, null, null
                        )
                        lowTide2PeriodText!!.text =
                            bulletinDescription!!.getTidePeriod(slack, entity)
                        lowTide2HeightText!!.text =
                            bulletinDescription!!.getTideHeight(slack)
                        if (slack.coefficient > 0) {
                            coeff2 = slack.coefficient
                        }
                    } else if (i == 3) {
                        tideChild4!!.visibility = View.VISIBLE
                        highTide2Text!!.text =
                            if (isLowTide) getString(R.string.basse_mer) else getString(R.string.plaine_mer)
                        highTide2Text!!.setTextColor(if (isLowTide) lowTideColor else highTideColor)
                        highTide2Text!!.setCompoundDrawablesWithIntrinsicBounds(
                            iconLowTide, null, null, null
                        )
                        highTide2PeriodText!!.text =
                            bulletinDescription!!.getTidePeriod(slack, entity)
                        highTide2HeightText!!.text =
                            bulletinDescription!!.getTideHeight(slack)
                        if (slack.coefficient > 0) {
                            coeff2 = slack.coefficient
                        }
                    }
                    if (bulletinDescription!!.tideSource!!.location != null && !bulletinDescription!!.tideSource!!
                            .location!!.isEmpty()
                    ) {
                        copyrightText!!.text = bulletinDescription!!.tideSource!!.location
                    } else {
                        copyrightText!!.visibility = View.GONE
                    }
                    i++
                }
                // A circle whose coefficient stayed at -1 (or no slack had a positive value) is
                // made invisible but keeps its space in the layout.
                if (coeff1 > 0) {
                    setCoefficientCircle(coeff1, tideCoeff1View!!)
                } else {
                    tideCoeff1View!!.visibility = View.INVISIBLE
                }
                if (coeff2 > 0) {
                    setCoefficientCircle(coeff2, tideCoeff2View!!)
                } else {
                    tideCoeff2View!!.visibility = View.INVISIBLE
                }
                // After the loop, i equals the number of slacks, so rows beyond that count are
                // hidden. For example, three slacks hide only tideChild4, and four or more hide
                // none.
                if (i == 0) {
                    tideChild1!!.visibility = View.GONE
                    tideChild2!!.visibility = View.GONE
                    tideChild3!!.visibility = View.GONE
                    tideChild4!!.visibility = View.GONE
                } else if (i == 1) {
                    tideChild2!!.visibility = View.GONE
                    tideChild3!!.visibility = View.GONE
                    tideChild4!!.visibility = View.GONE
                } else if (i == 2) {
                    tideChild3!!.visibility = View.GONE
                    tideChild4!!.visibility = View.GONE
                } else if (i == 3) {
                    tideChild4!!.visibility = View.GONE
                }
            }
        } catch (e1: Exception) {
            Log.e("com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity", e1.toString())
        }
    }

    /**
     * The tab's index is handed to markSelected as a day index. The adapter is not notified and no
     * fragment is swapped here.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        markSelected(tab.position)
    }

    /**
     * The coefficient picks a fill and a text colour by range: 1 to 40, 41 to 60, 61 to 80, 81 to
     * 100, and 101 upward. For example, 95 falls in the 81 to 100 band and gets white text. A
     * value of 0 or below makes the circle visible with its number but changes no colours;
     * updateTides only passes positive values.
     */
    fun setCoefficientCircle(coeff: Int, circle: CircleTextView) {
        var color: String? = null
        circle.visibility = View.VISIBLE
        circle.text = coeff.toString()
        if (coeff > 0 && coeff <= 40) {
            color = "#E9F2F9"
            circle.setSolidColor(color)
            circle.setTextColor(ContextCompat.getColor(this, android.R.color.black))
        } else if (coeff >= 41 && coeff <= 60) {
            color = "#8CC0E3"
            circle.setSolidColor(color)
            circle.setTextColor(ContextCompat.getColor(this, android.R.color.black))
        } else if (coeff >= 61 && coeff <= 80) {
            color = "#2A86C6"
            circle.setSolidColor(color)
            circle.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        } else if (coeff >= 81 && coeff <= 100) {
            color = "#0062A9"
            circle.setSolidColor(color)
            circle.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        } else if (coeff >= 101) {
            color = "#004374"
            circle.setSolidColor(color)
            circle.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        }
    }

    /**
     * Update marine risk UI
     */
    fun updateMarineRisk() {
        // The alert is read by the saved offset, so forecastAlerts must reach that day. Without a
        // list the alert is null and the strip's background is transparent.
        val alert: ForecastAlert? = if (bulletinV20!!.forecastAlerts != null)
            bulletinV20!!.forecastAlerts[getCurrentOffset()]
        else
            null

        // The marine risk comes from the day item at the same offset. forecastItems must already
        // be built, and the item must be non-null.
        val marineRisk: MarineRisk? = forecastItems.get(getCurrentOffset())!!.bulletinForecast.marineRisks

        alertLayout!!.visibility = View.VISIBLE
        alertLayout!!.setBackgroundColor(
            getColor(
                when (alert?.level) {
                    1 -> R.color.marine_risk_low
                    2 -> R.color.marine_risk_moderate
                    3 -> R.color.marine_risk_high
                    else -> R.color.transparent
                }
            )
        )

        // The strip's tap target is set even when marineRisk is null, and it receives that null
        // value.
        alertLayout!!.setOnClickListener(MarineRiskClickListener(8, this, marineRisk))

        if (marineRisk == null) {
            marineRiskImage!!.visibility = View.INVISIBLE
            marineRiskText!!.visibility = View.INVISIBLE
        } else {
            // Level 0 hides the icon and shows the "none" text. Levels 1 to 3 tint the icon by
            // level, and any other level tints it transparent.
            if (marineRisk.level == 0) {
                marineRiskImage!!.visibility = View.INVISIBLE
                marineRiskText!!.setText(R.string.marine_risk_none)
            } else {
                marineRiskImage!!.visibility = View.VISIBLE
                marineRiskImage!!.setColorFilter(
                    ContextCompat.getColor(
                        this, when (marineRisk.level) {
                            1 -> R.color.marine_risk_low
                            2 -> R.color.marine_risk_moderate
                            3 -> R.color.marine_risk_high
                            else -> R.color.transparent
                        }
                    ), PorterDuff.Mode.MULTIPLY
                )
                // runBlocking waits on the calling thread for the view model's suspend value
                // before the text is built.
                val hideTeasing: Boolean = runBlocking { bulletinViewModel.getValue() }
                // The teasing is appended only when hideTeasing is false, the destination is the
                // video one and the teasing is not blank. For example, text "Swell" with teasing
                // "watch" becomes "Swell : watch". Otherwise the text alone is shown.
                marineRiskText!!.text =
                    marineRisk.text + if (hideTeasing) "" else if (MarineRiskDestination.VIDEO.destination == marineRisk.destination && marineRisk.teasing != null && !marineRisk.teasing!!.isBlank()
                    ) " : " + marineRisk.teasing else ""
            }

            // Levels 1 to 3 share the same text colour. Level 0 and any other level get the "none"
            // colour.
            when (marineRisk.level) {
                1 -> marineRiskText!!.setTextColor(getColor(R.color.marine_risk_text_some))
                2 -> marineRiskText!!.setTextColor(getColor(R.color.marine_risk_text_some))
                3 -> marineRiskText!!.setTextColor(getColor(R.color.marine_risk_text_some))
                else -> marineRiskText!!.setTextColor(getColor(R.color.marine_risk_text_none))
            }

            marineRiskText!!.visibility = View.VISIBLE
        }

        // The wind alert line shows only for a present alert with a non-empty message. Its colour
        // follows the same level rule as the marine-risk text.
        if (alert != null) {
            if (TextUtils.isEmpty(alert.message)) {
                windAlertText!!.visibility = View.GONE
            } else {
                windAlertText!!.visibility = View.VISIBLE
                windAlertText!!.text = alert.message

                // Set color corresponding to alert level if present
                when (alert.level) {
                    1 -> windAlertText!!.setTextColor(getColor(R.color.marine_risk_text_some))
                    2 -> windAlertText!!.setTextColor(getColor(R.color.marine_risk_text_some))
                    3 -> windAlertText!!.setTextColor(getColor(R.color.marine_risk_text_some))
                    else -> windAlertText!!.setTextColor(getColor(R.color.marine_risk_text_none))
                }
            }
        } else {
            windAlertText!!.visibility = View.GONE
        }
    }

    /**
     * Clear all selected days
     */
    fun clearSelections() {
        // Unselects every day and then redraws the row. An empty list returns before the adapter
        // is touched, so dayAdapter may still be null in that case.
        if (forecastItems.isEmpty()) return
        for (i in forecastItems.indices) {
            forecastItems[i]!!.isSelected = false
        }
        dayAdapter!!.notifyDataSetChanged()
    }

    /**
     * Scroll to day index position
     * @param position index of day
     */
    fun scrollToPosition(position: Int) {
        Log.e(
            "com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity",
            "Scroll bulletin position : $position"
        )
        // Saved before any branch, so the selected day is stored even when the steps below throw
        // and are only logged.
        saveCurrentOffset(position)
        try {
            // When the comparator is showing and a day past the first is asked for, the purchase
            // flow is launched. If the view model's value is false, the page also switches to tab
            // 0 and scrolls the content fragment, if it can be found, to that day.
            if (supportFragmentManager.findFragmentByTag("bulletinComparator") != null && position > 0) {
                activityResultLauncher.launch(PurchaseSettings(PurchasePlacement.FORECAST_COMPARATOR_FORECAST, false))
                if (!runBlocking { bulletinViewModel.getValue() }) {
                    // Select tab(0)
                    val tab = menuTabLayout!!.getTabAt(0)
                    tab!!.select()
                    val fragment =
                        supportFragmentManager.findFragmentByTag("bulletinContent") as BulletinContentFragment?
                    fragment?.scrollBulletinRecycler(position)
                }
            } else if (supportFragmentManager.findFragmentByTag("bulletinContent") != null) {
                val fragment =
                    supportFragmentManager.findFragmentByTag("bulletinContent") as BulletinContentFragment?
                fragment?.scrollBulletinRecycler(position)
            } else if (supportFragmentManager.findFragmentByTag("bulletinComparator") != null) {
                val fragment =
                    supportFragmentManager.findFragmentByTag("bulletinComparator") as BulletinComparatorFragment?
                fragment?.scrollBulletinRecycler(position)
            } else {
                // With no tab fragment present, the tab is chosen from "bulletin_state". onCreate
                // sets it to true, which gives tab 0.
                val isContent = appSettings.get().getBoolean("bulletin_state", true)

                val tab = menuTabLayout!!.getTabAt(if (isContent) 0 else 1)
                tab!!.select()
            }
        } catch (e: Exception) {
            Log.e("com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity", e.toString())
        }
    }

    /**
     * Save current day offset
     * @param offset offset value
     */
    fun saveCurrentOffset(offset: Int) {
        // commit writes synchronously, so getCurrentOffset called right afterwards, as
        // refreshBulletin does, reads the new value.
        val settingsEditor = appSettings.editor
        settingsEditor.putInt("bulletin_current_offset", offset)
        settingsEditor.commit()
    }

    /**
     * The new screen is always opened as a coastal zone with the given id. Finishing this activity
     * keeps it from staying on the back stack.
     */
    fun openBulletinActivity(id: Int) {
        val entityType = EntityType.COASTAL_ZONE
        val intent = Intent(this@BulletinNewActivity, BulletinActivity::class.java)
        intent.putExtra("EXTRA_ENTITY_TYPE", entityType.reference)
        intent.putExtra("EXTRA_ENTITY_ID", id.toLong())
        startActivity(intent)
        finish() // Finish current activity
    }

    /**
     * Acts only for a view that is still not visible. Each reaction is posted to the UI thread as
     * an ActivityRunnable.
     */
    override fun onAdLoadedFailed(adView: MultiAdsView) {
        if (adView == moreInfoAdsView && moreInfoAdsView!!.visibility != View.VISIBLE) {
            runOnUiThread(ActivityRunnable(this, 7))
        }
        if (adView == topAdsView && topAdsView!!.visibility != View.VISIBLE) {
            runOnUiThread(ActivityRunnable(this, 0))
        }
    }

    /**
     * Load bulletin data
     */
    fun loadBulletinData() {
        // A coastal zone loads its bulletin by id. A spot loads by id and entity type, or by its
        // coordinates when its id is 0. entity must be non-null, and the id-0 path also needs it
        // to be a Spot.
        val callback = BulletinCallback(this, 2)
        showLoadingDialog()
        if (isCoastalZone) {
            DataManager.getInstance().loadCoastalZoneBulletin(entity!!.id, callback, this)
        } else {
            val entityTypeId = entity!!.entityType.id
            if (entity!!.id != 0L) {
                DataManager.getInstance().loadBulletin(entity!!.id, entityTypeId, callback, this)
            } else {
                DataManager.getInstance().loadBulletinByLocation((entity as Spot?)!!.latitude, (entity as Spot?)!!.longitude, callback, this)
            }
        }
    }

    /**
     * Select a day position
     * Unselect all days
     * @param position position to be selected
     */
    fun markSelected(position: Int) {
        // Leaves exactly one item selected when the position is in range. An out-of-range position
        // such as -1 leaves none selected. The adapter is not notified here, so callers redraw.
        if (forecastItems.isEmpty()) return
        for (i in forecastItems.indices) {
            forecastItems[i]!!.isSelected = i == position
        }
    }

    /**
     * The mirror of onAdLoadedFailed. It acts only for a loaded view that is already visible.
     */
    override fun onAdLoadedCompleted(adView: MultiAdsView) {
        if (adView == moreInfoAdsView && moreInfoAdsView!!.visibility == View.VISIBLE) {
            runOnUiThread(ActivityRunnable(this, 5))
        }
        if (adView == topAdsView && topAdsView!!.visibility == View.VISIBLE) {
            runOnUiThread(ActivityRunnable(this, 6))
        }
    }

    /**
     * Bind bulletin data to the views
     */
    fun bindBulletinData(bulletin: BulletinV20<*>, spotResponse: Boolean) {
        // Without spot and zone details there is nothing to bind. The error is shown and the
        // loading dialog closed before anything else changes.
        if (spotZoneInfo == null) {
            showErrorSnackbar(getString(R.string.error_data_load))
            dismissLoadingDialog()
            return
        }
        // For a spot response the entity becomes the spot, with the zone attached as its coastal
        // zone; otherwise it becomes the zone. The subtitle on the next line unwraps the entity,
        // so it needs one of them to be present.
        if (spotResponse) {
            // At this point spotZoneInfo cannot be null
            if (spotZoneInfo!!.spot != null) {
                spotZoneInfo!!.spot!!.coastalZone = spotZoneInfo!!.zone
                entity = spotZoneInfo!!.spot
            } else {
                entity = null
            }
        } else {
            entity = spotZoneInfo!!.zone
        }

        toolbar!!.findViewById<TextView>(R.id.toolbar_subtitle)!!.text = EntityTypeFormatter.getLabel(entity!!.entityType)

        // Live tab display
        val liveTab = menuTabLayout!!.getTabAt(2)
        if (liveTab != null) {
            liveTab.view.visibility =
                if (if (isCoastalZone) spotZoneInfo!!.zone!!.hasLive() else spotZoneInfo!!.spot!!.hasLive()) View.VISIBLE else View.GONE
        }

        // Apply toolbar chosen entity
        val entityToBeDisplayed = if (spotZoneInfo!!.spot != null) spotZoneInfo!!.spot else spotZoneInfo!!.zone

        // Dynamic title
        toolbarTitle.text = if (TextHelpers.O(entityName)) entityName else entityToBeDisplayed!!.name

        // The description is built against the current time and the view model's repository
        // settings.
        bulletinDescription = BulletinContentDescriptionV20(bulletin, entity, Date(), this, bulletinViewModel.repository.settings)
        // The side description covers the daily forecasts starting from the last forecast date in
        // the entity's timezone. When the bulletin has no dates, lastForecastDate is left as the
        // object's default.
        val daily = BulletinSideContentDescriptionV20().also {
            it.bulletin = bulletin
            it.entity = entityToBeDisplayed
            it.context = this
        }.also { contentDescription ->
            val forecastDates: List<*>? = bulletin.getForecastDates(entityToBeDisplayed!!.timezone)
            if (forecastDates != null && !forecastDates.isEmpty()) {
                contentDescription.lastForecastDate = forecastDates[forecastDates.size - 1] as Date?
            }
            contentDescription.dailyForecasts = bulletin.getDailyForecasts(
                contentDescription.lastForecastDate, entityToBeDisplayed.timezone
            )
        }
        sideContentDescription = daily
        // The list is rebuilt from scratch, one item per day and none selected, so an item's
        // index equals the day offset used everywhere else.
        forecastItems.clear()
        for (forecast in bulletinDescription!!.getForecastSimpleList() as List<Forecast>) {
            forecastItems.add(BulletinLiveDaySelectorModel(false, forecast, null))
        }
        // The rest of the work (revealing the layout, the adapter, the first fragment and the
        // links) waits until every request counted in onCreate has been matched against
        // expectedRequestCount.
        if (requestCount == expectedRequestCount) {
            stickyScrollView!!.visibility = View.VISIBLE
            briefCalendarContainer!!.visibility = View.VISIBLE
            menuTabLayout!!.visibility = View.VISIBLE
            bottomContainer!!.visibility = View.VISIBLE
            // Today's date is formatted as year-month-day and read back into calendar fields with
            // the time fields cleared, so the comparison below is by date.
            val d = Date()
            var fecha: String? = null
            try {
                fecha = SimpleDateFormat("yyyy-MM-dd").format(d)
            } catch (e: Exception) {
                Log.e("DateUtils", e.toString())
            }
            val testYear = fecha!!.split("-").toTypedArray()
            val systemCal = GregorianCalendar()
            systemCal[GregorianCalendar.YEAR] = testYear[0].toInt()
            systemCal[GregorianCalendar.MONTH] = testYear[1].toInt() - 1
            systemCal[GregorianCalendar.DAY_OF_MONTH] =
                testYear[2].toInt()
            systemCal[GregorianCalendar.HOUR] = 0
            systemCal[GregorianCalendar.MINUTE] = 0
            systemCal[GregorianCalendar.SECOND] = 0
            systemCal[GregorianCalendar.MILLISECOND] = 0
            var count = 0
            // count numbers only the forecasts dated today or later, and the matching index is
            // stored in pendingScrollPosition. For past, today and tomorrow, today is 0 and
            // tomorrow is 1. Only the day of month is compared, so the month is ignored, and a
            // later match overwrites an earlier one.
            for (forecast in bulletinDescription!!.getForecastSimpleList() as List<Forecast>) {
                val mDate3 = forecast.getDateString().split("T").toTypedArray()
                val mDate2 = mDate3[0].split("-").toTypedArray()
                val compareCal = GregorianCalendar()
                compareCal[GregorianCalendar.YEAR] =
                    mDate2[0].toInt()
                compareCal[GregorianCalendar.MONTH] =
                    mDate2[1].toInt() - 1
                compareCal[GregorianCalendar.DAY_OF_MONTH] =
                    mDate2[2].toInt()
                compareCal[GregorianCalendar.HOUR] = 0
                compareCal[GregorianCalendar.MINUTE] = 0
                compareCal[GregorianCalendar.SECOND] = 0
                compareCal[GregorianCalendar.MILLISECOND] = 0
                val systemcurr = systemCal.time
                val currentTime1 = compareCal.time
                if (currentTime1.time >= systemcurr.time) {
                    if (pickerDate != null) {
                        // The picker date must have at least three space-separated tokens. The
                        // third one, for example "07", is compared as text with the day part of
                        // the forecast's date string, so "7" would not match "07".
                        val pickerDateDay = pickerDate!!.split(" ").toTypedArray()[2]
                        val dayCount =
                            forecast.getDateString().split("T").toTypedArray()[0].split("-")
                                .toTypedArray()[2]
                        if (pickerDateDay == dayCount) {
                            pendingScrollPosition = count
                        }
                    }
                    count++
                }
            }
            // Force first day selected
            markSelected(0)
            // The adapter receives the same forecastItems list, so markSelected and
            // clearSelections change its data in place before the adapter is notified.
            dayAdapter = BulletinDayViewAdapter(
                this@BulletinNewActivity, forecastItems, bulletinDescription, this,
                spotZoneInfo, this
            )
            dayRecyclerView!!.adapter = dayAdapter
            // The runnable is posted to the day row, so it runs after the row has been laid out
            // with the new adapter.
            dayRecyclerView!!.post(ActivityRunnable(this, 2))
            // The first tab's fragment is created only on the first bind. Later binds keep the
            // cached one, along with its original arguments.
            if (contentFragment == null) {
                showContentFragment(0)
            }
            updateMarineRisk()
            if (entity is CoastalZone) {
                // -1 means there is no neighbouring zone, and that button is hidden. Otherwise a
                // ZoneClickListener is set with the zone id.
                val previousZoneId = if (spotZoneInfo != null && spotZoneInfo!!.zone != null) spotZoneInfo!!.zone!!.previousId else -1
                var button = findViewById<Button>(R.id.button_previous_zone)!!
                if (previousZoneId == -1) {
                    button.visibility = View.GONE
                } else {
                    button.visibility = View.VISIBLE
                    button.setOnClickListener(ZoneClickListener(this, previousZoneId, 0))
                }
                val nextZoneId = if (spotZoneInfo != null && spotZoneInfo!!.zone != null) spotZoneInfo!!.zone!!.nextId else -1
                button = findViewById(R.id.button_next_zone)!!
                if (nextZoneId == -1) {
                    button.visibility = View.GONE
                } else {
                    button.visibility = View.VISIBLE
                    button.setOnClickListener(ZoneClickListener(this, nextZoneId, 1))
                }
            } else {
                findViewById<View>(R.id.button_previous_zone)!!.visibility = View.GONE
                findViewById<View>(R.id.button_next_zone)!!.visibility = View.GONE
            }
            // isSpot needs both a zone id and a Spot entity. It controls the alerts link and,
            // unless the intent marked the page coastal, the coastal-area link.
            val isSpot = getZoneId() != null && entity is Spot
            videoBriefLayout!!.visibility = if (spotZoneInfo!!.video != null) View.VISIBLE else View.GONE
            ratesLayout!!.visibility = View.GONE
            ratesSeparator!!.visibility = View.GONE
            alertesLayout!!.visibility = if (isSpot) View.VISIBLE else View.GONE
            alertesSeparator!!.visibility = if (isSpot) View.VISIBLE else View.GONE
            if (!isCoastal) {
                coastalAreaLayout!!.visibility = if (isSpot) View.VISIBLE else View.GONE
                coastalSeparator!!.visibility = if (isSpot) View.VISIBLE else View.GONE
            } else {
                coastalAreaLayout!!.visibility = View.GONE
                coastalSeparator!!.visibility = View.GONE
            }
            // A spot with id 0, one built from coordinates, hides the whole further-links
            // container.
            if (entity is Spot) {
                if ((entity as Spot?)!!.id == 0L) {
                    moreContainer!!.visibility = View.GONE
                }
                if (!isSpot) {
                    alertesLayout!!.visibility = View.GONE
                    alertesSeparator!!.visibility = View.GONE
                }
                goFurtherSeparator!!.visibility = View.VISIBLE
                goFurtherText!!.visibility = View.VISIBLE
                compareSpotLayout!!.visibility = View.VISIBLE
                compareSeparator!!.visibility = View.VISIBLE
                portMapLayout!!.visibility = View.GONE
            } else {
                // A non-spot entity always shows the alerts link and the port map, and hides the
                // compare link, whatever isSpot says.
                alertesLayout!!.visibility = View.VISIBLE
                alertesSeparator!!.visibility = View.VISIBLE
                compareSpotLayout!!.visibility = View.GONE
                compareSeparator!!.visibility = View.GONE
                goFurtherSeparator!!.visibility = View.VISIBLE
                goFurtherText!!.visibility = View.VISIBLE
                portMapLayout!!.visibility = View.VISIBLE
            }

            // Display information link
            if (entity!!.isInfoPresent) {
                goFurtherSeparator!!.visibility = View.VISIBLE
                goFurtherText!!.visibility = View.VISIBLE
            }
            // The news fragment is added only when the app language is French. Its container is
            // otherwise left as it is.
            if (AppUtils.currentLanguage() == Language.FRENCH) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container_view_news, BulletinNewsFragment(), null)
                    .commitAllowingStateLoss()
            }
        }

        // Tagging
        val bundle = Bundle()
        // Every key is first set to an empty string so the page hit carries all of them. Only the
        // ones assigned below get real values.
        val keys = arrayOf(
            "screenName", "level1", "level2", "level3", "echeance", "source", "siteLanguage", "screenType",
            "idType", "idPays", "idRegion", "idDpt", "idEntite", "idArticle", "environnement", "userID",
            "userAgent"
        )
        for (key in keys) {
            bundle.putString(key, "")
        }
        bundle.putString("screenName", "Côtière")
        bundle.putString("screenType", "classique")
        bundle.putString("level1", "previsions")
        bundle.putString("level2", "cotiere")
        // The spot is preferred, as for the title. The country, region, department and entity keys
        // are set only when the tagged object is a coastal zone.
        val `object` = if (spotZoneInfo!!.spot != null) spotZoneInfo!!.spot else spotZoneInfo!!.zone
        bundle.putString("echeance", "Detail")
        bundle.putString("idType", `object`!!.entityType.id.toString())

        if (`object` is CoastalZone)
        {
            bundle.putString("level3", `object`.name + "_" + `object`.codePays)
            bundle.putString("idPays", `object`.countryNum.toString())
            bundle.putString("idRegion", "")
            bundle.putString("idDpt", "")
            bundle.putString("idEntite", `object`.id.toString())
        }

        sendGTMPageHit(bundle)
    }

    /**
     * Clearing the bundle after super has written it means a recreated activity gets an empty
     * state. It then rebuilds from the intent extras and new requests.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * Dismiss the loading dialog and show the data load error
     */
    override fun onEmptyResult() {
        // dismiss can throw IllegalStateException once the window is gone. That is ignored so that
        // the error snackbar is still shown.
        val dialog = loadingDialog
        if (dialog != null) {
            try {
                dialog.dismiss()
            } catch (iae: IllegalStateException) {
                iae.message
            }
        }
        showErrorSnackbar(getString(R.string.error_data_load))
    }

    /**
     * Request code 0 shows a non-empty "message" extra as a snackbar. Code 1 opens the purchase
     * flow for the video player placement. Other codes, or results other than RESULT_OK, do
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> if (resultCode == RESULT_OK) {
                val bundle = data?.extras
                if (bundle != null) {
                    val msg = bundle.getString("message")
                    if (msg != null && !msg.isEmpty()) {
                        showSnackbar(R.color.vert_validation, msg)
                    }
                }
            }
            1 -> if (resultCode == RESULT_OK) {
                activityResultLauncher.launch(PurchaseSettings(PurchasePlacement.FORECAST_VIDEO_VIDEO_PLAYER, false))
            }
        }
    }


    /**
     * The error is handed to an ActivityTask posted to the UI thread, so the resulting UI work
     * runs there.
     */
    override fun onError(error: VolleyError) {
        runOnUiThread(ActivityTask(21, this, error))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bulletin_new)

        // ViewModelProvider returns the same view model across recreations of this activity.
        bulletinViewModel = ViewModelProvider(this)[BulletinViewModel::class.java]

        bulletinViewModel.forecastSelected.observe(this, BulletinObserver(this, 10))

        // Registration happens here in onCreate, before the activity reaches STARTED, which the
        // activity-result API requires.
        activityResultLauncher = registerForActivityResult(LaunchContract(2), BulletinCallback(this, 3))

        //reset cache offset
        val editor = appSettings.editor
        // Removing the saved offset makes getCurrentOffset return 0, so each new page starts on
        // the first day.
        if (editor != null) {
            try {
                editor.remove("bulletin_current_offset")
                editor.commit()
            } catch (e: Exception) {
                Log.e("y9.a", e.toString())
            }
        }

        //reset state to show by Content Fragment
        appSettings.editor.putBoolean("bulletin_state", true)
        appSettings.editor.commit()

        // Read entity from intent
        if (intent.extras != null) {
            pickerDate = intent.getStringExtra("intent_key_for_picker_date")
            entity = intent.extras!!.getParcelable<Entity>("entity")

            isCoastal = intent.getBooleanExtra("bulletin_costal", false)
            entityName = intent.getStringExtra("bulletin_name_entite")
            val latitude = intent.getStringExtra("bulletin_lat")
            val longitude = intent.getStringExtra("bulletin_lon")
            val entityId = intent.getStringExtra("bulletin_id_entite")
            val entityType = intent.getStringExtra("bulletin_type_entite")

            val entityNameLocal = entityName

            if ((TextHelpers.O(entityId) && TextHelpers.O(entityType)) || (TextHelpers.O(latitude) && TextHelpers.O(longitude))) {
                if (TextHelpers.O(latitude) && TextHelpers.O(longitude)) {
                    val spot = Spot()
                    spot.latitude = latitude!!.toDouble()
                    spot.longitude = longitude!!.toDouble()
                    if (TextHelpers.O(entityNameLocal)) {
                        spot.name = entityNameLocal!!
                    }
                    entity = spot
                } else {
                    // A type equal to the coastal zone id gives a CoastalZone. Any other type
                    // gives a Spot with that type. The id and type must parse as Int, or toInt
                    // throws here.
                    if (TextHelpers.O(entityType) && EntityType.COASTAL_ZONE.id == entityType!!.toInt()) {
                        val cc = CoastalZone()
                        cc.id = entityId!!.toInt().toLong()
                        entity = cc
                    } else {
                        val spot = Spot()
                        spot.id = entityId!!.toInt().toLong()
                        spot.entityTypeInt = entityType!!.toInt()
                        entity = spot
                    }
                }
            }
        }

        // Without an entity there is nothing to load, so the activity finishes before any view is
        // bound.
        if (entity == null) {
            finish()
            return
        }

        if (entity is CoastalZone) {
            isCoastalZone = true
        }
        appBar = findViewById(R.id.bulletin_app_bar)
        menuTabLayout = findViewById(R.id.menu_tab_layout)
        dayRecyclerView = findViewById(R.id.recycler_bulletin_day_view)
        briefCalendarContainer = findViewById(R.id.bulletin_brief_calendar_container)

        val videoBriefTextView = findViewById<AppCompatTextView>(R.id.bulletin_meteo_video_brief_tv)
        val videoBriefPreview = findViewById<NetworkImageView>(R.id.bulletin_meteo_video_brief_preview)
        val videoMedioAppCompatImageView = findViewById<AppCompatImageView>(R.id.bulletin_meteo_video_brief_play)

        alertLayout = findViewById(R.id.alert_linearlayout)
        windAlertText = findViewById(R.id.wind_alert_tv)
        marineRiskImage = findViewById(R.id.marine_risk_imageview)
        marineRiskText = findViewById(R.id.marine_risk_textview)
        stickyScrollView = findViewById(R.id.bulletin_sticky_scroll_view)
        bulletinContainer = findViewById(R.id.activity_bulletin_container)
        bottomContainer = findViewById(R.id.bulletin_bottom_container)
        tideContainer = findViewById(R.id.tide_container)
        tideChild1 = findViewById(R.id.tide_child1)
        tideChild2 = findViewById(R.id.tide_child2)
        tideChild3 = findViewById(R.id.tide_child3)
        tideChild4 = findViewById(R.id.tide_child4)
        lowTide1Text = findViewById(R.id.bm1)
        lowTide1PeriodText = findViewById(R.id.bm1_period)
        lowTide1HeightText = findViewById(R.id.bm1_height)
        lowTide2Text = findViewById(R.id.bm2)
        lowTide2PeriodText = findViewById(R.id.bm2_period)
        lowTide2HeightText = findViewById(R.id.bm2_height)
        highTide1Text = findViewById(R.id.pm1)
        highTide1PeriodText = findViewById(R.id.pm1_period)
        highTide1HeightText = findViewById(R.id.pm1_height)
        highTide2Text = findViewById(R.id.pm2)
        highTide2PeriodText = findViewById(R.id.pm2_period)
        highTide2HeightText = findViewById(R.id.pm2_height)
        tideCoeff1View = findViewById(R.id.tide_coff_1)
        tideCoeff2View = findViewById(R.id.tide_coff_2)
        tideSectionContainer = findViewById(R.id.tide_section_container)
        copyrightText = findViewById(R.id.copyright)
        tideButton = findViewById(R.id.tide_button)

        // LIENS ALLER PLUS LOIN
        goFurtherText = findViewById(R.id.go_further_textview)
        moreContainer = findViewById(R.id.more_container)
        shareLayout = findViewById(R.id.share)
        weatherAreaLayout = findViewById(R.id.weather_area_layout)
        videoBriefLayout = findViewById(R.id.video_brief_layout)
        coastalAreaLayout = findViewById(R.id.coastal_area_layout)
        compareSpotLayout = findViewById(R.id.compare_spot_layout)
        alertesLayout = findViewById(R.id.alertes_layout)
        pelneTroLayout = findViewById(R.id.semaphore_map_access_layout)
        portMapLayout = findViewById(R.id.port_map_access_layout)
        ratesLayout = findViewById(R.id.rates_layout)

        // SPACERS
        coastalSeparator = findViewById(R.id.coastal_separator)
        ratesSeparator = findViewById(R.id.rates_separator)
        alertesSeparator = findViewById(R.id.alertes_separator)
        compareSeparator = findViewById(R.id.compare_separator)
        goFurtherSeparator = findViewById(R.id.go_further_separator)

        // ÉPHÉMÉRIDES
        moonPhaseImage = findViewById(R.id.moon_phase_iv)
        moonCodeText = findViewById(R.id.ephemeride_lune_code)
        saintDayText = findViewById(R.id.ephemeride_saint_jour)
        sunriseText = findViewById(R.id.ephemeride_lever_iso)
        zenithText = findViewById(R.id.ephemeride_zenith_iso)
        minDiffText = findViewById(R.id.ephemeride_min_diff)
        sunsetText = findViewById(R.id.ephemeride_coucher_iso)

        appBar!!.addOnOffsetChangedListener(AppBarOffsetListener(this))

        stickyScrollView!!.setOnScrollChangeListener(BulletinCallback(this, 1))

        // One listener class serves every link, distinguished by an index, so every tap is routed
        // back to this activity.
        tideButton!!.setOnClickListener(ActivityClickListener(this, 0))
        videoBriefLayout!!.setOnClickListener(ActivityClickListener(this, 1))
        coastalAreaLayout!!.setOnClickListener(ActivityClickListener(this, 2))
        weatherAreaLayout!!.setOnClickListener(ActivityClickListener(this, 3))
        alertesLayout!!.setOnClickListener(ActivityClickListener(this, 4))
        pelneTroLayout!!.setOnClickListener(ActivityClickListener(this, 5))
        portMapLayout!!.setOnClickListener(ActivityClickListener(this, 6))
        shareLayout!!.setOnClickListener(ActivityClickListener(this, 7))
        compareSpotLayout!!.setOnClickListener(ActivityClickListener(this, 8))

        menuTabLayout!!.addOnTabSelectedListener(TabSelectionCallback(this, 2))

        toolbar = findViewById<CenterTitleToolbar>(R.id.toolbar)
        toolbarTitle = toolbar!!.findViewById<TextView>(R.id.toolbar_title)!!

        // The first title comes from the intent. bindBulletinData sets it again once the spot or
        // zone details arrive.
        toolbarTitle.text = if (TextHelpers.O(entityName)) entityName else entity!!.name
        toolbar!!.findViewById<TextView>(R.id.toolbar_subtitle)!!.text = EntityTypeFormatter.getLabel(entity!!.entityType)
        toolbar!!.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar!!.setNavigationOnClickListener(ActivityClickListener(this, 9))

        // ADS
        if (!e_2.H(this)) {
            topAdsView = findViewById(R.id.top_ads_view_with_toolbar)
            topAdsView!!.setAdLoadedListener(this@BulletinNewActivity)
            topAdsView!!.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_3)
            topAdsView!!.visibility = View.GONE
            adsViews!!.add(topAdsView!!)
        }

        moreInfoAdsView = findViewById(R.id.ads_view_above_more_info)
        moreInfoAdsView!!.setAdLoadedListener(this@BulletinNewActivity)
        moreInfoAdsView!!.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_10)
        moreInfoAdsView!!.visibility = View.GONE
        adsViews!!.add(moreInfoAdsView!!)

        // Attach advertising manager
        if (topAdsView != null) {
            topAdsView!!.loadAd(advertisingManager)
        }
        if (moreInfoAdsView != null) {
            moreInfoAdsView!!.loadAd(advertisingManager)
        }
        // The same e_2.H(this) test chooses between hiding and showing all registered ad views.
        if (!e_2.H(this)) {
            hideAds()
        } else {
            showAds()
        }

        spotCallback = BulletinCallback(this, 4)
        coastalZoneCallback = BulletinCallback(this, 5)
        tidesCallback = BulletinCallback(this, 6)

        findViewById<View>(R.id.bulletin_no_connexion)!!.visibility = View.GONE
        // The dialog is shown before the requests start. Each branch below counts its request so
        // bindBulletinData can compare against expectedRequestCount.
        showLoadingDialog()
        //Requests
        if (entity is CoastalZone) {
            val id = entity!!.id
            DataManager.getInstance().loadCoastalZoneInfo(id, tidesCallback, this)
            requestCount++
        } else if (entity is Spot) {
            val id = entity!!.id
            val entityTypeInt = (entity as Spot?)!!.entityTypeInt

            // Info is loaded by id only when both the id and the spot's type int are non-zero.
            // Otherwise the spot's coordinates are used.
            if (id != 0L && entityTypeInt != 0) {
                DataManager.getInstance().loadSpotInfo(id, entityTypeInt, tidesCallback, this)
            } else {
                DataManager.getInstance().loadSpotInfoByLocation(
                    (entity as Spot?)!!.latitude,
                    (entity as Spot?)!!.longitude,
                    tidesCallback,
                    this
                )
            }
            requestCount++
        }
        if (entity is Spot) {
            val id = entity!!.id
            val entityTypeId = entity!!.entityType.id

            // The spot itself is loaded by id when the id and the entity type's id are non-zero.
            // Otherwise the coordinates are sent as "lat" and "lon" string parameters.
            if (id != 0L && entityTypeId != 0) {
                DataManager.getInstance().loadSpot(id, entityTypeId, spotCallback, this)
            } else {
                val params = HashMap<String, String>()
                params["lat"] = (entity as Spot?)!!.latitude.toString()
                params["lon"] = (entity as Spot?)!!.longitude.toString()
                DataManager.getInstance().loadSpotByParams(params, spotCallback, this)
            }
            requestCount++
        } else if (entity is CoastalZone) {
            val id = entity!!.id
            DataManager.getInstance().loadCoastalZone(id, coastalZoneCallback, this)
            requestCount++
        }

        // The repository call is launched in its own scope on the main dispatcher, so onCreate
        // returns without waiting for it.
        CoroutineScope(Dispatchers.Main).launch {
            appSettingsRepository.callForVat(this@BulletinNewActivity)
        }
    }

    // The host calls of the forecast and comparator fragments (BulletinContentFragment, BulletinComparatorFragment) and of
    // the day row (BulletinDayViewAdapter): the selected day (the saved day offset), the app bar's state, a day's
    // details, a tapped day and the tapped video row.
    var selectedDayPosition: Int
        get() = getCurrentOffset()
        set(value) = saveCurrentOffset(value)

    /**
     * Starts as IDLE and changes only through setAppBarState.
     */
    private var appBarStateValue = AppBarStateChangeListener.State.IDLE

    fun getAppBarState(): AppBarStateChangeListener.State = appBarStateValue

    fun setAppBarState(state: AppBarStateChangeListener.State) {
        appBarStateValue = state
    }

    /**
     * The panels are refreshed for the given day, then the previously saved offset is written
     * back. For example, with 2 saved and position 4, the panels show day 4 while the fragments'
     * selected day stays 2.
     */
    fun populateBulletinExtraDetails(position: Int) {
        markSelected(position)
        dayAdapter?.notifyDataSetChanged()
        // The day's details (the update methods read the saved day); the selected day stays the fragments' to set.
        val selected = selectedDayPosition
        refreshBulletin(position)
        selectedDayPosition = selected
    }

    /**
     * Order matters. selectPosition may first apply a pending jump. scrollToPosition saves the day
     * and moves the fragment. refreshBulletin then saves it again and redraws the panels for the
     * clicked day.
     */
    override fun onDayIndicatorItemClicked(pos: Int) {
        selectPosition(pos)
        scrollToPosition(pos)
        refreshBulletin(pos)
    }

    override fun onBulletinVideoItemClicked() {
        // Reuses the video link's own click handling by passing it the video layout.
        ActivityClickListener(this, 1).onClick(videoBriefLayout)
    }

    // FragmentInteractionListener, the host that the content and comparator fragments cast their activity to: the day
    // their scroll reached is brought into the day row; the live tab and the video brief; their ad views.
    override fun onDayChanged(position: Int) {
        // Only the day row scrolls. The saved offset and the side panels are unchanged.
        dayRecyclerView?.scrollToPosition(position)
    }

    override fun onLiveClicked(callback: LivePrevisionCallbackRequest) {
        // Success is reported right after the live tab is selected, without waiting for its
        // fragment.
        menuTabLayout?.getTabAt(2)?.select()
        callback.onSuccess()
    }

    override fun onVideoBriefClicked() = onBulletinVideoItemClicked()

    override fun newMultiAdsViewAdded(multiAdsView: MultiAdsView) {
        // Added to the same list that hideAds and showAds work through.
        adsViews?.add(multiAdsView)
    }

    // The host calls of the older fragment form of this page (BulletinNewFragment): the place's coastal zone (its name
    // and codes for the alerts row), the share data, the top banner's zone (LocalitiesBanner, zone 3, the banner this
    // screen shows), the title as the bound bulletin shows it, the news articles it lists (this screen lists its news
    // through BulletinNewsFragment: nothing fills this list) and the Xiti page tags of its forecast and comparator views.
    fun getNomZc(): String? = spotZoneInfo?.zone?.name

    /**
     * Unlike the getters around it, this one throws when there are no zone details instead of
     * returning null.
     */
    fun getCodeZone(): Int = spotZoneInfo!!.zone!!.codeZone

    fun getCodePays(): String? = spotZoneInfo?.zone?.codePays

    fun getCountryName(): String? = spotZoneInfo?.zone?.countryName

    fun getmShared(): com.zenvitix.marine.core.model.information.Partage? = spotZoneInfo?.partage

    fun getBannerZoneId(): com.zenvitix.marine.core.model.advertising.AdConfiguration.AdZoneIdentifier =
        com.zenvitix.marine.core.model.advertising.AdConfiguration.AdZoneIdentifier.LocalitiesBanner

    /**
     * An empty list. Nothing in this class adds to it.
     */
    val bulletinNews: List<com.zenvitix.marine.core.model.news.Article> = ArrayList()

    fun setTitle() {
        // Uses the spot, then the zone, then the intent's entity for the name. The intent's
        // entityName still takes precedence when TextHelpers.O accepts it.
        val shown = spotZoneInfo?.spot ?: spotZoneInfo?.zone ?: entity
        toolbarTitle.text = if (TextHelpers.O(entityName)) entityName else shown?.name
    }

    fun updateSendXitiPageTagForBulletin() = sendXitiPageTag("")

    fun updateSendXitiPageTagForOtherModel() = sendXitiPageTag("::autres_modeles")

    private fun sendXitiPageTag(view: String) {
        // No tag is sent without an entity. The page name is the mark, the view suffix, "::", then
        // id "_" name. For zone 12 named "X" with the other-models suffix this gives
        // "bulletin_cotier::autres_modeles::12_X".
        val place = entity ?: return
        val mark = if (place is CoastalZone) "bulletin_cotier" else "spot_marine"
        com.zenvitix.marine.androidapp.util.XitiHelper.getInstance().tagPage(String.format("%s%s::%s_%s", mark, view, place.id, place.name))
    }

    // The Hilt-era fields (Hilt_BulletinNewActivity injected them): the app's preferences and its settings calls.
    override fun inject() {
        // The base injection runs before this class's own fields are assigned. The data store is
        // taken from the graph provider and set through the members injector.
        super.inject()
        appSettings = AppPreferences.getInstance()
        appSettingsRepository = AppSettingsRepository()
        BulletinNewActivity_MembersInjector.injectAppDataStore(this, ((generatedComponent() as app.core.BaseComponent) as app.core.FlagsComponent).graph.appDataStoreProvider.get())
    }

    /** A tap on a day of the live tab's day selector (BulletinLiveDaySelectorViewHolder): that day's model and position. */
    interface DayIndicatorClicked {
        /**
         * The live day selector reports both the tapped day's model and its index.
         */
        fun onDayIndicatorItemClicked(model: com.zenvitix.marine.androidapp.bulletin.BulletinLiveDaySelectorModel, position: Int)
    }

    companion object {
        /**
         * Equals the default getCurrentOffset uses when no offset is saved.
         */
        const val DEFAULT_OFFSET: Int = 0

        /**
         * A bulletin link (the older splash screen's) names an entity by id and type, or a place by latitude and
         * longitude: the same test onCreate makes on its extras.
         */
        @JvmStatic
        fun isBulletinDeepLinkValid(id: String?, type: String?, latitude: String?, longitude: String?): Boolean =
            (TextHelpers.O(id) && TextHelpers.O(type)) || (TextHelpers.O(latitude) && TextHelpers.O(longitude))
    }
}
