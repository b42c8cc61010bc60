/*
 * Builds CguActivity's Compose content as a chain of kinds, each level composing the next. Kind 0
 * passes a remembered kind 1 to d_2.AppTheme. Kind 1 passes a remembered kind 2 and a
 * ComposableSwitchLambda to ComposeBridge.scaffold. Kind 2 passes a title string and a remembered
 * kind 3 to ReportTopBar, and any higher kind draws an IconButton. The same activity reference is
 * carried down every level, and every kind returns kotlin.Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dispatch.ActionLambda;
import app.ui6.UiComposables;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.CguActivity;

import androidx.compose.material3.IconButtonKt;
import app.compose.ComposeBridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompareSpotDetailPage implements Function2 {
    /**
     * Only 0, 1 and 2 have their own branch. Any other value, including the 3 built by kind 2,
     * renders the icon button.
     */
    public final int kind;
    public final CguActivity activity;

    public CompareSpotDetailPage(CguActivity cguActivity, int i) {
        this.kind = i;
        this.activity = cguActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unitInstance = kotlin.Unit.INSTANCE;
        CguActivity cguActivity = this.activity;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Standard Compose skip check on the low two bits of the changed flags: the body
                // is skipped only when they equal 2 and the composer is skipping. Example: flags 6
                // give 6 & 3 = 2, so the body is skipped while skipping; flags 1 give 1, so it
                // always runs.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    com.bumptech.glide.d_2.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-881045344, true, new CompareSpotDetailPage(cguActivity, 1), composer, 0), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (((intValue2 & 3) != 2 || !composer2.getSkipping())) {
                    // rememberComposableLambda keeps the child instances across recompositions
                    // instead of building new ones each time.
                    ComposeBridge.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1901011356, true, new CompareSpotDetailPage(cguActivity, 2), composer2, 0), null, null, null, 0, 0L, 0L, null,
                            (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1420122641, true, new ComposableSwitchLambda(cguActivity, 0), composer2, 0), composer2, 0, 0, 509);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (((intValue3 & 3) != 2 || !composer3.getSkipping())) {
                    // The title text is resolved from R.string.cgu_activity_title through the
                    // composer.
                    UiComposables.INSTANCE.ReportTopBar(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.cgu_activity_title, composer3, 0), null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(1759483297, true, new CompareSpotDetailPage(cguActivity, 3), composer3, 0), null, composer3, 384, 26);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (((intValue4 & 3) != 2 || !composer4.getSkipping())) {
                    boolean zH = composer4.changedInstance(cguActivity);
                    Object objL = composer4.rememberedValue();
                    // The ActionLambda of kind 1 is rebuilt and stored with i0 only when
                    // h(cguActivity) is true or L() returns Composer.Companion.getEmpty(). Otherwise the object from L()
                    // is reused.
                    if (zH || objL == Composer.Companion.getEmpty()) {
                        objL = new ActionLambda(cguActivity, 1);
                        composer4.updateRememberedValue(objL);
                    }
                    // The remembered ActionLambda of kind 1 is the click handler. Reusing it keeps
                    // this argument the same object between recompositions.
                    IconButtonKt.IconButton((Function0) objL, null, false, null, null, TermsOfSaleLambdas.buttonContent, composer4, 196608, 30);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
        }
        return unitInstance;
    }
}
