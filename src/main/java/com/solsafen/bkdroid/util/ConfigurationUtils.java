package com.solsafen.bkdroid.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Utilities tools for {@link Configuration}.
 */
public class ConfigurationUtils {

    /**
     * TAG to use for logging.
     */
    private static final String TAG = "ConfigurationUtils";

    // Private constructor to prevent instantiation.
    private ConfigurationUtils() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    /**
     * Change the locale used by the resources of the application.
     * 
     * @param locale The locale to apply.
     * @param context The context to use.
     */
    public static void changeLocale(Context context, Locale locale) {
        // Get the resources with application context in order to
        // change the locale for the whole application and not only for the activity.
        Resources resources = context.getApplicationContext().getResources();
        // A fresh default configuration is used, so every field other than the locale takes its
        // default value instead of keeping the current one.
        Configuration config = new Configuration();
        config.setToDefaults();
        config.locale = locale;
        // The change applies to the application-wide resources, so strings loaded through any
        // context of this application use the new locale.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
