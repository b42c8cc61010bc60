// Stand-in for the consent SDK v3's introduction screen (AppConsent's IntroductionActivity, not served by any
// registry): only the members that the SDK's merged observer, click listener and the app's ChangeObserver call.
// Each observed value is handed to the screen's callback; a stored answer ends the notice as the notice screen does.
package com.fenmelio.appconsentv3.ui.ui.introduction;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmelio.appconsentv3.AppConsent;
import com.fenmelio.appconsentv3.ui.AppConsentSDK;
import com.fenmelio.appconsentv3.ui.model.Response;

import kotlin.jvm.functions.Function1;

public class IntroductionActivity extends AppCompatActivity {
    public static void w(Object value, Function1 callback) {
        callback.invoke(value);
    }

    public static void C(Object value, Function1 callback) {
        callback.invoke(value);
    }

    public static void J(Object value, Function1 callback) {
        callback.invoke(value);
    }

    public static void D(Object value, Function1 callback) {
        callback.invoke(value);
    }

    /** The user's answer was stored (or failed): the app's listener is told and the screen closes. */
    public static void v(IntroductionActivity activity, Response response) {
        AppConsent appConsent = AppConsentSDK.getInstance();
        if (appConsent != null) {
            appConsent.noticeEnded(response.getError());
        }
        activity.finish();
    }

    // R8's names for the screen's ten click bodies (IntroductionClickListener); their bodies are in no file and the
    // listener shows only which one a button runs, so these do nothing.
    public static void H(IntroductionActivity activity, View view) {
    }

    public static void E(IntroductionActivity activity, View view) {
    }

    public static void F(IntroductionActivity activity, View view) {
    }

    public static void z(IntroductionActivity activity, View view) {
    }

    public static void G(IntroductionActivity activity, View view) {
    }

    public static void A(IntroductionActivity activity, View view) {
    }

    public static void x(IntroductionActivity activity, View view) {
    }

    public static void y(IntroductionActivity activity, View view) {
    }

    public static void K(IntroductionActivity activity, View view) {
    }

    public static void I(IntroductionActivity activity, View view) {
    }

    // R8's name for the screen's activity-result body (app.adapter.CallbackAdapter kind 24); its body is in no file
    // and no route opens this screen, so it does nothing.
    public static void B(IntroductionActivity screen, androidx.activity.result.ActivityResult result) {
    }
}
