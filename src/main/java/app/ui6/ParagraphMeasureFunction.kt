/*
 * Builds and lays out a Paragraph for the given text at the font size currently held in
 * sizeHolder. The size is read fresh on every call, so a caller can change it and measure again.
 * The given style is merged with the color, size, letter spacing and line height values. The width
 * is limited to the scope's maxWidth in pixels, with line limit and ellipsis applied.
 */
package app.ui6

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontLoader
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import app.compose.ComposeBridge.textUnit
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class ParagraphMeasureFunction(
    val style: TextStyle,
    val containerColor: Long,
    val sizeHolder: Ref.LongRef,
    val letterSpacing: Long,
    val lineHeight: Long,
    val text: String,
    val maxLines: Int,
    val density: BoxWithConstraintsScope
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        composer.startReplaceGroup(-1228824171)
        val textStyleDefaults = TextStyle.Default
        // The size is read here on each call, not captured when the object was built.
        val fontSize = sizeHolder.element
        val sizedStyle = TextStyle(color = Color(containerColor.toULong()), fontSize = textUnit(fontSize), letterSpacing = textUnit(letterSpacing), lineHeight = textUnit(lineHeight))
        // Values set in sizedStyle override the matching ones in style, and unspecified ones leave
        // style unchanged.
        val mergedStyle = style.merge(sizedStyle)
        val densityLocal = LocalDensity
        val maxWidthPx = (composer.consume(densityLocal) as Density).run { this@ParagraphMeasureFunction.density.maxWidth.toPx() }
        val currentDensity = composer.consume(densityLocal) as Density
        @Suppress("DEPRECATION") val resourceLoader = composer.consume(LocalFontLoader) as Font.ResourceLoader
        val fontLoader = resourceLoader
        @Suppress("DEPRECATION") val fontResolver = createFontFamilyResolver(fontLoader, composer.consume(androidx.compose.ui.platform.LocalContext) as android.content.Context)
        val intrinsics = ParagraphIntrinsics(text, mergedStyle, emptyList(), emptyList(), currentDensity, fontResolver)
        // The width is rounded up, so a fractional pixel width such as 299.5 gives 300 and does
        // not cut the text's space.
        val constraints = Constraints(maxWidth = ceil(maxWidthPx).toInt())
        // The last argument turns on ellipsis for text cut off at maxLines.
        val paragraph = Paragraph(intrinsics, constraints, maxLines, true)
        composer.endReplaceGroup()
        return paragraph
    }
}
