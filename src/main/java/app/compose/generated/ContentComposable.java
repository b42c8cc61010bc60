/*
 * Replays one of three composable calls with a given Composer: a date pager row, a model
 * comparison table or a provider selector. The first constructor takes the variant as its last
 * argument, while the second always sets variant 2. Both store the arguments in the same generic
 * fields, whose meaning changes with the variant. invoke casts the fields back, sets bit 0 of the
 * changed mask and returns Unit.INSTANCE; the second Function2 argument is never read.
 */
package app.compose.generated;

import androidx.compose.runtime.Composer;
import com.eldetra.component.map.data.network.model.parameters.Provider;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import com.eldetra.component.map.data.model.MapLocation;
import app.scroll.ScrollSync;
import app.ui.gesture.GestureCallback;


import weather.ForecastModel2;
import weather.UnitDisplayConfiguration;
import weather.Legend2;

import kotlin.Unit;

public final class ContentComposable implements Function2 {

    public final int variant;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * Legend2 in variant 0, ForecastModel2 in 1, and the first List in 2.
     */
    public final Object items;

    /**
     * LocalDate in variants 0 and 1 but the second List in variant 2, hence the Object type.
     */
    public final Object date;

    /**
     * Map, UnitDisplayConfiguration or LocalDateTime for variants 0, 1 and 2.
     */
    public final Object values;

    /**
     * ScrollSync, GestureCallback or Provider for variants 0, 1 and 2.
     */
    public final Object selection;

    /**
     * DayPagerSlots, a Function4 or MapLocation for variants 0, 1 and 2.
     */
    public final Object config;

    /**
     * Typed as kotlin.Function so that it can hold the Function1, Function4 or Function2 each
     * variant needs.
     */
    public final kotlin.Function callback;

    /**
     * Changed mask in variants 0 and 1; in variant 2, a plain int passed through as
     * ProviderSelector's third argument.
     */
    public final int primaryFlags;

    /**
     * Default mask in variant 0, changed mask in variant 2.
     */
    public final int secondaryFlags;

    /**
     * Takes any variant, but passing 2 or more sends invoke to the provider branch, whose casts
     * need Lists where this constructor stores a LocalDate.
     */
    public ContentComposable(androidx.compose.ui.Modifier modifier2, Object object0, LocalDate localDate, Object object1, Object pickerState, Object object2, kotlin.Function function0, int v, int v1, int v2) {
        this.variant = v2;
        this.modifier = modifier2;
        this.items = object0;
        this.date = localDate;
        this.values = object1;
        this.selection = pickerState;
        this.config = object2;
        this.callback = function0;
        this.primaryFlags = v;
        this.secondaryFlags = v1;
    }

    public ContentComposable(androidx.compose.ui.Modifier modifier2, List list0, int v, List list1, LocalDateTime localDateTime0, Provider mFProvider0, MapLocation mFWeatherMapLocation0, Function2 function20, int v1) {
        this.variant = 2;
        this.modifier = modifier2;
        this.items = list0;
        this.primaryFlags = v;
        this.date = list1;
        this.values = localDateTime0;
        this.selection = mFProvider0;
        this.config = mFWeatherMapLocation0;
        this.callback = function20;
        this.secondaryFlags = v1;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        // Variant 0 expects a Legend2 in items and a DayPagerSlots in config, and variant 1
        // expects a ForecastModel2 and Function4 values. Any other pairing throws
        // ClassCastException at the casts.
        switch (this.variant) {
            case 0: {
                Legend2 legend = (Legend2) this.items;
                LocalDate localDate = (LocalDate) this.date;
                Map valueMap = (Map) this.values;
                ScrollSync pickerState = (ScrollSync) this.selection;
                DayPagerSlots pickerConfig = (DayPagerSlots) this.config;
                Function1 function10 = (Function1) this.callback;
                Composer p0 = (Composer) obj;
                int v = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.primaryFlags | 1);
                DatePickerLayout.DatePagerRow(this.modifier, legend, localDate, valueMap, pickerState, pickerConfig, function10, p0, v, this.secondaryFlags);
                break;
            }
            case 1: {
                ForecastModel2 detailedForecastModel = (ForecastModel2) this.items;
                LocalDate localDate1 = (LocalDate) this.date;
                UnitDisplayConfiguration forecastOptions = (UnitDisplayConfiguration) this.values;
                GestureCallback pickerState1 = (GestureCallback) this.selection;
                Function4 function40 = (Function4) this.config;
                Function4 function41 = (Function4) this.callback;
                Composer p2 = (Composer) obj;
                int v = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.primaryFlags | 1);
                // ModelComparatorTable takes only a changed mask, so secondaryFlags is not passed.
                ModelComparatorTableKt.ModelComparatorTable(this.modifier, detailedForecastModel, localDate1, forecastOptions, pickerState1, function40, function41, p2, v);
                break;
            }
            default: {
                List list0 = (List) this.items;
                List list1 = (List) this.date;
                LocalDateTime localDateTime0 = (LocalDateTime) this.values;
                Provider mFProvider0 = (Provider) this.selection;
                MapLocation mFWeatherMapLocation0 = (MapLocation) this.config;
                Function2 function20 = (Function2) this.callback;
                Composer p4 = (Composer) obj;
                // Bit 0 goes on secondaryFlags here because in this variant it, not primaryFlags,
                // is the changed mask.
                int v2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.secondaryFlags | 1);
                com.bumptech.glide.d_2.ProviderSelector(this.modifier, list0, this.primaryFlags, list1, localDateTime0, mFProvider0, mFWeatherMapLocation0, function20, p4, v2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
