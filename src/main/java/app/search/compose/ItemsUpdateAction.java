/*
 * A Compose content lambda taking a Composer and an Integer that renders one of two composables
 * with a stored list and two callbacks. The constructor used fixes kind: the (List, Function1,
 * Function0, int) form sets 1 and calls AccountScreen.entries, and the (Function0, Function1,
 * List, int) form sets 0 and calls AppUtils.FilterDialog. The trailing int of either constructor
 * is not stored.
 */
package app.search.compose;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.forecast.flow.AccountScreen;
import filters.AppUtils;

import kotlin.Unit;

public final class ItemsUpdateAction implements Function2 {

    public final int kind;
    public final List items;
    public final Function1 onItemsChanged;
    public final Function0 onDismiss;

    public ItemsUpdateAction(List list, Function1 function1, Function0 function0, int i) {
        this.kind = 1;
        this.items = list;
        this.onItemsChanged = function1;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches pass updateChangedFlags(1) as their flags, so the incoming Integer is only
        // cast and its value never reaches the callee.
        int i = this.kind;
        Function1 function1 = this.onItemsChanged;
        Function0 function0 = this.onDismiss;
        List list = this.items;
        switch (i) {
            case 0:
                AppUtils.FilterDialog(RecomposeScopeImplKt.updateChangedFlags(1), list, function0, function1, composer);
                break;
            default:
                AccountScreen.entries(list, function1, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ItemsUpdateAction(Function0 function0, Function1 function1, List list, int i) {
        this.kind = 0;
        this.onDismiss = function0;
        this.onItemsChanged = function1;
        this.items = list;
    }
}
