package com.bumptech.glide

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A decompiled composable with its explicit Composer (the spot header of the hub) composes its texts on a screen. */
@RunWith(RobolectricTestRunner::class)
class ExplicitComposerTest {

    @Test
    fun theSpotHeaderShowsTheSpotsNameAndSubName() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { d_2.SpotHeader("Cap Fantôme", "Zone des Brumes", 0, currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Cap Fantôme", "Zone des Brumes"), AppStarter.visibleTexts(activity).filter { it.isNotBlank() })
    }
}
