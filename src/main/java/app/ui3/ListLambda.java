/*
 * Restart callback for two composables that take a value and an int. Variant 0 casts $value to a
 * List for TabIndicator, and any other variant casts it to a String for Title. A value of the
 * wrong type makes the cast throw ClassCastException.
 */
package app.ui3;

import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.AppUtils;

import kotlin.Unit;

public final class ListLambda implements Function2 {
    public final int variant;
    public final int $extra_int;
    /**
     * Changed mask; the force bit is ORed in on replay, while $extra_int goes through as a plain
     * argument.
     */
    public final int $flags;
    public final Object $value;

    public ListLambda(Object value, int extraInt, int flags, int variant) {
        this.variant = variant;
        this.$value = value;
        this.$extra_int = extraInt;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int i = this.variant;
        Composer $composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (i) {
            case 0:
                com.bumptech.glide.d_2.TabIndicator((List) this.$value, this.$extra_int, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                break;
            default:
                AppUtils.Title((String) this.$value, this.$extra_int, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
