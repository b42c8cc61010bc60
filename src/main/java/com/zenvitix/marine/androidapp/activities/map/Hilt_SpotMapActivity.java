/*
 * Injects SpotMapActivity's dependencies through Hilt once the activity's context exists. Both
 * constructors register a context-available listener that calls inject(). inject() casts the
 * activity to GeneratedComponentManagerHolder and passes it to the component's
 * SpotMapActivity_GeneratedInjector.
 */
package com.zenvitix.marine.androidapp.activities.map;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zenvitix.marine.androidapp.activities.AbstractActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SpotMapActivity extends AbstractActivity {
   /**
    * Set before injecting, so any later call to inject() does nothing and injection happens at
    * most once.
    */
   private boolean injected = false;

   Hilt_SpotMapActivity() {
      this._initHiltInternal();
   }

   Hilt_SpotMapActivity(int contentLayoutId) {
      super(contentLayoutId);
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         public void onContextAvailable(Context context) {
            Hilt_SpotMapActivity.this.inject();
         }
      });
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((SpotMapActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSpotMapActivity((SpotMapActivity)UnsafeCasts.unsafeCast(this));
      }
   }
}
