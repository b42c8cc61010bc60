/*
 * A no-argument action that sets one ViewState value chosen by mode: 0 marks busy, 1 marks paused,
 * 2 resets pendingResult to InitialResult, and any other value clears isReady. Each mode always
 * writes the same constant, so running an action again changes nothing further.
 */
package app.layout;

import app.events.InitialResult;

import app.map.settings.GeolocationSettings;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class StateSetterAction implements Function0 {
    public final int mode;
    public final ViewState viewState;

    public StateSetterAction(ViewState viewState, int mode) {
        this.mode = mode;
        this.viewState = viewState;
    }

    /**
     * The GeolocationSettings argument is not stored. This constructor always builds the pause
     * action (mode 1).
     */
    public StateSetterAction(ViewState viewState, GeolocationSettings geolocationSettings) {
        this.mode = 1;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState busyState = this.viewState.isBusy;
                busyState.setValue(Boolean.TRUE);
                break;
            case 1:
                MutableState pausedState = this.viewState.isPaused;
                pausedState.setValue(Boolean.TRUE);
                break;
            case 2:
                this.viewState.pendingResult.setValue(InitialResult.INSTANCE);
                break;
            default:
                MutableState readyState = this.viewState.isReady;
                readyState.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
