/*
 * Hosts a Compose UI in a fragment that builds its own injection component on demand and gives
 * views a wrapped context. The component manager is created once on first produce. The context
 * wrapper is made on first use and kept. Attach performs the injection cast at most once. The
 * ViewModel factory is rebuilt from injected feature flags each time it is read.
 */
package news

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelComponentBuilder as AdIdTracker
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.core.AppBindings
import app.factories.FragmentFactoryEntry
import app.viewmodel.InjectingViewModelFactory
import dagger.hilt.android.flags.FragmentGetContextFix
import contract.Producer
import injection.InflaterContextWrapper

class HiltComposeFragment : Fragment(), Producer {

    var contextWrapper: InflaterContextWrapper? = null
    var contextFixApplied = false
    @Volatile
    var componentManager: injection.FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    /**
     * Double-checked locking: the volatile read skips the lock once the manager is set, and the
     * second null check inside the lock stops two threads from each creating a manager.
     */
    override fun produce(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = injection.FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.produce()
    }

    /**
     * Returns null only when the platform context is null and contextFixApplied is false.
     * Otherwise it returns the wrapper, creating it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixApplied) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    /**
     * This getter is computed on every read, so each access repeats the entry-point lookup. The
     * cast to AppBindings fails if the lookup returns another type.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory

        val flagsComponent = runtime.EntryPointLookup.get(FragmentFactoryEntry::class.java, this) as AppBindings
        val graph = flagsComponent.flags.getFeatureFlags()

        val parent = AdIdTracker(flagsComponent.flags.graph, flagsComponent.flags.core)

        return InjectingViewModelFactory(graph, defaultFactory, parent)
    }

    /**
     * The body runs only while no wrapper exists, so the context from the first attach is the one
     * kept.
     */
    fun initContextWrapper() {
        if (contextWrapper == null) {
            val originalContext = super.getContext()
            contextWrapper = InflaterContextWrapper(originalContext, this)
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        // The injected flag stops the cast from running twice, because attach can pass through
        // both onAttach overloads.
        if (!injected) {
            injected = true
            // Injection entry point; nothing to inject into this fragment.
            (produce() as NewsFragmentInjector).javaClass
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val current = contextWrapper
        // A wrapper left from an earlier attach must wrap this same activity. Otherwise checkState
        // fails with the message below.
        val ok = current == null || injection.FragmentComponentManager.unwrapContext(current) === activity
        dagger.hilt.internal.Preconditions.checkState(ok, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        if (!injected) {
            injected = true
            (produce() as NewsFragmentInjector).javaClass
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext goes through the overridden getContext, so the ComposeView receives the
        // wrapper, and it throws if getContext returns null.
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view rather than to window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionBox(this@HiltComposeFragment)
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater into the wrapped context makes every view it inflates see that
        // context.
        val wrapped = InflaterContextWrapper(inflater, this)
        return inflater.cloneInContext(wrapped)
    }
}
