/*
 * Deferred composable call that picks one of three screens by kind: kind 0 draws
 * AccountScreen.accountScreen for a ForecastViewModel, kind 1 draws
 * WeatherUtils.showParameterSelector for a map location and time, and kind 2 draws
 * PlayerScreenKt.Content for a player. Each constructor fixes kind and stores its arguments in
 * eight shared Object slots. When invoked with a Composer and a change mask, invoke casts the
 * slots back to the types that kind's constructor put there and forwards them.
 */
package app.forecast.flow;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.eldetra.component.map.data.model.MapLocation;
import app.map.settings.OverlayConfiguration;
import app.navigation.NavGraphRegistrar;
import app.player.PlayerScreenKt;
import vs.PlayerConfig;
import kotlin.Unit;
import app.weather.WeatherUtils;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class ForecastContent implements Function2 {
    /**
     * Set by the constructor used to 0, 1 or 2. Invoke gives 0 and 1 their own branch and sends
     * every other value to the player branch.
     */
    public final int kind;
    /**
     * The eight slots below hold a different type for each kind. For example, dateTime holds a
     * Function1 for kinds 0 and 2 but a LocalDateTime for kind 1, and a cast in invoke that
     * disagrees with the constructor throws ClassCastException.
     */
    public final Object forecastSource;
    public final Object stateHolder;
    public final Object dataFlow;
    public final Object detailsMap;
    public final Object labelMap;
    public final Object onSelectCallback;
    public final Object sections;
    public final Object dateTime;

    /**
     * Kind 0 takes the view model, a modifier, a callback, four NavGraphRegistrar values and a
     * list for the account screen.
     */
    public ForecastContent(ForecastViewModel forecastViewModel, Modifier edgeEffectCompat, Function1 function1, NavGraphRegistrar navGraphRegistrar, NavGraphRegistrar navGraphRegistrar2, NavGraphRegistrar navGraphRegistrar3, NavGraphRegistrar navGraphRegistrar4, List list, int i) {
        this.kind = 0;
        this.stateHolder = forecastViewModel;
        this.forecastSource = edgeEffectCompat;
        this.dateTime = function1;
        this.dataFlow = navGraphRegistrar;
        this.detailsMap = navGraphRegistrar2;
        this.labelMap = navGraphRegistrar3;
        this.onSelectCallback = navGraphRegistrar4;
        this.sections = list;
    }

    /**
     * Kind 1 takes a location, overlay settings, a time, three maps, a list and a selection
     * callback; the maps go into dataFlow, detailsMap and labelMap.
     */
    public ForecastContent(MapLocation mapLocation, OverlayConfiguration overlayConfiguration, LocalDateTime localDateTime, Map map, List list, Map map2, Map map3, Function2 function2, int i) {
        this.kind = 1;
        this.stateHolder = mapLocation;
        this.forecastSource = overlayConfiguration;
        this.dateTime = localDateTime;
        this.dataFlow = map;
        this.sections = list;
        this.detailsMap = map2;
        this.labelMap = map3;
        this.onSelectCallback = function2;
    }

    /**
     * Kind 2 takes a modifier, a player config, a Flow, four no-argument callbacks and a
     * one-argument callback; the fourth Function0 is kept in sections.
     */
    public ForecastContent(Modifier edgeEffectCompat, PlayerConfig playerConfig, Flow flow, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, int i) {
        this.kind = 2;
        this.forecastSource = edgeEffectCompat;
        this.stateHolder = playerConfig;
        this.dataFlow = flow;
        this.detailsMap = function0;
        this.labelMap = function02;
        this.onSelectCallback = function03;
        this.sections = function04;
        this.dateTime = function1;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The change mask is unboxed but not used. Each branch instead passes a fixed value
        // through updateChangedFlags to its callee.
        switch (this.kind) {
            case 0: {
                ForecastViewModel forecastViewModel = (ForecastViewModel) this.stateHolder;
                Modifier edgeEffectCompat = (Modifier) this.forecastSource;
                Function1 function1 = (Function1) this.dateTime;
                NavGraphRegistrar navGraphRegistrar = (NavGraphRegistrar) this.dataFlow;
                NavGraphRegistrar navGraphRegistrar2 = (NavGraphRegistrar) this.detailsMap;
                NavGraphRegistrar navGraphRegistrar3 = (NavGraphRegistrar) this.labelMap;
                NavGraphRegistrar navGraphRegistrar4 = (NavGraphRegistrar) this.onSelectCallback;
                List list = (List) this.sections;
                Composer composer = (Composer) $composer;
                ((Integer) $changed).intValue();
                // Argument order here mirrors the kind 0 constructor, so a new parameter has to be
                // added to the constructor, a field and this call together.
                AccountScreen.accountScreen(forecastViewModel, edgeEffectCompat, function1, navGraphRegistrar, navGraphRegistrar2, navGraphRegistrar3, navGraphRegistrar4, list, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
            }
            case 1: {
                MapLocation mapLocation = (MapLocation) this.stateHolder;
                OverlayConfiguration overlayConfiguration = (OverlayConfiguration) this.forecastSource;
                LocalDateTime localDateTime = (LocalDateTime) this.dateTime;
                Map map = (Map) this.dataFlow;
                List list = (List) this.sections;
                Map map2 = (Map) this.detailsMap;
                Map map3 = (Map) this.labelMap;
                Function2 function2 = (Function2) this.onSelectCallback;
                Composer composer = (Composer) $composer;
                ((Integer) $changed).intValue();
                WeatherUtils.showParameterSelector(mapLocation, overlayConfiguration, localDateTime, map, list, map2, map3, function2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                Modifier edgeEffectCompat = (Modifier) this.forecastSource;
                PlayerConfig playerConfig = (PlayerConfig) this.stateHolder;
                Flow flow = (Flow) this.dataFlow;
                Function0 function0 = (Function0) this.detailsMap;
                Function0 function02 = (Function0) this.labelMap;
                Function0 function03 = (Function0) this.onSelectCallback;
                Function0 function04 = (Function0) this.sections;
                Function1 function1 = (Function1) this.dateTime;
                Composer composer = (Composer) $composer;
                ((Integer) $changed).intValue();
                // This branch passes 7 rather than 1 to updateChangedFlags and, like kind 0, adds
                // a trailing 0 that kind 1's callee does not take.
                PlayerScreenKt.Content(edgeEffectCompat, playerConfig, flow, function0, function02, function03, function04, function1, composer, RecomposeScopeImplKt.updateChangedFlags(7), 0);
                break;
            }
        }
        // The Function2 contract needs a return value; the drawing happens as a side effect on the
        // composer.
        return Unit.INSTANCE;
    }
}
