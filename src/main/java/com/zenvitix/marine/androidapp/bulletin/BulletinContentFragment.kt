/*
 * Shows one marine bulletin page as four horizontal RecyclerViews (a day strip, an hour selector,
 * wind-and-sea columns and weather columns), plus a side panel of unit labels and a sponsored ad
 * slot. All input arrives in the argument bundle that newInstance builds. onViewCreated reads it
 * back through getArgs before any adapter is created, because every init step reads the fields
 * getArgs fills. Touching a list stops the other lists and records it in currentViewType as the
 * driver, and only the driver's onScrolled passes its dx on to the others, so the lists move
 * together without echoing scrolls back. The wind-and-sea list also maps its visible column to a
 * day index through forecastDateOffset and reports day changes to the host activity, while
 * scrollBulletinRecycler does the reverse and turns a day index into a column position.
 */
package com.zenvitix.marine.androidapp.bulletin

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.databinding.FragmentMarineBulletinContentBinding
import com.zenvitix.marine.androidapp.fragments.AbstractFragment
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20
import com.zenvitix.marine.androidapp.helpers.BulletinSideContentDescriptionV20
import com.zenvitix.marine.androidapp.utils.ScreenUtils
import com.zenvitix.marine.androidapp.views.AppBarStateChangeListener
import com.zenvitix.marine.androidapp.views.MultiAdsView
import com.zenvitix.marine.androidapp.views.forceLayoutChanges
import com.zenvitix.marine.core.model.bulletin.BulletinV20
import com.zenvitix.marine.core.model.bulletin.Forecast
import com.zenvitix.marine.core.model.referential.Entity
import com.zenvitix.marine.core.utils.fromHtml
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

/**
 * The host activity must implement FragmentInteractionListener, because onAttach and onViewCreated
 * cast to it. Several paths also cast the activity to BulletinNewActivity to read and write
 * selectedDayPosition and the app bar state.
 */
