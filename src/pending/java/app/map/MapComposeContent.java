/*
 * Composable content for the map activity in two kinds. Kind 0 builds a starting theme and a
 * target theme from the light scheme's primary color. It passes both to
 * ThemeComponents.showDivider, with a remembered kind-1 instance as the content. Any other kind
 * reads the view model's state and draws MapScreen only when that state holds a value. Both skip
 * when the changed flags show no change and the composer is able to skip.
 */
package app.map;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity;

import app.ui4.y3_2;

import app.ui.theme.c0_2;
import app.ui.theme.v_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;


import kotlin.Unit;

import ui.palette.AppPalette;
import ui.theme.MapTheme;
import ui.theme.ThemeColors;
import ui.theme.ThemeComponents;

import app.common.AppUtils;

public final class MapComposeContent implements Function2 {
    public final int kind;
    public final InteractiveMapActivity activity;

    public MapComposeContent(InteractiveMapActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean exists = false;
        InteractiveMapActivity activity = this.activity;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                int i2 = InteractiveMapActivity.$stable;
                // exists is still false at this point, so the body is skipped only when (i & 3) ==
                // 2 and the composer is skipping.
                if (((i & 3) != 2 ? true : exists || !composer.getSkipping())) {
                    long primary = AppPalette.lightScheme.colors.primary;
                    // The starting theme's base is the palette built from the composer, with four
                    // primary-based values and two v_2.k entries copied over it.
                    MapTheme startingMapTheme = MapTheme.copy(ThemeComponents.createPalette(composer), v_2.b(primary, 0.75F), v_2.b(primary, 0.85F), v_2.b(primary, 0.85F), v_2.b(primary, 0.65F), v_2.k, v_2.k);
                    // The target theme's base uses fixed ThemeColors entries instead of the
                    // composer-built palette.
                    MapTheme toTheme = new MapTheme(v_2.b(ThemeColors.colorBlack, 0.8F), v_2.b(ThemeColors.colorBlack, 0.8F), ThemeColors.colorWhite, ThemeColors.colorOrange, ThemeColors.colorOrange, ThemeColors.colorWhite, ThemeColors.colorSilver, ThemeColors.colorSilver, y3_2.q(v_2.b(ThemeColors.colorBlack, 0.8F), ThemeColors.colorOrange, v_2.b(ThemeColors.colorBlack, 0.8F), v_2.d, composer), ThemeColors.colorBlack, v_2.b(ThemeColors.colorSilver, 0.6F), v_2.b(ThemeColors.colorSilver, 0.8F), v_2.b(ThemeColors.colorBlack, 0.8F), v_2.b(ThemeColors.colorBlack, 0.6F), v_2.b(ThemeColors.colorSilver, 0.6F), c0_2.e(4283256141L), ThemeColors.colorOrange, ThemeColors.colorTranslucent, ThemeColors.colorSlate);
                    // The same four primary-based values and v_2.k entries as the starting theme
                    // are copied in, so both themes agree in those slots.
                    MapTheme mapTheme = MapTheme.copy(toTheme, v_2.b(primary, 0.75F), v_2.b(primary, 0.85F), v_2.b(primary, 0.85F), v_2.b(primary, 0.65F), v_2.k, v_2.k);
                    // The content is a new kind-1 instance, remembered under key 1850728483, so
                    // the other branch of this switch draws the divider's content.
                    ThemeComponents.showDivider(false, startingMapTheme, mapTheme, ComposableLambdaKt.rememberComposableLambda(1850728483, true, new MapComposeContent(activity, 1), composer, 0), composer, 3078);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int i3 = ((Integer) obj2).intValue();
                int i4 = InteractiveMapActivity.$stable;
                if (((i3 & 3) != 2 || !composer2.getSkipping())) {
                    // A null value means the state holds nothing yet, and then no map is drawn.
                    ContinuationHolder continuationHolder = (ContinuationHolder) AppUtils.rememberDefaultState(activity.getViewModel().state, composer2).getValue();
                    if (continuationHolder == null) {
                        // The null and non-null branches use different replace-group keys, so
                        // switching between them swaps the whole group in the slot table.
                        composer2.startReplaceGroup(557192377);
                    } else {
                        composer2.startReplaceGroup(557192378);
                        // The second MapScreen argument is derived from the Context read out of
                        // the composition locals.
                        activity.MapScreen(continuationHolder, com.bumptech.glide.e_2.H((Context) composer2.consume(AndroidCompositionLocals_androidKt.b)), composer2, 0);
                    }
                    composer2.p(exists);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
