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

/** A row of the profile coordinates form (the decompiled CoordinatesItem over the explicit-Composer form fields) shows its label, required marker and value. */
@RunWith(RobolectricTestRunner::class)
class CoordinatesItemTest {

    @Test
    fun theMailRowShowsItsRequiredLabelAndTheStatesValue() {
        val mail = mutableStateOf("skipper@port.example")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LazyColumn { item { CoordinatesItem(mail, 5).invoke(this, currentComposer, 0) } } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Email :", " *", "skipper@port.example"), AppStarter.visibleTexts(activity).filter { it.isNotBlank() })
    }
}
