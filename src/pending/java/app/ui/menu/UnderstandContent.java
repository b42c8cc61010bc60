package app.ui.menu;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.actions.ActivityAction;
import app.callbacks.ActivityCallback;
import androidx.compose.runtime.Composer;
import app.coroutine3.EmptyMarker;
import kotlin.Unit;

import com.bumptech.glide.d_2;
import com.zenvitix.marine.androidapp.ui.understand.UnderstandActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body chosen by kind. Kind 0 wraps a kind 1 instance in a composable lambda. Any other
 * kind draws the menu scaffold.
 */
public final class UnderstandContent implements Function2 {
    public final int kind;
    public final UnderstandActivity activity;

    public UnderstandContent(UnderstandActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        UnderstandActivity understandActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The body runs only when shouldExecute allows it. Otherwise the group is skipped,
                // so nothing inside it runs on that pass.
                if ((($changed & 3) != 2 || !$composer.getSkipping())) {
                    // The nested instance is built with kind 1, so it takes the default branch.
                    // The constant key must stay fixed for this lambda.
                    d_2.j(ComposableLambdaFactory.composableLambda(78117413, new UnderstandContent(understandActivity, 1), $composer), $composer, 48);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((($changed & 3) != 2 || !$composer.getSkipping())) {
                    // Remembered callbacks are recreated only when the activity changes
                    boolean activityChanged = $composer.changed(understandActivity);
                    Object object = $composer.rememberedValue();
                    EmptyMarker empty = Composer.Companion.getEmpty();
                    // A new callback is built when the activity changed or nothing is remembered
                    // yet. Otherwise the cached one is reused.
                    if (activityChanged || object == empty) {
                        object = new ActivityCallback(understandActivity, 16);
                        $composer.updateRememberedValue(object);
                    }
                    Function1 function1 = (Function1) object;
                    boolean activityChanged2 = $composer.changed(understandActivity);
                    Object object2 = $composer.rememberedValue();
                    // The second cached callback follows the same rule, checked again against the
                    // activity.
                    if (activityChanged2 || object2 == empty) {
                        object2 = new ActivityAction(understandActivity, 13);
                        $composer.updateRememberedValue(object2);
                    }
                    MenuScreen.menuScaffold(null, function1, (Function0) object2, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
