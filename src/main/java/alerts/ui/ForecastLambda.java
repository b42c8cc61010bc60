/*
 * Defers one of four composable calls until it is invoked with a Composer and a changed-flags
 * value. Each constructor fixes kind and spreads its arguments over the same five object slots
 * plus two ints. invoke casts the slots back to the types that constructor took and calls the
 * matching screen function. The changed argument is only checked to be a non-null Integer; its
 * value is never used.
 */
package alerts.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.home2.ComparatorScreens;
import app.search2.SearchViewModel;
import app.util.AppUtils;

import com.eldetra.component.alerts.data.model.AlertSpot;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowRowOverflow;
import app.layout.ColorSchemeProvider;

import androidx.compose.ui.graphics.painter.Painter;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ForecastLambda implements Function2 {
    /**
     * Picks the invoke branch: 0, 1 and 2 come from the matching constructors, and 3, set by the
     * Painter constructor, is handled by default.
     */
    public final int kind;
    /**
     * The five object slots hold different types per kind, so each cast in invoke must match the
     * constructor that set kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In kinds 0 to 2 this is a plain int argument to the target. In kind 3 it is the value turned
     * into changed flags.
     */
    public final int count;
    public final Object fourth;
    public final Function fifth;
    /**
     * In kinds 0 to 2 this becomes the changed flags after bit 0 is forced on. In kind 3 it is
     * passed through raw as the last argument.
     */
    public final int flag;

    /**
     * Sets kind 1, which replays ArrangedContent with the two arrangements and the overflow.
     */
    public ForecastLambda(Modifier first, Arrangement.Horizontal second, Arrangement.Vertical third, int count, FlowRowOverflow fourth, ComposableLambda fifth, int flag) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                Modifier first = (Modifier) this.first;
                List second = (List) this.second;
                AlertSpot third = (AlertSpot) this.third;
                Function1 fourth = (Function1) this.fourth;
                Function0 fifth = (Function0) this.fifth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Bit 0 is forced on before updateChangedFlags rewrites the value, so a stored
                // flag of 0x30 reaches the call as updateChangedFlags(0x31).
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flag | 1);
                AlertScreens.INSTANCE.showRemainingAlerts(first, second, this.count, third, fourth, fifth, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier first = (Modifier) this.first;
                Arrangement.Horizontal second = (Arrangement.Horizontal) this.second;
                Arrangement.Vertical third = (Arrangement.Vertical) this.third;
                FlowRowOverflow fourth = (FlowRowOverflow) this.fourth;
                ComposableLambda fifth = (ComposableLambda) this.fifth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flag | 1);
                ColorSchemeProvider.ArrangedContent(first, second, third, this.count, fourth, fifth, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                SearchViewModel first = (SearchViewModel) this.first;
                String second = (String) this.second;
                Function1 fourth = (Function1) this.fourth;
                // In kind 2 the third and fifth slots both hold composable lambdas, and fourth is
                // passed before third at the call.
                ComposableLambda third = (ComposableLambda) this.third;
                ComposableLambda fifth = (ComposableLambda) this.fifth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flag | 1);
                AppUtils.LocationSearchScreen(first, second, this.count, fourth, third, fifth, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Modifier first = (Modifier) this.first;
                String second = (String) this.second;
                Painter third = (Painter) this.third;
                Function2 fourth = (Function2) this.fourth;
                ComposableLambda fifth = (ComposableLambda) this.fifth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Here the roles of the ints swap. count is ORed with 1 and converted, while flag
                // goes unchanged into the trailing parameter.
                ComparatorScreens.showUppercaseSection(first, second, third, fourth, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.count | 1), this.flag);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 3; any kind other than 0, 1 or 2 lands in the default branch.
     */
    public ForecastLambda(Modifier first, String second, Painter third, Function2 fourth, ComposableLambda fifth, int count, int flag) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.count = count;
        this.flag = flag;
    }

    /**
     * Sets kind 0, which replays showRemainingAlerts with the list, count and AlertSpot.
     */
    public ForecastLambda(Modifier first, List second, int count, AlertSpot third, Function1 fourth, Function0 fifth, int flag) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.count = count;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flag = flag;
    }

    /**
     * Sets kind 2; the third slot gets a ComposableLambda here rather than the third parameter's
     * position suggests.
     */
    public ForecastLambda(SearchViewModel first, String second, int count, Function1 fourth, ComposableLambda third, ComposableLambda fifth, int flag) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.count = count;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.flag = flag;
    }
}
