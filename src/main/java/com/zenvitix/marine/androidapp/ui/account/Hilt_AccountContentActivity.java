/*
 * Base class for AccountContentActivity that fills its fields once a Context is available. Both
 * constructors register a listener that calls inject(). inject() treats this activity as a
 * component holder and passes it, cast to AccountContentActivity, to that component's injector.
 */
package com.zenvitix.marine.androidapp.ui.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zenvitix.marine.androidapp.activities.AbstractActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountContentActivity extends AbstractActivity {
  /**
   * Guards inject() so the fields are filled at most once per activity instance.
   */
  private boolean injected = false;

  Hilt_AccountContentActivity() {
    super();

    _initHiltInternal();
  }

  Hilt_AccountContentActivity(int contentLayoutId) {
    super(contentLayoutId);

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so any call to inject() made while or after injecting
      // returns at once.
      injected = true;
      ((AccountContentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectAccountContentActivity(UnsafeCasts.<AccountContentActivity>unsafeCast(this));
    }
  }
}
