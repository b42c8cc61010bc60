/*
 * Packs the arguments of one of three composable calls into a single Function2 so the call can be
 * run later with a Composer. Each constructor stores its arguments in the same six generic fields
 * and sets kind. invoke switches on kind, casts the fields back to the types that constructor
 * stored, and calls the matching composable. On every call the stored flags have their lowest bit
 * set and are then passed through RecomposeScopeImplKt.updateChangedFlags.
 */
package account.fonts;

import androidx.leanback.transition.d_2;

import app.home.sections.HomeSectionsLayoutKt;

import app.forecast.ForecastListKt;

import app.ui.tablet.TabletAlignmentProvider;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import weather.Forecast2;

import kotlin.Function;
import kotlin.Unit;

import kotlin.collections.MapsKt;

public final class ComposeLambdaWrapper implements Function2
{
    /**
     * 0 for the font and colour variant, 1 for the tablet section variant and 2 for the forecast
     * variant; invoke treats any value other than 0 or 1 as 2.
     */
    public final int kind;
    /**
     * The next four fields are shared slots whose names fit only some variants: for kind 0,
     * onClick and content hold the two AccountColors, and for kind 2, enabled holds the wide flag
     * and content holds the item-selected callback.
     */
    public final Object owner;
    public final boolean enabled;
    public final Object onClick;
    public final Object content;
    public final Function modifier;
    public final int changedFlags;

    /**
     * The casts in invoke must match what each constructor stores; changing a stored type without
     * the matching case fails at run time with ClassCastException.
     */
    public ComposeLambdaWrapper(TabletAlignmentProvider alignment, boolean enabled, Function1 onLongPress, Function3 textComposable,Function1 modifierComposable, int i) {
        this.kind = 1;
        this.owner = alignment;
        this.enabled = enabled;
        this.onClick = onLongPress;
        this.content = textComposable;
        this.modifier = modifierComposable;
        this.changedFlags = i;
    }

    public ComposeLambdaWrapper(boolean enabled, AccountFontsFamiliesImpl fontFamilies,AccountColors colors1, AccountColors colors2, ComposableLambda composableLambda,int changedFlags) {
        this.kind = 0;
        this.owner = fontFamilies;
        this.enabled = enabled;
        this.onClick = colors1;
        this.content = colors2;
        this.modifier = composableLambda;
        this.changedFlags = changedFlags;
    }

    public ComposeLambdaWrapper(Forecast2 forecast, Function1 onPointClick, Function1 onItemSelected, boolean wide, ComposableLambda composableLambda, int changedFlags) {
        this.kind = 2;
        this.owner = forecast;
        this.onClick = onPointClick;
        this.content = onItemSelected;
        this.enabled = wide;
        this.modifier = composableLambda;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composable, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                AccountFontsFamiliesImpl fontFamilies = (AccountFontsFamiliesImpl)this.owner;
                AccountColors colors1 = (AccountColors)this.onClick;
                AccountColors colors2 = (AccountColors)this.content;
                ComposableLambda composableLambda = (ComposableLambda)this.modifier;
                Composer composer = (Composer)composable;
                // Sets the lowest bit before updateChangedFlags; the final field itself stays
                // unchanged, so repeated calls start from the same flags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                d_2.d(this.enabled, fontFamilies, colors1, colors2, (Function2) composableLambda, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                TabletAlignmentProvider alignment = (TabletAlignmentProvider)this.owner;
                Function1 onLongPress = (Function1)this.onClick;
                Function3 textComposable = (Function3)this.content;
                Function1 modifierComposable = (Function1)this.modifier;
                Composer composer = (Composer)composable;
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                HomeSectionsLayoutKt.renderSectionEntry(alignment, this.enabled, onLongPress, textComposable, modifierComposable, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Forecast2 forecast = (Forecast2)this.owner;
                Function1 onPointClick = (Function1)this.onClick;
                Function1 onItemSelected = (Function1)this.content;
                ComposableLambda composableLambda = (ComposableLambda)this.modifier;
                Composer composer = (Composer)composable;
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Modifier and the empty map are fixed arguments and are not stored in the wrapper.
                ForecastListKt.ForecastList(Modifier.Companion, forecast, onPointClick, onItemSelected, this.enabled, MapsKt.emptyMap(), (kotlin.jvm.functions.Function4) composableLambda, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
