// Stand-in for the consent SDK v3's vendor header adapter of the consentable detail screen (ConsentableDetailActivity$onCreate$vendorHeaderAdapter$1) (AppConsent, not served by any registry): only the members that the SDK's
// merged observer and listeners call. Each observed value is handed to the screen's callback.
package com.fenmelio.appconsentv3.ui.ui.consentable.detail;

import kotlin.jvm.functions.Function1;

public final class ConsentableDetailActivity$onCreate$vendorHeaderAdapter$1 {
    public static void a(Object value, Function1 callback) {
        callback.invoke(value);
    }
}
