/*
 * Builds WebViewActivity's top bar in two kinds. Kind 0 calls ReportTopBar with null for its first
 * two arguments and a remembered kind-1 instance as the third. Any other kind draws an IconButton
 * whose click handler is a remembered ActionLambda of kind 6, with
 * TermsOfSaleLambdas.buttonContent as its content. Both kinds run their body unless the low two
 * bits of the changed flags equal 2 and the composer is skipping, and both return
 * kotlin.Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dispatch.ActionLambda;
import app.ui6.UiComposables;

import com.zenvitix.marine.androidapp.activities.WebViewActivity;

import androidx.compose.material3.IconButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebViewContentLambda implements Function2 {
    public final int kind;
    /**
     * Shared by both kinds. Kind 0 hands it to the kind-1 instance it creates, and changedInstance
     * on it decides when the click handler is rebuilt.
     */
    public final WebViewActivity activity;

    public WebViewContentLambda(WebViewActivity webViewActivity, int i) {
        this.kind = i;
        this.activity = webViewActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unitInstance = kotlin.Unit.INSTANCE;
        WebViewActivity webViewActivity = this.activity;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    // Unlike the CGU screen's bar, the first argument here is null rather than a
                    // resource string.
                    UiComposables.INSTANCE.ReportTopBar(null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1253974014, true, new WebViewContentLambda(webViewActivity, 1), composer, 0), null, composer, 384, 27);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (((intValue2 & 3) != 2 || !composer2.getSkipping())) {
                    boolean zH = composer2.changedInstance(webViewActivity);
                    Object objL = composer2.rememberedValue();
                    // The ActionLambda of kind 6 is rebuilt and stored with i0 only when
                    // h(webViewActivity) is true or L() returns Composer.Companion.getEmpty(). Otherwise the stored one
                    // is reused.
                    if (zH || objL == Composer.Companion.getEmpty()) {
                        objL = new ActionLambda(webViewActivity, 6);
                        composer2.updateRememberedValue(objL);
                    }
                    // Reusing the remembered handler keeps the IconButton's click argument the
                    // same object across recompositions of this activity.
                    IconButtonKt.IconButton((Function0) objL, null, false, null, null, TermsOfSaleLambdas.buttonContent, composer2, 196608, 30);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return unitInstance;
    }
}
