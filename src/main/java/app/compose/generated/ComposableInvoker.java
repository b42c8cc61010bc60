/*
 * Captures every argument of one composable call in fields and replays that call each time it is
 * invoked with a Composer as its first argument; the second argument is never read. The two
 * constructors share the same Object fields, and invoke casts each field back to the type its
 * variant stored, so a field of the wrong type throws a ClassCastException at replay rather than
 * at construction. Before calling, each branch sets bit 0 of the stored changed mask, Compose's
 * force flag, and passes the mask through updateChangedFlags; invoke then returns Unit.INSTANCE.
 */
package app.compose.generated;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.gestures.FlingBehavior;

import androidx.compose.foundation.lazy.grid.LazyGridKt;

import androidx.compose.foundation.layout.PaddingValues;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import weather.UnitDisplayConfiguration;

import weather.ForecastModel2;

import kotlin.Unit;

/**
 * Stores the arguments of one composable call so it can be repeated with a new composer. The
 * constructor overload fixes variant: 0 targets DayPickerSection (BulletinComposablesKt) and 1 targets
 * foundation's LazyGrid (reverseLayout false and isVertical true are not stored).
 */
public final class ComposableInvoker implements Function2 {

    /**
     * Set only by the constructors, to 0 or 1; invoke sends every value other than 0 to the grid
     * branch.
     */
    public final int variant;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * Holds a String in variant 0 and the LazyGridState in variant 1.
     */
    public final Object label;

    /**
     * The second String in variant 0, the LazyGridSlotsProvider in variant 1.
     */
    public final Object subtitle;

    /**
     * ForecastModel2 in variant 0, PaddingValues in variant 1.
     */
    public final Object model;

    /**
     * LocalDate in variant 0, FlingBehavior in variant 1.
     */
    public final Object date;

    public final boolean enabled;

    /**
     * UnitDisplayConfiguration in variant 0, OverscrollEffect in variant 1.
     */
    public final Object state;

    /**
     * A Function2 in variant 0, the vertical Arrangement in variant 1.
     */
    public final Object content;

    /**
     * A Function3 in variant 0, the horizontal Arrangement in variant 1.
     */
    public final Object itemContent;

    /**
     * The last function argument in both variants: DayPickerSection's Function1 callback, or
     * LazyGrid's content.
     */
    public final Function1 onChange;

    /**
     * Changed mask of the original call, stored as given; invoke ORs in bit 0 at each replay.
     */
    public final int changed;

    /**
     * Default mask, passed unchanged to DayPickerSection.
     */
    public final int defaults;

    public ComposableInvoker(androidx.compose.ui.Modifier modifier2, String s, ForecastModel2 detailedForecastModel, String s1, LocalDate localDate, UnitDisplayConfiguration pickerState, boolean z, Function2 function20, Function3 function30, Function1 function10, int v, int v1) {
        this.variant = 0;
        this.modifier = modifier2;
        this.label = s;
        this.model = detailedForecastModel;
        this.subtitle = s1;
        this.date = localDate;
        this.state = pickerState;
        this.enabled = z;
        this.content = function20;
        this.itemContent = function30;
        this.onChange = function10;
        this.changed = v;
        this.defaults = v1;
    }

    public ComposableInvoker(androidx.compose.ui.Modifier modifier2, androidx.compose.foundation.lazy.grid.LazyGridState label, androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider subtitle, PaddingValues model, FlingBehavior date, boolean z, androidx.compose.foundation.OverscrollEffect state, androidx.compose.foundation.layout.Arrangement.Vertical content, androidx.compose.foundation.layout.Arrangement.Horizontal itemContent, Function1 function10, int v, int v1) {
        this.variant = 1;
        this.modifier = modifier2;
        this.label = label;
        this.subtitle = subtitle;
        this.model = model;
        this.date = date;
        this.enabled = z;
        this.state = state;
        this.content = content;
        this.itemContent = itemContent;
        this.onChange = function10;
        this.changed = v;
        this.defaults = v1;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        switch (this.variant) {
            case 0: {
                String s = (String) this.label;
                ForecastModel2 detailedForecastModel = (ForecastModel2) this.model;
                String s1 = (String) this.subtitle;
                LocalDate localDate = (LocalDate) this.date;
                UnitDisplayConfiguration pickerState = (UnitDisplayConfiguration) this.state;
                Function2 function200 = (Function2) this.content;
                Function3 function30 = (Function3) this.itemContent;
                Composer p0 = (Composer) obj;
                // Example: a stored changed of 6 (0b110) becomes 7 (0b111) before
                // updateChangedFlags.
                int v = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BulletinComposablesKt.DayPickerSection(this.modifier, s, detailedForecastModel, s1, localDate, pickerState, this.enabled, function200, function30, this.onChange, p0, v, this.defaults);
                break;
            }
            default: {
                androidx.compose.foundation.lazy.grid.LazyGridState label = (androidx.compose.foundation.lazy.grid.LazyGridState) this.label;
                androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider subtitle = (androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider) this.subtitle;
                PaddingValues model = (PaddingValues) this.model;
                FlingBehavior date = (FlingBehavior) this.date;
                androidx.compose.foundation.layout.Arrangement.Vertical content = (androidx.compose.foundation.layout.Arrangement.Vertical) this.content;
                androidx.compose.foundation.layout.Arrangement.Horizontal itemContent = (androidx.compose.foundation.layout.Arrangement.Horizontal) this.itemContent;
                Composer p2 = (Composer) obj;
                int v1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The served foundation's LazyGrid takes no overscroll effect (this.state): the bits of its first
                // eight parameters stand where they stood; the arrangements' and content's are left uncertain.
                LazyGridKt.LazyGrid(this.modifier, label, subtitle, model, false, true, date, this.enabled, content, itemContent, this.onChange, p2, v1 & 0x1FFFFFF, 0, 0);
                break;
            }
        }
        // Function2 must return an Object, and Unit.INSTANCE is Kotlin's Unit value.
        return Unit.INSTANCE;
    }
}
