/*
 * Function0 that writes a new display mode into a MapParameterState's MutableState, with variant
 * choosing between a fixed reset and a two-way toggle.
 */
package app.map.fallback;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class StateSetter implements Function0 {
    public final int variant;
    public final MapParameterState state;

    public StateSetter(MapParameterState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    // Variant 0 resets the display mode, any other variant toggles it
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.state.getDisplayModeState()).setValue(ComposeSurface.INSTANCE);
                return Unit.INSTANCE;
            default:
                MapParameterState mapParameterState = this.state;
                ComposeLayout composeLayout = ComposeTheme.INSTANCE;
                // The current mode is read through getMode but written through
                // getDisplayModeState; a ComposeTheme mode becomes ComposeSurface, and any other
                // mode, ComposeSurface included, becomes ComposeTheme.
                if (mapParameterState.getMode() instanceof ComposeTheme) {
                    composeLayout = ComposeSurface.INSTANCE;
                }
                ((MutableState) mapParameterState.getDisplayModeState()).setValue(composeLayout);
                return Unit.INSTANCE;
        }
    }
}
