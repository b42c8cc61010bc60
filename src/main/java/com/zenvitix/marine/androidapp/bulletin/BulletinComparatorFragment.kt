package com.zenvitix.marine.androidapp.bulletin

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.databinding.FragmentBulletinComparatorBinding
import com.zenvitix.marine.androidapp.fragments.AbstractFragment
import com.zenvitix.marine.androidapp.helpers.OtherModelContentDescriptionV20
import com.zenvitix.marine.androidapp.managers.UnitManager
import com.zenvitix.marine.androidapp.utils.BulletinComparatorUtils
import com.zenvitix.marine.androidapp.utils.ScreenUtils
import com.zenvitix.marine.core.model.bulletin.Bulletin
import com.zenvitix.marine.core.model.bulletin.Forecast
import com.zenvitix.marine.androidapp.data.model.bulletin.OtherAppForecast
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference
import com.zenvitix.marine.core.model.referential.Entity
import com.zenvitix.marine.core.utils.fromHtml
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BulletinComparatorFragment : AbstractFragment() {
    private var entity: Entity? = null
    private var bulletin: Bulletin<*>? = null
    private var daysModel: List<Forecast>? = ArrayList()
    private var forecastReference: ForecastReference? = null
    private var position: Int? = null
    private var previousOffset = -1
    private lateinit var layoutManagerDays: LinearLayoutManager
    private lateinit var layoutManagerOtherAppHour: LinearLayoutManager
    private lateinit var layoutManagerOtherAppComparator: LinearLayoutManager
    private val comparatorModel: ArrayList<List<Forecast>> = ArrayList()
    private var daysAdapter: DaysComparatorAdaptor? = null
    private var otherAppComparatorAdapter: OtherAppComparatorAdapter? = null
    private var otherAppDescription: OtherModelContentDescriptionV20? = null
    private var fragmentInteractionListener: FragmentInteractionListener? = null
    private var hourSelectionAdapter: HourSelectionAdaptor? = null
    private val hourSelectionComparatorModel: ArrayList<HourSelectionModel> = ArrayList()
    private var currentViewType = 0

    private var _binding: FragmentBulletinComparatorBinding? = null

    val binding: FragmentBulletinComparatorBinding
        get() = _binding!!

    override fun
            onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBulletinComparatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.fragmentInteractionListener = activity as FragmentInteractionListener
        getArgs()
        manageComparatorBulletinResponse()
        initUI()
        initEvents()
        initSideViewAutoTextSize()
        populateCurrentDate()
        val activity = activity
        if (activity is BulletinNewActivity) {
            binding.otherModelRecycler.post { scrollBulletinRecycler(activity.selectedDayPosition) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        this.fragmentInteractionListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.fragmentInteractionListener = context as FragmentInteractionListener
    }

    private fun getArgs() {
        this.entity = arguments?.getParcelable(BULLETIN_COMPARATOR_ENTITY)
        this.daysModel = arguments?.getParcelableArrayList(BULLETIN_COMPARATOR_FORECAST_LIST)
        this.forecastReference =
            arguments?.getSerializable(BULLETIN_COMPARATOR_FORECAST_REFERENCE) as ForecastReference?
        this.bulletin = arguments?.getSerializable(BULLETIN_COMPARATOR_CONTENT) as Bulletin<*>?
        this.position = arguments?.getInt(BULLETIN_COMPARATOR_POSITION)
    }

    private fun initUI() {
        initOtherModelSideContainer()
        initDaysRecycler()
        initHourSelectionOtherAppRecyclerView()
        initOtherModelRecyclerView()
    }

    private fun initEvents() {
        binding.timezone.setOnClickListener {
            otherAppDescription?.let {
                val timeZone = it.entity!!.timezone.id
                ScreenUtils.showCustomDialog(context, R.layout.dialog_bulletin_comparator, timeZone,
                    getString(R.string.bulletin_timezone_desc,timeZone).fromHtml()
                )
            }
        }
        binding.showDaysRecyclerView.setOnTouchListener { _, _ ->
            binding.hourSelectorOtherAppRecyclerView.stopScroll()
            binding.otherModelRecycler.stopScroll()
            setViewType(DAY_VIEW)
            false
        }

        binding.showDaysRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun
                    onScrolled(
                recyclerView: RecyclerView,
                dx: Int, dy: Int
            ) {
                if (currentViewType == DAY_VIEW) {
                    binding.hourSelectorOtherAppRecyclerView.scrollBy(dx, 0)
                    binding.otherModelRecycler.scrollBy(dx, 0)
                }
            }
        })
        binding.otherModelRecycler.setOnTouchListener { _, _ ->
            binding.showDaysRecyclerView.stopScroll()
            binding.hourSelectorOtherAppRecyclerView.stopScroll()
            setViewType(OTHER_APP_COMPARATOR_VIEW)
            false
        }

        binding.otherModelRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun
                    onScrolled(
                recyclerView: RecyclerView,
                dx: Int, dy: Int
            ) {
                try {
                    // Last item fully visible: select the last day
                    if (layoutManagerOtherAppComparator.findLastCompletelyVisibleItemPosition() == comparatorModel[0].size - 1) {
                        if (previousOffset > -1) {
                            val size = if (otherAppDescription?.forecastDateOffset != null) otherAppDescription?.forecastDateOffset!!.keys.size - 1 else 0
                            fragmentInteractionListener?.onDayChanged(size)
                            if (activity is BulletinNewActivity) {
                                (activity as BulletinNewActivity).populateBulletinExtraDetails(size)
                                (activity as BulletinNewActivity).selectedDayPosition = size
                            }
                            previousOffset = size
                        }
                    } else {
                        // Select the day of the first fully visible hour
                        val now = layoutManagerOtherAppComparator.findFirstCompletelyVisibleItemPosition()
                        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                            timeZone = TimeZone.getTimeZone(otherAppDescription?.entity?.timezone?.id)
                        }
                        val date = comparatorModel[0][now].date
                        val formattedDate: String = formatter.format(date)
                        val index = if (otherAppDescription?.forecastDateOffset != null) {
                            val dataKeys = otherAppDescription?.forecastDateOffset!!.keys.toMutableList()
                            val index1 = dataKeys.indexOf(formattedDate.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()[0])
                            index1
                        } else
                            0
                        if (index != previousOffset) {
                            fragmentInteractionListener?.onDayChanged(index)
                            if (activity != null) {
                                (activity as BulletinNewActivity).populateBulletinExtraDetails(index)
                                if (previousOffset > -1)
                                    (activity as BulletinNewActivity).selectedDayPosition = index
                            }
                            previousOffset = index
                        }
                    }
                    if (currentViewType == OTHER_APP_COMPARATOR_VIEW) {
                        binding.showDaysRecyclerView.scrollBy(dx, 0)
                        binding.hourSelectorOtherAppRecyclerView.scrollBy(dx, 0)
                    }
                } catch (e: Exception) {
                    Log.e("javaClass", e.toString())
                }
            }
        })

        binding.hourSelectorOtherAppRecyclerView.setOnTouchListener { _, _ ->
            binding.showDaysRecyclerView.stopScroll()
            binding.otherModelRecycler.stopScroll()
            setViewType(OTHER_APP_HOUR_VIEW)
            false
        }

        binding.hourSelectorOtherAppRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun
                    onScrolled(
                recyclerView: RecyclerView,
                dx: Int, dy: Int
            ) {
                if (currentViewType == OTHER_APP_HOUR_VIEW) {
                    binding.showDaysRecyclerView.scrollBy(dx, 0)
                    binding.otherModelRecycler.scrollBy(dx, 0)
                }
            }
        })
    }

    private fun initSideViewAutoTextSize() {
        val autoSizeTexts = intArrayOf(8, 9, 10, 11, 12)
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(binding.bulletinComparatorTitle, autoSizeTexts, TypedValue.COMPLEX_UNIT_SP)
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(binding.timezone, autoSizeTexts, TypedValue.COMPLEX_UNIT_SP)
    }

    private fun manageComparatorBulletinResponse() {
        if (!isAdded) return
            initOtherBulletin()
            comparatorModel.clear()
            otherAppDescription?.allModelForecast?.also {comparatorModel.addAll(it) }
    }

    private fun initDaysRecycler() {
        layoutManagerDays = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.showDaysRecyclerView.layoutManager = layoutManagerDays
        otherAppDescription?.let {
            daysAdapter = DaysComparatorAdaptor(activity, daysModel, it)
            binding.showDaysRecyclerView.adapter = daysAdapter
        }
    }

    private fun initHourSelectionOtherAppRecyclerView() {
        layoutManagerOtherAppHour = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.hourSelectorOtherAppRecyclerView.layoutManager = layoutManagerOtherAppHour
        otherAppDescription?.let { description ->
            val length = comparatorModel[0].size
            hourSelectionComparatorModel.clear()
            val forecasts = comparatorModel[0]
            for (index in 0 until length) {
                hourSelectionComparatorModel.add(HourSelectionModel().apply {
                    setmHourString(description.getStartDateStr(forecasts[index].date))
                    setmHourNebu(description.getWeatherImage(forecasts[index]))
                    setIsDay(description.getDay(forecasts[index]))
                })
            }
            hourSelectionAdapter = HourSelectionAdaptor(activity, hourSelectionComparatorModel, ArrayList(description.forecastDateOffset.values), false)
            binding.hourSelectorOtherAppRecyclerView.adapter = hourSelectionAdapter
        }
    }

    private fun initOtherModelRecyclerView() {
        layoutManagerOtherAppComparator = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.otherModelRecycler.layoutManager = layoutManagerOtherAppComparator
        otherAppDescription?.let {
            otherAppComparatorAdapter = OtherAppComparatorAdapter(activity, comparatorModel, it)
            binding.otherModelRecycler.adapter = otherAppComparatorAdapter
        }
    }

    private fun initOtherBulletin() {
        bulletin?.let {
            otherAppDescription = OtherModelContentDescriptionV20(
                it,
                entity,
                Date(),
                activity,
                forecastReference)
        }
    }

    private fun initOtherModelSideContainer() {
        val autoSizeTexts = intArrayOf(8, 9, 10, 11, 12)
        otherAppDescription?.otherAppForecast?.forEachIndexed {pos,it ->
                val view = LayoutInflater.from(activity).inflate(R.layout.item_side_other_model, null, false)
                val modelName = view.findViewById<TextView>(R.id.side_other_model_name)!!
                val modelNameContainer = view.findViewById<RelativeLayout>(R.id.side_other_model_name_container)!!
                modelNameContainer.setOnClickListener {
                    val forecast = it.tag as OtherAppForecast
                    if (forecast.desc != null) {
                        ScreenUtils.showCustomDialog(context, R.layout.dialog_bulletin_comparator, forecast.name, forecast.desc)
                    }
                }
                modelNameContainer.tag = it
                val sideOtherModelSpeed = view.findViewById<TextView>(R.id.side_other_model_speed)!!
                val sideOtherModelWindGuest = view.findViewById<TextView>(R.id.side_other_model_wind_guest)!!
                val sideOtherModelDirection = view.findViewById<TextView>(R.id.side_other_model_direction)!!
                val sideOtherModelFlag = view.findViewById<ImageView>(R.id.flag)!!
                val sideOtherModelCaption = view.findViewById<TextView>(R.id.other_model_caption)!!
                val sideModelCaption = if (it.desc == null) "" else " *"
                if (pos == 0) {
                    modelName.text = getString(R.string.meteo_consult)
                }
                else {
                    modelName.text = it.name
                }
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(modelName, autoSizeTexts, TypedValue.COMPLEX_UNIT_SP)

                val flag = BulletinComparatorUtils.getFlagResourceId(it.flag)
                if (flag != 0){
                    sideOtherModelFlag.visibility = View.VISIBLE
                    sideOtherModelFlag.setImageResource(flag)
                }
                sideOtherModelCaption.text = sideModelCaption
                activity?.let {
                        activity ->
                            sideOtherModelSpeed.setText(activity.getString(R.string.bulletin_side_wind_force) + " (" + UnitManager.getInstance().speedUnitPreference.getShortName(activity) + ")")
                            sideOtherModelWindGuest.setText(activity.getString(R.string.bulletin_side_wind_max_force) + " (" + UnitManager.getInstance().speedUnitPreference.getShortName(activity) + ")")
                            sideOtherModelDirection.setText(activity.getString(R.string.bulletin_side_wind_direction) + " (" + UnitManager.getInstance().directionUnitPreference.getShortName(activity) + ")")
                        }
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(sideOtherModelSpeed, autoSizeTexts, TypedValue.COMPLEX_UNIT_SP)
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(sideOtherModelWindGuest, autoSizeTexts, TypedValue.COMPLEX_UNIT_SP)
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(sideOtherModelDirection, autoSizeTexts, TypedValue.COMPLEX_UNIT_SP)
                binding.otherModelSideContainer.addView(view)
            }
    }

    private fun populateCurrentDate() {
        val timeZone =
            otherAppDescription?.entity?.let {
                it.timezone?.id?.let { it1 ->
                    it1
                }
            }
        if (timeZone != null) {
            binding.timezone.text = getString(R.string.caption_prefix, timeZone)
        }
    }

    private fun setViewType(viewType: Int) = apply {
        this@BulletinComparatorFragment.currentViewType = viewType
    }

    fun scrollBulletinRecycler(position: Int) {
        try {
            previousOffset = -1
            if (position > 0) {
                // Scroll to the hour following the previous day's last offset
                    val endDate = otherAppDescription?.let {
                        ArrayList(it.forecastDateOffset.values)[position - 1] + 1
                    } ?: 0
                layoutManagerOtherAppHour.scrollToPositionWithOffset(
                    endDate,
                    0
                )
                layoutManagerOtherAppComparator.scrollToPositionWithOffset(
                    endDate,
                    0
                )
            } else {
                // First day: scroll to the start
                layoutManagerOtherAppHour.scrollToPositionWithOffset(0, 0)
                layoutManagerOtherAppComparator.scrollToPositionWithOffset(0, 0)
            }
            layoutManagerDays.scrollToPositionWithOffset(position, 0)
            val activity = activity
            if (activity is BulletinNewActivity) activity.selectedDayPosition = position

        } catch (e: Exception) {
            Log.e("javaClass", e.toString())
        }
    }

    fun showStickyHeader(isVisible: Boolean) {
        (binding.bulletinShowDaysContainer.tag) =
            if (isVisible) "sticky" else null
    }

    companion object {
        private const val BULLETIN_COMPARATOR_ENTITY = "bulletin_comparator_entity"
        private const val BULLETIN_COMPARATOR_FORECAST_LIST =
            "bulletin_comparator_forecast_list"
        private const val BULLETIN_COMPARATOR_FORECAST_REFERENCE =
            "bulletin_comparator_forecast_reference"
        private const val BULLETIN_COMPARATOR_CONTENT = "bulletin_comparator_content"
        private const val BULLETIN_COMPARATOR_POSITION = "bulletin_comparator_position"
        private const val OTHER_APP_HOUR_VIEW = 1
        private const val OTHER_APP_COMPARATOR_VIEW = 2
        private const val DAY_VIEW = 3
        fun newInstance(
            entity: Entity?, daysModel: List<Forecast?>?, forecastReference: ForecastReference?,
            bulletin: Bulletin<*>?, position: Int
        ): BulletinComparatorFragment {
            val bulletinComparatorFragment = BulletinComparatorFragment()
            val bundle = Bundle()
            bundle.putParcelable(BULLETIN_COMPARATOR_ENTITY, entity)
            val arrayListDaysModel =
                daysModel?.let { ArrayList(it) }
            bundle.putParcelableArrayList(BULLETIN_COMPARATOR_FORECAST_LIST, arrayListDaysModel)
            bundle.putSerializable(BULLETIN_COMPARATOR_FORECAST_REFERENCE, forecastReference)
            bundle.putSerializable(BULLETIN_COMPARATOR_CONTENT, bulletin)
            bundle.putInt(BULLETIN_COMPARATOR_POSITION, position)
            bulletinComparatorFragment.arguments = bundle
            return bulletinComparatorFragment
        }
    }
}
