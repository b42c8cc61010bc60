/*
 * Builds the account screen in two Compose steps chosen by tag, both capturing one navigator,
 * fragment, title, AccountNavActions and context. Tag 0 lays out a scaffold whose content is an
 * AccountActionsLambda over those five values. Any other tag keeps a BranchLambda over them in the
 * composition and hands it, with the navigator and the string "Screen.Account", to e_2.d. Both
 * steps skip their body when the low two changed bits are 2 and the composer is skipping.
 */
package account.ui;

import android.content.Context;

import androidx.appcompat.widget.AccountNavActions;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lambdas.BranchLambda;

import app.compose.ComposeBridge;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

public final class AccountHeaderComposable implements Function2 {
    public final Context context;
    public final NavHostController navigator;
    /**
     * 0 selects the scaffold step; any other value selects the step that calls e_2.d.
     */
    public final int tag;
    public final AccountFragment fragment;
    public final String title;
    public final AccountNavActions toolbar;

    public AccountHeaderComposable(NavHostController navController, AccountFragment accountFragment, String str, AccountNavActions toolbar, Context context, int tag) {
        this.tag = tag;
        this.navigator = navController;
        this.fragment = accountFragment;
        this.title = str;
        this.toolbar = toolbar;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        int i = this.tag;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) arg;
                if ((((Integer) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    NavHostController navigator = this.navigator;
                    AccountFragment accountFragment = this.fragment;
                    String str = this.title;
                    AccountNavActions toolbar = this.toolbar;
                    Context context = this.context;
                    // All five captured values go into an AccountActionsLambda, held under a fixed
                    // key by rememberComposableLambda and passed as scaffold's Function3 content
                    // argument.
                    ComposeBridge.scaffold(null, null, null, null, null, 0, 0L, 0L, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-326361137, true, new AccountActionsLambda(navigator, accountFragment, str, toolbar, context, 0), composer, 0), composer, 805306368, 0, 511);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Object changedArg = flags;
                Composer composer2 = (Composer) arg;
                if ((((Integer) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    AccountFragment state = this.fragment;
                    // These checks use | instead of || so that every changed call runs on each
                    // composition. Each call reads its own slot, and short-circuiting would leave
                    // the later slots unread and shift the composer's bookkeeping.
                    boolean stateChanged = composer2.changedInstance(state);
                    String str2 = this.title;
                    boolean titleChanged = stateChanged | composer2.changed(str2);
                    NavHostController navigator = this.navigator;
                    boolean navigatorChanged = titleChanged | composer2.changedInstance(navigator);
                    AccountNavActions toolbar = this.toolbar;
                    boolean toolbarChanged = navigatorChanged | composer2.changedInstance(toolbar);
                    Context context2 = this.context;
                    boolean contextChanged = toolbarChanged | composer2.changedInstance(context2);
                    Object remembered = composer2.rememberedValue();
                    // A new BranchLambda is built on the first composition, when rememberedValue
                    // returns Empty, or when any of the five values differs from the last
                    // composition. Otherwise the stored one is reused, so the Function1 handed on
                    // stays the same object.
                    if (contextChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new BranchLambda(state, str2, navigator, toolbar, context2, 5);
                        composer2.updateRememberedValue(remembered);
                    }
                    com.bumptech.glide.e_2.d(navigator, "Screen.Account", null, null, null, null, null, null, (Function1) remembered, composer2, 48, 1020);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
