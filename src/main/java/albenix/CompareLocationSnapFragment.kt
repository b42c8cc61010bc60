/*
 * Shows forecasts for up to four locations in side-by-side rows, plus up to three ad views.
 * onCreateView reads the locations from the host activity's intent extras and starts one forecast
 * request per non-null location through DataManager. It counts each request in expectedResponses.
 * Each row's bind method counts its response, closes the loading dialog once every request has
 * answered, builds the row's models and adapter, and reveals the row when forecasts exist.
 * onAttach must run first: it creates the wrapped context and injects the advertising manager and
 * the analytics tracker used by onResume.
 */
package albenix

import ads.view.MultiAdsListener
import analytics.ScreenEvent
import analytics.ScreenTracker
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BaseAdsFragment
import app.ui.TaskRunnable
import app.util3.AppUtils
import app.weather.WeatherUtils
import com.android.volley.VolleyError
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.compare.location.snap.CompareLocationSnapActivity
import com.zenvitix.marine.androidapp.compare.location.snap.AlbeNixModel
import com.zenvitix.marine.androidapp.data.model.bulletin.BulletinV20
import com.zenvitix.marine.androidapp.data.model.referential.Entity
import com.zenvitix.marine.androidapp.managers.DataManager
import com.zenvitix.marine.androidapp.managers.FailureCallback
import com.zenvitix.marine.androidapp.managers.SuccessCallback
import com.zenvitix.marine.androidapp.views.MultiAdsView
import com.zenvitix.marine.data.database.model.EntityType
import app.core.AppBindings
import app.forecast.ForecastFormatter
import injection.FragmentComponentManager
import injection.InflaterContextWrapper
import java.util.Date
import weather.viewmodel.WeatherReferenceStateViewModel

/**
 * Passed as the FailureCallback of every forecast request, so request failures arrive in onError
 * and onEmptyResult here.
 */
class CompareLocationSnapFragment : BaseAdsFragment(), View.OnClickListener, MultiAdsListener, FailureCallback {
    lateinit var analytics: ScreenTracker
    lateinit var rootView: View
    /**
     * Each slot stays null when its intent extra is absent; a null slot starts no request, and its
     * row stays hidden.
     */
    var spotOne: Entity? = null
    var spotTwo: Entity? = null
    var spotThree: Entity? = null
    var spotFour: Entity? = null
    /**
     * Read from the intent and used only as the last label of the screen event sent in onResume.
     */
    var totalLocations: Int = 0

    lateinit var spotOneContainer: LinearLayout
    lateinit var spotOneTitle: TextView
    lateinit var spotOneSubtitle: TextView
    lateinit var spotOneRecycler: RecyclerView
    
    lateinit var spotTwoContainer: LinearLayout
    lateinit var spotTwoTitle: TextView
    lateinit var spotTwoSubtitle: TextView
    lateinit var spotTwoRecycler: RecyclerView
    
    lateinit var spotThreeContainer: LinearLayout
    lateinit var spotThreeTitle: TextView
    lateinit var spotThreeSubtitle: TextView
    lateinit var spotThreeRecycler: RecyclerView
    
    lateinit var spotFourContainer: LinearLayout
    lateinit var spotFourTitle: TextView
    lateinit var spotFourSubtitle: TextView
    lateinit var spotFourRecycler: RecyclerView

    /**
     * Rows two to four keep their callbacks in fields, while row one's are locals in onCreateView;
     * the index passed to each callback matches its row.
     */
    lateinit var spotTwoSuccessCallback: AlbeNixCallback
    lateinit var spotTwoCoastalCallback: CompareZoneCallback
    lateinit var spotThreeSuccessCallback: AlbeNixCallback
    lateinit var spotThreeCoastalCallback: CompareZoneCallback
    lateinit var spotFourSuccessCallback: AlbeNixCallback
    lateinit var spotFourCoastalCallback: CompareZoneCallback

    /**
     * Nullable because the banner is looked up only when the check in onCreateView returns false;
     * the other two ad views are always bound.
     */
    var adViewSpot: MultiAdsView? = null
    lateinit var adViewFirstBig: MultiAdsView
    lateinit var adViewSecondBig: MultiAdsView

