/*
 * Defines an activity that finishes right after creation, so it stays on screen only briefly; its
 * other work is filling the analytics tracker and advertising manager from the injected component.
 */
package com.zenvitix.marine.androidapp.setting

import android.os.Bundle
import analytics.ScreenTracker
import app.core.FlagsComponent
import app.pages.PagesActivityInjector
import com.zenvitix.advertisingmanager.AdvertisingManager
import app.ui.BaseMeteoActivity
import app.ui.ActivityInjector

/**
 * Closes itself as soon as it has been created.
 */
class PreferenciesActivityK : BaseMeteoActivity() {

    init {
        addOnContextAvailableListener(ActivityInjector(this, 16))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // finish runs in onPostCreate, after start-up has completed, so the base class's creation
        // still runs first.
        finish()
    }

    // Fills the injected fields once, from the singleton component.
    override fun inject() {
        if (!injected) {
            injected = true
            // Any component that is not both of these types makes the cast throw
            // ClassCastException.
            val singletonComponent =
                ((generatedComponent() as PagesActivityInjector) as FlagsComponent).graph
            analyticsTracker = singletonComponent.screenTrackerProvider.get() as ScreenTracker
            advertisingManager = singletonComponent.advertisingManagerProvider.get() as AdvertisingManager
        }
    }
}
