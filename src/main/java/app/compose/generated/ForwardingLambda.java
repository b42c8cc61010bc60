/*
 * Holds up to five captured arguments plus stored changed flags and forwards them to a composable
 * target chosen by kind. The targets are DatePickerLayout.DateSideColumn for 0,
 * ItemRenderers.renderResolvedItem for 1, CardKt.Card for 2, MaterialTheme for 3,
 * AppUtils.ProvidersPanel for 4, a stored ComposableLambda for 5, ForecastScreenKtKt.showMultiAds
 * for 6 and TransitionUpdates.UpdateInitialAndTargetValues for any other value. The fields are
 * typed Object, so each branch casts them to what its target needs, and a mismatched field raises
 * ClassCastException only when invoke runs. No branch passes on the unboxed changed argument;
 * flags come from the stored changedFlags or a constant.
 */
package app.compose.generated;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zenvitix.advertisingmanager.AdvertisingManager;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.advertisingmanager.models.Targeting;


import app.bulletin.ForecastScreenKtKt;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import app.compose.TransitionUpdates;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.map.fallback.MapParameterState;

import panels.AppUtils;


import weather.ItemOptions;
import weather.Legend2;
import weather.Model2;
import weather.UnitDisplayConfiguration;


import kotlin.Unit;


import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ForwardingLambda implements Function2 {
    /**
     * Chooses the branch in invoke. The two typed constructors fix it at 2 and 0, and any value
     * above 6 or below 0 reaches the transition branch.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: a Modifier for most branches, a ColorScheme for 3, a
     * MapParameterState for 4, a ComposableLambda for 5 and a Transition for the default branch.
     */
    public final Object context;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Every branch except 2 runs it through updateChangedFlags; kind 2 forwards it untouched as
     * Card's last argument.
     */
    public final int changedFlags;

    /**
     * The caller must pair kind with field types that match that branch's casts in invoke, since
     * nothing is checked here.
     */
    public ForwardingLambda(Object context, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changedFlags, int kind) {
        this.kind = kind;
        this.context = context;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    // The second int argument is ignored; the last one becomes the changed flags.
    public ForwardingLambda(Modifier context, Shape firstArg, CardColors secondArg, CardElevation thirdArg, ComposableLambda fourthArg, int unusedFlags, int changedFlags) {
        // Fixing kind 2 means these five values always reach CardKt.Card in the order context,
        // shape, colors, elevation, content.
        this.kind = 2;
        this.context = context;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 0. The parameter order differs from the field order: the Function4 goes to
     * fourthArg and the last Function2 to thirdArg. Case 0 passes them to DateSideColumn as
     * secondArg, fourthArg, thirdArg, which is this constructor's order again.
     */
    public ForwardingLambda(Modifier context, Legend2 firstArg, Function2 secondArg, Function4 fourthArg, Function2 thirdArg, int changedFlags) {
        this.kind = 0;
        this.context = context;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Modifier context = (Modifier) this.context;
                Legend2 firstArg = (Legend2) this.firstArg;
                Function2 secondArg = (Function2) this.secondArg;
                Function4 fourthArg = (Function4) this.fourthArg;
                Function2 thirdArg = (Function2) this.thirdArg;

                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();

                int changedFlags = this.changedFlags;
                // DateSideColumn takes one more int than the other targets, and this branch always
                // gives it 0.
                DatePickerLayout.DateSideColumn(context, firstArg, secondArg, fourthArg, thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), 0);
                return Unit.INSTANCE;
            case 1:
                Modifier context2 = (Modifier) this.context;
                Model2 firstArg2 = (Model2) this.firstArg;
                TextStyle secondArg2 = (TextStyle) this.secondArg;
                ItemOptions thirdArg2 = (ItemOptions) this.thirdArg;
                UnitDisplayConfiguration fourthArg2 = (UnitDisplayConfiguration) this.fourthArg;

                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Integer) changedObj).intValue();

                int changedFlags2 = this.changedFlags;
                // Same flag rule as case 0; the five fields reach renderResolvedItem in field
                // order.
                ItemRenderers.renderResolvedItem(context2, firstArg2, secondArg2, thirdArg2, fourthArg2, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier context3 = (Modifier) this.context;
                Shape firstArg3 = (Shape) this.firstArg;
                CardColors secondArg3 = (CardColors) this.secondArg;
                CardElevation thirdArg3 = (CardElevation) this.thirdArg;
                ComposableLambda fourthArg3 = (ComposableLambda) this.fourthArg;

                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Integer) changedObj).intValue();

                int changedFlags3 = this.changedFlags;
                // Unlike the other branches, h_2.t gets the constant 196609, which is 196608 | 1
                // (bits 0, 16 and 17). The stored flags go through unchanged as a separate last
                // argument.
                // material3's Card (its border, always null here, stands before the content).
                CardKt.Card(context3, firstArg3, secondArg3, thirdArg3, null, (kotlin.jvm.functions.Function3) fourthArg3, composer3, RecomposeScopeImplKt.updateChangedFlags(196609), changedFlags3);
                return Unit.INSTANCE;
            case 3:
                // material3's MaterialTheme of a newer version, whose motion scheme (firstArg) the served one has not.
                ColorScheme context4 = (ColorScheme) this.context;
                Object firstArg4 = this.firstArg;
                Shapes secondArg4 = (Shapes) this.secondArg;
                Typography thirdArg4 = (Typography) this.thirdArg;
                ComposableLambda fourthArg4 = (ComposableLambda) this.fourthArg;

                Composer composer4 = (Composer) composerObj;
                int intValue4 = ((Integer) changedObj).intValue();

                int changedFlags4 = this.changedFlags;
                // The changed slots after the motion scheme's move up one slot.
                int themeFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags4 | 1);
                // Worked example: if themeFlags is 497 (0x1F1), the low four bits give 1; shifting
                // right by 3 gives 62 (0x3E), and clearing its low four bits leaves 48.
                // MaterialTheme therefore gets 49 (0x31), and its last argument is a fixed 0.
                MaterialThemeKt.MaterialTheme(context4, secondArg4, thirdArg4, (Function2) fourthArg4, composer4, (themeFlags & 0xF) | ((themeFlags >> 3) & ~0xF), 0);
                return Unit.INSTANCE;
            case 4:
                MapParameterState context5 = (MapParameterState) this.context;
                SnapshotStateMap firstArg5 = (SnapshotStateMap) this.firstArg;
                SnapshotStateMap secondArg5 = (SnapshotStateMap) this.secondArg;
                Function1 thirdArg5 = (Function1) this.thirdArg;
                Function1 fourthArg5 = (Function1) this.fourthArg;

                Composer composer5 = (Composer) composerObj;
                int intValue5 = ((Integer) changedObj).intValue();

                int changedFlags5 = this.changedFlags;
                // Same flag rule; the two SnapshotStateMap values and two Function1 callbacks pass
                // through in field order.
                AppUtils.ProvidersPanel(context5, firstArg5, secondArg5, thirdArg5, fourthArg5, composer5, RecomposeScopeImplKt.updateChangedFlags(changedFlags5 | 1));
                return Unit.INSTANCE;
            case 5:
                ComposableLambda context6 = (ComposableLambda) this.context;

                Composer composer6 = (Composer) composerObj;
                int intValue6 = ((Integer) changedObj).intValue();

                int changedFlags6 = this.changedFlags;
                // Here bit 0 is set after updateChangedFlags rather than before, so the result has
                // bit 0 set whatever updateChangedFlags returns. For stored flags 6 this is
                // updateChangedFlags(6) | 1.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags6) | 1;
                // The four arguments go to context6 without casts. Only the context must be an
                // ComposableLambda.
                context6.invoke(this.firstArg, this.secondArg, this.thirdArg, this.fourthArg, composer6, flags);
                return Unit.INSTANCE;
            case 6:
                Modifier context7 = (Modifier) this.context;
                AdvertisingManager firstArg6 = (AdvertisingManager) this.firstArg;
                AdvertisingSpaceId secondArg6 = (AdvertisingSpaceId) this.secondArg;
                Targeting thirdArg6 = (Targeting) this.thirdArg;
                Map fourthArg6 = (Map) this.fourthArg;

                Composer composer7 = (Composer) composerObj;
                int intValue7 = ((Integer) changedObj).intValue();

                int changedFlags7 = this.changedFlags;
                // Same flag rule; the Map in fourthArg is passed on without any check of its key
                // or value types.
                ForecastScreenKtKt.showMultiAds(context7, firstArg6, secondArg6, thirdArg6, fourthArg6, composer7, RecomposeScopeImplKt.updateChangedFlags(changedFlags7 | 1));
                return Unit.INSTANCE;
            default:
                Transition context8 = (Transition) this.context;
                Transition.TransitionAnimationState firstArg7 = (Transition.TransitionAnimationState) this.firstArg;
                // Only context, firstArg and fourthArg are cast in this branch.
                FiniteAnimationSpec fourthArg7 = (FiniteAnimationSpec) this.fourthArg;

                Composer composer8 = (Composer) composerObj;
                int intValue8 = ((Integer) changedObj).intValue();

                int changedFlags8 = this.changedFlags;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags8 | 1);
                // secondArg and thirdArg go on as plain Objects, so this branch accepts values of
                // any type in them.
                TransitionUpdates.UpdateInitialAndTargetValues(context8, firstArg7, this.secondArg, this.thirdArg, fourthArg7, composer8, flags2);
                return Unit.INSTANCE;
        }
    }
}
