/*
 * Restart callback for eight composables that take only a modifier and an int, with variant
 * selecting the target. Variants 0–5 send the stored int as the changed mask with its force bit
 * set. Variant 6 and any higher value send a force-only mask instead and hand the stored int over
 * as an ordinary argument.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import app.compose.generated.ItemRenderers;


import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.AppUtils;

import app.foundation.BoxContent;

import app.dates.DateFormats;

import app.alerts.ui.AlertsComposables;

import app.layout.BoxDefaults;

import kotlin.Unit;

public final class RoutedLambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final int variant;

    /**
     * The byte parameter only tells this overload apart from the four-int one. Here the third int
     * becomes variant and the second is kept as $$changed.
     */
    public RoutedLambda(Modifier $modifier, int $$changed, int $changed, byte marker) {
        this.variant = $changed;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
    }

    public RoutedLambda(Modifier $modifier, int $$changed, int otherChanged, int variant) {
        this.variant = variant;
        this.$modifier = $modifier;
        // Variant 7 keeps the second int and every other variant keeps the third. With ints (5,
        // 9), variant 2 stores 9 while variant 7 stores 5.
        switch (variant) {
            case 7:
                this.$$changed = $$changed;
                break;
            default:
                this.$$changed = otherChanged;
                break;
        }
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int $changed = this.variant;
        Composer $composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch ($changed) {
            case 0:
                int dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DateFormats.DateHeader(this.$modifier, $composer, dirty);
                break;
            case 1:
                int dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUtils.Separator(this.$modifier, $composer, dirty2);
                break;
            case 2:
                int dirty3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ItemRenderers.HeaderItem(this.$modifier, $composer, dirty3);
                break;
            case 3:
                int dirty4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ItemRenderers.FooterItem(this.$modifier, $composer, dirty4);
                break;
            case 4:
                int dirty5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BoxDefaults.EmptyBox(this.$modifier, $composer, dirty5);
                break;
            case 5:
                int dirty6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AlertsComposables.PermissionDeniedContent(this.$modifier, $composer, dirty6);
                break;
            case 6:
                // The stored int is not a mask here: it goes to Content as its second argument,
                // beside a force-only mask.
                int dirty7 = RecomposeScopeImplKt.updateChangedFlags(1);
                BoxContent.Content(dirty7, this.$$changed, this.$modifier, $composer);
                break;
            default:
                int dirty8 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Any variant above 6 lands here, including 7 from the four-int constructor, and
                // the stored int becomes Indicator's first argument.
                app.util3.AppUtils.Indicator(this.$$changed, dirty8, this.$modifier, $composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
