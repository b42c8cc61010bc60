package app.content

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A row of the profile form (the decompiled CoordinatesItem over the explicit-Composer form fields) shows its label beside the switch. */
@RunWith(RobolectricTestRunner::class)
class CoordinatesItemTest {

    @Test
    fun theShowNameRowShowsItsLabel() {
        val showName = mutableStateOf(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            controller.get().setContent { LazyColumn { item { CoordinatesItem(showName, 7).invoke(this, currentComposer, 0) } } }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Show my name :"), AppStarter.visibleTexts(controller.get()).filter { it.isNotBlank() })
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
