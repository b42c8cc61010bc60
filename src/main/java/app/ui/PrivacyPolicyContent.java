/*
 * Builds the privacy policy screen as nested Compose content, where each mode composes one layer
 * and creates the next. Mode 0 applies the app theme around mode 1. Mode 1 passes mode 2, which
 * draws the titled top bar, and a ComposableSwitchLambda body to the scaffold. Mode 2 fills a slot
 * of that bar with the remaining mode, which draws an icon button that runs an ActionLambda on the
 * activity. All layers share the activity captured at construction.
 */
package app.ui;

import com.zenvitix.marine.androidapp.R;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import app.dispatch.ActionLambda;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.ComposeBridge;
import app.ui6.UiComposables;
import com.zenvitix.marine.androidapp.activities.PrivacyPolicyActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PrivacyPolicyContent implements Function2 {
    // Selects which part of the privacy policy screen this lambda composes.
    public final int mode;
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyContent(PrivacyPolicyActivity privacyPolicyActivity, int i) {
        this.mode = i;
        this.activity = privacyPolicyActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        PrivacyPolicyActivity privacyPolicyActivity = this.activity;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                int unused = PrivacyPolicyActivity.$stable;
                // Each mode follows the Compose skip rule: when the low two bits of the change
                // mask equal 2 and the composer is skipping, the group is skipped. For example,
                // changed 6 gives 6 & 3 = 2 and skips, while changed 0 composes.
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    // The integer passed to rememberComposableLambda is a fixed key that lets the
                    // composer find the same lambda again on recomposition.
                    com.bumptech.glide.d_2.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(724097614, true, new PrivacyPolicyContent(privacyPolicyActivity, 1), composer, 0), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                int unused2 = PrivacyPolicyActivity.$stable;
                if (((changed2 & 3) != 2 || !composer2.getSkipping())) {
                    ComposeBridge.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(816897554, true, new PrivacyPolicyContent(privacyPolicyActivity, 2), composer2, 0), null, null, null, 0, 0L, 0L, null,
                            (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(482243101, true, new ComposableSwitchLambda(privacyPolicyActivity, 1), composer2, 0), composer2, 0, 0, 509);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                int unused3 = PrivacyPolicyActivity.$stable;
                if (((changed3 & 3) != 2 || !composer3.getSkipping())) {
                    // The title comes from a string resource, so it follows the device locale.
                    String title = StringResources_androidKt.stringResource(R.string.privacy_policy_activity_title, composer3, 0);
                    UiComposables.INSTANCE.ReportTopBar(title, null, (Function2) ComposableLambdaKt.rememberComposableLambda(2144376015, true, new PrivacyPolicyContent(privacyPolicyActivity, 3), composer3, 0), null, composer3, 384, 26);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                int unused4 = PrivacyPolicyActivity.$stable;
                if (((changed4 & 3) != 2 || !composer4.getSkipping())) {
                    // The click action is remembered in the composer's slot and rebuilt only when
                    // the activity instance changed or the slot is still empty, so recompositions
                    // reuse the same callback.
                    boolean activityChanged = composer4.changedInstance(privacyPolicyActivity);
                    Object onClick = composer4.rememberedValue();
                    if (activityChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ActionLambda(privacyPolicyActivity, 4);
                        composer4.updateRememberedValue(onClick);
                    }
                    IconButtonKt.IconButton((Function0) onClick, null, false, null, null, TermsOfSaleLambdas.buttonContent, composer4, 196608, 30);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
