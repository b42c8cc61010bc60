/*
 * Gives fragments a shared base that wires dependency lookup and ad handling into the fragment
 * lifecycle. On attach, the fragment's context is wrapped once, and the advertising manager is
 * taken from the bindings that produce returns; produce builds its component manager lazily.
 * onCreate starts an empty list of ad views, subclasses add views through registerAdView, onResume
 * loads ads into each with the injected manager, and onDestroy removes them. Layout inflation and
 * getContext both hand out the wrapped context instead of the raw one.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.compose.FavoriteViewModel
import app.core.AppBindings
import app.viewmodel.ViewModelComponentBuilder as AdIdTracker
import app.viewmodel.InjectingViewModelFactory
import app.factories.FragmentFactoryEntry
import dagger.hilt.android.flags.FragmentGetContextFix
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.androidapp.views.MultiAdsView
import contract.Producer
import injection.InflaterContextWrapper
import java.util.Objects

/**
 * Base fragment suitable for adding ads to fragments.
 */
abstract class BaseAdsFragment : Fragment(), Producer {

    private var componentManager: InflaterContextWrapper? = null
    /**
     * Volatile so that the double-checked creation in produce makes a fully built manager visible
     * to other threads.
     */
    @Volatile private var generatedComponentManager: injection.FragmentComponentManager? = null
    private val lock = Any()
    private var injected = false

    /**
     * List which will contain the ad views added by the fragment.
     * The ad views have to be included here, for handling them in sync with the fragment's lifecyle.
     */
    private var multiAdsViews: MutableList<MultiAdsView>? = null
    /**
     * The ad manager which is used for adding the ads.
     */
    protected lateinit var advertisingManager: AdvertisingManager

    /**
     * Result of [FragmentGetContextFix.isFragmentGetContextFixDisabled] for the fragment's context.
     */
    private var isTablet = false

    /**
     * Wraps the framework's default factory with the feature flags and a tracker built from the
     * bindings' graph and core; requireNonNull throws if the default factory is null.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            val flags = (runtime.EntryPointLookup.get(FragmentFactoryEntry::class.java, this) as AppBindings).flags
            return InjectingViewModelFactory(
                flags.featureFlags,
                Objects.requireNonNull(defaultFactory),
                flags.run { AdIdTracker(graph, core) }
            )
        }

    /**
     * Calls made before onCreate are dropped without error, because the list is still null until
     * then.
     */
    fun registerAdView(adView: MultiAdsView) {
        multiAdsViews?.add(adView)
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and flag, even after the
     * fragment is attached again.
     */
    private fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = InflaterContextWrapper(super.getContext(), this)
            isTablet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * When detached, returns null unless the flag recorded in ensureComponentManager is set;
     * otherwise it returns the lazily built wrapper rather than the host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !isTablet) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    protected open fun injectAdvertisingManager() {
        // Both onAttach overloads call this method, so the flag keeps the manager from being
        // looked up more than once.
        if (!injected) {
            injected = true
            val bindings = produce() as AppBindings
            advertisingManager = bindings.graph.advertisingManagerProvider.get() as AdvertisingManager
        }
    }

    final override fun produce(): Any {
        // The check is repeated inside the lock so that two threads racing here create only one
        // manager.
        if (generatedComponentManager == null) {
            synchronized(lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = injection.FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.produce()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        injectAdvertisingManager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val owner = requireActivity()
        val viewModel = ViewModelProvider(owner).get(FavoriteViewModel::class)

        // Start with an empty list of ad views
        multiAdsViews = mutableListOf()
    }

    final override fun onDestroy() {
        super.onDestroy()

        multiAdsViews?.forEach {
            adView -> adView.removeAds()
        }
    }

    /**
     * Cloning the inflater with a wrapped context means that views inflated by this fragment see
     * the wrapper, not the raw host context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val inflaterContext = InflaterContextWrapper(inflater, this)
        return inflater.cloneInContext(inflaterContext)
    }

    final override fun onPause() {
        super.onPause()
        multiAdsViews?.forEach { adView -> adView.javaClass}

    }

    override fun onResume() {
        super.onResume()

        val activity = activity
        // Skips loading ads when the host is the one activity class named by the string;
        // advertisingManager has already been set in onAttach by this point.
        if (activity != null && activity.javaClass.name != "com.zenvitix.marine.androidapp.compare.location.detail.CompareLocationDetailActivity") {
            multiAdsViews?.forEach {
                adView -> adView.loadAd(advertisingManager)
            }
        }
    }


    override fun onAttach(contextActivity: Activity) {
        super.onAttach(contextActivity)

        val wrapper = componentManager
        // Throws IllegalStateException when a wrapper already exists and its unwrapped context
        // differs from the new activity, meaning the fragment was kept and attached elsewhere.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null
                    || injection.FragmentComponentManager.unwrapContext(wrapper) == contextActivity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectAdvertisingManager()
    }
}
