/*
 * Selects and applies a MapTheme around a content block, and builds the default MapTheme palette
 * from ThemeColors. showDivider picks base or fallback by the active flag, wraps the choice with
 * defaultStyle, and hands it with a renderer built from the block to h_2.a. Afterwards it attaches
 * a ThemeScopeRestarter holding the same arguments.
 */
package ui.theme;

import app.specs.SizeSpec;

import app.content.ThemeScopeRestarter;

import app.lambdas.SlotLambda;

import app.ui4.y3_2;

import app.ui.theme.c0_2;
import app.ui.theme.v_2;

import app.coroutine3.h_2;
import app.coroutine3.p_2;
import app.coroutine3.t2_2;

import u1.m_2;
import u1.n_2;

public abstract class ThemeComponents {
    public static final t2_2 defaultStyle;

    static {
        SizeSpec factory = new SizeSpec(14);
        defaultStyle = new t2_2(factory);
    }

    public static final void showDivider(boolean active, MapTheme base, MapTheme fallback, m_2 block, p_2 composer, int changed) {
        var head = base;
        var tail = fallback;
        var body = block;
        composer.Z(875150234);
        var flags = changed;
        // Bits 32 or 16 record the result of composer.f(head), and 256 or 128 the result for tail.
        // For changed 0, true then false gives 160, and 160 & 1171 is 128, not 1170.
        var mask = flags | (composer.f(head) ? 32 : 16);
        mask |= (composer.f(tail) ? 256 : 128);

        if (!composer.O(mask & 1, 1170 != (mask & 1171))) {
            composer.R();
        } else {
            composer.T();

            if (0 != (flags & 1) && !composer.y()) {
                composer.R();
            }

            composer.q();
            var style = active ? tail : head;
            var slot = defaultStyle;
            var scoped = slot.a(style);
            var renderer = n_2.c(-98660646, new SlotLambda(body, 11, (byte) 0), composer);
            h_2.a(scoped, renderer, composer, 56);
        }

        var update = composer.r();

        // The restarter receives the original changed value, not the computed mask.
        if (update != null) {
            update.d = new ThemeScopeRestarter(active, head, tail, body, changed);
        }
    }

    public static final MapTheme createPalette(final p_2 composer) {
        var dark = ThemeColors.colorDark;
        var white = ThemeColors.colorWhite;
        var orange = ThemeColors.colorOrange;
        var silver = ThemeColors.colorSilver;

        // MapTheme takes nineteen positional arguments, so reordering these shifts every later
        // color. The ninth comes from y3_2.q and needs the composer passed in.
        return new MapTheme(v_2.b(dark, 0.8F),
                v_2.b(dark, 0.8F),
                white,
                orange,
                orange,
                white,
                silver,
                silver,
                y3_2.q(
                        v_2.b(dark, 0.8F),
                        orange,
                        v_2.b(dark, 0.8F),
                        v_2.d,
                        composer
                ),
                ThemeColors.colorBlack,
                v_2.b(silver, 0.6F),
                v_2.b(silver, 0.8F),
                v_2.b(dark, 0.8F),
                v_2.b(dark, 0.6F),
                v_2.b(silver, 0.6F),
                c0_2.e(4283256141L),
                orange,
                ThemeColors.colorTranslucent,
                ThemeColors.colorSlate);
    }
}
