// Stand-in for the consent SDK v3's geolocation detail screen (GeolocationDetailActivity) (AppConsent, not served by any registry): only the members that the SDK's
// merged observer and listeners call. Each observed value is handed to the screen's callback.
package com.fenmelio.appconsentv3.ui.ui.geolocation;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

public class GeolocationDetailActivity extends AppCompatActivity {
    public static void w(Object value, Function1 callback) {
        callback.invoke(value);
    }

    public static void v(Object value, Function1 callback) {
        callback.invoke(value);
    }
}
