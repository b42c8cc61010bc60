// Stand-in for the consent SDK v3's stack screen (StackActivity) (AppConsent, not served by any registry): only the members that the SDK's
// merged observer and listeners call. Each observed value is handed to the screen's callback.
package com.fenmelio.appconsentv3.ui.ui.consentable.stack;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

public class StackActivity extends AppCompatActivity {
    public static void x(Object value, Function1 callback) {
        callback.invoke(value);
    }

    public static void w(Object value, Function1 callback) {
        callback.invoke(value);
    }

    // R8's name for the screen's activity-result body (app.adapter.CallbackAdapter kind 22); its body is in no file
    // and no route opens this screen, so it does nothing.
    public static void v(StackActivity screen, androidx.activity.result.ActivityResult result) {
    }
}
