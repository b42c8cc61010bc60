/*
 * Builds the account content screen as a chain of three Compose steps chosen by tag. Tag 0 passes
 * a remembered tag 1 step to AppTheme. Tag 1 puts a remembered tag 2 step and a
 * ComposableSwitchLambda over the activity into a scaffold. Tag 2 shows ReportTopBar titled with
 * the string resource at index. Each step hands the same index and activity to the next, so one
 * tag 0 instance drives the whole tree.
 */
package account.ui;

import app.ui.ComposableSwitchLambda;

import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import app.account.DispatchingFunction2;

import app.ui5.UiHelpers;

import kotlin.jvm.functions.Function2;

import app.compose.ComposeBridge;

import androidx.compose.runtime.Composer;

import app.ui6.UiComposables;

public final class AccountContentComposable implements Function2 {
    public final AccountContentActivity activity;
    /**
     * String resource id; only the tag 2 step resolves it, and the other steps just forward it.
     */
    public final int index;
    /**
     * 0 and 1 select their own steps; every other value runs the top bar step.
     */
    public final int tag;

    public AccountContentComposable(int index, AccountContentActivity accountContentActivity, int tag) {
        this.tag = tag;
        this.index = index;
        this.activity = accountContentActivity;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        int i = this.tag;
        boolean forced = false;
        Unit unit = Unit.INSTANCE;
        AccountContentActivity accountContentActivity = this.activity;
        int index = this.index;
        switch (i) {
            case 0:
                Composer composer = (Composer) arg;
                int contentId = AccountContentActivity.contentId;
                // The body runs unless the low two bits of the changed flags are 2 and the
                // composer allows skipping. For example, flags 6 gives 6 & 3 = 2, so a skipping
                // composer jumps to the group end, while flags 0 or 1 always composes.
                if ((((Integer) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The tag 1 body is wrapped as a composable lambda and handed to d_2.AppTheme.
                    com.bumptech.glide.d_2.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1917470080, true, new AccountContentComposable(index, accountContentActivity, 1), composer, 0), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) arg;
                int contentId2 = AccountContentActivity.contentId;
                if ((((Integer) flags).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // rememberComposableLambda keeps one lambda per fixed key at this position, so
                    // recomposition updates it instead of allocating a new step. The tag 2 step
                    // fills the second argument and the ComposableSwitchLambda fills the last
                    // Function3 slot.
                    ComposeBridge.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1363926340, true, new AccountContentComposable(index, accountContentActivity, 2), composer2, 0), null, null, null, 0, 0L, 0L, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1883544207, true, new ComposableSwitchLambda(accountContentActivity, 18), composer2, 0), composer2, 0, 0, 509);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) arg;
                int contentId3 = AccountContentActivity.contentId;
                if ((((Integer) flags).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // The title is resolved from the index that was passed down unchanged from the
                    // tag 0 step.
                    String stringResource = UiHelpers.resourceString(index, composer3);
                    // A DispatchingFunction2 over the activity is remembered under a fixed key and
                    // passed as ReportTopBar's third argument.
                    UiComposables.INSTANCE.ReportTopBar(stringResource, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1465440449, true, new DispatchingFunction2(accountContentActivity, 1), composer3, 0), null, composer3, 384, 26);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
