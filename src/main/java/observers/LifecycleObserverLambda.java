package observers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import injection.InflaterContextWrapper;

/**
 * Lifecycle observer bound to one target; kind 2 releases the inflaters of a fragment's
 * InflaterContextWrapper when the fragment is destroyed, so the wrapper no longer holds them.
 */
public final class LifecycleObserverLambda implements LifecycleEventObserver {
    public final Object target;

    public final int kind;

    public LifecycleObserverLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 2 && event == Lifecycle.Event.ON_DESTROY) {
            InflaterContextWrapper wrapper = (InflaterContextWrapper) target;
            wrapper.baseInflater = null;
            wrapper.inflater = null;
        }
    }
}
