/*
 * Lazily creates and caches one dependency component for its owner. It uses double-checked locking
 * on a private lock and a volatile field, so concurrent produce calls all get the same instance.
 * produce is the only entry point, and each kind builds its component at most once.
 */
package injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import android.app.Application;

import app.core.AppBindings;
import app.core.AppGraph;
import app.core.FlagsComponent;

import contract.ComponentHandle;
import contract.Producer;
import dagger.hilt.internal.GeneratedComponentManager;

import app.appcontext.AppContextModule;

import runtime.EntryPointLookup;

/**
 * Builds a component lazily for its owner. Kind 0 builds an AppGraph from an a_2 owner, and kind 1
 * builds an AppBindings (fragment component) from a Fragment.
 */
public final class FragmentComponentManager implements Producer {

    /**
     * volatile, so a thread that reads a non-null reference outside the lock sees a fully built
     * component.
     */
    public volatile ComponentHandle component;
    public final int kind;
    public final Object lock;
    public final Object owner;

    /**
     * Strips ContextWrapper layers until an Activity or a non-wrapper context is reached; for
     * example, a wrapper around a wrapper around an Activity returns that Activity.
     */
    public static final Context unwrapContext(Context context) {
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        return context;
    }

    public FragmentComponentManager(com.soltebex.sdk.perf.rewardedvideo.a_2 proxy) {
        this.kind = 0;
        this.lock = new Object();
        this.owner = proxy;
    }

    public FragmentComponentManager(Fragment fragment) {
        this.kind = 1;
        this.lock = new Object();
        this.owner = fragment;
    }

    /**
     * Requires an attached fragment: it throws NullPointerException when getHost is null and fails
     * checkState when the host does not implement GeneratedComponentManager, with the host's class
     * in the message.
     */
    public AppBindings createComponent() {
        Fragment owner = (Fragment) this.owner;
        if (owner.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }

        dagger.hilt.internal.Preconditions.checkState(owner.getHost() instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
                owner.getHost().getClass());

        // The host's FlagsComponent entry point supplies both the graph and self passed into
        // AppBindings.
        FlagsComponent bindings = EntryPointLookup.get(FlagsComponent.class, owner.getHost());
        return new AppBindings(bindings.graph, bindings.self);
    }

    @Override
    public final Object produce() {
        switch (kind) {
            case 0:
                if (component == null) {
                    synchronized (lock) {

                        // Second null check inside the lock stops a thread that waited on the lock
                        // from building a second graph.
                        if (component == null) {
                            com.soltebex.sdk.perf.rewardedvideo.a_2 proxy = (com.soltebex.sdk.perf.rewardedvideo.a_2) owner;
                            // The owner's b field must hold an Application, or this cast throws
                            // ClassCastException.
                            AppContextModule module = new AppContextModule((Application) proxy.b, 1);
                            this.component = new AppGraph(module);
                        }
                    }
                }
                return (AppGraph) component;
            default:
                if (component == null) {
                    synchronized (lock) {
                        // Same double-checked pattern as kind 0, so createComponent's attachment
                        // checks run at most once when they succeed.
                        if (component == null) {
                            this.component = createComponent();
                        }
                    }
                }
                return (AppBindings) component;
        }
    }
}
