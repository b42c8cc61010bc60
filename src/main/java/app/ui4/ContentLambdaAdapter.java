package app.ui4;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

/**
 * One Function2 shared by four composable calls. kind picks the call, and the untyped slots first
 * to fifth and content are cast back per kind. A slot's type depends on kind: fourth is
 * ButtonElevation for kind 0, FlingBehavior for kinds 1 and 2, and Arrangement.Vertical for kind 3.
 */
public final class ContentLambdaAdapter implements Function2 {

    public final int kind;
    public final Modifier modifier;
    /**
     * These slots stay untyped. Each cast in invoke must match what the constructor for that kind
     * stored, or it throws ClassCastException.
     */
    public final Object first;
    public final PaddingValues padding;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean enabled;
    public final Object fifth;
    public final kotlin.Function content;
    public final int changed;
    public final int defaults;

    /**
     * The caller passes kind, and only 1 or 2 fit these arguments. For kind 1, second and third
     * must be Arrangement.Horizontal and Alignment.Vertical. For kind 2 they must be Arrangement.Vertical and
     * Alignment.Horizontal. Any other value falls to the DateInput branch and fails its GridCells cast.
     */
    public ContentLambdaAdapter(Modifier modifier2, LazyListState draggableState, PaddingValues paddingValues, Object second, Object third, FlingBehavior fieldOptions, boolean z, OverscrollEffect overscrollState, Function1 function1, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier2;
        this.first = draggableState;
        this.padding = paddingValues;
        this.second = second;
        this.third = third;
        this.fourth = fieldOptions;
        this.enabled = z;
        this.fifth = overscrollState;
        this.content = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes the Integer argument only to check it, then ignores its value.
        switch (this.kind) {
            case 0:
                {
                    Function0 onClick = (Function0) this.first;
                    Shape shapeSpec = (Shape) this.second;
                    ButtonColors buttonColors = (ButtonColors) this.third;
                    ButtonElevation buttonElevation = (ButtonElevation) this.fourth;
                    BorderStroke borderSpec = (BorderStroke) this.fifth;
                    Function3 function3 = (Function3) this.content;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Bit 0 is set on the captured flags before re-invoking. For example, changed
                    // 6 becomes 7. defaults is passed through unchanged in every branch.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The library's Button also takes an interactionSource (always its default here): the changed slots are
                    // left to compare, and the defaults bits move to the library's parameter places.
                    int d = this.defaults;
                    ButtonKt.Button(onClick, this.modifier, this.enabled, shapeSpec, buttonColors, buttonElevation, borderSpec, this.padding, null, function3, composer, flags & 1, (d & 0xFF) | 0x100 | ((d & 0x100) << 1));
                    break;
                }
            case 1:
                {
                    // Kind 1 calls e with horizontal spacing and a color scheme in the second and
                    // third slots.
                    LazyListState draggableState = (LazyListState) this.first;
                    Arrangement.Horizontal horizontalSpacing = (Arrangement.Horizontal) this.second;
                    Alignment.Vertical colorScheme = (Alignment.Vertical) this.third;
                    FlingBehavior fieldOptions = (FlingBehavior) this.fourth;
                    OverscrollEffect overscrollState = (OverscrollEffect) this.fifth;
                    Function1 function1 = (Function1) this.content;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // LazyRow takes reverseLayout (always false here) fourth; this compose has no overscrollEffect parameter, so
                    // overscrollState is not passed on.
                    int d = this.defaults;
                    LazyDslKt.LazyRow(this.modifier, draggableState, this.padding, false, horizontalSpacing, colorScheme, fieldOptions, this.enabled, function1, composer, flags & 1, (d & 0x7) | 0x8 | ((d & 0x78) << 1) | (d & 0x100));
                    break;
                }
            case 2:
                {
                    // Kind 2 calls g. It is shaped like kind 1 but uses vertical spacing and
                    // alignment in the second and third slots.
                    LazyListState draggableState = (LazyListState) this.first;
                    Arrangement.Vertical verticalSpacing = (Arrangement.Vertical) this.second;
                    Alignment.Horizontal alignmentSpec = (Alignment.Horizontal) this.third;
                    FlingBehavior fieldOptions = (FlingBehavior) this.fourth;
                    OverscrollEffect overscrollState = (OverscrollEffect) this.fifth;
                    Function1 function1 = (Function1) this.content;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Same parameter places as LazyRow above.
                    int d = this.defaults;
                    LazyDslKt.LazyColumn(this.modifier, draggableState, this.padding, false, verticalSpacing, alignmentSpec, fieldOptions, this.enabled, function1, composer, flags & 1, (d & 0x7) | 0x8 | ((d & 0x78) << 1) | (d & 0x100));
                    break;
                }
            default:
                {
                    // The default branch is reached only by kind 3 from the GridCells
                    // constructor. Here fifth holds FlingBehavior instead of an OverscrollEffect.
                    GridCells pickerState = (GridCells) this.first;
                    LazyGridState dimensions = (LazyGridState) this.second;
                    Arrangement.Horizontal horizontalSpacing = (Arrangement.Horizontal) this.third;
                    Arrangement.Vertical verticalSpacing = (Arrangement.Vertical) this.fourth;
                    FlingBehavior fieldOptions = (FlingBehavior) this.fifth;
                    Function1 function1 = (Function1) this.content;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // LazyHorizontalGrid takes reverseLayout (always false here) fifth.
                    int d = this.defaults;
                    LazyGridDslKt.LazyHorizontalGrid(pickerState, this.modifier, dimensions, this.padding, false, horizontalSpacing, verticalSpacing, fieldOptions, this.enabled, function1, composer, flags & 1, (d & 0xF) | 0x10 | ((d & ~0xF) << 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Always kind 3, the DateInput variant. Slots move up by one compared with the other
     * constructors.
     */
    public ContentLambdaAdapter(GridCells pickerState, Modifier modifier2, LazyGridState dimensions, PaddingValues paddingValues, Arrangement.Horizontal horizontalSpacing, Arrangement.Vertical verticalSpacing, FlingBehavior fieldOptions, boolean z, Function1 function1, int changed, int defaults) {
        this.kind = 3;
        this.first = pickerState;
        this.modifier = modifier2;
        this.second = dimensions;
        this.padding = paddingValues;
        this.third = horizontalSpacing;
        this.fourth = verticalSpacing;
        this.fifth = fieldOptions;
        this.enabled = z;
        this.content = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always kind 0, the Button variant. fifth holds the BorderStroke and content holds the
     * Function3 body.
     */
    public ContentLambdaAdapter(Function0 onClick, Modifier modifier2, boolean z, Shape shapeSpec, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderSpec, PaddingValues paddingValues, Function3 function3, int changed, int defaults) {
        this.kind = 0;
        this.first = onClick;
        this.modifier = modifier2;
        this.enabled = z;
        this.second = shapeSpec;
        this.third = buttonColors;
        this.fourth = buttonElevation;
        this.fifth = borderSpec;
        this.padding = paddingValues;
        this.content = function3;
        this.changed = changed;
        this.defaults = defaults;
    }
}
