/*
 * Shows an entity's observations in a RecyclerView driven by ObservationAdapter, with ad views
 * inflated as header and footer layouts. It also offers two links: one opens the semaphore map
 * screen and one opens an interactive map centred on the entity. onCreate reads the "entity" and
 * "content_list" arguments and observes WeatherReferenceViewModel. onCreateView builds the adapter
 * from that list and the view model's windAndWaves scale, and keeps the loading views while the
 * list is empty. When an ad shows, onAdShown posts an AdapterUpdateTask to the UI thread. Context
 * wrapping and one-time injection on attach follow the same pattern as the other fragments.
 */
package app.ads

import ads.view.MultiAdsListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brinevo.ObservationAdapter
import app.core.AppBindings
import app.display.AdIdTracker
import weather2.WeatherReferenceViewModel
import app.ui.ChangeObserver
import app.weather.WeatherUtils
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity
import com.zenvitix.marine.androidapp.activities.PelneTroActivity
import com.zenvitix.marine.androidapp.data.model.referential.Buoy
import com.zenvitix.marine.androidapp.data.model.referential.Entity
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity
import com.zenvitix.marine.androidapp.views.MultiAdsView
import com.eldetra.component.map.data.network.model.parameters.LatLng
import injection.FragmentComponentManager
import injection.InflaterContextWrapper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.TimeZone
import com.bumptech.glide.e_2

class SemaphoreForecastFragment : BaseAdsFragment(), MultiAdsListener, View.OnClickListener {

    /**
     * Must be non-null by onCreateView, where isEmpty is called through !!; updateContent later
     * swaps in a copy of fresh data.
     */
    var contentList: ArrayList<*>? = null

    lateinit var viewModel: WeatherReferenceViewModel

    /**
     * Needed only when the forecast map link is clicked; a missing "entity" argument makes that
     * click throw.
     */
    var entity: Entity? = null

    var recyclerView: RecyclerView? = null

    lateinit var forecastAdapter: ObservationAdapter

    lateinit var layoutManager: LinearLayoutManager

    lateinit var rootView: View

    /**
     * Set only when e_2.H(activity) is false. While it is null, the topAdsView branch in onAdShown
     * cannot match any shown view.
     */
    var topAdsView: MultiAdsView? = null

    lateinit var bottomAdsView: MultiAdsView

    lateinit var loadingProgressBar: ProgressBar

    lateinit var loadingTextView: TextView

    lateinit var moreContainer: LinearLayout

    lateinit var pelneTroLayout: LinearLayout

    lateinit var forecastMapLayout: LinearLayout

    lateinit var forecastMapSeparator: View

