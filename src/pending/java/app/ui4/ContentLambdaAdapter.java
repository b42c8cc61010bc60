package app.ui4;

import androidx.compose.ui.Modifier;
import app.work.AlertDateFormatter;
import app.data.dao.DraggableState;
import graphics.ShapeSpec;
import interaction.BorderSpec;
import app.dispatch.OverscrollState;
import layout.HorizontalSpacing;
import layout.PaddingValues;
import layout.VerticalSpacing;
import options.FieldOptions;
import app.lambda.Dimensions;
import pickers.PickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import styling.AlignmentSpec;
import app.coroutine.ColorScheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import core.FunctionDelegate;
import kotlin.Unit;

/**
 * One Function2 shared by four composable calls. kind picks the call, and the untyped slots first
 * to fifth and content are cast back per kind. A slot's type depends on kind: fourth is
 * ButtonElevation for kind 0, FieldOptions for kinds 1 and 2, and VerticalSpacing for kind 3.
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
    public final FunctionDelegate content;
    public final int changed;
    public final int defaults;

    /**
     * The caller passes kind, and only 1 or 2 fit these arguments. For kind 1, second and third
     * must be HorizontalSpacing and ColorScheme. For kind 2 they must be VerticalSpacing and
     * AlignmentSpec. Any other value falls to the DateInput branch and fails its PickerState cast.
     */
    public ContentLambdaAdapter(Modifier modifier2, DraggableState draggableState, PaddingValues paddingValues, Object second, Object third, FieldOptions fieldOptions, boolean z, OverscrollState overscrollState, Function1 function1, int changed, int defaults, int kind) {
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
                    ShapeSpec shapeSpec = (ShapeSpec) this.second;
                    ButtonColors buttonColors = (ButtonColors) this.third;
                    ButtonElevation buttonElevation = (ButtonElevation) this.fourth;
                    BorderSpec borderSpec = (BorderSpec) this.fifth;
                    Function3 function3 = (Function3) this.content;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Bit 0 is set on the captured flags before re-invoking. For example, changed
                    // 6 becomes 7. defaults is passed through unchanged in every branch.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ButtonKt.Button(onClick, this.modifier, this.enabled, shapeSpec, buttonColors, buttonElevation, borderSpec, this.padding, function3, composer, flags, this.defaults);
                    break;
                }
            case 1:
                {
                    // Kind 1 calls e with horizontal spacing and a color scheme in the second and
                    // third slots.
                    DraggableState draggableState = (DraggableState) this.first;
                    HorizontalSpacing horizontalSpacing = (HorizontalSpacing) this.second;
                    ColorScheme colorScheme = (ColorScheme) this.third;
                    FieldOptions fieldOptions = (FieldOptions) this.fourth;
                    OverscrollState overscrollState = (OverscrollState) this.fifth;
                    Function1 function1 = (Function1) this.content;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.google.ads.interactivemedia.v3.impl.f_2.e(this.modifier, draggableState, this.padding, horizontalSpacing, colorScheme, fieldOptions, this.enabled, overscrollState, function1, composer, flags, this.defaults);
                    break;
                }
            case 2:
                {
                    // Kind 2 calls g. It is shaped like kind 1 but uses vertical spacing and
                    // alignment in the second and third slots.
                    DraggableState draggableState = (DraggableState) this.first;
                    VerticalSpacing verticalSpacing = (VerticalSpacing) this.second;
                    AlignmentSpec alignmentSpec = (AlignmentSpec) this.third;
                    FieldOptions fieldOptions = (FieldOptions) this.fourth;
                    OverscrollState overscrollState = (OverscrollState) this.fifth;
                    Function1 function1 = (Function1) this.content;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.google.ads.interactivemedia.v3.impl.f_2.g(this.modifier, draggableState, this.padding, verticalSpacing, alignmentSpec, fieldOptions, this.enabled, overscrollState, function1, composer, flags, this.defaults);
                    break;
                }
            default:
                {
                    // The default branch is reached only by kind 3 from the PickerState
                    // constructor. Here fifth holds FieldOptions instead of an OverscrollState.
                    PickerState pickerState = (PickerState) this.first;
                    Dimensions dimensions = (Dimensions) this.second;
                    HorizontalSpacing horizontalSpacing = (HorizontalSpacing) this.third;
                    VerticalSpacing verticalSpacing = (VerticalSpacing) this.fourth;
                    FieldOptions fieldOptions = (FieldOptions) this.fifth;
                    Function1 function1 = (Function1) this.content;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    AlertDateFormatter.DateInput(pickerState, this.modifier, dimensions, this.padding, horizontalSpacing, verticalSpacing, fieldOptions, this.enabled, function1, composer, flags, this.defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Always kind 3, the DateInput variant. Slots move up by one compared with the other
     * constructors.
     */
    public ContentLambdaAdapter(PickerState pickerState, Modifier modifier2, Dimensions dimensions, PaddingValues paddingValues, HorizontalSpacing horizontalSpacing, VerticalSpacing verticalSpacing, FieldOptions fieldOptions, boolean z, Function1 function1, int changed, int defaults) {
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
     * Always kind 0, the Button variant. fifth holds the BorderSpec and content holds the
     * Function3 body.
     */
    public ContentLambdaAdapter(Function0 onClick, Modifier modifier2, boolean z, ShapeSpec shapeSpec, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderSpec borderSpec, PaddingValues paddingValues, Function3 function3, int changed, int defaults) {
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
