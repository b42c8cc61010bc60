package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.zenvitix.marine.androidapp.activities.SearchActivity;
import com.zenvitix.marine.androidapp.activities.VideoPlayerActivity;
import com.zenvitix.marine.androidapp.ui.alerts.AlertActivity;

/**
 * Base for VideoPlayerActivity, AlertActivity and SearchActivity. kind is fixed in the constructor
 * and decides which injector gets registered.
 */
public abstract class InjectableActivity extends e.l implements gt.b_2 {
    public androidx.media3.common.s player;
    /**
     * volatile, so a reference written inside the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile et.b_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public final int kind;

    public InjectableActivity(int i) {
        super();
        this.kind = i;
        // Each cast requires the subclass to match kind: 1 for VideoPlayerActivity, 2 for
        // AlertActivity, any other value for SearchActivity. A mismatch throws ClassCastException
        // during construction. Registering here, before onCreate, lets the injector run as soon as
        // the context is available.
        switch (i) {
            case 1:
                addOnContextAvailableListener(new ActivityInjector((VideoPlayerActivity) this, 8));
                break;
            case 2:
                addOnContextAvailableListener(new ActivityInjector((AlertActivity) this, 18));
                break;
            default:
                addOnContextAvailableListener(new ActivityInjector((SearchActivity) this, 6));
                break;
        }
    }

    @Override
    public final Object d() {
        // All kinds take the same path here, and likewise in onCreate, onDestroy, componentManager
        // and the factory method.
        switch (this.kind) {
            case 0:
                return this.componentManager().d();
            case 1:
                return this.componentManager().d();
            default:
                return this.componentManager().d();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.kind) {
            case 0: {
                // super.onCreate runs first. The holder taken from the component manager is then
                // kept in player for onDestroy.
                super.onCreate(bundle);
                androidx.media3.common.s holder = this.componentManager().b();
                this.player = holder;
                if (holder.l()) {
                    holder.o(getDefaultViewModelCreationExtras());
                    return;
                }
                return;
            }
            case 1: {
                super.onCreate(bundle);
                androidx.media3.common.s holder = this.componentManager().b();
                this.player = holder;
                if (holder.l()) {
                    holder.o(getDefaultViewModelCreationExtras());
                    return;
                }
                return;
            }
            default: {
                super.onCreate(bundle);
                androidx.media3.common.s holder = this.componentManager().b();
                this.player = holder;
                if (holder.l()) {
                    holder.o(getDefaultViewModelCreationExtras());
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onDestroy() {
        androidx.media3.common.s current;
        switch (this.kind) {
            case 0:
                super.onDestroy();
                current = this.player;
                // player is still null if onCreate never reached the assignment, hence the check.
                if (current != null) {
                    current.c = null;
                    return;
                }
                return;
            case 1:
                super.onDestroy();
                current = this.player;
                if (current != null) {
                    current.c = null;
                    return;
                }
                return;
            default:
                super.onDestroy();
                current = this.player;
                if (current != null) {
                    current.c = null;
                    return;
                }
                return;
        }
    }

    public final et.b_2 componentManager() {
        switch (this.kind) {
            case 0:
                // The unlocked check skips the lock once the manager exists. The second check,
                // inside the lock, stops two racing threads from each creating one, so at most one
                // manager exists per activity.
                if (this.componentManager == null) {
                    Object obj = this.lock;
                    synchronized (obj) {
                        if (this.componentManager == null) {
                            this.componentManager = new et.b_2((Activity) this);
                        }
                    }
                }
                return this.componentManager;
            case 1:
                if (this.componentManager == null) {
                    Object obj = this.lock;
                    synchronized (obj) {
                        if (this.componentManager == null) {
                            this.componentManager = new et.b_2((Activity) this);
                        }
                    }
                }
                return this.componentManager;
            default:
                if (this.componentManager == null) {
                    Object obj = this.lock;
                    synchronized (obj) {
                        if (this.componentManager == null) {
                            this.componentManager = new et.b_2((Activity) this);
                        }
                    }
                }
                return this.componentManager;
        }
    }

    @Override
    public final androidx.lifecycle.m1_2 getDefaultViewModelProviderFactory() {
        switch (this.kind) {
            case 0:
                return hf.a_2.u(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return hf.a_2.u(this, super.getDefaultViewModelProviderFactory());
            default:
                return hf.a_2.u(this, super.getDefaultViewModelProviderFactory());
        }
    }
}
