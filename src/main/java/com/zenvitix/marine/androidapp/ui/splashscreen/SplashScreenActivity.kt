/*
 * Shows a Compose splash backdrop while the splash view model runs the mandatory app launch, and
 * hands each presentation state the view model publishes to an observer bound to this activity.
 * Injection is registered in init as a context-available listener, so it can run during the
 * activity's creation before onCreate's own body uses any injected field.
 */
package com.zenvitix.marine.androidapp.ui.splashscreen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.FlagsComponent
import app.lambda.SwitchLambda
import analytics.ScreenTracker
import app.splash.SplashActivityInjector
import app.splash.SplashViewModel
import app.ui.ActivityInjector
import app.ui.BaseMeteoActivity
import app.ui.LiveDataObserverAdapter
import com.zenvitix.advertisingmanager.AdvertisingManager
import kotlinx.coroutines.launch

class SplashScreenActivity : BaseMeteoActivity() {

    init {
        addOnContextAvailableListener(ActivityInjector(this, 14))
    }

    val splashViewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SplashBackdrop()
        }

        // The activity is the lifecycle owner here, so states reach the observer only while the
        // activity is at least started, and the observer is removed when it is destroyed.
        splashViewModel.presentationState.observe(this, LiveDataObserverAdapter(2, SwitchLambda(this, 2)))

        // The suspending launch runs on the main dispatcher of lifecycleScope, so it can touch the
        // activity passed to it.
        lifecycleScope.launch {
            // lifecycleScope is cancelled when this activity is destroyed, so a recreated
            // activity starts the work afresh.
            splashViewModel.launchAppMandatory(this@SplashScreenActivity)
        }
    }

    override fun inject() {
        // Field injection from the activity component, done once.
        if (!injected) {
            injected = true
            (generatedComponent() as SplashActivityInjector as FlagsComponent).graph.run {
                // The provider's result is cast to ScreenTracker; a provider returning another
                // type throws ClassCastException during injection.
                analyticsTracker = analyticsTrackerProvider.get() as ScreenTracker
                advertisingManager = advertisingManagerProvider.get() as AdvertisingManager
            }
        }
    }
}
