/*
 * Renders strings by renderMode: mode 0 adds one Text row per string to a LazyListScope, and any
 * other mode joins them with <br> and sets the parsed HTML on a TextView.
 */
package app.detail.screen

import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text

private const val RENDER_LAZY = 0

class ContentRenderer(
    private val items: List<String>,
    private val renderMode: Int
) : (Any) -> Unit {
    override fun invoke(target: Any) {
        // The target must match the mode, or the cast throws ClassCastException.
        when (renderMode) {
            RENDER_LAZY -> {
                (target as LazyListScope).items(items) { item ->
                    Text(item)
                }
            }

            else -> {
                (target as TextView).text = Html.fromHtml(
                    items.joinToString(separator = "<br>"),
                    Html.FROM_HTML_MODE_COMPACT
                )
            }
        }
    }
}
