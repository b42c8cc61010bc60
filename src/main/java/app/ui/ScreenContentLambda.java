/*
 * Replays a composable call from four stored objects, an int and a kind. invoke(composer, changed)
 * casts the objects to the types its kind expects and calls the matching screen function with the
 * given Composer. For most kinds the stored int is passed on as updateChangedFlags(flags | 1).
 * Kinds 8, 10 and the default branch instead pass fixed values in the changed position. The typed
 * constructors fix both the kind and the slot each argument lands in, while the two general
 * constructors take the kind from their caller. Every branch returns kotlin.Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.bulletin.ForecastScreenKtKt;
import app.common.WeatherViews;
import app.editorial.IntPairHolder;
import app.helpers.ComposeHelpers;
import app.image.ImageViews;
import app.layout.MainScaffold;
import app.map.MapConfiguration;
import app.search3.UserNavigationScreenKtKt;
import app.search.SearchFilter;
import app.search.SearchFilterViews;
import app.subscriptions.AccountScreenKt;
import account.NavigationOptions;

import com.zenvitix.advertisingmanager.AdvertisingManager;
import com.zenvitix.marine.androidapp.activities.SearchActivity;
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity;
import com.zenvitix.marine.data.network.models.users.subscriptions.Subscription;

import androidx.compose.material3.TooltipState;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import weather.AdRequest;
import weather.AdSlot;
import weather.Temperature;
import weather.UnitDisplayConfiguration;
import weather.legend.WeatherNebulosity;

public final class ScreenContentLambda implements Function2 {
    /**
     * Picks the case in invoke. 0 to 11 have their own case; anything else, including the 12 set
     * by the FilterSelector constructor, falls to default.
     */
    public final int kind;
    /**
     * Most kinds OR it with 1 and pass it through updateChangedFlags as the last argument. Kinds 8, 10 and
     * 12 instead pass it as an ordinary argument.
     */
    public final int changedFlags;
    /**
     * The four slots hold different types per kind and are cast only inside invoke, so storing the
     * wrong type for a kind fails with ClassCastException at invoke time, not at construction.
     */
    public final Object fourthArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object firstArg;

    /**
     * General constructor with flags first and kind second. Both are int, so swapping them still
     * compiles but selects another branch. Example: (0, 2, activity, config, a, b) yields kind 2,
     * which calls ObserveLifecycle(config, a, b, composer, updateChangedFlags(0 | 1)).
     */
    public ScreenContentLambda(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changedFlags;
        Object obj3 = this.secondArg;
        Object obj4 = this.thirdArg;
        Object obj5 = this.firstArg;
        kotlin.Unit unitInstance = kotlin.Unit.INSTANCE;
        Object obj6 = this.fourthArg;
        switch (this.kind) {
            case 0:
                SearchActivity searchActivity = (SearchActivity) obj5;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) obj3;
                Function0 function0 = (Function0) obj4;
                ComposableLambda composableLambda = (ComposableLambda) obj6;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // contentColumn takes the flags first and the composer before the content lambda,
                // which differs from the order of the stored slots.
                searchActivity.contentColumn(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), modifier2, function0, composer, composableLambda);
                return unitInstance;
            case 1:
                Function0 function02 = (Function0) this.thirdArg;
                Function0 function03 = (Function0) this.firstArg;
                String displayName = (String) this.secondArg;
                String message = (String) this.fourthArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The action in thirdArg goes first and otherAction in firstArg goes second, which
                // restores the kind-1 constructor's parameter order. Example: new
                // ScreenContentLambda(a, b, "Name", "Text", 0) calls ConfirmDialog(a, b, "Name",
                // "Text", composer, updateChangedFlags(1)).
                ComposeHelpers.ConfirmDialog(function02, function03, displayName, message, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unitInstance;
            case 2:
                InteractiveMapActivity interactiveMapActivity = (InteractiveMapActivity) obj5;
                MapConfiguration mapScreenState = (MapConfiguration) obj3;
                Function0 function04 = (Function0) obj4;
                Function0 function05 = (Function0) obj6;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                interactiveMapActivity.ObserveLifecycle(mapScreenState, function04, function05, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unitInstance;
            case 3:
                androidx.compose.ui.Modifier modifier23 = (androidx.compose.ui.Modifier) obj3;
                Temperature temperature = (Temperature) obj5;
                WeatherNebulosity weatherNebulosity = (WeatherNebulosity) obj4;
                UnitDisplayConfiguration unitDisplayConfiguration = (UnitDisplayConfiguration) obj6;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                WeatherViews.TemperatureWithNebulosity(modifier23, temperature, weatherNebulosity, unitDisplayConfiguration, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unitInstance;
            case 4:
                androidx.compose.ui.window.PopupPositionProvider menuItem2 = (androidx.compose.ui.window.PopupPositionProvider) obj5;
                ComposableLambda composableLambda2 = (ComposableLambda) obj6;
                TooltipState mapStateHolder = (TooltipState) obj3;
                ComposableLambda mapStateHolder2 = (ComposableLambda) obj4;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The kind-4 constructor stores content in fourthArg, state in secondArg and
                // extraContent in thirdArg. This call therefore receives them back in that
                // constructor's parameter order.
                MainScaffold.Content(menuItem2, composableLambda2, mapStateHolder, mapStateHolder2, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unitInstance;
            case 5:
                Boolean boolValue = (Boolean) obj5;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) obj4;
                Function1 function1 = (Function1) obj6;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iT4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // secondArg is passed without a cast, so any object is accepted there. firstArg
                // must be a Boolean or null.
                com.bumptech.glide.d_2.LifecycleEffectWithKeys(boolValue, this.secondArg, lifecycleOwner, function1, composer6, iT4);
                return unitInstance;
            case 6:
                androidx.compose.ui.Modifier modifier25 = (androidx.compose.ui.Modifier) obj3;
                Subscription subscription = (Subscription) obj5;
                Function1 function12 = (Function1) obj4;
                Function1 function13 = (Function1) obj6;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccountScreenKt.subscriptionItem(modifier25, subscription, function12, function13, composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unitInstance;
            case 7:
                ((Integer) obj2).intValue();
                ((ComposableLambda) this.fourthArg).invoke(this.firstArg, this.secondArg, this.thirdArg, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1);
                return unitInstance;
            case 8:
                androidx.compose.ui.Modifier modifier26 = (androidx.compose.ui.Modifier) obj3;
                String str = (String) obj5;
                coil.compose.AsyncImagePainter dataSource = (coil.compose.AsyncImagePainter) obj4;
                Integer num = (Integer) obj6;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed argument is fixed at updateChangedFlags(24577) whatever int was
                // stored; the stored int reaches RemoteImage as its fifth argument.
                int iT = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                ImageViews.RemoteImage(modifier26, str, dataSource, num, this.changedFlags, composer8, iT);
                return unitInstance;
            case 9:
                IntPairHolder intPairHolder = (IntPairHolder) obj5;
                NavigationOptions screenViewModel = (NavigationOptions) obj3;
                Function0 function06 = (Function0) obj4;
                Function1 function14 = (Function1) obj6;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                UserNavigationScreenKtKt.UserNavigationContent(intPairHolder, screenViewModel, function06, function14, composer9, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unitInstance;
            case 10:
                androidx.compose.ui.Modifier modifier27 = (androidx.compose.ui.Modifier) obj3;
                String str2 = (String) obj5;
                List list = (List) obj4;
                ComposableLambda composableLambda3 = (ComposableLambda) obj6;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                // As in kind 8, the changed argument is a constant, here
                // updateChangedFlags(27649). The stored int goes to f_2.n between the list and the
                // content lambda.
                int iT6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(27649);
                com.google.ads.interactivemedia.v3.impl.f_2.n(modifier27, str2, list, this.changedFlags, composableLambda3, composer10, iT6);
                return unitInstance;
            case 11:
                AdRequest request = (AdRequest) obj5;
                AdSlot adSlot = (AdSlot) obj3;
                AdvertisingManager advertisingManager = (AdvertisingManager) obj4;
                Map emptyMap = (Map) obj6;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The four slots are read in plain order, so a general constructor call with
                // (flags, 11, request, slot, manager, map) lines them up.
                ForecastScreenKtKt.showAdBanner(request, adSlot, advertisingManager, emptyMap, composer11, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unitInstance;
            // Kind 12 from its constructor lands here, as does any other unmatched kind.
            // changedFlags is FilterSelector's third argument, and the last one is fixed at
            // androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
            default:
                String str3 = (String) obj5;
                // items comes from secondArg and the filter from thirdArg, matching the slot order
                // of the kind-12 constructor.
                List items = (List) obj3;
                SearchFilter pendingFilter = (SearchFilter) obj4;
                Function1 onApplyFilter = (Function1) obj6;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iT7 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SearchFilterViews.FilterSelector(str3, items, this.changedFlags, pendingFilter, onApplyFilter, composer12, iT7);
                return unitInstance;
        }
    }

    /**
     * Second general constructor: the Modifier always lands in secondArg, and the next three
     * objects land in firstArg, thirdArg and fourthArg. This fits the kinds that cast secondArg to
     * Modifier without a typed constructor, namely 0, 3 and 6. Flags and kind come last, in that
     * order.
     */
    public ScreenContentLambda(androidx.compose.ui.Modifier modifier, Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.secondArg = modifier;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.fourthArg = obj3;
        this.changedFlags = i;
    }

    /**
     * Fixes kind 8 and puts the Modifier, text, painter and Integer in the slots that kind 8 casts
     * back.
     */
    public ScreenContentLambda(androidx.compose.ui.Modifier modifier, String text, coil.compose.AsyncImagePainter dataSource, Integer value, int flags, int i) {
        this.kind = 8;
        this.secondArg = modifier;
        this.firstArg = text;
        this.thirdArg = dataSource;
        this.fourthArg = value;
        this.changedFlags = flags;
    }

    /**
     * Fixes kind 10. label, items and content land in firstArg, thirdArg and fourthArg, which kind
     * 10 casts to String, List and ComposableLambda.
     */
    public ScreenContentLambda(androidx.compose.ui.Modifier modifier, String label, List items, int flags, ComposableLambda content, int i) {
        this.kind = 10;
        this.secondArg = modifier;
        this.firstArg = label;
        this.thirdArg = items;
        this.changedFlags = flags;
        this.fourthArg = content;
    }

    /**
     * Fixes kind 4 and stores each argument in the slot that kind 4 reads for the matching
     * position of MainScaffold.Content.
     */
    public ScreenContentLambda(androidx.compose.ui.window.PopupPositionProvider host, ComposableLambda content, TooltipState state, ComposableLambda extraContent, int flags) {
        this.kind = 4;
        this.firstArg = host;
        this.fourthArg = content;
        this.secondArg = state;
        this.thirdArg = extraContent;
        this.changedFlags = flags;
    }

    /**
     * Fixes kind 12, which has no case of its own and is handled by the default branch. Any
     * unmatched kind given to a general constructor reaches the same FilterSelector call.
     */
    public ScreenContentLambda(String label, List items, int flags, SearchFilter filter, Function1 onApply, int i) {
        this.kind = 12;
        this.firstArg = label;
        this.secondArg = items;
        this.changedFlags = flags;
        this.thirdArg = filter;
        this.fourthArg = onApply;
    }

    /**
     * Fixes kind 1. The first parameter goes to thirdArg and the second to firstArg, and kind 1
     * reads them back in that order.
     */
    public ScreenContentLambda(Function0 action, Function0 otherAction, String displayName, String message, int flags) {
        this.kind = 1;
        this.thirdArg = action;
        this.firstArg = otherAction;
        this.secondArg = displayName;
        this.fourthArg = message;
        this.changedFlags = flags;
    }

    /**
     * Fixes kind 7. The ComposableLambda in fourthArg is later called with the other three objects in order.
     */
    public ScreenContentLambda(ComposableLambda content, Object obj, Object obj2, Object obj3, int flags) {
        this.kind = 7;
        this.fourthArg = content;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.changedFlags = flags;
    }
}
