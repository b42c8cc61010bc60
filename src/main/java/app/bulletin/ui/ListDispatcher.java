/*
 * Replays one of four list or summary composables (a calendar, a day picker, a forecast summary or
 * a LazyColumn) with the composer handed to invoke. Each constructor fixes kind and stores its
 * arguments in named slots whose names only fit some kinds; for example callback holds a
 * ScrollSyncManager for kinds 0 and 1 but an Arrangement.Vertical for kind 3. Every case reads the
 * slots back in its constructor's parameter order, so a constructor and its case must be edited
 * together.
 */
package app.bulletin.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.common.UiHelper;

import scrollsync.ScrollSyncManager;


import androidx.compose.foundation.gestures.FlingBehavior;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;


import weather.Day;
import weather.Temperature;
import weather.UnitDisplayConfiguration;
import weather.legend.LegendCellBase;
import weather.legend.RainRiskItem;
import weather.legend.WeatherNebulosity;
import weather.legend.WeatherVisibilityItem;

import kotlin.Unit;

public final class ListDispatcher implements Function2 {

    public final Modifier modifier;
    /**
     * Untyped slots; the cast each case applies must match what its constructor stored, or invoke
     * throws ClassCastException.
     */
    public final Object items;
    public final Object state;
    public final Object callback;
    public final Object layoutState;
    public final Object extra;
    public final boolean flag;
    public final Object content;
    /**
     * Change flags of the captured call; each case ORs in 0x1 and passes them through
     * updateChangedFlags.
     */
    public final int changedBits;
    // Selects which composable invoke() calls.
    public final int kind;

    /**
     * Kind 0, CalendarLayout.RenderCalendar: the Function1 sits in content and the two composable
     * lambdas in layoutState, then extra.
     */
    public ListDispatcher(Modifier modifier, List items, Day state, ScrollSyncManager callback, Function1 content, boolean flag, ComposableLambda layoutState, ComposableLambda extra, int changedBits) {
        this.kind = 0;
        this.modifier = modifier;
        this.items = items;
        this.state = state;
        this.callback = callback;
        this.content = content;
        this.flag = flag;
        this.layoutState = layoutState;
        this.extra = extra;
        this.changedBits = changedBits;
    }

    /**
     * Kind 1, the day picker: the display configuration goes in extra and the single lambda in
     * layoutState.
     */
    public ListDispatcher(Modifier modifier, List items, Day state, boolean flag, UnitDisplayConfiguration extra, ScrollSyncManager callback, Function1 content, ComposableLambda layoutState, int changedBits) {
        this.kind = 1;
        this.modifier = modifier;
        this.items = items;
        this.state = state;
        this.flag = flag;
        this.extra = extra;
        this.callback = callback;
        this.content = content;
        this.layoutState = layoutState;
        this.changedBits = changedBits;
    }

    /**
     * Kind 2, the forecast summary: the legend items fill items, state, callback, content and
     * layoutState, and the configuration sits in extra.
     */
    public ListDispatcher(Modifier modifier, Temperature items, WeatherNebulosity state, RainRiskItem callback, LegendCellBase content, WeatherVisibilityItem layoutState, UnitDisplayConfiguration extra, boolean flag, int changedBits) {
        this.kind = 2;
        this.modifier = modifier;
        this.items = items;
        this.state = state;
        this.callback = callback;
        this.content = content;
        this.layoutState = layoutState;
        this.extra = extra;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    /**
     * Kind 3, a LazyColumn: list state in items, padding in state, arrangement in callback,
     * alignment in layoutState, fling behavior in extra and the item builder in content.
     */
    public ListDispatcher(Modifier modifier, LazyListState items, PaddingValues state, Arrangement.Vertical callback, Alignment.Horizontal layoutState, FlingBehavior extra, boolean flag, Function1 content, int changedBits) {
        this.kind = 3;
        this.modifier = modifier;
        this.items = items;
        this.state = state;
        this.callback = callback;
        this.layoutState = layoutState;
        this.extra = extra;
        this.flag = flag;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any kind outside 0 to 2 reaches default and is read as the LazyColumn arguments.
        switch (kind) {

            case 0:
                List list0 = (List) items;
                Day day0 = (Day) state;
                ScrollSyncManager callback0 = (ScrollSyncManager) callback;
                Function1 scrollState0 = (Function1) content;
                ComposableLambda lambda0 = (ComposableLambda) layoutState;
                ComposableLambda lambda1 = (ComposableLambda) extra;
                Composer composer0 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // For example, changedBits 0x180 becomes 0x181 before updateChangedFlags.
                int isDark0 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                CalendarLayout.RenderCalendar(modifier, list0, day0, callback0, scrollState0, flag, lambda0, lambda1, composer0, isDark0);
                return Unit.INSTANCE;

            case 1:
                List calendarItems = (List) items;
                Day day1 = (Day) state;
                // Here extra holds the UnitDisplayConfiguration, which is passed after flag to
                // match showDayPicker.
                UnitDisplayConfiguration title = (UnitDisplayConfiguration) extra;
                ScrollSyncManager callback1 = (ScrollSyncManager) callback;
                Function1 scrollState1 = (Function1) content;
                ComposableLambda lambda2 = (ComposableLambda) layoutState;
                Composer composer1 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark1 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                BulletinScreen.showDayPicker(modifier, calendarItems, day1, flag, title, callback1, scrollState1, lambda2, composer1, isDark1);
                return Unit.INSTANCE;

            case 2:
                Temperature temp = (Temperature) items;
                WeatherNebulosity nebulosity = (WeatherNebulosity) state;
                RainRiskItem rainRisk = (RainRiskItem) callback;
                LegendCellBase calm = (LegendCellBase) content;
                WeatherVisibilityItem visibility = (WeatherVisibilityItem) layoutState;
                UnitDisplayConfiguration condition = (UnitDisplayConfiguration) extra;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                // The legend arguments go back in constructor order, with flag last before the
                // composer.
                UiHelper.ForecastSummary(modifier, temp, nebulosity, rainRisk, calm, visibility, condition, flag, composer2, isDark2);
                return Unit.INSTANCE;

            default:
                LazyListState draggableState = (LazyListState) items;
                PaddingValues lazyListState = (PaddingValues) state;
                Arrangement.Vertical lifecycle = (Arrangement.Vertical) callback;
                Alignment.Horizontal density = (Alignment.Horizontal) layoutState;
                FlingBehavior onMoveItem = (FlingBehavior) extra;
                Function1 onDragEnd = (Function1) content;
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                // Reverse layout is always false here; the mask keeps only bit 0 of the updated
                // flags, and 0 is passed as the final int argument.
                LazyDslKt.LazyColumn(modifier, draggableState, lazyListState, false, lifecycle, density, onMoveItem, flag, onDragEnd, composer3, isDark3 & 0x1, 0);
                return Unit.INSTANCE;

        }
    }

}
