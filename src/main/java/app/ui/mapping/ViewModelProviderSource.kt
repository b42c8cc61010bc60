package app.ui.mapping

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Resolve the creation extras for [viewModel].
 *
 * - If [viewModel] implements [HasDefaultViewModelProviderFactory], use [HasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras].
 * - Otherwise, use [CreationExtras.Empty].
 */
internal fun resolveViewModelCreationExtras(viewModel: ViewModelStoreOwner): CreationExtras {
    // Owners without a default factory get no extras rather than an error.
    return when {
        viewModel is HasDefaultViewModelProviderFactory -> viewModel.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
}

/**
 * Supplies, from a lazily resolved [ViewModelStoreOwner], its view model store
 * (kinds 0 and 2) or its creation extras (any other kind).
 */
class ViewModelProviderSource(
    val owner: Lazy<*>,
    val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Kinds 0 and 2 return the store, every other kind returns extras. Each call reads owner.value
     * and casts it; a value that is not a ViewModelStoreOwner throws ClassCastException.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> (owner.value as ViewModelStoreOwner).viewModelStore
            1 -> resolveViewModelCreationExtras(owner.value as ViewModelStoreOwner)
            2 -> (owner.value as ViewModelStoreOwner).viewModelStore
            else -> resolveViewModelCreationExtras(owner.value as ViewModelStoreOwner)
        }
    }
}