class BulletinContentFragment : AbstractFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * fails on the !! check.
     */
    private var _binding: FragmentMarineBulletinContentBinding? = null
    val binding: FragmentMarineBulletinContentBinding
        get() = _binding!!

    /**
     * These fields are filled by getArgs from the argument bundle and stay null when no arguments
     * were set. A null bulletinContentDescription leaves every list without an adapter.
     */
    var entity: Entity? = null
    var forecastList: List<Forecast>? = emptyList()
    var bulletin: BulletinV20<*>? = null
    var bulletinContentDescription: BulletinContentDescriptionV20? = null
    var bulletinSideContentDescription: BulletinSideContentDescriptionV20? = null
    var position: Int? = null

    /**
     * Each lateinit layout manager is assigned by its init method during initUI. If
     * scrollBulletinRecycler runs before then, the access throws and its catch block logs the
     * error.
     */
    private lateinit var layoutManagerDays: LinearLayoutManager
    /**
     * Each adapter stays null when bulletinContentDescription is null, and
     * setHourWeatherRecyclerExpandedView depends on that null check.
     */
    private var daysAdapter: DaysAdaptor? = null

    private lateinit var layoutManagerHours: LinearLayoutManager
    private var hoursAdapter: HourSelectionAdaptor? = null

    private lateinit var layoutManagerWindAndSea: LinearLayoutManager
    private var windAndSeaAdapter: VendAndMerAdaptor? = null

    private lateinit var layoutManagerWeather: LinearLayoutManager
    private var weatherAdapter: MeteoAdaptor? = null

    /**
     * Holds the DAY_VIEW, HOUR_VIEW, WIND_AND_SEA_VIEW or WEATHER_VIEW tag of the list touched
     * last. The initial 0 matches none of them, so no list passes scrolls on until the user
     * touches one.
     */
    var currentViewType: Int = 0
    /**
     * Holds the day index last reported from wind-and-sea scrolling. The value -1 means nothing
     * has been reported since the start or since scrollBulletinRecycler reset it, and the scroll
     * listener uses this to decide whether to write selectedDayPosition.
     */
    private var previousOffset: Int = -1
    private var fragmentInteractionListener: FragmentInteractionListener? = null
    /**
     * Cleared and rebuilt by initHoursRecyclerView, and handed by reference to
     * HourSelectionAdaptor. Inside that loop a local of the same name shadows this field, which is
     * why the field is reached through this.
     */
    private val hourSelectionModel: ArrayList<HourSelectionModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMarineBulletinContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is assigned again here because onDestroyView clears it. A view recreated
        // from the back stack runs onViewCreated again without a new onAttach.
        fragmentInteractionListener = activity as FragmentInteractionListener
        // This order matters: getArgs fills the fields, initUI builds adapters from them, and the
        // later steps read the bindings that initUI prepared.
        getArgs()
        initUI()
        initEvents()
        populateCurrentDate()
        populateDataToSideView()
        initSponsoAdv()
        val activity = activity
        if (activity is BulletinNewActivity) {
            // Posting the call defers it until after the current layout pass, so the scroll
            // positions apply once the lists have been measured and given adapters.
            binding.vendAndMerRecycler.post { scrollBulletinRecycler(activity.selectedDayPosition) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment holds no views after they are destroyed,
        // and later access to binding fails fast.
        _binding = null
        fragmentInteractionListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement FragmentInteractionListener.
        fragmentInteractionListener = context as FragmentInteractionListener
    }

    private fun getArgs() {
        val arguments = arguments
        // When arguments is null, every field becomes null. That includes position, through the
        // safe call.
        entity = arguments?.getParcelable(BULLETIN_CONTENT_ENTITY)
        forecastList = arguments?.getParcelableArrayList(BULLETIN_CONTENT_FORECAST_LIST)
        bulletin = arguments?.getParcelable(BULLETIN_CONTENT_BULLETIN)
        bulletinContentDescription =
            arguments?.getSerializable(BULLETIN_CONTENT_DESCRIPTION) as BulletinContentDescriptionV20?
        bulletinSideContentDescription =
            arguments?.getSerializable(BULLETIN_SIDE_CONTENT_DESCRIPTION) as BulletinSideContentDescriptionV20?
        position = arguments?.getInt(BULLETIN_CONTENT_POSITION)
    }

    private fun initUI() {
        binding.marineWeatherContainer.forceLayoutChanges()
        binding.bulletinShowDaysContainer.forceLayoutChanges()

        // The text auto-size setup runs before the adapters are created. Each list gets its layout
        // manager even when no adapter can be built.
        initSideViewAutoTextSize()
        initDaysRecyclerView()
        initHoursRecyclerView()
        initWindAndSeaRecyclerView()
        initWeatherRecyclerView()
    }

    private fun initDaysRecyclerView() {
        layoutManagerDays = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.showDaysRecyclerView.layoutManager = layoutManagerDays
        // With no description the day strip gets a layout manager but no adapter and shows
        // nothing.
        bulletinContentDescription?.let {
            daysAdapter = DaysAdaptor(context, it)
            binding.showDaysRecyclerView.adapter = daysAdapter
        }
    }

    private fun initHoursRecyclerView() {
        layoutManagerHours = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.collapsingHourSelectorRecyclerView.layoutManager = layoutManagerHours
        bulletinContentDescription?.let { bulletinContentDescription ->
            val numberOfColumnForAllDay: Int = bulletinContentDescription.numberOfColumnForAllDay
            // Clearing first keeps the columns from being duplicated if this runs again on a
            // recreated view.
            hourSelectionModel.clear()
            val forecastList = forecastList
            for (i in 0 until numberOfColumnForAllDay) {
                val hourSelectionModel = HourSelectionModel()
                hourSelectionModel.setmHourString(
                    bulletinContentDescription.getStartDateStrForAllDay(i)
                )
                hourSelectionModel.setmHourNebu(
                    bulletinContentDescription.getWeatherImage(forecastList?.get(i))
                )
                hourSelectionModel.setIsDay(bulletinContentDescription.getDay(forecastList?.get(i)))
                this.hourSelectionModel.add(hourSelectionModel)
            }
            // Copies the offset values in map iteration order. scrollBulletinRecycler reads entry
            // d-1 plus 1 as the first column of day d, so each value acts as the last column index
            // of its day: values [7, 15, 23] give day 1 starting at column 8.
            val values: List<Int> = ArrayList(bulletinContentDescription.forecastDateOffset.values)
            // The expanded flag is true when there is no activity, or when the app bar state is
            // null, EXPANDED or IDLE. Every other state starts the adapter collapsed.
            hoursAdapter = if (activity != null) {
                val appBarStateChange =
                    (activity as BulletinNewActivity?)?.getAppBarState()
                HourSelectionAdaptor(
                    context,
                    this.hourSelectionModel,
                    values,
                    appBarStateChange == null ||
                        appBarStateChange == AppBarStateChangeListener.State.EXPANDED ||
                        appBarStateChange == AppBarStateChangeListener.State.IDLE
                )
            } else {
                HourSelectionAdaptor(context, this.hourSelectionModel, values, true)
            }
            binding.collapsingHourSelectorRecyclerView.adapter = hoursAdapter
        }
    }

    private fun initWindAndSeaRecyclerView() {
        layoutManagerWindAndSea = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.vendAndMerRecycler.layoutManager = layoutManagerWindAndSea
        bulletinContentDescription?.let { bulletinContentDescription ->
            binding.merContainer.visibility =
                if (entity != null && entity?.isSwellPresent == true) View.VISIBLE else View.GONE
            windAndSeaAdapter = VendAndMerAdaptor(context, forecastList, bulletinContentDescription)
            binding.vendAndMerRecycler.adapter = windAndSeaAdapter
        }
    }

    private fun initWeatherRecyclerView() {
        layoutManagerWeather = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.meteoRecycler.layoutManager = layoutManagerWeather
        bulletinContentDescription?.let { bulletinContentDescription ->
            weatherAdapter = MeteoAdaptor(context, forecastList, bulletinContentDescription)
            binding.meteoRecycler.adapter = weatherAdapter
        }
    }

    private fun initEvents() {
        val binding = binding
        // The touch listener returns false, so the RecyclerView still gets the event and scrolls
        // normally. Stopping the other lists first ends any fling that would keep passing its own
        // dx on while this list takes over.
        binding.showDaysRecyclerView.setOnTouchListener(View.OnTouchListener { v, event ->
            binding.collapsingHourSelectorRecyclerView.stopScroll()
            binding.vendAndMerRecycler.stopScroll()
            binding.meteoRecycler.stopScroll()
            setViewType(DAY_VIEW)
            false
        })
        // The day strip forwards its dx only while it is the recorded driver. The scrollBy calls
        // fire the other lists' onScrolled, but their driver checks fail, so the scroll does not
        // loop back.
        binding.showDaysRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (currentViewType == DAY_VIEW) {
                    binding.collapsingHourSelectorRecyclerView.scrollBy(dx, 0)
                    binding.vendAndMerRecycler.scrollBy(dx, 0)
                    binding.meteoRecycler.scrollBy(dx, 0)
                }
            }
        })

        binding.collapsingHourSelectorRecyclerView.setOnTouchListener(View.OnTouchListener { v, event ->
            binding.vendAndMerRecycler.stopScroll()
            binding.meteoRecycler.stopScroll()
            binding.showDaysRecyclerView.stopScroll()
            setViewType(HOUR_VIEW)
            false
        })
        binding.collapsingHourSelectorRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (currentViewType == HOUR_VIEW) {
                    binding.vendAndMerRecycler.scrollBy(dx, 0)
                    binding.meteoRecycler.scrollBy(dx, 0)
                    binding.showDaysRecyclerView.scrollBy(dx, 0)
                }
            }
        })

        binding.vendAndMerRecycler.setOnTouchListener(View.OnTouchListener { v, event ->
            binding.collapsingHourSelectorRecyclerView.stopScroll()
            binding.meteoRecycler.stopScroll()
            binding.showDaysRecyclerView.stopScroll()
            setViewType(WIND_AND_SEA_VIEW)
            false
        })
        binding.vendAndMerRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The day mapping runs on every scroll of this list, whether the user or another
                // list moved it. Any exception is logged and swallowed, and when it fires before
                // the forwarding step, that event is not passed on to the other lists.
                try {
                    val forecastList = forecastList
                    // When the final forecast column is fully visible, the end of the data has
                    // been reached. The first visible column may still belong to an earlier day,
                    // so the last day is selected instead.
                    if (forecastList != null &&
                        layoutManagerWindAndSea.findLastCompletelyVisibleItemPosition() == forecastList.size - 1
                    ) {
                        // Last column reached: select the last day
                        if (previousOffset > -1) {
                            // The last day index is the key count minus one, so 5 date keys give
                            // day 4. It falls back to 0 when the description or its map is null.
                            val lastDay =
                                (bulletinContentDescription?.forecastDateOffset?.keys?.size?.minus(
                                    1
                                ) ?: 0)
                            fragmentInteractionListener?.onDayChanged(lastDay)
                            if (activity != null) {
                                (activity as BulletinNewActivity?)?.populateBulletinExtraDetails(lastDay)
                                (activity as BulletinNewActivity?)?.selectedDayPosition = lastDay
                            }
                            // Unlike the other branch, this one reports again on every scroll
                            // event while the end stays visible, not only when the day changes.
                            previousOffset = lastDay
                        }
                    } else {
                        // Select the day of the first fully visible forecast column
                        val position = layoutManagerWindAndSea.findFirstCompletelyVisibleItemPosition()
                        // The column's date is formatted in the entity's time zone, so the
                        // yyyy-MM-dd part matches the day keys of forecastDateOffset.
                        val sdf: SimpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        sdf.setTimeZone(
                            TimeZone.getTimeZone(
                                bulletinContentDescription?.entity?.timezone?.id
                            )
                        )
                        val format: String? = forecastList?.get(position)?.date?.let {
                            sdf.format(
                                it
                            )
                        }
                        val offset =
                            if (bulletinContentDescription != null) {
                                val forecastDateOffset = bulletinContentDescription?.forecastDateOffset
                                val keys = forecastDateOffset?.keys
                                // The day index is the position of the column's yyyy-MM-dd text
                                // among the map keys, taken in iteration order. With keys [d0, d1,
                                // d2] and a column dated d1, the offset is 1. A missing key gives
                                // -1 from indexOf, and the ?: 0 fallback only covers a null chain.
                                forecastDateOffset?.let { keys?.let { ArrayList(keys) } }?.indexOf(
                                    format?.split(" ")
                                        ?.dropLastWhile { it.isEmpty() }
                                        ?.toTypedArray()?.get(0)
                                ) ?: 0
                            } else 0
                        // Listeners are told only when the day actually changes. The first report
                        // after a reset updates the extra details but leaves selectedDayPosition
                        // as scrollBulletinRecycler set it.
                        if (offset != previousOffset) {
                            fragmentInteractionListener?.onDayChanged(offset)
                            if (activity != null) {
                                (activity as BulletinNewActivity?)?.populateBulletinExtraDetails(offset)
                                if (previousOffset > -1) {
                                    (activity as BulletinNewActivity?)?.selectedDayPosition = offset
                                }
                            }
                            previousOffset = offset
                        }
                    }
                    // Forwarding comes after the day mapping and happens only when this list is
                    // the driver. Scrolls pushed onto it by another list still update the day but
                    // are not sent on.
                    if (currentViewType == WIND_AND_SEA_VIEW) {
                        binding.collapsingHourSelectorRecyclerView.scrollBy(dx, 0)
                        binding.meteoRecycler.scrollBy(dx, 0)
                        binding.showDaysRecyclerView.scrollBy(dx, 0)
                    }
                } catch (e: Exception) {
                    Log.e("javaClass", e.toString())
                }
            }
        })

        binding.meteoRecycler.setOnTouchListener(View.OnTouchListener { v, event ->
            binding.collapsingHourSelectorRecyclerView.stopScroll()
            binding.vendAndMerRecycler.stopScroll()
            binding.showDaysRecyclerView.stopScroll()
            setViewType(WEATHER_VIEW)
            false
        })
        binding.meteoRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (currentViewType == WEATHER_VIEW) {
                    binding.collapsingHourSelectorRecyclerView.scrollBy(dx, 0)
                    binding.vendAndMerRecycler.scrollBy(dx, 0)
                    binding.showDaysRecyclerView.scrollBy(dx, 0)
                }
            }
        })
    }

    /**
     * Only the field assignment matters here. The returned this allows chaining.
     */
    private fun setViewType(currentViewType: Int): BulletinContentFragment {
        this.currentViewType = currentViewType
        return this
    }

    private fun initSideViewAutoTextSize() {
        // These are the only sizes, in sp, that auto-sizing may pick. Each label shrinks through
        // them to fit its bounds.
        val presetSizes: IntArray = intArrayOf(8, 9, 10, 11, 12)
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.bulletinTitle,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.timezone,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        // Labels
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.windSea,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.swell,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.seaTextview,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        // Wind Side View
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideWindVitesse,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideWindRafales,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideWindDirection,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        // Mer Du Vent Side View
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.totalSeaHauteur,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.windTextview,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        // Mer Haule Side View
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideHouleDirection,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideHouleHauteur,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        // Mer View Side View
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideMerHauteur,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        // Meteo Side View
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.weatherTextview,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideAirTemp,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideSeaTemp,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideCloud,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideRainQuality,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideRiskOfStorm,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideTempFelt,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideRainRisk,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideVisibility,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sidePressure,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            binding.sideUv,
            presetSizes,
            TypedValue.COMPLEX_UNIT_SP
        )
    }

    /**
     * The load listener is registered and the view hidden before refreshAds, so the slot appears
     * only after a load completes and disappears again if a later load fails.
     */
    private fun initSponsoAdv() {
        val binding = binding
        binding.adsViewWithinBulletin.setAdLoadedListener(object : MultiAdsView.AdLoadedListener {
            override fun onAdLoadedCompleted(multiAdsView: MultiAdsView) {
                if (multiAdsView == binding.adsViewWithinBulletin && binding.adsViewWithinBulletin.visibility != View.VISIBLE) {
                    // Showing the ad goes through runOnUiThread. After the fragment is detached,
                    // activity is null and the ad stays hidden.
                    activity?.runOnUiThread {
                        binding.adsViewWithinBulletin.visibility = View.VISIBLE
                    }
                }
            }

            override fun onAdLoadedFailed(multiAdsView: MultiAdsView) {
                if (multiAdsView == binding.adsViewWithinBulletin && binding.adsViewWithinBulletin.visibility == View.VISIBLE) {
                    binding.adsViewWithinBulletin.visibility = View.GONE
                }
            }
        })
        binding.adsViewWithinBulletin.setAdvertisingSpaceId(
            AdvertisingSpaceId.METEOMARINE_SPONSO_13,
            false
        )
        binding.adsViewWithinBulletin.visibility = View.GONE
        addNewMultiAdsViewToActivity(binding.adsViewWithinBulletin)
        binding.adsViewWithinBulletin.onResumeAppended()
        binding.adsViewWithinBulletin.refreshAds()
    }

    private fun populateCurrentDate() {
        try {
            // Does nothing without a time zone id. Otherwise the label shows the id, and tapping
            // it opens a dialog with the id as title and the HTML-formatted description of that
            // zone.
            bulletinContentDescription?.entity?.timezone?.id?.let {
                binding.timezone.text = getString(R.string.caption_prefix, it)
                binding.timezone.setOnClickListener { view ->
                    ScreenUtils.showCustomDialog(
                        context, R.layout.dialog_bulletin_comparator,
                        it, (
                            getString(
                                R.string.bulletin_timezone_desc,
                                it
                            )
                        ).fromHtml()
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("javaClass", e.toString())
        }
    }

    private fun populateDataToSideView() {
        // Each section's unit strings are matched to labels by position. Entries past the handled
        // indices are ignored, and a shorter list leaves the rest of its labels unchanged. In the
        // wind-sea section, entry 0 fills two labels, totalSeaHauteur and sideMerHauteur.
        bulletinSideContentDescription?.let { bulletinSideContentDescription ->
            var index: Int = 0
            bulletinSideContentDescription.windSectionUnits.forEach {
                when (index) {
                    0 -> binding.sideWindVitesse.text = it
                    1 -> binding.sideWindRafales.text = it
                    2 -> binding.sideWindDirection.text = it
                }
                index++
            }
            index = 0
            bulletinSideContentDescription.merDuVentSectionUnits.forEach {
                when (index) {
                    0 -> {
                        binding.totalSeaHauteur.text = it
                        binding.sideMerHauteur.text = it
                    }
                    1 -> binding.sideMerPeriod.text = it
                }
                index++
            }
            index = 0
            bulletinSideContentDescription.merHauleSectionUnits.forEach {
                when (index) {
                    0 -> binding.sideHouleDirection.text = it
                    1 -> binding.sideHouleHauteur.text = it
                    2 -> binding.sideHoulePeriod.text = it
                }
                index++
            }
            index = 0
            bulletinSideContentDescription.meteoSectionUnitsNew.forEach {
                when (index) {
                    0 -> binding.sideAirTemp.text = it
                    1 -> binding.sideSeaTemp.text = it
                    2 -> binding.sideCloud.text = it
                    3 -> binding.sideRainQuality.text = it
                    4 -> binding.sideRiskOfStorm.text = it
                    5 -> binding.sideTempFelt.text = it
                    6 -> binding.sideRainRisk.text = it
                    7 -> binding.sideVisibility.text = it
                    8 -> binding.sidePressure.text = it
                    9 -> binding.sideUv.text = it
                }
                index++
            }
        }
    }

    /**
     * Turns a day index into the first column of that day. Day 0 maps to column 0, and day d maps
     * to offset value d-1 plus 1, so with values [7, 15] day 2 starts at column 16. Resetting
     * previousOffset to -1 first means the scroll events this causes still report the day but do
     * not overwrite selectedDayPosition.
     */
    fun scrollBulletinRecycler(position: Int) {
        try {
            previousOffset = -1
            var offset: Int = 0
            if (position > 0) {
                if (bulletinContentDescription != null) {
                    offset = ArrayList(bulletinContentDescription?.forecastDateOffset?.values).get(
                        position - 1
                    ) + 1
                }
            }

            // The three column lists move to the same column with no pixel offset, which keeps
            // them aligned for the lockstep scrolling.
            layoutManagerHours.scrollToPositionWithOffset(offset, 0)
            layoutManagerWindAndSea.scrollToPositionWithOffset(offset, 0)
            layoutManagerWeather.scrollToPositionWithOffset(offset, 0)
            // The day strip is positioned by the day index itself, not by the column offset.
            layoutManagerDays.scrollToPositionWithOffset(position, 0)
            if (activity is BulletinNewActivity) {
                (activity as BulletinNewActivity?)?.selectedDayPosition = position
            }
        } catch (e: Exception) {
            Log.e("javaClass", e.toString())
        }
    }

    /**
     * Does nothing if no hours adapter was created.
     */
    fun setHourWeatherRecyclerExpandedView(isExpanded: Boolean) {
        hoursAdapter?.setIsExpanded(isExpanded)
    }

    fun showStickyHeader(isVisible: Boolean) {
        // Sets or clears a marker tag on the days container. Nothing in this class reads it.
        binding.bulletinShowDaysContainer.tag = if (isVisible) "sticky" else null
    }

    companion object {
        /**
         * These view tags only need to differ from each other and from the initial 0 of
         * currentViewType.
         */
        private const val DAY_VIEW = 4
        private const val HOUR_VIEW = 1
        private const val WIND_AND_SEA_VIEW = 2
        private const val WEATHER_VIEW = 3
        /**
         * newInstance and getArgs share these keys, so both must use the same names.
         */
        private const val BULLETIN_CONTENT_ENTITY: String = "bulletin_content_entity"
        private const val BULLETIN_CONTENT_FORECAST_LIST: String = "bulletin_content_forecast_list"
        private const val BULLETIN_CONTENT_BULLETIN: String = "bulletin_content_bulletin"
        private const val BULLETIN_CONTENT_DESCRIPTION: String = "bulletin_content_description"
        private const val BULLETIN_SIDE_CONTENT_DESCRIPTION: String =
            "bulletin_side_content_description"
        private const val BULLETIN_CONTENT_POSITION: String = "bulletin_content_position"

        /**
         * Builds the argument bundle that getArgs reads back in onViewCreated. The forecast list
         * is copied into an ArrayList because putParcelableArrayList requires one, and a null list
         * stays null. Both descriptions are stored as Serializable.
         */
        fun newInstance(
            entity: Entity?, forecastList: List<Forecast>?, bulletin: BulletinV20<*>?,
            bulletinContentDescription: BulletinContentDescriptionV20?,
            bulletinSideContentDescription: BulletinSideContentDescriptionV20?,
            position: Int
        ): BulletinContentFragment {
            val fragment = BulletinContentFragment()
            val args = Bundle()
            args.putParcelable(BULLETIN_CONTENT_ENTITY, entity)
            args.putParcelableArrayList(
                BULLETIN_CONTENT_FORECAST_LIST,
                forecastList?.run { ArrayList<Forecast>(this) })
            args.putParcelable(BULLETIN_CONTENT_BULLETIN, bulletin)
            args.putSerializable(BULLETIN_CONTENT_DESCRIPTION, bulletinContentDescription)
            args.putSerializable(
                BULLETIN_SIDE_CONTENT_DESCRIPTION,
                bulletinSideContentDescription
            )
            args.putInt(BULLETIN_CONTENT_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }
}
