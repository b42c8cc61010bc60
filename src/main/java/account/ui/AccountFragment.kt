/*
 * Hosts the account UI in a fragment by returning a ComposeView whose content is the account
 * navigation for a route read from the arguments. Dependencies are field-injected by hand in Hilt
 * style. onAttach builds a wrapping context once, then injectAdvertisingManager pulls four objects
 * from the application's singleton graph, and a flag keeps this to once per instance. getContext
 * and onGetLayoutInflater hand out the wrapped context so lookups resolve against this fragment.
 * The host becomes the listener when it implements AccountFragmentListener, and that reference is
 * cleared on detach.
 */
package account.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenvitix.advertisingmanager.AdvertisingManager
import app.ads.BaseAdsFragment
import kotlinx.coroutines.launch
import app.detail.screen.AccountNavigation

/**
 * Écran Compte Hilt.
 */
class AccountFragment : BaseAdsFragment() {
    lateinit var analyticsHelper: analytics.ScreenTracker
    lateinit var adHelper: app.flow.UsersFlowSource
    var listener: AccountFragmentListener? = null
    lateinit var navigator: app.flow.UsersRepositoryHolder

    /**
     * The viewModels delegate scopes this to the fragment, creates it lazily on first access and
     * keeps it across configuration changes.
     */
    val viewModel: ads.AdsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Missing arguments and a missing key both fall back to the "user" route.
        val route = arguments?.getString("route_param") ?: "user"
        val context = requireContext()

        return ComposeView(context).apply {
            setContent {
                AccountNavigation(this@AccountFragment, route)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The block runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed, even if the fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launch(block = ViewCreatedBlock(1, null, this))
    }

    override fun onDetach() {
        super.onDetach()
        // onAttach sets the listener again on the next attach, and only if the new context
        // implements the interface.
        listener = null
    }

    // --- Hilt field injection
    var componentContext: injection.InflaterContextWrapper? = null
    /**
     * Set from the Hilt flag check. When true, getContext keeps returning the wrapper even after
     * super.getContext() becomes null.
     */
    var contextInjected = false
    /**
     * Both onAttach overloads call injectAdvertisingManager, and this flag keeps the graph lookups
     * to a single run.
     */
    var injected = false

    fun initComponentManager() {
        // Only the first call creates the wrapper. Later calls keep it, and the deprecated
        // onAttach check compares against that first wrapper.
        if (componentContext == null) {
            componentContext = injection.InflaterContextWrapper(super.getContext(), this)
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Returns the wrapped context so that injected dependencies resolve against the fragment component
    override fun getContext(): Context? {
        // With no base context and the flag unset, callers get null instead of a wrapper built on
        // a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null
        }
        this.initComponentManager()
        return this.componentContext
    }

    override fun injectAdvertisingManager() {
        if (!this.injected) {
            this.injected = true
            // produce() must yield an AppBindings. Any other type throws ClassCastException here,
            // before any field is assigned.
            val singletonComponent = (produce() as app.core.AppBindings).graph
            this.advertisingManager = singletonComponent.advertisingManagerProvider.get() as AdvertisingManager
            this.navigator = singletonComponent.usersRepositoryHolderProvider.get() as app.flow.UsersRepositoryHolder
            this.analyticsHelper = singletonComponent.analyticsTrackerProvider.get() as analytics.ScreenTracker
            this.adHelper = singletonComponent.usersFlowSourceProvider.get() as app.flow.UsersFlowSource
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.initComponentManager()
        this.injectAdvertisingManager()
        if (context is AccountFragmentListener) {
            this.listener = context
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(injection.InflaterContextWrapper(inflater, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = this.componentContext
        // Attaching again to a different activity while a wrapper exists throws
        // IllegalStateException, because the wrapper and the injected objects belong to the first
        // host.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || injection.FragmentComponentManager.unwrapContext(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        this.initComponentManager()
        this.injectAdvertisingManager()
    }
}
