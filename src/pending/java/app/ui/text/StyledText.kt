package app.ui.text

import androidx.compose.runtime.Composer

import app.dispatch.g0_2
import app.dispatch.v_2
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
import g0.u_2

import app.ui4.w6_2

import app.ui.theme.c0_2
import app.ui.theme.s0_2


import n0.e_2

import n2.c_2

import x3.k_2

/**
 * Each size is the first dimension handed to e2_2.k for the outer box: 210 when large, 125
 * otherwise.
 */
object StyledText {

    @JvmField
    val smallSize = 125f

    @JvmField
    val largeSize = 210f

    @JvmStatic
    fun showText(
        modifier: t_2,
        text: String,
        circleSymbol: c_2?,
        isLarge: Boolean,
        withCircle: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        composer.Z(1217087298)
        // Each argument owns two bits of dirty, set to the higher one when composer reports a
        // difference. Unchanged modifier and text give 2 | 16 = 18.
        val dirtyBase = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.f(text)) 32 else 16)
        // The symbol is only compared when the caller did not report its state
        val dirtyWithSymbol = if ((changed and 0x180) == 0) {
            // Bit 0x200 of changed chooses which of the two composer checks compares the symbol.
            dirtyBase or (if (if ((changed and 0x200) == 0) composer.f(circleSymbol) else composer.h(circleSymbol)) 256 else 128)
        } else {
            dirtyBase
        }
        val dirty = dirtyWithSymbol or (if (composer.g(isLarge)) 2048 else 1024) or
            (if (composer.g(withCircle)) 16384 else 8192)
        // 0x2493 keeps bit 0 and the lower bit of all five pairs. 9362 = 2+16+128+1024+8192 means
        // every argument is unchanged, so composer.skipToGroupEnd() can skip the body.
        if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
            val formattedSize: Float
            if (isLarge) {
                formattedSize = largeSize
            } else {
                formattedSize = smallSize
            }
            // Without a symbol the second dimension falls to 50, giving a short strip. With one,
            // the box uses formattedSize for both dimensions.
            val circleSize = if (circleSymbol != null) formattedSize else 50f
            val colorsLocal = LocalAccountColors
            val background = (composer.j(colorsLocal) as AccountColors).backgroundAccent
            val sized = e2_2.k(modifier, formattedSize, circleSize)
            // Every X here is closed by a p(false) before the next read. In branches, both sides
            // open and close the same number of groups so later positions stay aligned.
            composer.X(1012164685)
            val shapesLocal = LocalShapes
            val shapes = composer.j(shapesLocal) as Shapes
            composer.p(false)
            val clipped = g_2.b(sized, e_2.a(shapes.cornerRadius))
            val center = b2.d_2.a
            val boxPolicy = n_2.d(center, false)
            val hash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = b2.a_2.c(clipped, composer)
            val factory = b3.g_2.b
            composer.b0()
            // A new node is built from factory when S is set; otherwise l0 keeps the existing one.
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            // The setters run in this order: policy, locals, hash, reuse, modifier. The column and
            // text box below repeat that order.
            val setPolicy = b3.g_2.g
            m1.h_2.r(boxPolicy, setPolicy, composer)
            val setLocals = b3.g_2.f
            m1.h_2.r(locals, setLocals, composer)
            val setHash = b3.g_2.j
            m1.h_2.l(composer, hash, setHash)
            val reuseHash = b3.g_2.k
            m1.h_2.o(composer, reuseHash)
            val setModifier = b3.g_2.d
            m1.h_2.r(materialized, setModifier, composer)
            val fillSize = e2_2.c
            val base = q_2.a
            val decoration: t_2
            // Both styles use the accent color and the theme corner radius. One fills the box; the
            // other draws a 2-wide border.
            if (withCircle) {
                composer.X(-949287849)
                composer.p(false)
                decoration = w_2.f(base, background, c0_2.b)
            } else {
                composer.X(-949286338)
                composer.X(1012164685)
                val borderShapes = composer.j(shapesLocal) as Shapes
                composer.p(false)
                val borderShape = e_2.a(borderShapes.cornerRadius)
                val brush = s0_2(background)
                decoration = g0_2(2f, brush, borderShape)
                composer.p(false)
            }
            n_2.a(fillSize.e(decoration), composer, 0)
            val columnPolicy = u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = b2.a_2.c(base, composer)
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            m1.h_2.r(columnPolicy, setPolicy, composer)
            m1.h_2.r(columnLocals, setLocals, composer)
            v_2.t(columnHash, composer, setHash, composer, reuseHash)
            m1.h_2.r(columnModifier, setModifier, composer)
            if (circleSymbol == null) {
                composer.X(892715682)
                composer.p(false)
            } else {
                composer.X(892715683)
                // The symbol is 134 in the 210 box and 80 in the 125 box, so it always fits
                // inside.
                w_2.c(circleSymbol, "", e2_2.e(base, if (isLarge) 134f else 80f), null, z2.h_2.a, 0f, null, composer, 24632, 104)
                composer.p(false)
            }
            val textBoxPolicy = n_2.d(center, false)
            val textBoxHash = composer.T.hashCode()
            val textBoxLocals = composer.l()
            val textBoxModifier = b2.a_2.c(fillSize, composer)
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            m1.h_2.r(textBoxPolicy, setPolicy, composer)
            m1.h_2.r(textBoxLocals, setLocals, composer)
            v_2.t(textBoxHash, composer, setHash, composer, reuseHash)
            m1.h_2.r(textBoxModifier, setModifier, composer)
            // Text sits at the bottom center of the box
            val bottomCenter = b2.d_2.e
            val textModifier = g0.s.a.a(base, bottomCenter)
            val style = (composer.j(LocalAccountFonts) as AccountFonts).medium
            val fontSize = sp(12)
            val lineHeight = sp(16)
            val textColor: Long
            if (withCircle) {
                composer.X(209151615)
                textColor = (composer.j(colorsLocal) as AccountColors).textPrimary
                composer.p(false)
            } else {
                composer.X(209152971)
                composer.p(false)
                textColor = i2.v_2.l
            }
            // Shifting by 3 moves text's bits 16/32 down to 2/4, so w6_2.d gets text's state; 32
            // shr 3 = 4.
            w6_2.d(
                text, textModifier, textColor, fontSize, null, style, 0L, k_2(3), lineHeight, 0, false, 0, 0, null,
                composer, ((dirty shr 3) and 0xe) or 0x6000, 48, 258920
            )
            com.google.android.gms.internal.play_billing.a_2.t(composer, true, true, true)
        } else {
            composer.skipToGroupEnd()
        }
        // Lets recomposition restart this call with the same arguments
        val scope = composer.r()
        if (scope != null) {
            scope.d = no.b_2(modifier, text, circleSymbol, isLarge, withCircle, changed)
        }
    }
}
