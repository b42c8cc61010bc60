package app.ui

import androidx.compose.runtime.Composer

import app.coroutine3.ComposerEmpty
import app.coroutine3.EmptyMarker
import app.dispatch.ActionFunction
import app.dispatch.ClickLambdaLarge
import app.dispatch.ResultMapper
import app.data.dao.LazyItemScope
import app.channel.codec.AnnotatedStringBuilder
import app.channel.codec.AnnotatedText
import app.channel.codec.FontSpec
import app.channel.codec.TextRange
import app.coroutine.ModifierCompanion
import app.ui.localization.ColorScheme
import app.ui5.UiHelpers
import app.ui4.AlertDialog2
import app.ui7.FormComponents
import app.common.StringUtils
import app.render.ButtonScope
import app.render.ColorSchemeProvider
import app.render.PaddingValues
import app.web.ExpandableBlock
import app.spot.ColorsLocal
import app.text.IconLambda
import app.palette.Colors
import com.eldetra.component.alerts.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

// Composable lambdas selected by kind: 0 = padded web content, 1 = alert button label, other = list item.
class AlertContentLambda(val text: String?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments are untyped. Each kind casts them to its own scope, composer and change-flag
     * int, so a caller passing another shape fails with ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val text = this.text
        val empty: EmptyMarker = ComposerEmpty.empty
        when (kind) {
            0 -> {
                val padding = p0 as PaddingValues
                val composer = p1 as Composer
                var changed = p2 as Int
                // When bits 0x6 are clear, the caller has not said whether padding changed. The
                // composer is asked instead, and the answer is recorded as 4 for changed or 2 for
                // unchanged.
                if ((changed and 0x6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // The body is skipped only when the masked flags show nothing changed and the
                // composer allows skipping. Otherwise the remembered values below are read or
                // refreshed.
                if (composer.shouldExecute(changed and 0x1, (changed and 0x13) != 18)) {
                    val modifier = ColorSchemeProvider.withPadding(ModifierCompanion.instance, padding)
                    // Remembered across recompositions
                    var factory = composer.rememberedValue()
                    // This value does not depend on text, so it is created only on the first
                    // composition and reused after that.
                    if (factory === empty) {
                        factory = ResultMapper(7)
                        composer.updateRememberedValue(factory)
                    }
                    // Recreated whenever the text changes
                    val textChanged = composer.changed(text)
                    var update = composer.rememberedValue()
                    // It is also built on the first composition, when nothing is stored yet.
                    if (textChanged || update === empty) {
                        update = ActionFunction(text, 2)
                        composer.updateRememberedValue(update)
                    }
                    ExpandableBlock.render(
                        factory as Function1<Any?, Any?>,
                        modifier,
                        update as Function1<Any?, Any?>,
                        composer,
                        6,
                        0
                    )
                } else composer.skipToGroupEnd()
                return Unit
            }
            1 -> {
                val buttonScope = p0 as ButtonScope
                val composer = p1 as Composer
                var changed = p2 as Int
                if (composer.shouldExecute(changed and 0x1, (changed and 0x11) != 16)) {
                    val message = if (text != null) {
                        // Each branch opens a replace group with its own key. Switching between
                        // null and non-null text therefore replaces the group instead of reusing
                        // its slots.
                        composer.startReplaceGroup(794799442)
                        val spanStyle = FontSpec(0L, 0L, Colors.emphasis, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
                        val builder = AnnotatedStringBuilder()
                        // The resource is formatted with an empty argument and trimmed. The text
                        // follows on a new line. For text "X", the result is the trimmed heading,
                        // "\n", then "X" in the pushed style.
                        val formatted = StringUtils.trim(UiHelpers.resourceString(R.string.alerts_setup_alert_for, arrayOf(""), composer))
                        builder.append(formatted.toString())
                        builder.append("\n")
                        // The pop sits in a finally block so the style stack stays balanced even
                        // if append throws. This means build() never sees an open style.
                        val next = builder.pushStyle(spanStyle)
                        try {
                            builder.append(text)
                        } finally {
                            builder.pop(next)
                        }
                        val result = builder.build()
                        composer.endGroup(false)
                        result
                    } else {
                        composer.startReplaceGroup(795208704)
                        val builder = StringBuilder(16)
                        val stack = ArrayList<Any>()
                        val styles = ArrayList<TextRange>()
                        val linkAnnotations = ArrayList<Any>()
                        builder.append(UiHelpers.resourceString(R.string.alerts_setup_alert, composer))
                        val textResult = builder.toString()
                        // Nothing is ever added to styles, so the result carries no style ranges.
                        // The loop only clamps ranges to the built length.
                        val resultStyles = ArrayList<Any?>(styles.size)
                        for (element in styles) {
                            resultStyles.add(element.toRange(builder.length))
                        }
                        val result = AnnotatedText(textResult, resultStyles)
                        composer.endGroup(false)
                        result
                    }
                    // The theme read gets its own group. Its error color is used for the message.
                    composer.startReplaceGroup(-1816442436)
                    val theme = composer.consume(ColorsLocal.local) as ColorScheme
                    composer.endGroup(false)
                    AlertDialog2.showText(
                        message,
                        null,
                        theme.error,
                        0L,
                        null,
                        0L,
                        IconLambda(3),
                        0L,
                        2,
                        false,
                        2,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        24960,
                        502778
                    )
                } else composer.skipToGroupEnd()
                return Unit
            }
            else -> {
                val lazyItemScope = p0 as LazyItemScope
                val composer = p1 as Composer
                var changed = p2 as Int
                if (composer.shouldExecute(changed and 0x1, (changed and 0x11) != 16)) {
                    // The click handler is remembered once, so FadedContainer receives the same
                    // instance on every recomposition.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = ClickLambdaLarge(18)
                        composer.updateRememberedValue(onClick)
                    }
                    FormComponents.FadedContainer(
                        this.text,
                        false,
                        false,
                        onClick as Function0<Any?>,
                        composer,
                        0xDB0
                    )
                } else composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
