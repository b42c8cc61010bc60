package com.zenvitix.marine.androidapp.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.ui.BaseMeteoActivity
import app.ui.FavoritesContent

/**
 * The favourites editing screen (opened from the home's favourites entry): app.compose.FavoritesScreen in the app
 * theme, through the FavoritesContent lambdas; its back arrow closes the activity. BaseMeteoActivity injects its
 * analyticsTracker.
 */
class FavoritesActivity : BaseMeteoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { FavoritesContent(this, 0).invoke(currentComposer, 0) }
    }
}
