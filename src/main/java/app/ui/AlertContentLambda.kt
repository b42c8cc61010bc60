/*
 * Builds Compose content for three cases, chosen by kind: a padded AndroidView that shows a
 * WebView, a centred error-coloured text label built from string resources and the optional text,
 * and a list-item container with a click handler. Each branch casts the three untyped arguments to
 * its receiver scope, the Composer and the changed-flags Int, then either emits its content or
 * skips the group. Objects kept between recompositions are stored in the composer's remembered
 * slots, so the order in which rememberedValue is called within a branch has to stay fixed.
 */
package app.ui

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.invokeComposable
import app.dispatch.ActionFunction
import app.dispatch.ClickLambdaLarge
import app.dispatch.ResultMapper
import app.ui5.ComposeUtils
import app.ui5.UiHelpers
import app.ui7.FormComponents
import com.eldetra.component.alerts.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

// Composable lambdas selected by kind: 0 = padded web content, 1 = alert button label, other = list item.
class AlertContentLambda(val text: String?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The meaning of p0 depends on kind: PaddingValues for 0, RowScope for 1, LazyItemScope
     * otherwise; a mismatched argument fails its cast with ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val text = this.text
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val padding = p0 as PaddingValues
                val composer = p1 as Composer
                var changed = p2 as Int
                // When the caller left the padding's flag bits at zero, the composer decides: 4
                // marks the padding as changed, 2 as the same.
                if ((changed and 0x6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val modifier = Modifier.padding(padding)
                    // Remembered across recompositions
                    var factory = composer.rememberedValue()
                    // The first composition finds the Empty marker and stores a new factory; later
                    // recompositions reuse the same instance, so the WebView is not rebuilt.
                    if (factory === empty) {
                        factory = ResultMapper(7)
                        composer.updateRememberedValue(factory)
                    }
                    // Recreated whenever the text changes
                    val textChanged = composer.changed(text)
                    var update = composer.rememberedValue()
                    // The update callback is rebuilt when the text differs from the last
                    // composition or has never been stored. The text must not be null here, or the
                    // !! throws.
                    if (textChanged || update === empty) {
                        update = ActionFunction(text!!, 2)
                        composer.updateRememberedValue(update)
                    }
                    // The factory is cast to a Context-to-WebView function and the update callback
                    // to a WebView consumer, as AndroidView expects.
                    composer.invokeComposable {
                        AndroidView(
                        factory as (android.content.Context) -> android.webkit.WebView,
                        modifier,
                        update as (android.webkit.WebView) -> Unit,
                        )
                    }
                } else composer.skipToGroupEnd()
                return Unit
            }
            1 -> {
                val buttonScope = p0 as RowScope
                val composer = p1 as Composer
                var changed = p2 as Int
                // The body is skipped only when the flags masked with 0x11 equal 16 and the
                // composer is skipping; for example, 17 always recomposes.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between null and non-null text swaps the groups cleanly instead of mixing
                    // their slots.
                    val message = if (text != null) {
                        composer.startReplaceGroup(794799442)
                        val spanStyle = SpanStyle(fontWeight = FontWeight.Bold)
                        val builder = AnnotatedString.Builder()
                        // The resource is formatted with one empty-string argument and trimmed.
                        // The result is the heading line, followed by a newline and the text in
                        // bold.
                        val formatted = UiHelpers.resourceString(R.string.alerts_setup_alert_for, arrayOf(""), composer).trim()
                        builder.append(formatted.toString())
                        builder.append("\n")
                        val next = builder.pushStyle(spanStyle)
                        // Because pop is in finally, the bold style is closed even if appending
                        // the text throws.
                        try {
                            builder.append(text)
                        } finally {
                            builder.pop(next)
                        }
                        val result = builder.toAnnotatedString()
                        composer.endReplaceGroup()
                        result
                    } else {
                        composer.startReplaceGroup(795208704)
                        val builder = StringBuilder(16)
                        val stack = ArrayList<Any>()
                        val styles = ArrayList<AnnotatedString.Range<SpanStyle>>()
                        val linkAnnotations = ArrayList<Any>()
                        // Without a text, the label is just the plain resource string.
                        builder.append(UiHelpers.resourceString(R.string.alerts_setup_alert, composer))
                        val textResult = builder.toString()
                        // Nothing is ever added to styles, so the result carries no style ranges.
                        // The loop only copies the (closed) ranges.
                        val resultStyles = ArrayList<AnnotatedString.Range<SpanStyle>>(styles.size)
                        for (element in styles) {
                            resultStyles.add(element)
                        }
                        val result = AnnotatedString(textResult, resultStyles)
                        composer.endReplaceGroup()
                        result
                    }
                    composer.startReplaceGroup(-1816442436)
                    // The palette is read inside its own group, and its error value becomes the
                    // label colour.
                    val theme = ComposeUtils.getAppColors(composer).getPalette()
                    composer.endReplaceGroup()
                    // The label in the theme's error colour, centred (TextAlign 3)
                    composer.invokeComposable {
                        Text(
                        message,
                        color = Color(theme.error.toULong()),
                        textAlign = TextAlign.Center,
                        )
                    }
                } else composer.skipToGroupEnd()
                return Unit
            }
            else -> {
                val lazyItemScope = p0 as LazyItemScope
                val composer = p1 as Composer
                var changed = p2 as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // The click handler is created once and reused on every recomposition of this
                    // item.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = ClickLambdaLarge<Unit>(18)
                        composer.updateRememberedValue(onClick)
                    }
                    // The item's text is passed with two false flags, the remembered click handler
                    // and a fixed changed mask.
                    FormComponents.FadedContainer(
                        this.text,
                        false,
                        false,
                        onClick as () -> Unit,
                        composer,
                        0xDB0
                    )
                } else composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
