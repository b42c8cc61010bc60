/*
 * Restart callback for the single composable UnitValue, holding all nine of its inputs. invoke
 * casts the composer and forces recomposition by setting bit 0 of the first changed mask. It
 * forwards the second mask untouched, so the re-run sees the same arguments in the same positions.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui5.ComposeUtils;

import kotlin.reflect.KClass;

import androidx.compose.ui.text.TextStyle;

import weather.legend.LegendItemBase;

import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public final int $$changed;
    /**
     * Second mask, forwarded as the last argument without the force bit.
     */
    public final int $$changed1;
    public final LegendItemBase $data;
    public final KClass $data2;
    public final boolean $enabled;
    public final boolean $selected;
    public final boolean $checked;
    public final TextStyle $textStyle;
    public final Modifier $trailing;

    public ContentLambda(Modifier modifier2, LegendItemBase layerSet, KClass categoryRef, boolean enabled, boolean active, boolean checked, TextStyle textStyle, int changedFlags0, int changedFlags1) {
        this.$trailing = modifier2;
        this.$data = layerSet;
        this.$data2 = categoryRef;
        this.$selected = enabled;
        this.$enabled = active;
        this.$checked = checked;
        this.$textStyle = textStyle;
        this.$$changed = changedFlags0;
        this.$$changed1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        int changed = this.$$changed;
        int forcedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Passing $selected before $enabled gives UnitValue the constructor's enabled and active
        // values in their original order, since the constructor stored them crosswise.
        ComposeUtils.UnitValue(this.$trailing, this.$data, this.$data2, this.$selected, this.$enabled, this.$checked, this.$textStyle, composer, forcedFlags, this.$$changed1);
        return Unit.INSTANCE;
    }
}
