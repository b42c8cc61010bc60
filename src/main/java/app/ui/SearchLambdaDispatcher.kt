/*
 * Three composable bodies are chosen by kind, and each reads p2 as the Composer. Kind 0 shows the
 * activity's land-locations button with a click lambda remembered per activity and islandMode.
 * Kind 1 shows a suspend or reactivate label for an alert filter. Any other kind returns p1
 * wrapped in a drawWithCache modifier that paints a tinted selection handle. Kinds 0 and 1 can
 * skip through the changed flags in p3 and return Unit, while the last kind always runs and
 * returns the new Modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST") // the else kind draws foundation's selection handle (internal createHandleImage)
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.runtime.Composer

import alerts.model.AlertFilter
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.eldetra.component.alerts.R
import theme.AppColors
import theme.LocalAppColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.res.stringResource
import app.compose.composeValue
import app.compose.invokeComposable

/** Three-argument lambda bodies, selected by [kind]. */
class SearchLambdaDispatcher(
    val context: Any?,
    val islandMode: Boolean,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                val activity = context as SearchActivity
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var flags = p3 as Int
                // When bits 1–2 are both clear, one of them is set from composer.changed(modifier). For
                // example, flags 0 becomes 4 if it returns true, or 2 if it returns false.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(modifier)) 4 else 2
                }
                // 0x13 covers bits 0, 1 and 4, and the body is skipped only when exactly bits 1
                // and 4 are set there while the composer is skipping. For example, 16 plus 2 from
                // an unchanged modifier gives 18 and may skip, while 16 plus 4 from a changed one
                // gives 16 and composes.
                if ((flags and 0x13) != 18 || !composer.skipping) {
                    // The click lambda is rebuilt only when the activity instance or islandMode
                    // changes; otherwise the remembered one is reused.
                    val changed = composer.changedInstance(activity) or composer.changed(islandMode)
                    var cached = composer.rememberedValue()
                    if (changed || cached === empty) {
                        cached = MiscActionLambda(activity, islandMode, 0)
                        composer.updateRememberedValue(cached)
                    }
                    composer.invokeComposable { activity.LandLocationsButton(modifier, cached as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val config = context as AlertFilter
                val composer = p2 as Composer
                val flags = p3 as Int
                // The body skips only when bit 4 is set and bit 0 is clear while the composer is
                // skipping. For example, flags 16 may skip but 17 always composes. p1 is unused
                // here.
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val suspended = config.suspended
                    val label: String
                    // A null suspended value counts as not suspended, so it shows the suspend
                    // label.
                    if (suspended == true) {
                        composer.startReplaceGroup(1136499181)
                        label = composer.composeValue { stringResource(R.string.alerts_config_reactivate) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1136609200)
                        label = composer.composeValue { stringResource(R.string.alerts_config_suspend) }
                        composer.endReplaceGroup()
                    }
                    val color: Color
                    // Outside island mode, both branches take textPrimary from LocalAppColors, so
                    // the color is the same whether or not the filter is suspended. In island mode
                    // the label follows LocalContentColor.
                    if (!islandMode) {
                        composer.startReplaceGroup(1136800005)
                        if (config.suspended == true) {
                            composer.startReplaceGroup(1136856239)
                            composer.startReplaceGroup(-1816442436)
                            val colors = composer.consume(LocalAppColors) as AppColors
                            composer.endReplaceGroup()
                            color = colors.textPrimary()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1136964367)
                            composer.startReplaceGroup(-1816442436)
                            val colors = composer.consume(LocalAppColors) as AppColors
                            composer.endReplaceGroup()
                            color = colors.textPrimary()
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1283608211)
                        color = composer.consume(LocalContentColor)
                        composer.endReplaceGroup()
                    }
                    composer.invokeComposable { Text(label, color = color) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                val action = context as Function0<Boolean>
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // Unlike kinds 0 and 1, this body has no changed flags and no skip path.
                composer.startReplaceGroup(-196777734)
                val color = (composer.consume(LocalTextSelectionColors) as TextSelectionColors).handleColor
                // The draw block captures color, action and islandMode, so it is rebuilt when any
                // of them changes and reused otherwise.
                val changed = composer.changed(color) or composer.changed(action) or composer.changed(islandMode)
                var cached = composer.rememberedValue()
                if (changed || cached === empty) {
                    // The handle drawn over the content while action says it shows, flipped for the left one.
                    cached = { scope: androidx.compose.ui.draw.CacheDrawScope ->
                        val handleImage = scope.createHandleImage(scope.size.width / 2f)
                        val colorFilter = ColorFilter.tint(color)
                        scope.onDrawWithContent {
                            drawContent()
                            // action is called during each draw pass, so its answer at that moment
                            // decides whether the handle is painted.
                            if (action.invoke()) {
                                // scale uses its default pivot, the center of the draw bounds, so
                                // the mirrored image stays within the same area.
                                if (islandMode) scale(-1f, 1f) { drawImage(handleImage, colorFilter = colorFilter) }
                                else drawImage(handleImage, colorFilter = colorFilter)
                            }
                        }
                    }
                    composer.updateRememberedValue(cached)
                }
                // drawWithCache reruns the block, and so rebuilds the handle image, only when the
                // size or state read in the block changes, not on every frame. The result is
                // chained onto the incoming modifier.
                val result = modifier.drawWithCache(cached as androidx.compose.ui.draw.CacheDrawScope.() -> androidx.compose.ui.draw.DrawResult)
                composer.endReplaceGroup()
                result
            }
        }
    }
}
