/*
 * Builds the home screen from an XML layout that hosts three Compose columns, a search bar and an
 * ad banner, and sends each tap to the matching activity. Favorites and map entries are observed
 * as LiveData from HomeFragmentViewModel, while spot entries are read from it directly. The
 * hosting activity must implement FragmentInteractionListener, which onAttach checks, because the
 * wind map entry is handed back to it. A coastal zone favorite takes a longer path: the zone is
 * stored in the view model, a purchase flow is launched, and the bulletin opens only from the
 * result callback registered in onCreate.
 */
package com.zenvitix.marine.androidapp.fragments.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.AbstractActivity
import com.zenvitix.marine.androidapp.activities.BookmarkManagerActivity
import com.zenvitix.marine.androidapp.activities.CountryListActivity
import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity
import com.zenvitix.marine.androidapp.activities.PelneTroActivity
import com.zenvitix.marine.androidapp.activities.VideosActivity
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity
import com.zenvitix.marine.androidapp.data.database.mappers.toCoastalZone
import com.zenvitix.marine.androidapp.data.database.mappers.toSpot
import com.zenvitix.marine.androidapp.data.model.home.HomeMapItem
import com.zenvitix.marine.androidapp.data.model.home.HomeNewsItem
import com.zenvitix.marine.androidapp.data.model.home.HomeSpotItem
import com.zenvitix.marine.androidapp.databinding.FragmentHomeBinding
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity
import com.zenvitix.marine.androidapp.ui.account.AccountEntry
import com.zenvitix.marine.androidapp.ui.components.ads.MultiAdsViewCompose
import com.zenvitix.marine.androidapp.ui.home.components.HomeColumn
import com.zenvitix.marine.androidapp.ui.home.components.HomeFavorites
import com.zenvitix.marine.androidapp.ui.home.components.HomeServices
import com.zenvitix.marine.androidapp.ui.home.components.HomeTides
import com.zenvitix.marine.androidapp.ui.home.components.HomeVerticalGrid
import com.zenvitix.marine.androidapp.ui.news.NewsActivity
import com.zenvitix.marine.androidapp.ui.purchase.Purchase
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme
import com.zenvitix.marine.androidapp.utils.ScreenUtils
import com.zenvitix.marine.androidapp.utils.getPreviUrl
import com.zenvitix.marine.androidapp.utils.isPackageInstalled
import com.zenvitix.marine.androidapp.utils.openWebPage
import com.zenvitix.marine.androidapp.views.MultiAdsView
import com.zenvitix.marine.androidapp.views.forceLayoutChanges
import com.zenvitix.marine.core.model.referential.Buoy
import com.zenvitix.marine.core.model.referential.Semaphore
import com.zenvitix.marine.data.database.models.EntityType
import com.zenvitix.marine.data.database.models.Favorite
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment through its generated base class. The fragment also receives the
 * banner's ad load results, so it can make the banner visible once an ad has loaded.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), MultiAdsView.AdLoadedListener {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, which is why onAdLoadedCompleted reads this field instead of the getter.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment. Besides the observed data, it keeps selectedCoastalZone across the
     * purchase round trip.
     */
    internal val viewModel: HomeFragmentViewModel by viewModels()

    /**
     * Set in onAttach and cleared in onDetach. Callers use a safe call, so a tap after detach does
     * nothing.
     */
    private var listener: FragmentInteractionListener? = null

    /**
     * Stays null until onCreate. The Activity Result API requires registration before the fragment
     * reaches STARTED, which is why it is created there and not on click.
     */
    private var purchase: ActivityResultLauncher<PurchasePlacement>? = null

    /**
     * The host activity implements this so the home screen can hand it the wind map entry instead
     * of starting an activity itself.
     */
    interface FragmentInteractionListener {
        fun onWindMapClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is destructured into a success flag and the placement that started the flow.
        // A bulletin opens only after a successful COASTAL_FORECAST_FAVORITE purchase, and only
        // for the zone saved before launch. If selectedCoastalZone is null, nothing happens.
        purchase = registerForActivityResult(Purchase()){ (success, placement) ->
            if(success && placement == PurchasePlacement.COASTAL_FORECAST_FAVORITE){
                viewModel.selectedCoastalZone?.let {
                    val bulletinIntent = Intent(activity, BulletinNewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("entity", it)
                    bulletinIntent.putExtras(bundle)
                    startActivity(bulletinIntent)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First column shows the user's favorites. It recomposes whenever userData emits a new
        // pair.
        view.findViewById<ComposeView>(R.id.compose_view_first_column)!!.setContent {
            MeteoMarineTheme {
                val userData = viewModel.userData.observeAsState()
                // A null pair, for example before the first emission, shows an empty favorites
                // list.
                val bookmarks = userData.value?.second ?: emptyList()
                // The user counts as connected only when the first element of the pair is neither
                // null nor empty.
                val isStayConnected = userData.value?.first != null && !TextUtils.isEmpty(userData.value?.first)
                HomeFavorites(
                    list = bookmarks,
                    isUserConnected = isStayConnected,
                    isExpandedScreen = ScreenUtils.isScreenLarge(LocalContext.current),
                    onFavoriteClicked = { onBookMarkClicked(it) },
                    onEditFavoritesClicked = { startActivity(Intent(activity, BookmarkManagerActivity::class.java)) },
                    onLoginClicked = { startActivity(AccountContentActivity.getIntent(requireContext(), AccountEntry.PROFILE)) }
                )
            }
        }

        view.findViewById<ComposeView>(R.id.compose_view_second_column)!!.setContent {
            MeteoMarineTheme {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val items = viewModel.homeMapItems.observeAsState()
                    HomeColumn(
                        titleId = R.string.home_header_maps,
                        entries = items.value ?: emptyList(),
                        onEntryClicked =  {
                            when(it){
                                // The wind map is the only entry that is delegated to the host
                                // activity through the listener.
                                HomeMapItem.WIND -> listener?.onWindMapClicked()
                                HomeMapItem.SPOT -> startActivity(Intent(activity, SpotMapActivity::class.java))
                                HomeMapItem.COAST -> startActivity(Intent(
                                    activity,
                                    CoastalZoneMapActivity::class.java
                                ))
                                HomeMapItem.SEMAPHORES_REPORTS -> startActivity(Intent(
                                    activity,
                                    PelneTroActivity::class.java
                                ))
                                else -> {}
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(30.dp))
                    // A sponsored ad slot sits between the maps and spots sections, with equal
                    // spacing above and below.
                    MultiAdsViewCompose(adServerPath = AdvertisingSpaceId.METEOMARINE_SPONSO_21)
                    Spacer(modifier = Modifier.height(30.dp))
                    HomeVerticalGrid(
                        titleId = R.string.home_header_spots,
                        entries = viewModel.homeSpotItems,
                        onEntryClicked = {
                            when(it){
                                HomeSpotItem.SPOT_COAST -> startActivity(Intent(activity, CountryListActivity::class.java))
                                // Every spot category except coast opens search with a distinct
                                // fromWhere value from 1 to 5, while the plain search bar passes
                                // 0. The tapped view becomes the shared header element.
                                HomeSpotItem.SPOT_PORT -> startSearchActivityWithSharedElements(view, 1)
                                HomeSpotItem.SPOT_SPORT -> startSearchActivityWithSharedElements(view, 2)
                                HomeSpotItem.SPOT_BEACH -> startSearchActivityWithSharedElements(view, 3)
                                HomeSpotItem.SPOT_FISHING -> startSearchActivityWithSharedElements(view, 4)
                                HomeSpotItem.SPOT_INSIDE -> startSearchActivityWithSharedElements(view, 5)
                                else -> {}
                            }
                        }
                    )
                }
            }
        }
        view.findViewById<ComposeView>(R.id.compose_view_third_column)!!.setContent {
            MeteoMarineTheme {
                // Both flags start false and hold their real values only after the first ON_RESUME
                // below.
                val isFrench = remember { mutableStateOf(false) }
                val isBlocMarineAppInstalled = remember { mutableStateOf(false) }
                // Recomputed only when isFrench changes. For example, with isFrench false every
                // HomeNewsItem except NEWS is listed, and with true all of them are listed.
                val newsList = remember(isFrench.value) { HomeNewsItem.entries.filter { it != HomeNewsItem.NEWS || isFrench.value } }
                // Rechecked on every resume, so a language change or a package installed while the
                // user was away takes effect on return.
                LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                    isFrench.value = ScreenUtils.isFrench()
                    isBlocMarineAppInstalled.value = requireContext().packageManager.isPackageInstalled("com.eldetra.blocmarine.androidapp")
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HomeColumn(
                        titleId = R.string.news,
                        entries = newsList,
                        onEntryClicked = {
                            when(it){
                                // The NEWS_BULLETIN entry opens VideosActivity, and NEWS opens
                                // NewsActivity. Any other entry is ignored.
                                HomeNewsItem.NEWS_BULLETIN -> startActivity(Intent(activity, VideosActivity::class.java))
                                HomeNewsItem.NEWS -> startActivity(Intent(activity, NewsActivity::class.java))
                                else -> {}
                            }
                        }
                    )
                    MultiAdsViewCompose(adServerPath = AdvertisingSpaceId.METEOMARINE_PAVE_12)
                    Spacer(modifier = Modifier.height(30.dp))
                    HomeTides()
                    Spacer(modifier = Modifier.height(30.dp))
                    // The app item appears only when isFrench is true and the package checked on
                    // resume is not installed. The collection item depends on isFrench alone.
                    HomeServices(
                        showBlocMarineAppItem = isFrench.value && !isBlocMarineAppInstalled.value,
                        showBlocMarineCollectionItem = isFrench.value
                    )
                }
            }
        }
        // Runs after the Compose columns are set up, and needs the binding created in
        // onCreateView.
        initUI()
        initEvents()
        initAds()
    }

    override fun onResume() {
        // Sends a page hit on every resume, but only when the host is an AbstractActivity. Any
        // other host skips it silently.
        super.onResume()
        (activity as? AbstractActivity)?.sendGTMPageHit(viewModel.getGTMParams())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer references the destroyed view hierarchy
        // between onDestroyView and a later onCreateView.
        _binding = null
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast fails when the host lacks the interface. The rethrow names the activity, so
            // attaching to the wrong host fails immediately instead of at the first wind map tap.
            listener = activity as FragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement FragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun initUI() {
        binding.homeConstraintLayout.forceLayoutChanges()
    }

    private fun initEvents() {
        // The search bar opens search with fromWhere 0 and animates itself as the shared element.
        binding.homeSearch.searchContainer.setOnClickListener {
            val searchViewIntent = Intent(activity, SearchActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(ARG_FROM_WHERE, 0)
            searchViewIntent.putExtras(bundle)
            // The transition name set on the view must equal the name in the Pair below for the
            // scene transition to match it.
            ViewCompat.setTransitionName(it, SHARED_ELEMENT_SEARCH_BAR)

            val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),  // Get the activity from the fragment
                Pair(it, SHARED_ELEMENT_SEARCH_BAR)
            )

            ActivityCompat.startActivity(requireActivity(), searchViewIntent, options.toBundle())
        }
    }

    private fun initAds() {
        // Sets this fragment as the receiver of the banner's load callbacks before the space id is
        // configured.
        binding.homeAdBanner.setAdLoadedListener(this)
        binding.homeAdBanner.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_2, true)
        addNewMultiAdsViewToActivity(binding.homeAdBanner)
    }

    override fun onAdLoadedCompleted(view: MultiAdsView) {
        // A callback can arrive after the view is destroyed. Then _binding is null, the comparison
        // is false, and no detached view is touched.
        if (view == _binding?.homeAdBanner) view.visibility = View.VISIBLE
    }

    /**
     * A failed load leaves the banner's visibility unchanged.
     */
    override fun onAdLoadedFailed(view: MultiAdsView) {}

    private fun startSearchActivityWithSharedElements(clickedView: View, fromWhere: Int) {
        val searchViewIntent = Intent(activity, SearchActivity::class.java)
        val bundle = Bundle()
        bundle.putInt(ARG_FROM_WHERE, fromWhere)
        searchViewIntent.putExtras(bundle)
        // Both views get transition names, but only the tapped view is passed to the animation as
        // a shared element.
        ViewCompat.setTransitionName(clickedView, SHARED_ELEMENT_HEADER)
        ViewCompat.setTransitionName(binding.homeSearch.searchContainer, SHARED_ELEMENT_SEARCH_BAR)

        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            Pair(clickedView, SHARED_ELEMENT_HEADER)
        )

        ActivityCompat.startActivity(requireActivity(), searchViewIntent, options.toBundle())

    }

    /**
     * Picks the destination from the favorite's entity type. Spot-like types open the bulletin
     * directly, semaphores and buoys open their forecast, coastal zones go through purchase, and
     * offshore or open-sea areas open a web page. Any other type does nothing.
     */
    fun onBookMarkClicked(favorite: Favorite) {
        val bulletinIntent: Intent
        val bundle: Bundle

        when (favorite.type) {
            EntityType.ANCHORAGE,
            EntityType.HARBOUR,
            EntityType.MARINA,
            EntityType.COVE,
            EntityType.BEACH,
            EntityType.BOARDING,
            EntityType.DIVING,
            EntityType.FISHING, EntityType.PRIVATE_SPOT -> {
                // All spot-like types share one path. The favorite is converted with toSpot and
                // passed as the "entity" parcelable.
                bulletinIntent = Intent(activity, BulletinNewActivity::class.java)
                bundle = Bundle()
                bundle.putParcelable("entity", favorite.toSpot())
                bulletinIntent.putExtras(bundle)
                startActivity(bulletinIntent)
            }
            //semaphores & balises
            EntityType.SEMAPHORE, EntityType.BUOY -> {
                bulletinIntent = Intent(activity, SemaphoreForecastActivity::class.java)

                //flag indicating we come from semaphore map
                bulletinIntent.putExtra("intent_key_for_semaphore_bulletin", false)
                // Coordinates travel as separate extras next to the entity, which carries only id
                // and name.
                bulletinIntent.putExtra("semaphore_latitude", favorite.latitude)
                bulletinIntent.putExtra("semaphore_longitude", favorite.longitude)
                //entity
                bundle = Bundle()
                if (favorite.type == EntityType.SEMAPHORE) {
                    // Only id and name are filled from the favorite. Every other field keeps the
                    // default set by the Semaphore constructor.
                    val semaphore = Semaphore().apply {
                        id = favorite.entityId.toLong()
                        name = favorite.name
                    }
                    bundle.putParcelable("entity", semaphore)
                    bulletinIntent.putExtras(bundle)
                } else {
                    //it would be balise in that case
                    val buoy = Buoy().apply {
                        // Built the same way as the semaphore branch, but as a Buoy, so the
                        // forecast screen receives the matching entity class.
                        id = favorite.entityId.toLong()
                        name = favorite.name
                    }
                    bundle.putParcelable("entity", buoy)
                    bulletinIntent.putExtras(bundle)
                }

                startActivity(bulletinIntent)
            }
            EntityType.COASTAL_ZONE->{
                // Must be stored before launch, because the purchase callback in onCreate reads it
                // to build the bulletin intent.
                viewModel.selectedCoastalZone = favorite.toCoastalZone()
                // If the launcher is null, the safe call skips the flow and no bulletin opens.
                purchase?.launch(PurchasePlacement.COASTAL_FORECAST_FAVORITE)
            }
            // Both area types open the page whose address getPreviUrl builds from the entity id
            // and type, instead of an in-app screen.
            EntityType.OFFSHORE_AREA, EntityType.OPEN_SEA_AREA ->
                openWebPage(requireContext(), getPreviUrl(requireContext(), favorite.entityId, favorite.type))

            else -> {}
        }
    }

    companion object {
        const val TAG = "HomeFragment"
        /**
         * Key under which the fromWhere code is put in the search intent's extras. The code is 0
         * for the search bar and 1 to 5 for spot categories.
         */
        const val ARG_FROM_WHERE = "from_where"
        /**
         * Shared-element name given to a tapped spot entry when search opens from it.
         */
        const val SHARED_ELEMENT_HEADER = "header"
        /**
         * Shared-element name of the search bar. It is assigned both on a direct search tap and
         * before a spot-category search.
         */
        const val SHARED_ELEMENT_SEARCH_BAR = "search_view"

        /**
         * Takes no arguments, so the fragment needs nothing in its arguments bundle.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
