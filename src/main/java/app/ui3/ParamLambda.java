/*
 * Restart callback shared by three composables, whose fields act as untyped slots with a meaning
 * that depends on variant. Each constructor fixes variant and fills the slots, and invoke casts
 * them back to the types that constructor stored. A slot read under the wrong variant would fail
 * its cast. Variant 0 replays a layer composable, 1 an icon button through ComposeBridge, and 2
 * clickable text.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.TextStyle;


import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import app.compose.ComposeBridge;

import androidx.compose.material3.IconButtonColors;

import kotlin.reflect.KClass;


import weather.legend.RangedLayer;

import kotlin.Unit;

public final class ParamLambda implements Function2 {
    public final int variant;
    public final Modifier $modifier;
    /**
     * Holds the RangedLayer (variant 0), the click handler (1) or the AnnotatedString (2).
     */
    public final Object $trailing;
    /**
     * Holds the KClass (0), the IconButtonColors (1) or the first callback (2).
     */
    public final Object $topOffset;
    public final boolean $visible;
    /**
     * Holds the label String (0), the MutableInteractionSource (1) or the second callback (2).
     */
    public final Object $button;
    /**
     * Holds the TextStyle in variants 0 and 2, but the Function2 content in variant 1.
     */
    public final Object $textStyle;
    /**
     * In variants 0 and 1 this is the first changed mask, and $itemKey is the second mask or the
     * defaults mask. In variant 2 both are plain int arguments.
     */
    public final int $flags;
    public final int $itemKey;

    public ParamLambda(Modifier $modifier, RangedLayer $content, KClass holder, boolean $visible, String $button, TextStyle $textStyle, int $flags, int $itemKey) {
        this.variant = 0;
        this.$modifier = $modifier;
        this.$trailing = $content;
        this.$topOffset = holder;
        this.$visible = $visible;
        this.$button = $button;
        this.$textStyle = $textStyle;
        this.$flags = $flags;
        this.$itemKey = $itemKey;
    }

    public ParamLambda(Function0 $trailing, Modifier $modifier, boolean $visible, IconButtonColors colors, MutableInteractionSource resolver, Function2 content, int $flags, int $itemKey) {
        this.variant = 1;
        this.$trailing = $trailing;
        this.$modifier = $modifier;
        this.$visible = $visible;
        this.$topOffset = colors;
        this.$button = resolver;
        this.$textStyle = content;
        this.$flags = $flags;
        this.$itemKey = $itemKey;
    }

    public ParamLambda(AnnotatedString $trailing, Modifier $modifier, TextStyle $textStyle, boolean $visible, int $flags, int $itemKey, Function1 firstCallback, Function1 secondCallback, int marker) {
        this.variant = 2;
        this.$trailing = $trailing;
        this.$modifier = $modifier;
        this.$textStyle = $textStyle;
        this.$visible = $visible;
        this.$flags = $flags;
        this.$itemKey = $itemKey;
        this.$topOffset = firstCallback;
        this.$button = secondCallback;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0: {
                RangedLayer it = (RangedLayer) this.$trailing;
                KClass categoryRef = (KClass) this.$topOffset;
                String label = (String) this.$button;
                TextStyle textStyle = (TextStyle) this.$textStyle;
                Composer $composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Sets the force bit on the first mask; $itemKey travels unchanged as the last
                // argument.
                int $$changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                androidx.leanback.transition.d_2.n(this.$modifier, it, categoryRef, this.$visible, label, textStyle, $composer, $$changed2, this.$itemKey);
                break;
            }
            case 1: {
                Function0 onClick = (Function0) this.$trailing;
                IconButtonColors colors = (IconButtonColors) this.$topOffset;
                MutableInteractionSource cachedState = (MutableInteractionSource) this.$button;
                Function2 shape = (Function2) this.$textStyle;
                Composer $composer2 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int forcedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                // material3 IconButton; the app's bridge takes no interactionSource (cachedState), so the defaults bits of the
                // later parameters move down by one.
                int d = this.$itemKey;
                // Example: d = 0x35 has bits 0, 2, 4 and 5 set. d & 0xF keeps 0x5, and (d >> 1) &
                // 0x10 moves bit 5 down to bit 4, giving 0x15. The old bit 4 and any bit above 5
                // are dropped. Only the force bit of the changed mask is passed.
                ComposeBridge.iconButton(onClick, this.$modifier, this.$visible, colors, shape, $composer2, forcedFlags & 1, (d & 0xF) | ((d >> 1) & 0x10));
                break;
            }
            default: {
                AnnotatedString text = (AnnotatedString) this.$trailing;
                TextStyle textStyleMergeStyle = (TextStyle) this.$textStyle;
                Function1 firstCallback = (Function1) this.$topOffset;
                Function1 secondCallback = (Function1) this.$button;
                Composer $composer3 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Force bit only, since $flags and $itemKey are passed here as ordinary arguments
                // rather than masks.
                int $filtered = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeBridge.clickableText(text, this.$modifier, textStyleMergeStyle, this.$visible, this.$flags, this.$itemKey, firstCallback, secondCallback, $composer3, $filtered);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
