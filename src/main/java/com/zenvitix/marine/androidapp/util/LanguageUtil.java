/*
 * Keeps the app's language as one of four int codes derived from the default Locale, cached in a
 * static field that starts as UNDEFINED. getCurrentLanguage and getTagLangXiti compute the code
 * only while it is still undefined, while getLanguage() recomputes it on every call, so a locale
 * change is picked up only after a refreshing call. The cached code is then mapped either to a
 * language string or to a one-character tag for Xiti statistics.
 */
package com.zenvitix.marine.androidapp.util;

import java.util.Locale;

public abstract class LanguageUtil {

    // ===========================================================
    // Static
    // ===========================================================
    private static final String TAG = LanguageUtil.class.getSimpleName();

    public static final int UNDEFINED = -1;
    public static final int ENGLISH = 0;
    public static final int FRENCH = 1;
    public static final int SPANISH = 2;
    public static final int ITALIAN = 3;

    // ===========================================================
    // Fields
    // ===========================================================
    private static int mCurrentLanguage = UNDEFINED;

    // ===========================================================
    // Methods
    // ===========================================================
    private static void refreshLanguageSaved() {
        // Only the language part is compared, so any French region such as fr-CA gives FRENCH;
        // every other language, and a missing locale or code, ends as ENGLISH.
        final Locale locale = Locale.getDefault();
        if (locale != null) {
            final String langCode = locale.getLanguage();

            if (langCode != null) {
                if (langCode.equals(Locale.FRENCH.getLanguage())) {
                    mCurrentLanguage = FRENCH;
                    return;
                } else if (langCode.equals(Locale.ITALIAN.getLanguage())) {
                    mCurrentLanguage = ITALIAN;
                    return;
                } else if (langCode.equals("es")) {
                    mCurrentLanguage = SPANISH;
                    return;
                }
            }
        }

        mCurrentLanguage = ENGLISH; /* Default */
    }

    public static int getCurrentLanguage() {
        if (mCurrentLanguage == UNDEFINED) {
            refreshLanguageSaved();
        }

        return mCurrentLanguage;
    }

    public static String getLanguage() {
        return getLanguage(true);
    }

    /**
     * With doUpdateFirst false the cached value is reused unless nothing has been computed yet.
     */
    public static String getLanguage(boolean doUpdateFirst) {
        if (doUpdateFirst || mCurrentLanguage == UNDEFINED) {
            refreshLanguageSaved();
        }

        String result = null;
        switch (mCurrentLanguage) {
            case FRENCH:
                result = Locale.FRENCH.getLanguage();
                break;
            case SPANISH:
                result = "es";
                break;
            case ITALIAN:
                result = Locale.ITALIAN.getLanguage();
                break;
            case ENGLISH:
            default:
                result = "an";
                break;
        }

        return result;
    }


    public static String getTagLangXiti() {
        if (mCurrentLanguage == UNDEFINED) {
            refreshLanguageSaved();
        }

        // Xiti language tags: French 1, English and any other value 2, Italian 3, Spanish 4.
        String result = null;
        switch (mCurrentLanguage) {
            case FRENCH:
                result = "1";
                break;
            case SPANISH:
                result = "4";
                break;
            case ITALIAN:
                result = "3";
                break;
            case ENGLISH:
            default:
                result = "2";
                break;
        }

        return result;
    }
}
