/*
 * Forwards each activity result to whatever Function1 the MutableState holds at that moment, so
 * replacing the state's value changes the handler without registering a new callback.
 */
package activity;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import adapters.StateBackedCallback;

import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultAdapter implements ActivityResultCallback, StateBackedCallback {
    public final MutableState state;

    public ActivityResultAdapter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public void onActivityResult(Object obj) {
        ((Function1) this.state.getValue()).invoke(obj);
    }
}