    /**
     * Taken from e_2.A(context) and applied to moreContainer below.
     */
    var bannerMargin: Int = 0

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // requireArguments is reached only after the null check, so it cannot throw here.
        if (arguments != null) {
            entity = requireArguments().getParcelable("entity")
            // A stored value that is not an ArrayList throws ClassCastException; an absent key
            // leaves contentList null.
            contentList = requireArguments().getSerializable("content_list") as ArrayList<*>?
        }
        viewModel = ViewModelProvider(
                this,
                defaultViewModelProviderFactory
        ).get(WeatherReferenceViewModel::class.java)
        // Bound to the fragment's lifecycle, so the observer outlives view recreation until
        // onDestroy.
        viewModel.referenceState.observe(this, ChangeObserver(this, 5))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_semaphore_forecast, container, false)

        // Banner margins
        bannerMargin = e_2.A(context).toInt()

        // Loading
        loadingProgressBar = rootView.findViewById<ProgressBar>(R.id.loading_progressbar)!!
        loadingTextView = rootView.findViewById<TextView>(R.id.loading_textview)!!
        recyclerView = rootView.findViewById(R.id.forecast_recyclerview)
        layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView!!.layoutManager = layoutManager

        // Set up header view (Ad 5)
        val headerLayout = LayoutInflater.from(activity).inflate(R.layout.item_live_ad_banner, recyclerView, false)
        if (!e_2.H(activity)) {
            topAdsView = headerLayout.findViewById(R.id.multi_ads_view)
            topAdsView!!.setAdLoadedListener(this)
            topAdsView!!.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5)
        }

        // Set up footer view (Ad 12)
        val footerLayout = LayoutInflater.from(activity).inflate(R.layout.item_live_ad_editor, recyclerView, false)
        // Unlike the header ad, the footer ad view is always configured.
        bottomAdsView = footerLayout.findViewById<MultiAdsView>(R.id.multi_ads_view)!!
        bottomAdsView.setAdLoadedListener(this)
        bottomAdsView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_12)

        // RecyclerView
        recyclerView = rootView.findViewById(R.id.forecast_recyclerview)
        recyclerView!!.isNestedScrollingEnabled = false

        // The colour scale reaches the adapter through the AdIdTracker built below, as its
        // colorScale.
        val speedColorScale = viewModel.weatherReferenceRepository.windAndWaves

        // isBuoy comes from the host activity's entity, not from the "entity" argument; a host of
        // another type throws ClassCastException.
        val isBuoy = (activity as SemaphoreForecastActivity).getEntity() is Buoy

        // Create observations adapter
        forecastAdapter = ObservationAdapter()
        forecastAdapter.hasHeader = false
        forecastAdapter.hasFooter = false
        forecastAdapter.context = this.activity
        forecastAdapter.adsView = footerLayout
        forecastAdapter.headerView = headerLayout
        forecastAdapter.sideMargin = e_2.A(this.activity).toInt()
        forecastAdapter.observations = contentList
        // Carries the activity and colour scale into the adapter as forecastContext.
        val mContext = AdIdTracker(24)
        mContext.context = this.activity
        mContext.colorScale = speedColorScale
        forecastAdapter.forecastContext = mContext
        // The pattern comes from resources, and the formatter uses the default locale.
        var dateFormat = SimpleDateFormat(getString(R.string.date_format_HH_mm))
        dateFormat.timeZone = TimeZone.getDefault()
        forecastAdapter.dateFormat = dateFormat
        forecastAdapter.isBuoy = isBuoy

        // Semaphore map layout
        pelneTroLayout = rootView.findViewById<LinearLayout>(R.id.semaphore_map_layout)!!
        pelneTroLayout.setOnClickListener(this)

        // Forecast map layout
        forecastMapSeparator = rootView.findViewById<View>(R.id.forecast_map_separator)!!
        forecastMapLayout = rootView.findViewById<LinearLayout>(R.id.forecast_map_layout)!!

        // Set on map click listener
        forecastMapLayout.setOnClickListener(this)

        // Get links layout
        moreContainer = rootView.findViewById<LinearLayout>(R.id.semaphore_bulletin_more_container)!!

        // Set margins if tablet
        if (e_2.H(context)) {
            e_2.L(moreContainer, bannerMargin, 0, bannerMargin, 0)
        }

        // Set recycler view
        recyclerView!!.adapter = forecastAdapter

        // Check if list is empty
        if (contentList!!.isEmpty()) {
            recyclerView!!.visibility = View.INVISIBLE
        } else {
            loadingProgressBar.visibility = View.GONE
            loadingTextView.visibility = View.GONE
        }
        return rootView
    }

    var fragmentContext: InflaterContextWrapper? = null

    override fun onAdHidden(multiAdsView: MultiAdsView) { // This method is intentionally empty
    }

    /**
     * Matches the shown view by equality against each field and posts AdapterUpdateTask with 0 for
     * the top ad and 1 for the bottom ad. A detached fragment has a null activity and skips the
     * post. runOnUiThread runs the task at once if the caller is already on the UI thread.
     */
    override fun onAdShown(multiAdsView: MultiAdsView) {
        when (multiAdsView) {
            topAdsView -> {
                if (activity != null) {
                    activity!!.runOnUiThread(AdapterUpdateTask(this, 0))
                }
            }
            bottomAdsView -> if (activity != null) {
                activity!!.runOnUiThread(AdapterUpdateTask(this, 1))
            }
        }
    }

    /**
     * Same rule as the other fragments: null only while the base context is null and contextReady
     * is false.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initFragmentContext()
        return fragmentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val result = super.onGetLayoutInflater(savedInstanceState)
        return result.cloneInContext(InflaterContextWrapper(result, this))
    }

    var contextReady = false

    fun initFragmentContext() {
        if (fragmentContext == null) {
            val wrapper = super.getContext()
            fragmentContext = InflaterContextWrapper(wrapper, this)
            // The !! requires a base context on the first call. onAttach meets this because it
            // runs after super.onAttach.
            contextReady = WeatherUtils.isFragmentGetContextFixDisabled(super.getContext()!!)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initFragmentContext()
        injectAdvertisingManager()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextClue = fragmentContext
        dagger.hilt.internal.Preconditions.checkState(contextClue == null || FragmentComponentManager.unwrapContext(contextClue) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initFragmentContext()
        injectAdvertisingManager()
    }

    var injected = false

    override fun injectAdvertisingManager() {
        if (!injected) {
            injected = true
            advertisingManager = (generatedComponent() as AppBindings).graph.advertisingManagerProvider.get() as AdvertisingManager
        }
    }

    /**
     * Dispatches on view id; both link layouts register this listener in onCreateView.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.semaphore_map_layout -> {
                // Open map activity
                val intent = Intent(activity, PelneTroActivity::class.java)
                // Started through requireContext(), which returns the wrapper; it throws if the
                // fragment is detached.
                requireContext().startActivity(intent)
            }
            R.id.forecast_map_layout -> {
                // Centres the map on the argument entity, so a missing "entity" argument throws at
                // entity!!.
                val mapIntent = InteractiveMapActivity.createMapIntent(requireContext(), LatLng(entity!!.latitude, entity!!.longitude), null, true)
                startActivity(mapIntent)
            }
        }
    }

    /**
     * The host's fetched observations (SemaphoreForecastActivity.onSuccess): they replace the list, the loading views
     * go and the list shows.
     */
    fun updateContent(observations: List<*>) {
        // Copies the incoming list, so later changes to the caller's list do not reach the
        // adapter. Calling this before onCreateView throws, because forecastAdapter is still
        // uninitialised.
        contentList = ArrayList(observations)
        forecastAdapter.observations = contentList
        forecastAdapter.notifyDataSetChanged()
        recyclerView?.visibility = View.VISIBLE
        loadingProgressBar.visibility = View.GONE
        loadingTextView.visibility = View.GONE
    }
}
