/*
 * Session task whose performAction runs the callback field; callback must be assigned first, or
 * performAction throws NullPointerException.
 */
package activity;

import kotlin.jvm.functions.Function0;

import app.util3.ViewTreeOwners;

import session.SessionTask;

public final class ActionHolder extends SessionTask {
    public Function0 callback;

    public ActionHolder(ViewTreeOwners owners) {
        super(owners);
    }

    @Override
    public final void performAction() {
        this.callback.invoke();
    }
}
