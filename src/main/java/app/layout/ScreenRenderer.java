/*
 * Defers one WeatherUtils.showParameterPanel call until Compose runs it with a Composer. It passes
 * the captured modifier, configuration, location, context info, selection, enabled flag, item
 * list, markers, settings objects, view model, callbacks, visibility and event sink in constructor
 * order. invoke discards the Integer second argument and always returns Unit.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import app.map.MapViewModel;

import app.map.settings.GeolocationSettings;
import app.map.settings.MelneLio;
import app.map.settings.MapConfiguration;
import app.map.settings.MapContextInfo;
import app.map.settings.MapLocation;
import app.map.settings.MapMarkers;
import app.map.settings.MapUISettings;
import app.map.settings.PremiumSettings;

import app.weather.WeatherUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenRenderer implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final MapConfiguration configuration;
    public final MapLocation location;
    public final MapContextInfo contextInfo;
    /**
     * Passed through unchanged; no range check happens here.
     */
    public final int selectedIndex;
    public final boolean enabled;
    public final List items;
    public final MapMarkers markers;
    public final GeolocationSettings geolocation;
    public final MapUISettings uiSettings;
    public final PremiumSettings premium;
    public final MapViewModel viewModel;
    public final MelneLio callbacks;
    /**
     * Passed through as given, separately from enabled.
     */
    public final boolean visible;
    public final Function1 onEvent;
    /**
     * Caller's changed word. invoke forces its low bit, so for example 4 (0b100) is sent as 5
     * (0b101) before updateChangedFlags adjusts it.
     */
    public final int changed;

    /**
     * Stores references as given, with no null checks or defaults.
     */
    public ScreenRenderer(androidx.compose.ui.Modifier modifier, MapConfiguration mapConfiguration, MapLocation mapLocation, MapContextInfo mapContextInfo, int selectedIndex, boolean enabled, List list, MapMarkers mapMarkers, GeolocationSettings geolocationSettings, MapUISettings mapUISettings, PremiumSettings premiumSettings, MapViewModel mapViewModel, MelneLio melneLio, boolean visible, Function1 onEvent, int changed) {
        this.modifier = modifier;
        this.configuration = mapConfiguration;
        this.location = mapLocation;
        this.contextInfo = mapContextInfo;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.items = list;
        this.markers = mapMarkers;
        this.geolocation = geolocationSettings;
        this.uiSettings = mapUISettings;
        this.premium = premiumSettings;
        this.viewModel = mapViewModel;
        this.callbacks = melneLio;
        this.visible = visible;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed is passed, with its low bit forced on; the second changed word and the
        // defaults are 0 (every value is given).
        WeatherUtils.showParameterPanel(this.modifier, this.configuration, this.location, this.contextInfo, this.selectedIndex, this.enabled, this.items, this.markers, this.geolocation, this.uiSettings, this.premium, this.viewModel, this.callbacks, this.visible, this.onEvent, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0, 0);
        return Unit.INSTANCE;
    }
}
