/*
 * Composable lambda that emits one of two composables on invoke, picked by the kind its
 * constructor sets; both paths pass the same action and flag, and invoke always returns Unit.
 */
package activity;

import androidx.activity.compose.BackHandlerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.dialog.DialogComposables;

import kotlin.Unit;

public final class LaunchLambda implements Function2 {
    public final int kind;
    public final Function0 action;
    public final boolean animated;


    /**
     * animated before action gives kind 0, which calls androidx.activity's BackHandler.
     */
    public LaunchLambda(boolean animated, Function0 action, int marker) {
        this.kind = 0;
        this.animated = animated;
        this.action = action;
    }


    /**
     * Action-first argument order selects kind 1, the dialog path; neither constructor keeps
     * marker.
     */
    public LaunchLambda(Function0 action, boolean animated, int marker) {
        this.kind = 1;
        this.action = action;
        this.animated = animated;
    }



    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // animated is BackHandler's enabled flag, so the back callback fires only while it
                // is true.
                BackHandlerKt.BackHandler(this.animated, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                // Every kind other than 0 lands here; showDialog takes the changed flags first and
                // the boolean last.
                DialogComposables.showDialog(RecomposeScopeImplKt.updateChangedFlags(1), this.action, composer2, this.animated);
                break;
        }
        return Unit.INSTANCE;
    }
}
