/*
 * Wires Hilt injection into the activity's lifecycle. The constructors register a
 * context-available listener that calls inject(). The component manager is built lazily and shared
 * by generatedComponent, inject and the saved-state setup. onCreate prepares the saved-state
 * holder after super.onCreate, and onDestroy clears that holder.
 */
package com.zenvitix.marine.androidapp.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated Hilt base of AbstractActivity: owns the activity component manager and injects the
 * activity once a context is available (during super.onCreate). Subclass bases (Hilt_HomeActivity,
 * Hilt_SplashScreenActivity, ...) override inject() to inject their own type.
 */
public abstract class Hilt_AbstractActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Being volatile, together with the lock below, lets componentManager() build the manager only
   * once, even when two threads ask for it first.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AbstractActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_AbstractActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Both constructors call this, so injection is set up however the activity is built.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolders() {
    // The holder is only set when the application is itself a Hilt component manager. Otherwise it
    // stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // A holder that is not yet valid is given this activity's default view-model creation
      // extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, by which time inject has already run through the
    // context-available listener.
    initSavedStateHandleHolders();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector is called, so a repeated or re-entrant call injects
      // nothing more.
      injected = true;
      ((AbstractActivity_GeneratedInjector) this.generatedComponent()).injectAbstractActivity(UnsafeCasts.<AbstractActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models that Hilt provides come from the activity's
    // component, while others go to super's factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
