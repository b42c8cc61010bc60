package account.ui;

import app.ui.ComposableSwitchLambda;

import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity;

import composables.ComposableLambdaFactory;

import core.Unit;

import app.account.DispatchingFunction2;

import app.ui5.UiHelpers;

import kotlin.jvm.functions.Function2;

import app.ui4.ScaffoldHost;

import app.coroutine3.Composer;

import screens.TitledScreen;

/**
 * One class serves three nested composable bodies, chosen by tag: 0 wraps the tag 1 body, tag 1
 * puts the tag 2 body in a scaffold, and any other tag renders a titled screen.
 */
public final class AccountContentComposable implements Function2 {
    public final AccountContentActivity activity;
    public final int index;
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
        // Copied into locals so every nested instance below captures the same activity and index.
        AccountContentActivity accountContentActivity = this.activity;
        int index = this.index;
        switch (i) {
            case 0:
                Composer composer = (Composer) arg;
                int contentId = AccountContentActivity.contentId;
                // A low two-bit value of 2 in flags means no input changed, so the composer may
                // skip to the group end; forced is always false here.
                if (composer.shouldExecute(((Integer) flags).intValue() & 1, (((Integer) flags).intValue() & 3) != 2 ? true : forced)) {
                    // The tag 1 body is wrapped as a composable lambda and handed to d_2.j.
                    com.bumptech.glide.d_2.j(ComposableLambdaFactory.create(-1917470080, new AccountContentComposable(index, accountContentActivity, 1), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) arg;
                int contentId2 = AccountContentActivity.contentId;
                if (composer2.shouldExecute(((Integer) flags).intValue() & 1, (((Integer) flags).intValue() & 3) != 2 ? true : forced)) {
                    // The scaffold gets the tag 2 body in its second slot and an activity lambda
                    // in its last.
                    ScaffoldHost.scaffold(null, ComposableLambdaFactory.create(1363926340, new AccountContentComposable(index, accountContentActivity, 2), composer2), null, null, null, 0, 0L, 0L, null, ComposableLambdaFactory.create(1883544207, new ComposableSwitchLambda(accountContentActivity, 18), composer2), composer2, 805306416, 509);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) arg;
                int contentId3 = AccountContentActivity.contentId;
                if (composer3.shouldExecute(((Integer) flags).intValue() & 1, (((Integer) flags).intValue() & 3) != 2 ? true : forced)) {
                    // index is used as a string resource id and becomes the screen title.
                    String stringResource = UiHelpers.resourceString(index, composer3);
                    TitledScreen.render(stringResource, null, ComposableLambdaFactory.create(1465440449, new DispatchingFunction2(accountContentActivity, 1), composer3), null, composer3, 384, 26);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
