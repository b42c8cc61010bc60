package com.fenmelio.appconsentv3.ui;

/**
 * Resource ids of the AppConsent v3 UI library that its sources name. Fixed ids here, which the build pins to the
 * resources of src/main/res (values/appconsent.xml).
 */
public final class R {
    private R() {}

    public static final class string {
        public static int appconsent_continue_without_accepting_button = 0x7f142001;
    }
}
