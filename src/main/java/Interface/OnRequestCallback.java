package Interface;

import model.entity.CallbackError;

/**
 * Answer of a network request: exactly one of onResult (the result or cached object) or onFailed.
 */
public interface OnRequestCallback {

    void onResult(Object result);

    void onFailed(CallbackError error);
}
