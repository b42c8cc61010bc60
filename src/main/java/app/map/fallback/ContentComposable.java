/*
 * Captures every argument of MapUtils.MapLegendsPanel at construction and makes that call when
 * invoked as a Function2 with a Composer and an Integer. The constructor sets the seventeen fields
 * once, and only invoke reads them. It forwards them in constructor order, followed by the
 * Composer and a flags value. Nothing is computed here; the instance only defers the call until a
 * Composer is supplied.
 */
package app.map.fallback;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.map.settings.MapContextInfo;
import app.map.settings.OverlayConfiguration;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.eldetra.component.map.data.model.picker.MapPickerData;

import com.eldetra.component.map.ui.map.settings.PopupSettingsState;

import app.map.ui.MapUtils;

import kotlin.Unit;

public final class ContentComposable implements Function2 {
    public final OverlayConfiguration overlayConfiguration;
    public final List overlays;
    public final MapContextInfo contextInfo;
    public final MapFallBack fallBack;
    public final Function1 onOverlaySelected;
    public final Function0 onDismiss;
    public final boolean isExpanded;
    public final boolean isLoading;
    public final PopupSettingsState options;
    public final Function0 onOpenSettings;
    public final Function1 onParameterSelected;
    public final Function0 onBack;
    public final MapPickerData pickerData;
    public final boolean isPickerVisible;
    public final boolean isCompact;
    public final Function1 onPickerChanged;
    public final Function1 onLegendToggled;

    public ContentComposable(OverlayConfiguration overlayConfiguration, List overlays, MapContextInfo contextInfo, MapFallBack fallBack, Function1 onOverlaySelected, Function0 onDismiss, boolean isExpanded, boolean isLoading, PopupSettingsState options, Function0 onOpenSettings, Function1 onParameterSelected, Function0 onBack, MapPickerData pickerData, boolean isPickerVisible, boolean isCompact, Function1 onPickerChanged, Function1 onLegendToggled, int changed) {
        this.overlayConfiguration = overlayConfiguration;
        this.overlays = overlays;
        this.contextInfo = contextInfo;
        this.fallBack = fallBack;
        this.onOverlaySelected = onOverlaySelected;
        this.onDismiss = onDismiss;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.options = options;
        this.onOpenSettings = onOpenSettings;
        this.onParameterSelected = onParameterSelected;
        this.onBack = onBack;
        this.pickerData = pickerData;
        this.isPickerVisible = isPickerVisible;
        this.isCompact = isCompact;
        this.onPickerChanged = onPickerChanged;
        this.onLegendToggled = onLegendToggled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come only from the constant 1, so every invocation passes the same value
        // whatever Integer the caller supplies; the cast above only throws if that argument is
        // null or not an Integer.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Four booleans, three Function0 fields and four Function1 fields sit side by side in this
        // list, so swapping two of the same type still compiles; each must line up with
        // MapLegendsPanel's parameter order.
        MapUtils.MapLegendsPanel(this.overlayConfiguration, this.overlays, this.contextInfo, this.fallBack, this.onOverlaySelected, this.onDismiss, this.isExpanded, this.isLoading, this.options, this.onOpenSettings, this.onParameterSelected, this.onBack, this.pickerData, this.isPickerVisible, this.isCompact, this.onPickerChanged, this.onLegendToggled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
