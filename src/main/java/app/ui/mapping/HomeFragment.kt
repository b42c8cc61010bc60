/*
 * Shows the home screen as Compose content inside a fragment whose context and layout inflater are
 * wrapped in an InflaterContextWrapper. Its advertising manager and screen tracker are pulled from
 * the app graph on attach. Control runs through onAttach (wrap the context, inject once) and
 * onCreate (register the location launcher, build the view model, watch its refresh trigger). It
 * then reaches onCreateView (inflate the ComposeView) and onViewCreated, which sets the content,
 * mirrors stateLive into uiState and starts loading the home categories.
 */
package app.ui.mapping

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.BaseAdsFragment
import app.ads.TaskListener
import app.core.AppBindings
import app.dispatch.TaggedLambda
import app.home.HomeViewModel2
import app.home.loadHomeCategories
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zenvitix.marine.androidapp.utils.ScreenUtils
import app.ui.SearchMenuType
import app.ui.LaunchContract
import app.ui.LiveDataObserverAdapter
import app.ui.createSearchIntent
import analytics.ScreenTracker
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.databinding.FragmentHomeBinding
import injection.FragmentComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import injection.InflaterContextWrapper
import app.lambdas.SwitchFunction2

class HomeFragment : BaseAdsFragment() {
    lateinit var appPreferences: ScreenTracker
    var componentContext: InflaterContextWrapper? = null
    var binding: FragmentHomeBinding? = null
    lateinit var locationLauncher: ActivityResultLauncher<Any?>
    /**
     * Read from the base context the first time the wrapper is built; while true, getContext keeps
     * returning the existing wrapper even after the base context is gone.
     */
    var disableGetContextFix = false
    /**
     * Guards injectAdvertisingManager so that the two onAttach overloads, which can both run for
     * one attach, fill the fields only once.
     */
    var injected = false
    /**
     * Set up in init, but the view model itself is only built on the first read of value, which
     * happens in onCreate.
     */
    val viewModelLazy: ViewModelLazy<HomeViewModel2>

    /** The screen tracker (appPreferences) that the home content reports its clicks to. */
    val tracker: ScreenTracker get() = appPreferences

    /**
     * The view model's home state, read by the home content (LambdaDispatcher kind 17) while it composes; a snapshot
     * state that follows stateLive while the view lives, so the content recomposes when the state changes.
     */
    val uiState: androidx.compose.runtime.MutableState<app.home.HomeUiState?> = androidx.compose.runtime.mutableStateOf(app.home.HomeUiState())

    init {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // The owner is this fragment itself, resolved only when a producer first needs it;
        // LazyThreadSafetyMode.NONE adds no locking to that first read.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        @Suppress("UNCHECKED_CAST")
        val storeProducer = ViewModelProviderSource(owner, 0) as () -> ViewModelStore
        @Suppress("UNCHECKED_CAST")
        val extrasProducer = ViewModelProviderSource(owner, 1) as () -> CreationExtras
        // Because the owner is this fragment, the fragment's own default factory ends up being
        // used on either branch.
        val factoryProducer: () -> ViewModelProvider.Factory = {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
        viewModelLazy = ViewModelLazy(HomeViewModel2::class, storeProducer, factoryProducer, extrasProducer)
    }

    /**
     * With no base context and the flag false, this returns null, as an unattached fragment would.
     * Otherwise it builds the wrapper if needed and returns it, so callers see the wrapper rather
     * than the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun injectAdvertisingManager() {
        if (!injected) {
            injected = true
            // appPreferences is lateinit, so reading tracker before this runs throws
            // UninitializedPropertyAccessException.
            val appGraph = ((produce() as MappingFragmentInjector) as AppBindings).graph
            advertisingManager = appGraph.advertisingManagerProvider.get() as AdvertisingManager
            appPreferences = appGraph.screenTrackerProvider.get() as ScreenTracker
        }
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            // Built once per fragment instance, so later calls keep the first wrapper even if
            // super.getContext() changes; the check in onAttach(Activity) guards against that.
            componentContext = InflaterContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun launchSearch(screenType: SearchMenuType) {
        val context = getContext()
        if (context != null) {
            startActivity(createSearchIntent(context, screenType))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        injectAdvertisingManager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment reaches the started state.
        locationLauncher = registerForActivityResult(LaunchContract(2), TaskListener(this, 2))

        val refreshTrigger = viewModelLazy.value.refreshTriggerLive
        val onChanged = TaggedLambda(this, 18)
        // Observed with the fragment as owner, so the trigger keeps being delivered across view
        // recreation until the fragment itself is destroyed.
        refreshTrigger.observe(this, LiveDataObserverAdapter(1, onChanged))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
            ?: throw NullPointerException("rootView")
        // The layout root must be a ComposeView; any other root fails this cast with a
        // ClassCastException.
        val composeView = view as ComposeView
        binding = FragmentHomeBinding.bind(composeView)
        return composeView
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the wrapper as their context instead of the
        // host's.
        return inflater.cloneInContext(InflaterContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is assigned in onCreateView, so this assertion holds whenever a view has been
        // created.
        val binding = this.binding!!
        val composeView = binding.composeView
        val content = SwitchFunction2(this, 7)
        composeView.setContent { content.invoke(currentComposer, 0) }
        val viewModel = viewModelLazy.value
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and each new
        // view adds its own observer.
        viewModel.stateLive.observe(viewLifecycleOwner) { uiState.value = it }
        // The category cards: the news ones only in French, as the older home (fragments/home/HomeFragment) showed them.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadHomeCategories(requireContext(), ScreenUtils.isFrench()) }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // If a wrapper already exists, its base must be this same activity; attaching to a
        // different one throws IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(
            context == null || FragmentComponentManager.unwrapContext(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        injectAdvertisingManager()
    }
}
