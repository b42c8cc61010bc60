/*
 * Restart lambda that re-invokes one of two composables with arguments captured at construction:
 * material3 TextButton for kind 0 or LazyRow for kind 1. Each constructor fixes kind and packs its
 * arguments into the untyped slots first to fourth and content, which invoke casts back for that
 * kind. The stored defaults mask is renumbered because the library signatures have extra
 * parameters that this class always leaves at their defaults.
 */
package app.ui4;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentLambdaAdapterB implements Function2 {

    /**
     * 0 from the TextButton constructor and 1 from the LazyRow constructor; invoke treats any
     * value other than 0 as LazyRow.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Untyped slots first to fourth are typed per kind: for kind 0 they hold onClick, Shape,
     * ButtonColors and BorderStroke, and for kind 1 they hold LazyListState,
     * Arrangement.Horizontal, Alignment.Vertical and FlingBehavior.
     */
    public final Object first;
    public final PaddingValues padding;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean enabled;
    /**
     * Holds a ComposableLambda for kind 0, cast to Function3 for TextButton, and a Function1 list
     * builder for kind 1.
     */
    public final kotlin.Function content;
    /**
     * The changed and defaults masks of the captured call, with one defaults bit per parameter in
     * this class's constructor order.
     */
    public final int changed;
    public final int defaults;

    /**
     * Sets kind 1 and fills first to fourth with the LazyRow state, arrangement, alignment and
     * fling behaviour.
     */
    public ContentLambdaAdapterB(Modifier modifier2, LazyListState draggableState, PaddingValues paddingValues, Arrangement.Horizontal horizontalSpacing, Alignment.Vertical colorScheme, FlingBehavior fieldOptions, boolean z, Function1 function1, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier2;
        this.first = draggableState;
        this.padding = paddingValues;
        this.second = horizontalSpacing;
        this.third = colorScheme;
        this.fourth = fieldOptions;
        this.enabled = z;
        this.content = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Function0 function0 = (Function0) this.first;
                    Shape shapeSpec = (Shape) this.second;
                    ButtonColors buttonColors = (ButtonColors) this.third;
                    BorderStroke borderSpec = (BorderStroke) this.fourth;
                    ComposableLambda composableLambda = (ComposableLambda) this.content;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Bit 0 is forced on before updateChangedFlags, and only bit 0 of the result
                    // is passed on below.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The library's TextButton also takes elevation and interactionSource (always their defaults here): the
                    // changed slots are left to compare, and the defaults bits move to the library's parameter places.
                    int d = this.defaults;
                    // Defaults bits 0-4 stay where they are. Bits 5 and 8 are set for elevation
                    // and interactionSource, and d's bits 5, 6 and 7 move to 6, 7 and 9. Example:
                    // d = 0x82 (modifier and content defaulted) gives 0x02 | 0x20 | 0x100 | 0x200
                    // = 0x322.
                    ButtonKt.TextButton(function0, this.modifier, this.enabled, shapeSpec, buttonColors, null, borderSpec, this.padding, null, (kotlin.jvm.functions.Function3) composableLambda, composer, flags & 1,
                            (d & 0x1F) | 0x20 | ((d & 0x20) << 1) | ((d & 0x40) << 1) | 0x100 | ((d & 0x80) << 2));
                    break;
                }
            default:
                {
                    // In the kind 1 branch, first must be a LazyListState, or the cast throws.
                    LazyListState draggableState = (LazyListState) this.first;
                    Arrangement.Horizontal horizontalSpacing = (Arrangement.Horizontal) this.second;
                    Alignment.Vertical colorScheme = (Alignment.Vertical) this.third;
                    FlingBehavior fieldOptions = (FlingBehavior) this.fourth;
                    Function1 function1 = (Function1) this.content;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // LazyRow also takes reverseLayout (always its default, false, here) as its fourth parameter.
                    int d = this.defaults;
                    // Bits 0-2 (modifier, state, padding) stay, bit 3 marks reverseLayout as
                    // defaulted, and every higher bit moves up one. Example: d = 0x08
                    // (horizontalSpacing defaulted) gives 0x08 | 0x10 = 0x18.
                    LazyDslKt.LazyRow(this.modifier, draggableState, this.padding, false, horizontalSpacing, colorScheme, fieldOptions, this.enabled, function1, composer, flags & 1, (d & 0x7) | 0x8 | ((d & ~0x7) << 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Always kind 0. fourth holds the BorderStroke, and content is a ComposableLambda, not a
     * Function1.
     */
    public ContentLambdaAdapterB(Function0 function0, Modifier modifier2, boolean z, Shape shapeSpec, ButtonColors buttonColors, BorderStroke borderSpec, PaddingValues paddingValues, ComposableLambda composableLambda, int changed, int defaults) {
        this.kind = 0;
        this.first = function0;
        this.modifier = modifier2;
        this.enabled = z;
        this.second = shapeSpec;
        this.third = buttonColors;
        this.fourth = borderSpec;
        this.padding = paddingValues;
        this.content = composableLambda;
        this.changed = changed;
        this.defaults = defaults;
    }
}
