package app.map.fallback;

import kotlin.jvm.functions.Function0;

import app.coroutine3.j2_2;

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
        // Variant 0 always sets ComposeSurface. Other variants turn ComposeTheme into
        // ComposeSurface and turn any other mode into ComposeTheme.
        switch (this.variant) {
            case 0:
                ((j2_2) this.state.displayModeState).setValue(ComposeSurface.INSTANCE);
                return Unit.INSTANCE;
            default:
                MapParameterState mapParameterState = this.state;
                ComposeLayout composeLayout = ComposeTheme.INSTANCE;
                if (mapParameterState.getMode() instanceof ComposeTheme) {
                    composeLayout = ComposeSurface.INSTANCE;
                }
                ((j2_2) mapParameterState.displayModeState).setValue(composeLayout);
                return Unit.INSTANCE;
        }
    }
}
