/*
 * Provides many small actions over one captured MutableState, chosen by id. Most ids write a fixed
 * value (true, false or null) or flip a Boolean, and return Unit. The rest read the held value and
 * return it directly, wrap it in lazy-layout content, or invoke it. Apart from ids 12 and 19, each
 * id reads or writes the state directly, so a null state throws there.
 */
package app.ui;

import alerts.ui.AlertScreens;

import com.zenvitix.marine.androidapp.activities.SearchActivity;
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity;
import com.eldetra.component.map.data.network.model.parameters.LatLng;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchStateLambda implements Function0 {
    /**
     * Only 0 to 28 have their own cases; any other id sets the state to true.
     */
    public final int id;
    public final androidx.compose.runtime.MutableState state;

    public SearchStateLambda(androidx.compose.runtime.MutableState state, int i) {
        this.id = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        List list = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState state = this.state;
        switch (this.id) {
            case 0: {
                int i = SearchActivity.NO_SOURCE;
                // Case 0 is the close action for SearchContentLambda's share bar: clearing the
                // flag hides it.
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 1:
                // Flipping unboxes the held value, so it throws if the state holds null or a
                // non-Boolean.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 2:
                state.setValue(Boolean.TRUE);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                state.setValue(Boolean.FALSE);
                return unit;
            case 5: {
                int i2 = InteractiveMapActivity.DEFAULT_FLAG;
                // Returns the held value cast to LatLng; a null value is returned as null.
                return (LatLng) state.getValue();
            }
            case 6:
                state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                state.setValue(Boolean.TRUE);
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                // Setting the state is delegated to AlertScreens rather than written here.
                AlertScreens.INSTANCE.setBooleanState(state, true);
                return unit;
            case 13:
                // Unlike cases 23, 24 and 27, a missing value is returned as null here.
                return (androidx.compose.ui.layout.LayoutCoordinates) state.getValue();
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                state.setValue(Boolean.TRUE);
                return unit;
            case 16:
                // Cases 16 and 17 wrap the held Function1 in a fresh interval content on each
                // call, so callers get a new object every time.
                return new androidx.compose.foundation.lazy.grid.LazyGridIntervalContent((Function1) state.getValue());
            case 17:
                return new androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent((Function1) state.getValue());
            case 18:
                // The held value must be a Function0; it is invoked on each call and its result is
                // cast to an item provider.
                return (androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider) ((Function0) state.getValue()).invoke();
            case 19:
                // The only case that checks the state for null, returning the null list in that
                // case.
                return state != null ? (List) state.getValue() : list;
            case 20: {
                Boolean bool = (Boolean) state.getValue();
                // The unboxing result is discarded; it only makes a null value throw before the
                // Boolean is returned.
                bool.booleanValue();
                return bool;
            }
            case 21:
                // Cases 21, 25, 26 and 28 clear the state to null, which cases 23, 24 and 27 then
                // reject.
                state.setValue(null);
                return unit;
            case 22:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 23: {
                androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) state.getValue();
                // Cases 23, 24 and 27 throw an IllegalStateException while no coordinates are
                // held, so they must only be invoked after coordinates are set.
                if (coordinates == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return coordinates;
            }
            case 24: {
                androidx.compose.ui.layout.LayoutCoordinates coordinates2 = (androidx.compose.ui.layout.LayoutCoordinates) state.getValue();
                if (coordinates2 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return coordinates2;
            }
            case 25:
                state.setValue(null);
                return unit;
            case 26:
                state.setValue(null);
                return unit;
            case 27: {
                androidx.compose.ui.layout.LayoutCoordinates coordinates3 = (androidx.compose.ui.layout.LayoutCoordinates) state.getValue();
                if (coordinates3 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return coordinates3;
            }
            case 28:
                state.setValue(null);
                return unit;
            default:
                state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
