package app.ui4;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.data.dao.DraggableState;
import graphics.ShapeSpec;
import interaction.BorderSpec;
import layout.HorizontalSpacing;
import layout.PaddingValues;
import options.FieldOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.coroutine.ColorScheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import core.FunctionDelegate;
import kotlin.Unit;

/**
 * Two-variant Function2. kind 0 calls SimpleButton and kind 1 calls f. The untyped slots must be
 * cast back as their constructor stored them.
 */
public final class ContentLambdaAdapterB implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final Object first;
    public final PaddingValues padding;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean enabled;
    public final FunctionDelegate content;
    public final int changed;
    public final int defaults;

    /**
     * Always kind 1. second and third hold spacing and a color scheme, and content holds a
     * Function1.
     */
    public ContentLambdaAdapterB(Modifier modifier2, DraggableState draggableState, PaddingValues paddingValues, HorizontalSpacing horizontalSpacing, ColorScheme colorScheme, FieldOptions fieldOptions, boolean z, Function1 function1, int changed, int defaults) {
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
                    ShapeSpec shapeSpec = (ShapeSpec) this.second;
                    ButtonColors buttonColors = (ButtonColors) this.third;
                    BorderSpec borderSpec = (BorderSpec) this.fourth;
                    ComposableLambda composableLambda = (ComposableLambda) this.content;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Bit 0 is forced on the captured flags. defaults is passed through unchanged.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ButtonKt.SimpleButton(function0, this.modifier, this.enabled, shapeSpec, buttonColors, borderSpec, this.padding, composableLambda, composer, flags, this.defaults);
                    break;
                }
            default:
                {
                    // In the kind 1 branch, first must be a DraggableState, or the cast throws.
                    DraggableState draggableState = (DraggableState) this.first;
                    HorizontalSpacing horizontalSpacing = (HorizontalSpacing) this.second;
                    ColorScheme colorScheme = (ColorScheme) this.third;
                    FieldOptions fieldOptions = (FieldOptions) this.fourth;
                    Function1 function1 = (Function1) this.content;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.google.ads.interactivemedia.v3.impl.f_2.f(this.modifier, draggableState, this.padding, horizontalSpacing, colorScheme, fieldOptions, this.enabled, function1, composer, flags, this.defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Always kind 0. fourth holds the BorderSpec, and content is a ComposableLambda, not a
     * Function1.
     */
    public ContentLambdaAdapterB(Function0 function0, Modifier modifier2, boolean z, ShapeSpec shapeSpec, ButtonColors buttonColors, BorderSpec borderSpec, PaddingValues paddingValues, ComposableLambda composableLambda, int changed, int defaults) {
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
