/*
 * Function1 with three behaviors chosen by kind. Kinds 0 and 1 act as DisposableEffect bodies:
 * they apply the enabled flag to an ActionHolder's two callbacks or to an ItemKeyB. They then
 * return a RequestQueueManager whose runAction later disables those same targets. Kind 2 writes
 * disabled, value and action entries for an OrientedLayoutParams into a GraphicsScope.
 */
package activity;

import host.TaskCallback;

import app.ui4.LayoutParamsAction;
import app.ui4.OrientedLayoutParams;

import paint.PaintConstants;
import paint.PaintKeys;
import paint.GraphicsScope;
import paint.ShapeDrawable;

import kotlin.jvm.functions.Function1;

import runtime.Unit;

import session.SessionTask;

import compose.effects.EffectScope;

import toggles.ToggleCallback;

import mathutil.DateFormats;

public final class ConfigLambda implements Function1 {
    public final Object action;
    public final boolean enabled;
    public final int kind;

    /**
     * The caller's kind must be 0 with an ActionHolder or 1 with an ItemKeyB, since invoke casts
     * action to match; kind 2 comes only from the other constructor.
     */
    public ConfigLambda(SessionTask actionHolder, boolean enabled, int kind) {
        this.kind = kind;
        this.action = actionHolder;
        this.enabled = enabled;
    }

    public ConfigLambda(boolean enabled, OrientedLayoutParams orientedLayoutParams) {
        this.kind = 2;
        this.enabled = enabled;
        this.action = orientedLayoutParams;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object target = this.action;
        boolean isEnabled = this.enabled;

        switch (kind) {
            case 0:
                EffectScope DisposableEffect = (EffectScope) arg;
                SessionTask actionHolder = (ActionHolder) target;

                ((TaskCallback) actionHolder.primary).setEnabled(isEnabled);
                ((ToggleCallback) actionHolder.secondary).setEnabled(isEnabled);

                // The returned object carries the same holder with kind 0, so its runAction
                // switches both callbacks off again.
                return new RequestQueueManager(DisposableEffect, actionHolder, 0);
            case 1:
                EffectScope disposableEffect = (EffectScope) arg;
                boolean enabled = isEnabled;
                ItemKeyB task = (ItemKeyB) target;
                task.setEnabled(enabled);
                return new RequestQueueManager(disposableEffect, task, 1);
            default:
                OrientedLayoutParams params = (OrientedLayoutParams) target;
                GraphicsScope layoutparams = (GraphicsScope) arg;
                Unit unit = Unit.INSTANCE;
                // The disabled entry is written only when disabled; an enabled control gets no
                // entry at all.
                if (!isEnabled) {
                    layoutparams.set(PaintConstants.disabled, unit);
                }
                // Value is scaled by 100, passed through DateFormats.round, cast to float and
                // divided by 100, so a round result of 46 yields the string "0.46".
                String valueOf = String.valueOf(((float) DateFormats.round(params.getValue() * 100)) / 100.0f);
                layoutparams.set(PaintConstants.value, valueOf);
                LayoutParamsAction layoutParamsAction = new LayoutParamsAction(params, 1);
                // Action entry is a ShapeDrawable with a null first argument wrapping a
                // LayoutParamsAction on these same params.
                layoutparams.set(PaintKeys.action, new ShapeDrawable(null, layoutParamsAction));
                return unit;
        }
    }
}
