/*
 * Draws one full-width row from up to three composable slots that are called with an explicit
 * Composer. The message slot takes the room the other two leave. Each optional slot is composed
 * only when it is non-null, under a content colour of its own. Colours arrive as Long values and
 * are turned back into Color through their unsigned bits, so a caller must pass the packed bits of
 * a Color.
 */
package app.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/**
 * The one-row layout of a snackbar (material3's OneRowSnackbar, which the library keeps private): the message
 * [content] fills the row, then [title] (the action) in [textStyle] and [containerColor], then [action] (the
 * dismiss action) in [contentColor].
 */
object ElevationContent {
    /**
     * Every slot is invoked with changed 0, so no stability flags are passed down to the slot
     * lambdas.
     */
    @JvmStatic
    fun Content(
        content: Function2<Composer, Int, Any?>,
        title: Function2<Composer, Int, Any?>?,
        action: Function2<Composer, Int, Any?>?,
        textStyle: TextStyle,
        containerColor: Long,
        contentColor: Long,
        composer: Composer,
        changed: Int
    ) {
        composer.invokeComposable {
            Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the optional slots keep their own width while the message gets
                // whatever is left of the row; the 14 dp vertical padding sets the row's height
                // around the message.
                Box(Modifier.weight(1f).padding(vertical = 14.dp)) { content.invoke(currentComposer, 0) }
                if (title != null) {
                    // The title slot takes containerColor as its content colour and textStyle as
                    // its text style, so text inside it picks up both.
                    CompositionLocalProvider(LocalContentColor provides Color(containerColor.toULong()), LocalTextStyle provides textStyle) {
                        title.invoke(currentComposer, 0)
                    }
                }
                if (action != null) {
                    // Only the colour is provided here, so the action slot keeps the text style in
                    // effect around the row, not textStyle.
                    CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong())) {
                        action.invoke(currentComposer, 0)
                    }
                }
            }
        }
    }
}
