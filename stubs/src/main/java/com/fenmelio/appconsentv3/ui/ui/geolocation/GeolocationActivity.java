// Stand-in for the consent SDK v3's geolocation screen (GeolocationActivity) (AppConsent, not served by any registry): only the members that the SDK's
// merged observer and listeners call. Each observed value is handed to the screen's callback. A saved answer closes the screen.
package com.fenmelio.appconsentv3.ui.ui.geolocation;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmelio.appconsentv3.ui.model.Response;

import kotlin.jvm.functions.Function1;

public class GeolocationActivity extends AppCompatActivity {
    public static void v(Object value, Function1 callback) {
        callback.invoke(value);
    }

    /** The geolocation answer was stored (or failed): the screen closes. */
    public static void x(GeolocationActivity activity, Response response) {
        activity.finish();
    }

    // R8's name for the screen's activity-result body (app.adapter.CallbackAdapter kind 23); its body is in no file
    // and no route opens this screen, so it does nothing.
    public static void w(GeolocationActivity screen, androidx.activity.result.ActivityResult result) {
    }
}
