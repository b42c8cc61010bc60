/*
 * Teardown step paired with ConfigLambda kinds 0 and 1: runAction sets enabled to false on the
 * targets that ConfigLambda enabled. The EffectScope argument is accepted but not stored.
 */
package activity;

import session.SessionTask;

import compose.effects.EffectScope;

import host.TaskCallback;

import toggles.ToggleCallback;

public final class RequestQueueManager {

    public final int kind;
    public final SessionTask holder;

    public RequestQueueManager(EffectScope dispatcher, SessionTask holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public final void runAction() {
        int kind = this.kind;
        SessionTask holder = this.holder;

        switch (kind) {
            case 0:
                // Kind 0 expects an ActionHolder and turns off both its primary and secondary
                // callbacks; any other kind casts holder to ItemKeyB.
                SessionTask actionHolder = (ActionHolder) holder;
                ((TaskCallback) actionHolder.primary).setEnabled(false);
                ((ToggleCallback) actionHolder.secondary).setEnabled(false);
                break;
            default:
                ((ItemKeyB) holder).setEnabled(false);
                break;
        }
    }
}