    var pendingRequests: Int = 0
    /**
     * loadSpot adds one for each request it starts, and each bind method that runs while attached
     * adds one received. Example: spots one and three set gives expected 2, and the dialog closes
     * on the second bind. Failures reach onError or onEmptyResult and do not add to the received
     * count.
     */
    var expectedResponses: Int = 0
    var receivedResponses: Int = 0
    
    var compareActivity: CompareLocationSnapActivity? = null
    
    var viewModel: WeatherReferenceStateViewModel? = null

    /**
     * Lets both onAttach overloads call injectAdvertisingManager while only the first call
     * resolves dependencies.
     */
    var injected = false

    /**
     * Filled by the bind methods; each list becomes the backing data of its row's adapter.
     */
    val spotOneModels = ArrayList<AlbeNixModel>()
    val spotTwoModels = ArrayList<AlbeNixModel>()
    val spotThreeModels = ArrayList<AlbeNixModel>()
    val spotFourModels = ArrayList<AlbeNixModel>()
    
    /**
     * Index 4 sets this listener apart from the per-row callbacks (0 to 3); the same instance is
     * given to all four adapters.
     */
    val itemClickListener = AlbeNixCallback(this, 4)

    /**
     * A view is revealed only when it matches the reported ad view and is not already visible. The
     * change is posted through runOnUiThread, which requires the fragment to still have an
     * activity.
     */
    override fun onAdShown(adsView: MultiAdsView) {
        if (adsView == adViewSpot && adViewSpot?.visibility != View.VISIBLE) {
            getActivity()!!.runOnUiThread(Runnable { adViewSpot?.visibility = View.VISIBLE })
        }
        if (adsView == adViewFirstBig && adViewFirstBig.visibility != View.VISIBLE) {
            getActivity()!!.runOnUiThread(Runnable { adViewFirstBig.visibility = View.VISIBLE })
        }
        if (adsView == adViewSecondBig && adViewSecondBig.visibility != View.VISIBLE) {
            getActivity()!!.runOnUiThread(Runnable { adViewSecondBig.visibility = View.VISIBLE })
        }
    }

    /**
     * Unlike onAdShown, the views are hidden directly on the calling thread, not posted to the UI
     * thread.
     */
    override fun onAdHidden(adsView: MultiAdsView) {
        if (adsView == adViewSpot && adViewSpot?.visibility == View.VISIBLE) {
            adViewSpot?.visibility = View.GONE
        }
        if (adsView == adViewFirstBig && adViewFirstBig.visibility == View.VISIBLE) {
            adViewFirstBig.visibility = View.GONE
        }
        if (adsView == adViewSecondBig && adViewSecondBig.visibility == View.VISIBLE) {
            adViewSecondBig.visibility = View.GONE
        }
    }

    /**
     * Closes the dialog and shows the load error whatever the response counts are.
     */
    override fun onEmptyResult() {
        compareActivity!!.dismissLoadingDialog()
        compareActivity!!.showErrorSnackbar(compareActivity!!.getString(R.string.error_data_load))
    }

    /**
     * Returns quietly once detached; otherwise posts a TaskRunnable built with code 19, the
     * fragment and the error to the UI thread.
     */
    override fun onError(error: VolleyError) {
        if (getActivity() == null) return
        getActivity()!!.runOnUiThread(TaskRunnable(19, this, error))
    }

    override fun injectAdvertisingManager() {
        if (!injected) {
            injected = true
            // produce() must yield an object that is both CompareLocationSnapFragmentInjector and
            // AppBindings; otherwise the casts throw ClassCastException.
            val applicationComponent = (produce() as CompareLocationSnapFragmentInjector as AppBindings).graph
            advertisingManager = applicationComponent.advertisingManagerProvider.get() as AdvertisingManager
            analytics = applicationComponent.screenTrackerProvider.get() as ScreenTracker
        }
    }

