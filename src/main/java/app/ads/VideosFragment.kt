/*
 * Hosts a Compose screen inside an XML layout. It inflates fragment_videos, reports a screen view
 * to ScreenTracker, then sets VideosFragmentContent.content on the layout's ComposeView. Injection
 * on attach sets analyticsTracker, which onViewCreated needs. Context and inflater wrapping follow
 * the same once-only pattern as the other fragments.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import analytics.ScreenEvent
import analytics.ScreenTracker
import app.core.AppBindings
import dagger.hilt.android.flags.FragmentGetContextFix
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.androidapp.R
import injection.FragmentComponentManager
import injection.InflaterContextWrapper

class VideosFragment : BaseAdsFragment() {
    /**
     * Assigned only in injectAdvertisingManager, which onAttach runs before the view exists, so it
     * is set by onViewCreated.
     */
    lateinit var analyticsTracker: ScreenTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_videos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = ScreenEvent("Vidéos (home)", "videos", "index")
        // Returns the InflaterContextWrapper from the overridden getContext; throws if detached.
        val theme = requireContext()
        analyticsTracker.trackScreen(window,theme)
        // The layout must contain compose_view, or the !! throws.
        view.findViewById<ComposeView>(R.id.compose_view)!!.setContent(VideosFragmentContent.content)
    }

    var fragmentContext: InflaterContextWrapper? = null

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
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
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

    // Injects both the advertising manager and the analytics tracker
    override fun injectAdvertisingManager() {
        if (!injected) {
            injected = true
            // Uses produce() for the component, where the other fragments call
            // generatedComponent(); the result must be an AppBindings.
            val graph = (produce() as AppBindings).graph
            advertisingManager = graph.advertisingManagerProvider.get() as AdvertisingManager
            analyticsTracker = graph.analyticsTrackerProvider.get() as ScreenTracker
        }
    }
}
