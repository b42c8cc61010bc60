package activity;

import kotlin.jvm.functions.Function1;

import app.coroutine3.MutableState;

import adapters.StateBackedCallback;

import result.ResultListener;

public final class ActivityResultAdapter implements ResultListener, StateBackedCallback {
    public final MutableState state;

    public ActivityResultAdapter(MutableState mutableState) {
        this.state = mutableState;
    }

    /**
     * The callback is read from state on each result, so replacing the state's value affects later
     * results.
     */
    @Override
    public void onActivityResult(Object obj) {
        ((Function1) this.state.getValue()).invoke(obj);
    }
}
