package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.provision.KeyFlagMap
import app.core.FlagsComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * A fragment's view-model factory. The key map names the view models bound in the view-model
 * component (by class name); those are to be built by the component that [componentBuilder]
 * makes, and every other class is created by [delegate], the fragment's default factory.
 */
class InjectingViewModelFactory(
    val keys: KeyFlagMap,
    val delegate: ViewModelProvider.Factory,
    val componentBuilder: ViewModelComponentBuilder
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return graphFactory.create(modelClass)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return graphFactory.create(modelClass, extras)
    }

    /** The graph's view models are built by its view-model component (ScreenComponents), as Hilt's activity factory does. */
    private val graphFactory: ViewModelProvider.Factory by lazy {
        val component = FlagsComponent(componentBuilder.graph, componentBuilder.core)
        HiltViewModelFactory(component.viewModelKeys, delegate, component.viewModelComponentBuilder)
    }
}