    /**
     * The wrapper is built before injection, so getContext already returns it when dependencies
     * are resolved.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectAdvertisingManager()
    }

    override fun onClick(v: View) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The ViewModel is scoped to this fragment's store. The bind methods read
        // viewModel!!.repository.windAndWaves, so this must run before any response is bound.
        val provider = ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        viewModel = provider[WeatherReferenceStateViewModel::class]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Safe-cast to a nullable type, but later !! uses require the host to be
        // CompareLocationSnapActivity.
        compareActivity = getActivity() as CompareLocationSnapActivity?
        rootView = inflater.inflate(R.layout.fragment_snap_compare_location, container, false)
        
        // A missing spot key leaves that slot null, and a missing count key yields 0 from getInt.
        getActivity()?.intent?.extras?.let { intent ->
            spotOne = intent.getParcelable("compare_location_spot_one")
            spotTwo = intent.getParcelable("compare_location_spot_two")
            spotThree = intent.getParcelable("compare_location_spot_three")
            spotFour = intent.getParcelable("compare_location_spot_four")
            totalLocations = intent.getInt("total_locations_to_compare")
        }

        spotOneContainer = rootView.findViewById(R.id.spot_one_container)!!
        spotOneTitle = rootView.findViewById(R.id.spot_one_title)!!
        spotOneSubtitle = rootView.findViewById(R.id.spot_one_sub_title)!!
        spotOneRecycler = rootView.findViewById(R.id.spot_one_recycler)!!
        // Each row lays out its forecasts horizontally, so a row scrolls sideways.
        spotOneRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        
        spotTwoContainer = rootView.findViewById(R.id.spot_two_container)!!
        spotTwoTitle = rootView.findViewById(R.id.spot_two_title)!!
        spotTwoSubtitle = rootView.findViewById(R.id.spot_two_sub_title)!!
        spotTwoRecycler = rootView.findViewById(R.id.spot_two_recycler)!!
        spotTwoRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        spotThreeContainer = rootView.findViewById(R.id.spot_three_container)!!
        spotThreeTitle = rootView.findViewById(R.id.spot_three_title)!!
        spotThreeSubtitle = rootView.findViewById(R.id.spot_three_sub_title)!!
        spotThreeRecycler = rootView.findViewById(R.id.spot_three_recycler)!!
        spotThreeRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        spotFourContainer = rootView.findViewById(R.id.spot_four_container)!!
        spotFourTitle = rootView.findViewById(R.id.spot_four_title)!!
        spotFourSubtitle = rootView.findViewById(R.id.spot_four_sub_title)!!
        spotFourRecycler = rootView.findViewById(R.id.spot_four_recycler)!!
        spotFourRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // When the check returns true, adViewSpot stays null, and the ad callbacks never match it.
        if (!com.bumptech.glide.e_2.H(context)) {
            adViewSpot = rootView.findViewById(R.id.ads_view_snap_compare_spot)!!
            adViewSpot?.setAdLoadedListener(this)
            adViewSpot?.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5)
            // Ad views start hidden; onAdShown makes them visible once an ad is shown.
            adViewSpot?.visibility = View.GONE
            registerAdView(adViewSpot!!)
        }

        adViewFirstBig = rootView.findViewById(R.id.ads_view_snap_compare_spot_first_big_multi_ads_view)!!
        adViewFirstBig.setAdLoadedListener(this)
        adViewFirstBig.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_12)
        adViewFirstBig.visibility = View.GONE
        registerAdView(adViewFirstBig)

        adViewSecondBig = rootView.findViewById(R.id.ads_view_snap_compare_spot_secound_big_multi_ads_view)!!
        adViewSecondBig.setAdLoadedListener(this)
        adViewSecondBig.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_SPONSO_13)
        adViewSecondBig.visibility = View.GONE
        registerAdView(adViewSecondBig)

        // The touch and scroll listeners get the same row indices, 0 to 3, as the forecast
        // callbacks.
        spotOneRecycler.setOnTouchListener(CompareTouchListener(this, 0))
        spotTwoRecycler.setOnTouchListener(CompareTouchListener(this, 1))
        spotThreeRecycler.setOnTouchListener(CompareTouchListener(this, 2))
        spotFourRecycler.setOnTouchListener(CompareTouchListener(this, 3))

        spotOneRecycler.addOnScrollListener(CompareScrollListener(this, 0))
        spotTwoRecycler.addOnScrollListener(CompareScrollListener(this, 1))
        spotThreeRecycler.addOnScrollListener(CompareScrollListener(this, 2))
        spotFourRecycler.addOnScrollListener(CompareScrollListener(this, 3))

        // Shown before any request starts, so that the bind methods and the failure handlers can
        // dismiss it.
        compareActivity!!.showLoadingDialog()

        val spotOneSuccess = AlbeNixCallback(this, 0)
        val spotOneCoastal = CompareZoneCallback(this, 0)
        
        spotTwoSuccessCallback = AlbeNixCallback(this, 1)
        spotTwoCoastalCallback = CompareZoneCallback(this, 1)
        spotThreeSuccessCallback = AlbeNixCallback(this, 2)
        spotThreeCoastalCallback = CompareZoneCallback(this, 2)
        spotFourSuccessCallback = AlbeNixCallback(this, 3)
        spotFourCoastalCallback = CompareZoneCallback(this, 3)

        loadSpot(spotOne, spotOneSuccess, spotOneCoastal)
        loadSpot(spotTwo, spotTwoSuccessCallback, spotTwoCoastalCallback)
        loadSpot(spotThree, spotThreeSuccessCallback, spotThreeCoastalCallback)
        loadSpot(spotFour, spotFourSuccessCallback, spotFourCoastalCallback)

        return rootView
    }

    /**
     * Inflation through this fragment uses an inflater cloned with an InflaterContextWrapper, so
     * inflated views receive the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(InflaterContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        // analytics is lateinit and set by injectAdvertisingManager from onAttach. The location
        // count is sent as a string.
        analytics.trackScreen(ScreenEvent("Comparateur (jour)", "comparateur", "jour", totalLocations.toString()), requireActivity().baseContext)
    }

    // Coastal zones use the zone endpoint; each request started here is counted so the loading dialog closes after the last answer.
    fun loadSpot(entity: Entity?, success: SuccessCallback, coastal: SuccessCallback) {
        // A coastal zone is fetched by id with its coastal callback. Any other type is fetched by
        // id and type id with its success callback.
        entity?.let {
            if (it.entityType == EntityType.COASTAL_ZONE) {
                DataManager.getInstance().fetchZoneForecasts(it.id, coastal, this)
            } else {
                DataManager.getInstance().fetchSpotForecasts(it.id, it.entityType.id, success, this)
            }
            // Incremented after either fetch call, so the count covers both endpoints.
            expectedResponses++
        }
    }

    fun bindSpotOne(snapWeatherResponse: BulletinV20<*>) {
        // A response that arrives after detach is dropped without being counted.
        if (!isAdded) return
        receivedResponses++
        if (expectedResponses == receivedResponses) {
            compareActivity!!.dismissLoadingDialog()
        }
        // getContext() returns the InflaterContextWrapper here, which satisfies both the
        // ContextWrapper cast and the adapter's InflaterContextWrapper cast.
        val bulletin = ForecastFormatter(snapWeatherResponse, spotOne, Date(), getContext() as ContextWrapper, viewModel!!.repository.windAndWaves)
        // forecasts, simple and every entry are asserted non-null; each entry is appended as one
        // model.
        for (forecast in snapWeatherResponse.forecasts!!.simple!!) {
            spotOneModels.add(AlbeNixModel(forecast!!))
        }
        // A row with no forecasts keeps its initial visibility.
        if (spotOneModels.isNotEmpty()) {
            spotOneContainer.visibility = View.VISIBLE
            spotOneTitle.text = spotOne!!.displayName
            spotOneSubtitle.text = getString(AppUtils.entityTypeLabelRes(spotOne!!.entityType))
            spotOneRecycler.adapter = PeerHandle(getContext() as InflaterContextWrapper, spotOneModels, bulletin, itemClickListener)
        }
    }

    /**
     * Same steps as bindSpotOne, applied to the second row's slot, views and model list.
     */
    fun bindSpotTwo(snapWeatherResponse: BulletinV20<*>) {
        if (!isAdded) return
        receivedResponses++
        if (expectedResponses == receivedResponses) {
            compareActivity!!.dismissLoadingDialog()
        }
        val bulletin = ForecastFormatter(snapWeatherResponse, spotTwo, Date(), getContext() as ContextWrapper, viewModel!!.repository.windAndWaves)
        for (forecast in snapWeatherResponse.forecasts!!.simple!!) {
            spotTwoModels.add(AlbeNixModel(forecast!!))
        }
        if (spotTwoModels.isNotEmpty()) {
            spotTwoContainer.visibility = View.VISIBLE
            spotTwoTitle.text = spotTwo!!.displayName
            spotTwoSubtitle.text = getString(AppUtils.entityTypeLabelRes(spotTwo!!.entityType))
            spotTwoRecycler.adapter = PeerHandle(getContext() as InflaterContextWrapper, spotTwoModels, bulletin, itemClickListener)
        }
    }

