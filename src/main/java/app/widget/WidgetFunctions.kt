package app.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** The widget content that the ads package's preview shows. */
object WidgetFunctions {
    /** The widget's content on an explicit composer: the text of [data], nothing when it is null (as the preview passes it). */
    @JvmStatic
    fun content(data: Any?, composer: Composer, changed: Int) {
        composer.invokeComposable { Content(data) }
    }

    @Composable
    private fun Content(data: Any?) {
        Box {
            if (data != null) Text(data.toString())
        }
    }
}
