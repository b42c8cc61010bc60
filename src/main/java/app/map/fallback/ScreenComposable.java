/*
 * Holds every argument for WeatherUtils.showLegendOverlay and makes that call when invoked with a
 * Composer. Construction only copies the fifteen parameters into final fields. invoke reads the
 * fields, adjusts the two flag words, passes everything through and returns Unit.
 */
package app.map.fallback;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.map.settings.OverlayConfiguration;

import app.weather.WeatherUtils;

import androidx.compose.runtime.Composer;

import com.eldetra.component.map.ui.map.settings.PopupSettingsState;

import kotlin.Unit;

public final class ScreenComposable implements Function2 {
    public final MapParameterState parameterState;
    public final OverlayConfiguration overlayConfiguration;
    /**
     * Passed right after overlayConfiguration; the holder carries an OverlayConfiguration of its
     * own, which need not be the same object as that field.
     */
    public final ColorsHolder colorsHolder;
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference modifier;
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference contentModifier;
    public final List overlays;
    public final boolean isExpanded;
    public final boolean isLoading;
    public final Function1 onOverlaySelected;
    public final Function0 onDismiss;
    public final Function0 onOpenSettings;
    public final PopupSettingsState options;
    public final Function0 onBack;
    /**
     * Flags word for the deferred call; invoke sets bit 0 before passing it through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Second flags word, passed through updateChangedFlags as stored, without the bit 0 that
     * changed receives.
     */
    public final int defaults;

    public ScreenComposable(MapParameterState parameterState, OverlayConfiguration overlayConfiguration, ColorsHolder colorsHolder, androidx.constraintlayout.compose.ConstrainedLayoutReference modifier, androidx.constraintlayout.compose.ConstrainedLayoutReference contentModifier, List overlays, boolean isExpanded, boolean isLoading, Function1 onOverlaySelected, Function0 onDismiss, Function0 onOpenSettings, PopupSettingsState options, Function0 onBack, int changed, int defaults) {
        this.parameterState = parameterState;
        this.overlayConfiguration = overlayConfiguration;
        this.colorsHolder = colorsHolder;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.overlays = overlays;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.onOverlaySelected = onOverlaySelected;
        this.onDismiss = onDismiss;
        this.onOpenSettings = onOpenSettings;
        this.options = options;
        this.onBack = onBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, a stored changed of 6 becomes 6 | 1 = 7 before updateChangedFlags, while a
        // stored defaults of 6 reaches it as 6; the Integer argument is only cast, never read.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedDefaults = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaults);
        // Both modifiers are androidx.constraintlayout.compose.ConstrainedLayoutReference and several callbacks are Function0, so swapped arguments
        // compile silently. Keep this order matching the constructor.
        WeatherUtils.showLegendOverlay(this.parameterState, this.overlayConfiguration, this.colorsHolder, this.modifier, this.contentModifier, this.overlays, this.isExpanded, this.isLoading, this.onOverlaySelected, this.onDismiss, this.onOpenSettings, this.options, this.onBack, composer, updatedChanged, updatedDefaults);
        return Unit.INSTANCE;
    }
}
