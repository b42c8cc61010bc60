/*
 * Activity that reads a list of media items and a start index from its intent and shows them in a
 * full-screen composable that finishes the activity when closed.
 */
package com.eldetra.component.sections.ui.medias

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity

class MediaFullscreenActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list extra is required, and a missing one throws. A missing start index falls back
        // to 0.
        val comingScreenItems = intent.getParcelableArrayListExtra<MediaFullScreenContent>("EXTRA_MEDIA_CONTENT")!!
        val startIndex = intent.getIntExtra("EXTRA_START_INDEX", DEFAULT_START_INDEX)
        setContent {
            MediaFullscreenScreen(startIndex, comingScreenItems, onClose = { finish() })
        }
    }

    companion object {
        const val DEFAULT_START_INDEX = 0
    }
}
