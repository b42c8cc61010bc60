/*
 * Supplies three composable bodies for LoginActivity, picked by id, each taking a Composer and the
 * changed-flags integer. Id 0 builds the login screen from a remembered navigation controller, a
 * one-time launched effect and themed content. Id 1 draws the top bar with the login title and
 * nests an id 2 instance as its action. Any other id draws an icon button whose click action is
 * remembered per activity. Every body returns Unit and skips its work when the flags and the
 * composer allow.
 */
package app.ui;

import com.zenvitix.marine.androidapp.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.appcompat.widget.AccountNavActions;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import app.ui6.UiComposables;
import app.dispatch.ActionLambda;
import app.dispatch.CoroutineTask;

import com.zenvitix.marine.androidapp.activities.LoginActivity;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginScreenLambda implements Function2 {
    /**
     * Selects the body in invoke; 0 and 1 have their own cases, and every other value takes the
     * default.
     */
    public final int id;
    public final LoginActivity activity;

    public LoginScreenLambda(LoginActivity loginActivity, int i) {
        this.id = i;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object empty = Composer.Companion.getEmpty();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        LoginActivity loginActivity = this.activity;
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int flag = LoginActivity.DEFAULT_FLAG;
                // The body is skipped only when the low two flag bits equal 2 and the composer can
                // skip, e.g. flags 2 with skipping on jump to the group end, while flags 0, 1 or 3
                // always compose.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    NavHostController controller = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
                    AccountNavActions holder = new AccountNavActions(controller);
                    boolean changed = composer.changedInstance(loginActivity);
                    Object rememberedValue = composer.rememberedValue();
                    // The effect is rebuilt when a different activity instance is passed or
                    // nothing has been remembered yet; otherwise the stored one is reused.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new CoroutineTask(4, loginActivity).effect();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Keyed on Unit, the effect starts once when this body enters the composition
                    // and is not restarted on recomposition.
                    EffectsKt.LaunchedEffect(unit, (Function2) rememberedValue, composer, 6);
                    // holder is a new AccountNavActions wrapping controller on every run of this body, and both
                    // go into ScreenContent.
                    com.bumptech.glide.d_2.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-67301968, true, new ScreenContent(loginActivity, 0, controller, holder), composer, 0), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                int flag2 = LoginActivity.DEFAULT_FLAG;
                if (((intValue2 & 3) != 2 || !composer2.getSkipping())) {
                    // The trailing composable is an id 2 instance, so the top bar's action is the
                    // icon button from the default case.
                    UiComposables.INSTANCE.ReportTopBar(StringResources_androidKt.stringResource(R.string.login_account, composer2, 0), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-62657999, true, new LoginScreenLambda(loginActivity, 2), composer2, 0), null, composer2, 384, 26);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                int flag3 = LoginActivity.DEFAULT_FLAG;
                if (((intValue3 & 3) != 2 || !composer3.getSkipping())) {
                    boolean changed2 = composer3.changedInstance(loginActivity);
                    Object rememberedValue2 = composer3.rememberedValue();
                    // The click action is remembered like the effect in case 0, keyed on the
                    // activity instance.
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ActionLambda(loginActivity, 3);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    IconButtonKt.IconButton((Function0) rememberedValue2, null, false, null, null, TermsOfSaleLambdas.buttonContent, composer3, 196608, 30);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
