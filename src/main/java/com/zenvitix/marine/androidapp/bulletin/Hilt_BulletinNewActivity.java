/*
 * Base activity that makes BulletinNewActivity injectable: the constructor registers a
 * context-available listener, and that listener calls inject. inject casts this activity to a
 * component holder and hands it to the generated component's injectBulletinNewActivity.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zenvitix.marine.androidapp.activities.EntityActivity;
import com.zenvitix.marine.core.model.referential.Entity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BulletinNewActivity<T extends Entity> extends EntityActivity<T> {
  /**
   * Guards inject so that members are injected at most once per activity instance.
   */
  private boolean injected = false;

  Hilt_BulletinNewActivity() {
    super();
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
    // Setting the flag before injecting makes any later call to inject return at once.
    if (!injected) {
      injected = true;
      ((BulletinNewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
      .injectBulletinNewActivity(UnsafeCasts.<BulletinNewActivity>unsafeCast(this));
    }
  }
}
