/*
 * Defers one call to AppUtils.MarkerLayout until Compose runs it with a Composer, replaying the
 * captured modifier, view state, configuration, presentation, selection and settings objects, item
 * list and event sink. invoke reads only the Composer: the Integer second argument is unboxed and
 * dropped, and Unit is returned.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import app.map.settings.GeolocationSettings;
import app.map.settings.MelneLio;
import app.map.settings.MapConfiguration;
import app.map.settings.MapMarkers;
import app.map.settings.MapUISettings;
import app.map.settings.PremiumSettings;

import app.meteo.util.AppUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentRenderer implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ViewState viewState;
    public final MapConfiguration configuration;
    public final PresentationBase presentation;
    public final boolean enabled;
    public final int selectedIndex;
    public final MapMarkers markers;
    public final GeolocationSettings geolocation;
    public final MapUISettings uiSettings;
    public final PremiumSettings premium;
    public final MelneLio callbacks;
    public final List items;
    public final Function1 onEvent;
    /**
     * Caller's Compose changed bitmask. invoke ORs in bit 1 before passing it through
     * updateChangedFlags, so for example 6 (0b110) is sent as 7 (0b111).
     */
    public final int changed;
    /**
     * Bitmask of parameters left at their defaults. It is passed through updateChangedFlags
     * without any forced bit.
     */
    public final int defaults;

    /**
     * Stores every argument by reference as given. Nothing is copied or defaulted here.
     */
    public ContentRenderer(androidx.compose.ui.Modifier modifier, ViewState viewState, MapConfiguration mapConfiguration, PresentationBase presentationBase, boolean enabled, int selectedIndex, MapMarkers mapMarkers, GeolocationSettings geolocationSettings, MapUISettings mapUISettings, PremiumSettings premiumSettings, MelneLio melneLio, List list, Function1 onEvent, int changed, int defaults) {
        this.modifier = modifier;
        this.viewState = viewState;
        this.configuration = mapConfiguration;
        this.presentation = presentationBase;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.markers = mapMarkers;
        this.geolocation = geolocationSettings;
        this.uiSettings = mapUISettings;
        this.premium = premiumSettings;
        this.callbacks = melneLio;
        this.items = list;
        this.onEvent = onEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments are passed in the same order as the constructor's, followed by the Composer
        // and the two adjusted flag words.
        AppUtils.MarkerLayout(this.modifier, this.viewState, this.configuration, this.presentation, this.enabled, this.selectedIndex, this.markers, this.geolocation, this.uiSettings, this.premium, this.callbacks, this.items, this.onEvent, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaults));
        return Unit.INSTANCE;
    }
}
