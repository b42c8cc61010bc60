package com.fenmelio.appconsent.ui;

/**
 * Resource ids of the AppConsent UI library that its sources name. Fixed ids here, which the build pins to the
 * resources of src/main/res (values/appconsent.xml).
 */
public final class R {
    private R() {}

    public static final class string {
        public static int appconsent_copyright_version_p = 0x7f142000;
    }

    public static final class styleable {
        public static int[] ShadowView = {android.R.attr.gravity};
        public static int ShadowView_android_gravity = 0;
    }
}
