package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dispatch.ActionLambda;
import app.ui6.UiComposables;

import com.zenvitix.marine.androidapp.activities.WebViewActivity;

import app.ui4.y3_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content for WebViewActivity. Kind 0 wraps a kind-1 instance via u1.n_2.c with key -1253974014
 * inside ReportHeader, and any other kind emits y3_2.f.
 */
public final class WebViewContentLambda implements Function2 {
    public final int kind;
    public final WebViewActivity activity;

    public WebViewContentLambda(WebViewActivity webViewActivity, int i) {
        this.kind = i;
        this.activity = webViewActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        yt.j0_2 unitInstance = yt.j0_2.a;
        WebViewActivity webViewActivity = this.activity;
        switch (this.kind) {
            case 0:
                m1.p_2 composer = (m1.p_2) obj;
                int intValue = (Integer) obj2;
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    UiComposables.ReportHeader(null, null, ComposableLambdaKt.rememberComposableLambda(-1253974014, true, new WebViewContentLambda(webViewActivity, 1), composer, 0), null, composer, 384, 27);
                } else {
                    composer.R();
                }
                break;
            default:
                m1.p_2 composer2 = (m1.p_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    boolean zH = composer2.h(webViewActivity);
                    Object objL = composer2.L();
                    // The ActionLambda of kind 6 is rebuilt and stored with i0 only when
                    // h(webViewActivity) is true or L() returns m1.l.a. Otherwise the stored one
                    // is reused.
                    if (zH || objL == m1.l.a) {
                        objL = new ActionLambda(webViewActivity, 6);
                        composer2.i0(objL);
                    }
                    y3_2.f((Function0) objL, null, false, null, null, VideoScreens.contentSlot5, composer2, 1572864, 62);
                    break;
                } else {
                    composer2.R();
                }
                break;
        }
        return unitInstance;
    }
}
