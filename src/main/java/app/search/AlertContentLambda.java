/*
 * Captures eleven arguments plus an int so that a call to SearchScreens.SearchContent can be
 * replayed later as a plain Function2. When it is invoked with a Composer and an Integer, it casts
 * the first, unboxes and discards the second, and forwards every stored value unchanged, together
 * with the composer.
 */
package app.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.search2.SearchViewModel;
import app.ui.SearchMenuType;


import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;

public final class AlertContentLambda implements Function2 {
    public final SearchViewModel alertConfig;
    public final SearchMenuType viewState;
    public final List forecastItems;
    public final boolean isCompact;
    public final LazyListState dialogState;
    public final Context context;
    public final Function3 onAction;
    public final ComposableLambda textStyle;
    public final String title;
    public final Double minValue;
    public final Double maxValue;
    /**
     * x holds the int flags for SearchContent and is fixed at construction.
     */
    public final int x;

    public AlertContentLambda(SearchViewModel configAccess, SearchMenuType bulletinType, List list, boolean isCompact, LazyListState lazyListState, Context context, Function3 function3, ComposableLambda composableLambda, String title, Double minValue, Double maxValue, int x) {
        this.alertConfig = configAccess;
        this.viewState = bulletinType;
        this.forecastItems = list;
        this.isCompact = isCompact;
        this.dialogState = lazyListState;
        this.context = context;
        this.onAction = function3;
        this.textStyle = composableLambda;
        this.title = title;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.x = x;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here, and a null
        // second argument fails when it is unboxed on the next line.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order mirrors the field order, with the composer inserted before the flags.
        // x | 1 sets the lowest bit before updateChangedFlags, so x = 6 becomes 7 and x = 7 stays
        // 7.
        SearchScreens.SearchContent(this.alertConfig, this.viewState, this.forecastItems, this.isCompact, this.dialogState, this.context, this.onAction, this.textStyle, this.title, this.minValue, this.maxValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.x | 1));
        return Unit.INSTANCE;
    }
}
