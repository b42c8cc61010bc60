package injection;

import androidx.lifecycle.ViewModel;
import androidx.media3.common.s;

import app.core.CoreModule;
import app.lifecycle.RetainedLifecycle;

import runtime.EntryPointLookup;

public final class ComponentViewModel extends ViewModel {
    public final CoreModule componentHolder;
    public final s player;

    public ComponentViewModel(CoreModule componentHolder, s player) {
        this.componentHolder = componentHolder;
        this.player = player;
    }

    /**
     * Runs the base cleanup first. It then looks up the retained lifecycle through componentHolder
     * and tells it that this ViewModel is cleared.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        ((RetainedLifecycle) ((CoreModule) (EventSwitchMap) EntryPointLookup.get(EventSwitchMap.class, this.componentHolder)).provider.get()).dispatchOnCleared();
    }
}
