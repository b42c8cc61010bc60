/*
 * Defers one of four composable calls that each take a boolean and two ints, chosen by caseIndex:
 * a value with its unit for case 0, a Box for case 1, a wave row for case 2 and a title with an
 * action button for any other index. Three untyped slots hold each case's arguments, and invoke
 * casts them back, so slot types must match the case. Cases 0, 1 and the default OR the force bit
 * into changedFlags and pass changedFlags2 as a trailing int; case 2 builds its mask from
 * changedFlags2 and passes changedFlags to WaveRow as a plain argument.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.common.UiHelper;
import app.ui.widgets.ComposeWidgets;
import app.ui5.UiHelpers;
import androidx.compose.foundation.layout.BoxKt;
import weather.UnitDisplayConfiguration;
import weather.Wave;
import weather.legend.SwitchableLayer;
import kotlin.reflect.KClass;
import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiCaseLambda implements Function2 {

    /**
     * Fixes case 2, where the first int is a WaveRow argument and the second int its change mask.
     */
    public MultiCaseLambda(final Modifier modifier, final Wave wave, final int changedFlags, final UnitDisplayConfiguration unitConfig, final boolean flag, final int changedFlags2) {
        this.caseIndex = 2;
        this.first = modifier;
        this.second = wave;
        this.changedFlags = changedFlags;
        this.third = unitConfig;
        this.flag = flag;
        this.changedFlags2 = changedFlags2;
    }

    public final int caseIndex;
    /**
     * Slot use per case: 0 modifier, layer, class; 1 modifier, alignment, content; 2 modifier,
     * wave, unit settings; default title, message, callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;

    /**
     * Handed to the chosen composable; for Box it is the propagateMinConstraints argument.
     */
    public final boolean flag;
    public final int changedFlags2;

    @Override
    public final Object invoke(final Object v, final Object v2) {
        switch (this.caseIndex) {
            case 0:
                Composer composerArg = (Composer) v;
                ((Integer) v2).intValue();
                Modifier selectorModifier = (Modifier) this.first;
                SwitchableLayer layer = (SwitchableLayer) this.second;
                KClass itemHolder = (KClass) this.third;
                Composer $composer = composerArg;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UiHelpers.valueWithUnit(selectorModifier, layer, itemHolder, this.flag, $composer, $changed, this.changedFlags2);
                break;
            case 1:
                Composer composerArg_1 = (Composer) v;
                ((Integer) v2).intValue();
                Modifier modifier = (Modifier) this.first;
                Alignment colorScheme = (Alignment) this.second;
                ComposableLambda content_1 = (ComposableLambda) this.third;
                Composer $composer_1 = composerArg_1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Box's content takes a BoxScope receiver, composer and mask, so the lambda is
                // cast to Function3.
                BoxKt.Box(modifier, colorScheme, this.flag, (kotlin.jvm.functions.Function3) content_1, $composer_1, flags, this.changedFlags2);
                break;
            case 2:
                Composer composerArg_2 = (Composer) v;
                ((Integer) v2).intValue();
                Modifier content_2 = (Modifier) this.first;
                Wave item = (Wave) this.second;
                UnitDisplayConfiguration unit = (UnitDisplayConfiguration) this.third;
                Composer $composer_2 = composerArg_2;
                // Example: changedFlags2 of 4 becomes 4 | 1 = 5 before updateChangedFlags adjusts
                // it.
                int flags_1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1);
                // changedFlags here is the field, passed unchanged as a plain int.
                UiHelper.WaveRow(content_2, item, changedFlags, unit, this.flag, $composer_2, flags_1);
                break;
            default:
                Composer composerArg_3 = (Composer) v;
                // In this branch first and second hold strings, not a modifier and item.
                String title = (String) this.first;
                String message = (String) this.second;
                Function0 callback = (Function0) this.third;
                Composer $composer_3 = composerArg_3;
                int flags_3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeWidgets.titleWithActionButton(title, message, this.flag, callback, $composer_3, flags_3, this.changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }

    public MultiCaseLambda(final Modifier modifier, final SwitchableLayer layer, final KClass itemHolder, final boolean flag, final int changedFlags, final int changedFlags2) {
        this.caseIndex = 0;
        this.first = modifier;
        this.second = layer;
        this.third = itemHolder;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Generic constructor for case 1, the default or any other index; third may be any Kotlin
     * Function and is checked only by the cast in invoke.
     */
    public MultiCaseLambda(final Object first, final Object second, final boolean flag, final Function third, final int changedFlags, final int changedFlags2, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
}
