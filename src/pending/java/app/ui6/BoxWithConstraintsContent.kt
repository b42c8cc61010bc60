package app.ui6

import androidx.compose.runtime.Composer

import a1.i_2
import c3.t1_2
import d4.o_2
import app.channel.codec.m0_2
import x3.k_2
import kotlin.jvm.internal.Ref

class BoxWithConstraintsContent(
    val color: Long,
    val sheetHeight: Float,
    val label: String,
    val indicatorColor: Long,
    val textColor: Long,
    val trackColor: Long,
    val maxLines: Int,
    val onValueChange: Function1<*, *>,
    val textStyle: m0_2
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as g0.t_2
        val composer = composerArg as Composer
        var changed = changedArg as Int
        val zero: Int = 0
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(scope)) 4 else 2)
        }
        if (composer.O(changed and 1, (changed and 0x13) != 18)) {
            val fontSizeRef = Ref.LongRef()
            val unitTypes = o_2.b
            val maxFontSize = color
            // A zero in these bits of color means no maximum size was given, so the search starts
            // from lv.d_2.D(100) instead.
            val maxFontSizeType = maxFontSize and 0xff00000000L
            fontSizeRef.element = if (maxFontSizeType == 0L) lv.d_2.D(100) else maxFontSize
            val measure = ParagraphMeasureFunction(textStyle, indicatorColor, fontSizeRef, textColor, trackColor, label, maxLines, scope)
            var paragraph = measure.invoke(composer, zero)
            val maxWidth = scope.b()
            // Half of sheetHeight is the allowed gap between the measured width and targetWidth.
            val tolerance = sheetHeight / 2.0f
            val targetWidth = maxWidth - tolerance
            composer.X(1008997238)
            val density = composer.j(t1_2.h) as d4.c_2
            // The size search runs when no maximum was given or when targetWidth is below the
            // measured width.
            if (maxFontSizeType == 0L || d4.f_2.a(targetWidth, density.f0((paragraph as m3.a_2).a.d())) < 0) {
                composer.X(167183141)
                composer.X(559582666)
                // Scales the font size until the text width is close enough to the target width
                while (true) {
                    val intrinsics = (paragraph as m3.a_2).a
                    if (d4.f_2.a(density.f0(Math.abs(density.n0(targetWidth - density.f0(intrinsics.d())))), tolerance) <= 0) {
                        break
                    }
                    val currentSize = fontSizeRef.element
                    // Each pass rescales by the width ratio. For example, a target of 300 against
                    // a measured width of 200 gives a scale of 1.5.
                    val scale = density.n0(targetWidth) / intrinsics.d()
                    lv.d_2.o(currentSize)
                    // The bits under 0xff00000000L are kept from the current size, so only the
                    // numeric part changes.
                    fontSizeRef.element = lv.d_2.H(currentSize and 0xff00000000L, o_2.c(currentSize) * scale)
                    paragraph = measure.invoke(composer, zero)
                }
                composer.p(false)
                // Shrinks the font size while the text overflows the available height
                while (true) {
                    val measured = paragraph as m3.a_2
                    // The loop stops only when d.d is false and the height fits. With unbounded
                    // constraints the available height is infinite, so only d.d decides.
                    if (!measured.d.d) {
                        val scopeDensity = scope.a
                        val constraints = scope.b
                        if (d4.f_2.a(
                                if (d4.a_2.c(constraints)) scopeDensity.e0(d4.a_2.g(constraints)) else Float.POSITIVE_INFINITY,
                                density.f0(measured.b())
                            ) >= 0
                        ) {
                            break
                        }
                    }
                    val currentSize = fontSizeRef.element
                    lv.d_2.o(currentSize)
                    // Each pass shrinks by 10%. For example, 20 becomes 18, then 16.2.
                    fontSizeRef.element = lv.d_2.H(currentSize and 0xff00000000L, o_2.c(currentSize) * 0.9f)
                    paragraph = measure.invoke(composer, zero)
                }
            } else {
                composer.X(164189161)
            }
            composer.p(false)
            composer.p(false)
            // When a maximum was given, the result is clamped so it never exceeds maxFontSize.
            if (maxFontSizeType != 0L) {
                val currentSize = fontSizeRef.element
                lv.d_2.p(currentSize, maxFontSize)
                if (o_2.c(currentSize).compareTo(o_2.c(maxFontSize)) > 0) {
                    fontSizeRef.element = maxFontSize
                }
            }
            i_2.a(label, null, indicatorColor, fontSizeRef.element, textColor, k_2(0), trackColor, 0, false, maxLines, 0, onValueChange, textStyle, composer, 0, 0, 22530)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
