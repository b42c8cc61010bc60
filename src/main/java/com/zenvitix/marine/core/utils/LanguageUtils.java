/*
 * Maps the device default locale's language to one of six supported languages, either as an int
 * constant or as a two-letter code, and falls back to English for anything else.
 */
package com.zenvitix.marine.core.utils;

import java.util.Locale;

public abstract class LanguageUtils {

    /**
     * These int identifiers are returned by getCurrentLanguage and turned back into codes by
     * getLanguage.
     */
    public static final int ENGLISH = 0;
    public static final int FRENCH = 1;
    public static final int SPANISH = 2;
    public static final int ITALIAN = 3;
    public static final int PORTUGUESE = 4;
    public static final int GERMAN = 5;

    public static int getCurrentLanguage() {
        String language = Locale.getDefault().getLanguage();

        if (language.equals(Locale.FRENCH.getLanguage())) {
            return FRENCH;
        }
        if (language.equals(Locale.ITALIAN.getLanguage())) {
            return ITALIAN;
        }
        if (language.equals(new Locale("es").getLanguage())) {
            return SPANISH;
        }
        // The language part of Locale.GERMANY is de, so any German-language locale matches, not
        // only Germany.
        if (language.equals(Locale.GERMANY.getLanguage())) {
            return GERMAN;
        }
        if (language.equals(new Locale("pt").getLanguage())) {
            return PORTUGUESE;
        }
        return ENGLISH;
    }

    public static String getLanguage(){

        // Every constant has a case, and getCurrentLanguage returns only these six, so the
        // trailing return is not reached by the current code.
        switch (getCurrentLanguage()){
            case ENGLISH:
                return "en";
            case FRENCH:
                return "fr";
            case SPANISH:
                return "es";
            case ITALIAN:
                return "it";
            case PORTUGUESE:
                return "pt";
            case GERMAN:
                return "de";
        }
        return  "en";
    }

    /**
     * Gives the same result as getLanguage, but compares the raw language string directly without
     * the int step.
     */
    public static String getLanguageCode() {
        String language = Locale.getDefault().getLanguage();

        if (language.equals("fr")) {
            return "fr";
        } else if (language.equals("es")) {
            return "es";
        } else if (language.equals("it")) {
            return "it";
        } else if (language.equals("pt")) {
            return "pt";
        } else if (language.equals("de")) {
            return "de";
        } else {
            return "en";
        }
    }
}
