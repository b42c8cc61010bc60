/*
 * Composable bodies for UnderstandActivity, chosen by kind. Kind 0 applies MeteoMarineTheme and
 * passes it a remembered composable lambda that is a kind 1 instance for the same activity. Kind 1
 * remembers two activity-bound callbacks and draws the menu scaffold with them. Both kinds skip
 * their body when Compose reports that nothing changed.
 */
package app.ui.menu;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.data.dao.SwitchInvoker;
import app.lambda.SwitchLambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import com.zenvitix.marine.androidapp.ui.theme.ThemeKt;
import com.zenvitix.marine.androidapp.ui.understand.UnderstandActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
                // The body runs unless the low two bits of $changed equal 2 and the composer is
                // skipping. For example, $changed 2 with skipping on goes to skipToGroupEnd, while
                // $changed 0 always runs the body.
                if ((($changed & 3) != 2 || !$composer.getSkipping())) {
                    ThemeKt.MeteoMarineTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(78117413, true, new UnderstandContent(understandActivity, 1), $composer, 0), $composer, 48, 1);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((($changed & 3) != 2 || !$composer.getSkipping())) {
                    // Remembered callbacks are recreated only when the activity changes
                    boolean activityChanged = $composer.changed(understandActivity);
                    // Remembered slots are read in call order, so the two remember blocks must
                    // keep their order and count or each would read the other's value.
                    Object object = $composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (activityChanged || object == empty) {
                        // SwitchLambda kind 16 becomes the menu's one-argument callback.
                        object = new SwitchLambda(understandActivity, 16);
                        $composer.updateRememberedValue(object);
                    }
                    Function1 function1 = (Function1) object;
                    boolean activityChanged2 = $composer.changed(understandActivity);
                    Object object2 = $composer.rememberedValue();
                    if (activityChanged2 || object2 == empty) {
                        // SwitchInvoker kind 13: back finishes the activity.
                        object2 = new SwitchInvoker(understandActivity, 13);
                        $composer.updateRememberedValue(object2);
                    }
                    MenuScreenKt.menuScaffold(null, function1, (Function0) object2, $composer, 0, 1);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
