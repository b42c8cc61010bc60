/*
 * Wires Hilt into three activity subclasses, chosen by the int passed to the constructor: 1 for
 * VideoPlayerActivity, 2 for AlertActivity, and any other value for SearchActivity. The
 * constructor registers an ActivityInjector with the matching kind (8, 18 or 6), and that injector
 * later reads the component through generatedComponent(). One ActivityComponentManager is created
 * lazily and shared by generatedComponent, onCreate and onDestroy. onCreate stores the component's
 * SavedStateHandleHolder in player, and onDestroy clears it. Outside the constructor, all kind
 * branches in a method run the same code.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import com.zenvitix.marine.androidapp.activities.SearchActivity;
import com.zenvitix.marine.androidapp.activities.VideoPlayerActivity;
import com.zenvitix.marine.androidapp.ui.alerts.AlertActivity;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Set in onCreate and cleared in onDestroy; it stays null until onCreate reaches the
     * assignment.
     */
    public SavedStateHandleHolder player;
    /**
     * Declared volatile so that a thread reading it without the lock in componentManager() sees
     * the reference written inside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Read and set by ActivityInjector's inline branches; it becomes true at the first injection
     * attempt.
     */
    public boolean injected = false;
    public final int kind;

    /**
     * The cast throws ClassCastException during construction if the subclass does not match i. For
     * example, a SearchActivity built with 1 fails because it is not a VideoPlayerActivity.
     */
    public InjectableActivity(int i) {
        super();
        this.kind = i;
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

    /**
     * If no manager exists yet, this call creates it through componentManager().
     */
    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                return this.componentManager().generatedComponent();
            case 1:
                return this.componentManager().generatedComponent();
            default:
                return this.componentManager().generatedComponent();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.kind) {
            case 0: {
                // super.onCreate runs first because ComponentActivity dispatches the
                // context-available listeners there, so injection has already happened when the
                // holder is read.
                super.onCreate(bundle);
                SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
                this.player = holder;
                // Only an invalid holder is given the default view-model creation extras; a valid
                // holder keeps what it has.
                if (holder.isInvalid()) {
                    holder.setExtras(getDefaultViewModelCreationExtras());
                    return;
                }
                return;
            }
            case 1: {
                super.onCreate(bundle);
                SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
                this.player = holder;
                if (holder.isInvalid()) {
                    holder.setExtras(getDefaultViewModelCreationExtras());
                    return;
                }
                return;
            }
            default: {
                super.onCreate(bundle);
                SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
                this.player = holder;
                if (holder.isInvalid()) {
                    holder.setExtras(getDefaultViewModelCreationExtras());
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onDestroy() {
        SavedStateHandleHolder current;
        switch (this.kind) {
            case 0:
                super.onDestroy();
                current = this.player;
                // The null check covers an activity destroyed before onCreate stored the holder.
                if (current != null) {
                    current.clear();
                    return;
                }
                return;
            case 1:
                super.onDestroy();
                current = this.player;
                if (current != null) {
                    current.clear();
                    return;
                }
                return;
            default:
                super.onDestroy();
                current = this.player;
                if (current != null) {
                    current.clear();
                    return;
                }
                return;
        }
    }

    public final ActivityComponentManager componentManager() {
        switch (this.kind) {
            case 0:
                // Double-checked locking: the unlocked read skips the lock once the manager
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                if (this.componentManager == null) {
                    Object obj = this.lock;
                    synchronized (obj) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentManager;
            case 1:
                if (this.componentManager == null) {
                    Object obj = this.lock;
                    synchronized (obj) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentManager;
            default:
                if (this.componentManager == null) {
                    Object obj = this.lock;
                    synchronized (obj) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.kind) {
            case 0:
                // Wraps the default factory from AppCompatActivity in Hilt's activity factory.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
}