    /**
     * Same steps as bindSpotOne, applied to the third row's slot, views and model list.
     */
    fun bindSpotThree(snapWeatherResponse: BulletinV20<*>) {
        if (!isAdded) return
        receivedResponses++
        if (expectedResponses == receivedResponses) {
            compareActivity!!.dismissLoadingDialog()
        }
        val bulletin = ForecastFormatter(snapWeatherResponse, spotThree, Date(), getContext() as ContextWrapper, viewModel!!.repository.windAndWaves)
        for (forecast in snapWeatherResponse.forecasts!!.simple!!) {
            spotThreeModels.add(AlbeNixModel(forecast!!))
        }
        if (spotThreeModels.isNotEmpty()) {
            spotThreeContainer.visibility = View.VISIBLE
            spotThreeTitle.text = spotThree!!.displayName
            spotThreeSubtitle.text = getString(AppUtils.entityTypeLabelRes(spotThree!!.entityType))
            spotThreeRecycler.adapter = PeerHandle(getContext() as InflaterContextWrapper, spotThreeModels, bulletin, itemClickListener)
        }
    }

    /**
     * Same steps as bindSpotOne, applied to the fourth row's slot, views and model list.
     */
    fun bindSpotFour(snapWeatherResponse: BulletinV20<*>) {
        if (!isAdded) return
        receivedResponses++
        if (expectedResponses == receivedResponses) {
            compareActivity!!.dismissLoadingDialog()
        }
        val bulletin = ForecastFormatter(snapWeatherResponse, spotFour, Date(), getContext() as ContextWrapper, viewModel!!.repository.windAndWaves)
        for (forecast in snapWeatherResponse.forecasts!!.simple!!) {
            spotFourModels.add(AlbeNixModel(forecast!!))
        }
        if (spotFourModels.isNotEmpty()) {
            spotFourContainer.visibility = View.VISIBLE
            spotFourTitle.text = spotFour!!.displayName
            spotFourSubtitle.text = getString(AppUtils.entityTypeLabelRes(spotFour!!.entityType))
            spotFourRecycler.adapter = PeerHandle(getContext() as InflaterContextWrapper, spotFourModels, bulletin, itemClickListener)
        }
    }

    /**
     * Created once by ensureContextWrapper and kept for the fragment's lifetime; isHiltContext
     * holds the WeatherUtils flag read at that time.
     */
    var hiltContextWrapper: InflaterContextWrapper? = null
    var isHiltContext = false

    /**
     * Returns null only when there is no base context and the flag is false; otherwise it returns
     * the wrapper, creating it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !isHiltContext) {
            return null
        }
        ensureContextWrapper()
        return hiltContextWrapper
    }

    fun ensureContextWrapper() {
        if (hiltContextWrapper == null) {
            hiltContextWrapper = InflaterContextWrapper(super.getContext(), this)
            // Needs a non-null base context, which holds when this runs from onAttach after
            // super.onAttach.
            isHiltContext = WeatherUtils.isFragmentGetContextFixDisabled(super.getContext()!!)
        }
    }

    /**
     * The checkState call throws if a wrapper already exists for a different activity. Then, as in
     * the Context overload, the wrapper and injection steps run, guarded by the null check and the
     * injected flag.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.unwrapContext(hiltContextWrapper!!) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureContextWrapper()
        injectAdvertisingManager()
    }
}
