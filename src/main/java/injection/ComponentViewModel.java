/*
 * View model that keeps a component holder and a saved-state handle holder across configuration
 * changes. When cleared, it looks up the CoreModule entry point through the holder and dispatches
 * onCleared to its retained lifecycle, after super.onCleared has run.
 */
package injection;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.core.CoreModule;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import runtime.EntryPointLookup;

public final class ComponentViewModel extends ViewModel {
    public final CoreModule componentHolder;
    public final SavedStateHandleHolder player;

    public ComponentViewModel(CoreModule componentHolder, SavedStateHandleHolder player) {
        this.componentHolder = componentHolder;
        this.player = player;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        ((RetainedLifecycleImpl) EntryPointLookup.get(CoreModule.class, this.componentHolder).provider.get()).dispatchOnCleared();
    }
}
