/*
 * Serves as four nested Compose lambdas for the terms of sale screen, picked by kind. Kind 0 wraps
 * kind 1 in AppTheme. Kind 1 builds a scaffold with kind 2 as one slot and a
 * ComposableSwitchLambda of kind 3 as its content. Kind 2 draws a ReportTopBar titled with the
 * settings_terms_of_sale string and passes kind 3 as a slot. Kind 3 draws an IconButton whose
 * click runs ActionLambda kind 5 on the host. Every branch returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui6.UiComposables;
import app.dispatch.ActionLambda;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.ComposeBridge;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.TermsOfSaleActivity;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TermsOfSaleComposable implements Function2 {
    public final int kind;
    public final TermsOfSaleActivity host;

    public TermsOfSaleComposable(TermsOfSaleActivity termsOfSaleActivity, int kind) {
        this.kind = kind;
        this.host = termsOfSaleActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int initFlag = TermsOfSaleActivity.$stable;
                // When the low two bits of changed equal 2 and the composer is skipping, the body
                // is skipped; for example, 6 & 3 = 2 skips, while 1 & 3 = 1 composes.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    // The fixed key with rememberComposableLambda keeps one lambda instance for
                    // this call site across recompositions.
                    com.bumptech.glide.d_2.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(247413624, true, new TermsOfSaleComposable(this.host, 1), composer, 0), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int initFlag = TermsOfSaleActivity.$stable;
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    // The scaffold's top slot is kind 2 and its content is the kind 3 switch
                    // lambda, each remembered under its own key.
                    ComposeBridge.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(994558268, true, new TermsOfSaleComposable(this.host, 2), composer, 0), null, null, null, 0, 0L, 0L, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1111551289, true, new ComposableSwitchLambda(this.host, 3), composer, 0), composer, 0, 0, 509);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int initFlag = TermsOfSaleActivity.$stable;
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    String stringResource = StringResources_androidKt.stringResource(R.string.settings_terms_of_sale, composer, 0);
                    TermsOfSaleActivity termsOfSaleActivity = this.host;
                    // The title is looked up from resources inside composition, so it follows the
                    // current locale.
                    UiComposables.INSTANCE.ReportTopBar(stringResource, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1616748935, true, new TermsOfSaleComposable(termsOfSaleActivity, 3), composer, 0), null, composer, 384, 26);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int initFlag = TermsOfSaleActivity.$stable;
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    // The click lambda is rebuilt only when the host instance changed or nothing
                    // is remembered yet (the Empty sentinel). Otherwise the stored one is reused,
                    // so IconButton gets the same instance across recompositions.
                    boolean changed = composer.changedInstance(this.host);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ActionLambda(this.host, 5);
                        composer.updateRememberedValue(onClick);
                    }
                    // The button content is the shared buttonContent lambda, not built per call.
                    IconButtonKt.IconButton((Function0) onClick, null, false, null, null, TermsOfSaleLambdas.buttonContent, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
