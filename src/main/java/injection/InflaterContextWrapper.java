/*
 * Context wrapper that hands out a LayoutInflater cloned onto itself, so views inflated through it
 * see this wrapper as their context. The inflater is built on the first request for the layout
 * inflater service and then cached. Each constructor also registers a lifecycle observer on the
 * fragment's lifecycle.
 */
package injection;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import observers.LifecycleObserverLambda;

public final class InflaterContextWrapper extends ContextWrapper {
    public LayoutInflater baseInflater;
    public LayoutInflater inflater;

    public InflaterContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(Objects.requireNonNull(inflater.getContext()));
        LifecycleObserverLambda observer = new LifecycleObserverLambda(this, 2);
        this.baseInflater = inflater;
        fragment.getLifecycle().addObserver(observer);
    }

    public InflaterContextWrapper(Context context, Fragment fragment) {
        super(Objects.requireNonNull(context));
        LifecycleObserverLambda observer = new LifecycleObserverLambda(this, 2);
        this.baseInflater = null;
        fragment.getLifecycle().addObserver(observer);
    }

    @Override
    public final Object getSystemService(String str) {
        if ("layout_inflater".equals(str)) {
            if (this.inflater == null) {
                if (this.baseInflater == null) {
                    // The Context constructor leaves baseInflater null, so on first use it is
                    // fetched from the wrapped context.
                    this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
                }
                // cloneInContext(this) ties the copy to this wrapper; the cache means later calls
                // return the same inflater.
                this.inflater = this.baseInflater.cloneInContext(this);
            }
            return this.inflater;
        }
        // Every other service name goes straight to the wrapped context.
        return getBaseContext().getSystemService(str);
    }
}
