package com.zenvitix.marine.androidapp.ui.news

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import analytics.ScreenTracker
import app.core.FlagsComponent
import app.ui.ActivityInjector
import app.ui.BaseMeteoActivity
import news.NewsActivityInjector
import news.NewsComposeLambda

/**
 * The news list (Home's news card): news.NewsComposeLambda draws it in the app theme; back closes the
 * activity and a news item opens its article (app.dispatch.TaggedLambda kind 12).
 */
class NewsActivity : BaseMeteoActivity() {

    init {
        addOnContextAvailableListener(ActivityInjector(this, 11))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NewsComposeLambda(this, 0).invoke(currentComposer, 0)
        }
    }

    // Fills the tracker once, from the singleton component (ActivityInjector kind 11).
    override fun inject() {
        if (!injected) {
            injected = true
            val graph = ((generatedComponent() as NewsActivityInjector) as FlagsComponent).graph
            analyticsTracker = graph.screenTrackerProvider.get() as ScreenTracker
        }
    }
}
