package app.ui6

import androidx.compose.runtime.Composer

import c3.t1_2
import app.channel.codec.m0_2
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class ParagraphMeasureFunction(
    val style: m0_2,
    val containerColor: Long,
    val sizeHolder: Ref.LongRef,
    val letterSpacing: Long,
    val lineHeight: Long,
    val text: String,
    val maxLines: Int,
    val density: g0.t_2
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        composer.X(-1228824171)
        val textStyleDefaults = m0_2.d
        // The size is read from sizeHolder on every call, so changes made by the caller between
        // calls apply to the next measurement.
        val fontSize = sizeHolder.element
        val sizedStyle = m0_2(containerColor, fontSize, null, null, letterSpacing, 0, lineHeight, 16609104)
        val mergedStyle = style.d(sizedStyle)
        val densityLocal = t1_2.h
        val maxWidthPx = (composer.j(densityLocal) as d4.c_2).n0(density.b())
        val currentDensity = composer.j(densityLocal) as d4.c_2
        val resourceLoader = composer.j(t1_2.j) as q3.g_2
        val fontLoader = oa.j_2()
        fontLoader.a = resourceLoader
        fontLoader.b = Any()
        // A new font resolver is built on every call and is not reused across measurements.
        val fontResolver = q3.j_2(fontLoader, null, 30)
        val intrinsics = u3.c_2(text, mergedStyle, emptyList(), emptyList(), fontResolver, currentDensity)
        // The width is rounded up, for example 320.4 becomes 321, so the paragraph is never
        // narrower than the space it was given.
        val constraints = d4.b_2.b(ceil(maxWidthPx).toInt(), 0, 13)
        val paragraph = m3.a_2(intrinsics, maxLines, 1, constraints)
        composer.p(false)
        return paragraph
    }
}
