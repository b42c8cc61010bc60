package com.zenvitix.marine.androidapp.setting

import android.os.Bundle
import components.ActivityComponentImpl
import injectors.PreferenciesActivityInjector
import app.ui.BaseMeteoActivity
import ui.ContextReadyListener

/**
 * Closes itself as soon as it has been created.
 */
class PreferenciesActivityK : BaseMeteoActivity() {

    var injected = false

    init {
        addOnContextAvailableListener(ContextReadyListener(this, 16))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has completed, so the activity closes right after being created.
        finish()
    }

    // Fills the injected fields once, from the singleton component.
    override fun inject() {
        // The flag stops later calls from replacing the tracker and manager that are already set.
        if (!injected) {
            injected = true
            val singletonComponent =
                ((produce() as PreferenciesActivityInjector) as ActivityComponentImpl).singletonComponent
            analytics = singletonComponent.screenTrackerProvider.get()
            advertisingManager = singletonComponent.advertisingManagerProvider.get()
        }
    }
}
