package app.ui.text

import androidx.compose.runtime.Composer

import app.dispatch.g0_2
import app.dispatch.w_2

import app.components.sp
import app.design.Shapes
import app.style.LocalShapes
import account.fonts.AccountColors
import app.theme.AccountFonts
import app.theme.LocalAccountColors
import app.theme.LocalAccountFonts

import app.coroutine.q_2
import app.coroutine.t_2

import f2.g_2

import g0.e2_2
import g0.n_2

import app.ui4.w6_2

import app.ui.theme.c0_2
import app.ui.theme.s0_2
import app.ui.theme.v_2


import n0.e_2

import x3.k_2

/**
 * Same layout as StyledText without the symbol: a fixed 90 by 50 box with text at the bottom
 * center.
 */
object CaptionText {

    @JvmField
    val mediumSize = 90f

    @JvmStatic
    fun showCaption(
        modifier: t_2,
        text: String,
        withCircle: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        composer.Z(1452168849)
        // The constant false still takes the 1024/2048 pair, so bit positions match a
        // five-argument layout.
        val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(text)) 32 else 16) or
            (if (composer.g(withCircle)) 256 else 128) or (if (composer.g(false)) 2048 else 1024)
        // 0x493 keeps bit 0 plus the lower bit of four pairs. 1170 = 2+16+128+1024 means nothing
        // changed.
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            val colorsLocal = LocalAccountColors
            val background = (composer.j(colorsLocal) as AccountColors).backgroundAccent
            val sized = e2_2.k(modifier, mediumSize, 50f)
            composer.X(1012164685)
            val shapesLocal = LocalShapes
            val shapes = composer.j(shapesLocal) as Shapes
            composer.p(false)
            val clipped = g_2.b(sized, e_2.a(shapes.cornerRadius))
            val base = q_2.a
            val decoration: t_2
            if (withCircle) {
                composer.X(-330091156)
                composer.p(false)
                decoration = w_2.f(base, background, c0_2.b)
            } else {
                composer.X(-330089661)
                composer.X(1012164685)
                val borderShapes = composer.j(shapesLocal) as Shapes
                composer.p(false)
                val borderShape = e_2.a(borderShapes.cornerRadius)
                val brush = s0_2(background)
                val border = g0_2(2f, brush, borderShape)
                composer.p(false)
                decoration = border
            }
            // Padding of 8 is applied after the decoration, so the fill or border covers the
            // clipped box and the text sits inset.
            val padded = g0.c_2.y(clipped.e(decoration), 8f)
            val boxPolicy = n_2.d(b2.d_2.a, false)
            val hash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = b2.a_2.c(padded, composer)
            val factory = b3.g_2.b
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            m1.h_2.r(boxPolicy, b3.g_2.g, composer)
            m1.h_2.r(locals, b3.g_2.f, composer)
            m1.h_2.l(composer, hash, b3.g_2.j)
            m1.h_2.o(composer, b3.g_2.k)
            m1.h_2.r(materialized, b3.g_2.d, composer)
            val textModifier = g0.s.a.a(base, b2.d_2.e)
            val style = (composer.j(LocalAccountFonts) as AccountFonts).medium
            val fontSize = sp(12)
            val lineHeight = sp(16)
            val textColor: Long
            if (withCircle) {
                composer.X(-1919439990)
                textColor = (composer.j(colorsLocal) as AccountColors).textPrimary
                composer.p(false)
            } else {
                composer.X(-1919438634)
                composer.p(false)
                textColor = v_2.l
            }
            // Text's 16/32 bits are shifted down to 2/4 as in StyledText.
            w6_2.d(
                text, textModifier, textColor, fontSize, null, style, 0L, k_2(3), lineHeight, 0, false, 0, 0, null,
                composer, ((dirty shr 3) and 0xe) or 0x6000, 48, 258920
            )
            // p(true) closes the box node opened by b0.
            composer.p(true)
        } else {
            composer.skipToGroupEnd()
        }
        // Lets recomposition restart this call with the same arguments
        val scope = composer.r()
        if (scope != null) {
            scope.d = en.b_2(modifier, text, withCircle, changed, 10)
        }
    }
}
