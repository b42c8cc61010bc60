package com.zenvitix.marine.androidapp.ui.splashscreen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.core.FlagsComponent
import app.lambda.SwitchLambda
import app.splash.SplashComponent
import app.splash.SplashViewModel
import app.ui.ActivityInjector
import app.ui.BaseMeteoActivity
import app.ui.LiveDataObserverAdapter
import kotlinx.coroutines.launch

/**
 * Shows a Compose backdrop while the view model runs launchAppMandatory.
 */
class SplashScreenActivity : BaseMeteoActivity() {

    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 14))
    }

    val viewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SplashBackdrop()
        }

        // The activity is the lifecycle owner, so updates arrive only while it is started and stop
        // when it is destroyed.
        viewModel.loadAudioSubscriptionsState.observe(this, LiveDataObserverAdapter(2, SwitchLambda(this, 2)))

        val splashViewModel = viewModel
        splashViewModel.viewModelScope.launch {
            // viewModelScope outlives configuration changes, and this launch repeats on every
            // onCreate.
            splashViewModel.launchAppMandatory(this@SplashScreenActivity)
        }
    }

    override fun inject() {
        // Field injection from the activity component, done once.
        if (!injected) {
            injected = true
            (produce<SplashComponent>() as FlagsComponent).graph.run {
                analyticsTracker = analyticsTrackerProvider.get()
                advertisingManager = advertisingManagerProvider.get()
            }
        }
    }
}
