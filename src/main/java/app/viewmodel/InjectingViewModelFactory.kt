package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.provision.KeyFlagMap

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
        checkUnbound(modelClass)
        return delegate.create(modelClass)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        checkUnbound(modelClass)
        return delegate.create(modelClass, extras)
    }

    /** The view-model component (with its key-to-provider map) is not built in this app yet. */
    private fun checkUnbound(modelClass: Class<*>) {
        check(keys.map[modelClass.name] != true) {
            "${modelClass.name} is bound in the view-model component, which this factory cannot build yet"
        }
    }
}
