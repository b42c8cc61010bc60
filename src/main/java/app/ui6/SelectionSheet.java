/*
 * Composable callback that renders stroked text through ComposeBridge.strokedText. It uses ten
 * values captured at construction: a label, a modifier, a float, four longs, an int, a Function1
 * and a TextStyle. On invoke it passes them in constructor order, followed by the Composer, a
 * fixed flag value and a trailing 0, then returns Unit.
 */
package app.ui6;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;
import app.compose.ComposeBridge;

public final class SelectionSheet implements Function2 {
    public final String $label;
    public final Modifier $modifier;
    public final float $labelAlpha;
    public final long $defaultValue;
    public final long $originalValue;
    public final long $currentValue;
    public final long $suffixAlpha;
    public final int $selectedIndex;
    public final Function1 $onChange;
    public final TextStyle $textColor;

    /**
     * Argument s is stored as $label. The other values keep their parameter names, and all fields
     * are final, so each instance always renders the same inputs.
     */
    public SelectionSheet(final String s, final Modifier $modifier, final float $labelAlpha, final long $defaultValue, final long $originalValue, final long $currentValue, final long $suffixAlpha, final int $selectedIndex, final Function1 $onChange, final TextStyle $textColor, final int n) {
        this.$label = s;
        this.$modifier = $modifier;
        this.$labelAlpha = $labelAlpha;
        this.$defaultValue = $defaultValue;
        this.$originalValue = $originalValue;
        this.$currentValue = $currentValue;
        this.$suffixAlpha = $suffixAlpha;
        this.$selectedIndex = $selectedIndex;
        this.$onChange = $onChange;
        this.$textColor = $textColor;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer and the second a Number, or a ClassCastException
        // is thrown before any text is drawn.
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The incoming int is read but never forwarded. The flags are always RecomposeScopeImplKt.updateChangedFlags(27649),
        // whatever the caller supplied. Constructor argument n is not stored.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(27649);
        // The argument order must match strokedText's parameters exactly. Four neighbouring
        // arguments are all long, so swapping two of them would still compile but would pass the
        // wrong values.
        ComposeBridge.strokedText(this.$label, this.$modifier, this.$labelAlpha, this.$defaultValue, this.$originalValue, this.$currentValue, this.$suffixAlpha, this.$selectedIndex, this.$onChange, this.$textColor, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
