// Stand-in for the consent SDK v3's consentable detail screen (ConsentableDetailActivity) (AppConsent, not served by any registry): only the members that the SDK's
// merged observer and listeners call. Each observed value is handed to the screen's callback.
package com.fenmelio.appconsentv3.ui.ui.consentable.detail;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

public class ConsentableDetailActivity extends AppCompatActivity {
    public static void v(Object value, Function1 callback) {
        callback.invoke(value);
    }
}
