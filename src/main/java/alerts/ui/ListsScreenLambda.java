/*
 * Defers one of six composable screen calls until it is invoked with a Composer and a changed
 * value. The six object slots take different types per kind, and invoke casts them back before
 * calling the target. Most branches ignore the changed value apart from its Integer cast and pass
 * a fixed flags constant through updateChangedFlags. Kind 3 instead reads three MutableStates at
 * invoke time and may skip, so the header it draws shows whatever those states hold at that
 * moment.
 */
package alerts.ui;

import androidx.compose.ui.Modifier;
import app.compose.FavoriteViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.purchase2.BaseStateViewModel;
import app.search2.SearchViewModel;
import app.ui.SearchMenuType;
import weather.UnitDisplayConfiguration;
import androidx.compose.foundation.lazy.LazyListState;
import app.bulletin.ForecastScreenKtKt;
import app.bulletin.ForecastState;
import app.bulletin2.ForecastScreensKt;
import app.util.AppUtils;

import com.zenvitix.marine.data.database.model.Favorite;

import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import weather.Forecast2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ListsScreenLambda implements Function2 {
    /**
     * Constructors fix 0, 1 or 3. Other values, including 2, 4 and the default branch, come only
     * from the general constructor.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Sets kind 1 for EntityTypeSheet; flags is not stored.
     */
    public ListsScreenLambda(Modifier first, LazyListState second, List third, List fourth, Function1 fifth, Function0 sixth, int flags) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                Modifier first = (Modifier) this.first;
                BaseStateViewModel second = (BaseStateViewModel) this.second;
                Function1 fifth = (Function1) this.fifth;
                Function0 sixth = (Function0) this.sixth;
                Function1 third = (Function1) this.third;
                Function1 fourth = (Function1) this.fourth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // The slot is declared as BaseStateViewModel, but this cast needs an
                // AlertsViewModel, so any other subclass throws.
                AlertScreens.INSTANCE.showAlertsScreen(first, (app.alerts.ui2.AlertsViewModel) second, fifth, sixth, third, fourth, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier first = (Modifier) this.first;
                LazyListState second = (LazyListState) this.second;
                List third = (List) this.third;
                List fourth = (List) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                Function0 sixth = (Function0) this.sixth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                AppUtils.EntityTypeSheet(first, second, third, fourth, fifth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
            }
            case 2: {
                SearchViewModel first = (SearchViewModel) this.first;
                SearchMenuType second = (SearchMenuType) this.second;
                Function3 fifth = (Function3) this.fifth;
                ComposableLambda third = (ComposableLambda) this.third;
                Double fourth = (Double) this.fourth;
                Double sixth = (Double) this.sixth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // The fourth and sixth slots are read as boxed Doubles and passed as objects.
                app.search.SearchScreens.NearbySearchScreen(first, second, fifth, third, fourth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 3: {
                String first = (String) this.first;
                FavoriteViewModel second = (FavoriteViewModel) this.second;
                Function0 sixth = (Function0) this.sixth;
                MutableState fifth = (MutableState) this.fifth;
                MutableState third = (MutableState) this.third;
                MutableState fourth = (MutableState) this.fourth;
                Composer composer = (Composer) composerValue;
                int changedFlags = (Integer) changedValue;
                // The header is redrawn unless the low two bits equal 2 and the composer allows
                // skipping. For example, changed 2 while skipping jumps to the group end.
                if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
                    // Each state is read here, so the states must hold a Forecast2, a
                    // ForecastState and a Favorite, or the casts throw.
                    ForecastScreenKtKt.ForecastHeader((Forecast2) fifth.getValue(), first, (ForecastState) third.getValue(), (Favorite) fourth.getValue(), second, sixth, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Forecast2 first = (Forecast2) this.first;
                String second = (String) this.second;
                ForecastState fifth = (ForecastState) this.fifth;
                Favorite third = (Favorite) this.third;
                FavoriteViewModel fourth = (FavoriteViewModel) this.fourth;
                Function0 sixth = (Function0) this.sixth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Kind 4 takes the same header arguments as kind 3, but as fixed values rather
                // than states, and it always draws.
                ForecastScreenKtKt.ForecastHeader(first, second, fifth, third, fourth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            default: {
                Forecast2 first = (Forecast2) this.first;
                LocalDate second = (LocalDate) this.second;
                UnitDisplayConfiguration fifth = (UnitDisplayConfiguration) this.fifth;
                Function2 third = (Function2) this.third;
                Function2 fourth = (Function2) this.fourth;
                ComposableLambda sixth = (ComposableLambda) this.sixth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // The slot stored as a ComposableLambda must also be a Function3 for this cast.
                ForecastScreensKt.forecastContent(first, second, fifth, third, fourth, (Function3) sixth, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0. The parameter order (fifth, sixth before third, fourth) does not follow the
     * field numbering.
     */
    public ListsScreenLambda(Modifier first, BaseStateViewModel second, Function1 fifth, Function0 sixth, Function1 third, Function1 fourth, int flags) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Sets kind from the caller. The parameters are in the order first, second, fifth, third,
     * fourth, sixth, which callers must follow.
     */
    public ListsScreenLambda(Object first, Object second, Object fifth, Object third, Object fourth, Object sixth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
    }

    /**
     * Sets kind 3 and stores the three states themselves, not their values.
     */
    public ListsScreenLambda(String first, FavoriteViewModel second, Function0 sixth, MutableState fifth, MutableState third, MutableState fourth) {
        kind = 3;
        this.first = first;
        this.second = second;
        this.sixth = sixth;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
    }
}
