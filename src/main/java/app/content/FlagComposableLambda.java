/*
 * Wraps one of nine composable calls as a function of a Composer and a change mask, with caseIndex
 * choosing the call and three untyped slots plus a boolean holding its arguments. Each constructor
 * fixes or receives caseIndex, and invoke casts first, second and third back to the types that
 * case needs, so a slot of the wrong type fails with ClassCastException only when the lambda runs.
 * Every case except 3 ignores the incoming mask and builds one from a constant with
 * updateChangedFlags; case 3 reads the mask and may skip. All paths return Unit.
 */
package app.content;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.map.fallback.MapParameterState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import forecast.ForecastUtils;
import com.eldetra.component.map.ui.map.settings.parameters.MapParametersKt;
import app.home.HomeViewModel2;
import app.navigation.NavActionConfigurer;
import app.ui5.ComposeUtils;
import app.ui7.FormComponents;
import util.HomeUtils;
import sheet.SheetUtils;
import analytics.ScreenTracker;
import androidx.lifecycle.ViewModel;
import com.eldetra.component.map.data.network.model.parameters.Group;
import com.eldetra.component.map.data.model.picker.MapPickerData;
import androidx.compose.ui.graphics.painter.Painter;
import com.eldetra.component.map.ui.theme.InteractiveMapColors;
import com.eldetra.component.map.ui.theme.ThemeKtKt;
import user.profile.UserProfileScreenKt;
import user.profile.UserProfileViewModel;
import weather.Forecast2;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagComposableLambda implements Function2 {
    /**
     * What first, second and third hold depends on caseIndex; in case 6, for example, second is a
     * Function0 and third a NavActionConfigurer.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Handed unchanged to the chosen composable, at whatever position that call takes it.
     */
    public final boolean flag;

    /**
     * The caller picks caseIndex, so the slot contents must match what that case casts them to.
     */
    public FlagComposableLambda(Object first, Object second, boolean flag, Function1 third, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * Fixes case 3. The last selection is read from mapParameterState inside invoke, not here, so
     * each composition uses the state's current value.
     */
    public FlagComposableLambda(MapPickerData mapPickerData, MapParameterState mapParameterState, boolean flag, Function1 function1) {
        this.caseIndex = 3;
        this.first = mapPickerData;
        this.second = mapParameterState;
        this.flag = flag;
        this.third = function1;
    }

    /**
     * Fixes case 4; the content lambda is stored in second and the callback in third, and invoke
     * reads them from those slots.
     */
    public FlagComposableLambda(Group group, boolean flag, Function1 function1, ComposableLambda content, int changed) {
        this.caseIndex = 4;
        this.first = group;
        this.flag = flag;
        this.third = function1;
        this.second = content;
    }

    /**
     * Fixes case 5: first is the new theme, second the current theme, third the content.
     */
    public FlagComposableLambda(boolean flag, InteractiveMapColors mapTheme, InteractiveMapColors mapTheme2, ComposableLambda content, int changed) {
        this.caseIndex = 5;
        this.flag = flag;
        this.first = mapTheme;
        this.second = mapTheme2;
        this.third = content;
    }

    /**
     * Generic constructor with a view model in first; it suits cases 1 and 6, which cast first to
     * a view model.
     */
    public FlagComposableLambda(ViewModel viewModel, boolean flag, Object second, Function1 third, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = viewModel;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes caseIndex 7. Here third holds a Painter, not a function.
     */
    public FlagComposableLambda(Modifier modifier, String title, Painter contentSlotHolder, boolean flag, int changed) {
        this.caseIndex = 7;
        this.first = modifier;
        this.second = title;
        this.third = contentSlotHolder;
        this.flag = flag;
    }

    /**
     * Values 0 to 7 each have a branch in invoke; any other value, negatives included, reaches the
     * labeled switch in the default branch.
     */
    public final int caseIndex;

    @Override
    public final Object invoke(Object v, Object v2) {
        switch (this.caseIndex) {
            case 0:
                Composer composerArg = (Composer) v;
                // Built from the constant 1, the force bit only, so the caller's mask in v2 plays
                // no part in this call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ParameterSnapshot parameterSnapshot = (ParameterSnapshot) this.first;
                List dateOptions = (List) this.second;
                Function1 onParametersRetrieved = (Function1) this.third;
                Composer composer = composerArg;
                int $changed = flags;
                CoordinatesScreenKt.showCoordinatesValidation(parameterSnapshot, dateOptions, this.flag, onParametersRetrieved, composer, $changed);
                break;
            case 1:
                Composer composerArg_1 = (Composer) v;
                int flags_1 = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeViewModel2 viewModel = (HomeViewModel2) this.first;
                ScreenTracker analyticsTracker = (ScreenTracker) this.second;
                Function1 onNavigateToMap = (Function1) this.third;
                Composer composer_1 = composerArg_1;
                int $changed_1 = flags_1;
                HomeUtils.HomeScreen(viewModel, this.flag, analyticsTracker, onNavigateToMap, composer_1, $changed_1);
                break;
            case 2:
                Composer composerArg_2 = (Composer) v;
                int flags_2 = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier modifier = (Modifier) this.first;
                Forecast2 dayForecast = (Forecast2) this.second;
                Function1 onDetailsClick = (Function1) this.third;
                Composer composer_2 = composerArg_2;
                int $changed_2 = flags_2;
                ForecastUtils.WeatherForecastItem(modifier, dayForecast, this.flag, onDetailsClick, composer_2, $changed_2);
                break;
            case 3:
                Composer composerArg_3 = (Composer) v;
                // The caller's mask; case 3 is the only branch that reads it, and v2 must be a
                // non-null Integer.
                int changedValue = ((Integer) v2).intValue();
                int forceBit = changedValue & 1;
                int lowBits = changedValue & 3;
                // Fixed mask handed to BottomSheetContainer in place of one derived from
                // changedValue.
                int bottomSheetFlags = 3456;
                // Composes unless nothing changed and the composer may skip.
                boolean shouldCompose = lowBits != 2;
                // Example: low bits 2 with a skipping composer jump to the group end; low bits 0,
                // 1 or 3, or a composer that is not skipping, compose the sheet.
                if ((shouldCompose || !composerArg_3.getSkipping())) {
                    MapPickerData mapPickerData = (MapPickerData) this.first;
                    MapParameterState mapParameterState = (MapParameterState) this.second;
                    int changedFlags = bottomSheetFlags;
                    Composer $composer = composerArg_3;
                    // Reading the MutableState here, inside composition, lets a later change to
                    // the selection be seen when this lambda runs again; a null value passes
                    // through as a null Integer.
                    SheetUtils.BottomSheetContainer(null, mapPickerData, (Integer) ((MutableState) mapParameterState.getLastSelection()).getValue(), this.flag, (Function1) this.third, $composer, changedFlags);
                } else {
                    // Leaves the previously composed content in place.
                    composerArg_3.skipToGroupEnd();
                }
                // This case returns directly instead of breaking to the shared return below.
                return Unit.INSTANCE;
            case 4:
                Composer composerArg_4 = (Composer) v;
                // Cases 4, 5 and the default derive their masks from their own constants rather
                // than from 1.
                int flags_4 = RecomposeScopeImplKt.updateChangedFlags(3457);
                Group group = (Group) this.first;
                Function1 onParameterToggled = (Function1) this.third;
                ComposableLambda content = (ComposableLambda) this.second;
                Composer composer_3 = composerArg_4;
                int $changed_3 = flags_4;
                // The ComposableLambda is handed over as the plain Function2 that GroupItem takes.
                MapParametersKt.GroupItem(group, this.flag, onParameterToggled, (Function2) content, composer_3, $changed_3);
                break;
            case 5:
                Composer composerArg_5 = (Composer) v;
                int flags_5 = RecomposeScopeImplKt.updateChangedFlags(3079);
                InteractiveMapColors newTheme = (InteractiveMapColors) this.first;
                InteractiveMapColors currentTheme = (InteractiveMapColors) this.second;
                ComposableLambda content_1 = (ComposableLambda) this.third;
                Composer composer_4 = composerArg_5;
                int $changed_4 = flags_5;
                // A trailing 0 follows the mask as one more int argument.
                ThemeKtKt.InteractiveMapTheme(this.flag, newTheme, currentTheme, (Function2) content_1, composer_4, $changed_4, 0);
                break;
            case 6:
                Composer composerArg_6 = (Composer) v;
                int flags_6 = RecomposeScopeImplKt.updateChangedFlags(1);
                UserProfileViewModel viewModel_1 = (UserProfileViewModel) this.first;
                Function0 onLoginRedirect = (Function0) this.second;
                NavActionConfigurer actionConfigurator = (NavActionConfigurer) this.third;
                Composer composer_5 = composerArg_6;
                int $changed_5 = flags_6;
                // Here second holds the redirect callback and third the configurator, unlike cases
                // 0 to 2, where third holds the callback.
                UserProfileScreenKt.UserProfileContent(viewModel_1, this.flag, onLoginRedirect, actionConfigurator, composer_5, $changed_5);
                break;
            case 7:
                Composer composerArg_7 = (Composer) v;
                int flags_7 = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier modifier_1 = (Modifier) this.first;
                String title = (String) this.second;
                Painter content_2 = (Painter) this.third;
                Composer composer_6 = composerArg_7;
                int $changed_6 = flags_7;
                ComposeUtils.ColoredLabel(modifier_1, title, content_2, this.flag, composer_6, $changed_6);
                break;
            default:
                Composer composerArg_8 = (Composer) v;
                // Reached for every caseIndex outside 0 to 7; flag is passed as the switch's third
                // argument.
                int flags_8 = RecomposeScopeImplKt.updateChangedFlags(3073);
                Modifier modifier_2 = (Modifier) this.first;
                String title_1 = (String) this.second;
                Function1 onCheckedChange = (Function1) this.third;
                Composer composer_7 = composerArg_8;
                int $changed_7 = flags_8;
                FormComponents.LabeledSwitch(modifier_2, title_1, this.flag, onCheckedChange, composer_7, $changed_7);
                break;
        }
        return Unit.INSTANCE;
    }
}
