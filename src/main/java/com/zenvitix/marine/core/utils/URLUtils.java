/*
 * Builds web-service and image URLs. buildURL takes its host from the environment reported by
 * LCMDataManager or from the baseUrlWS resource. It then appends a path with a platform segment
 * chosen by screen size and a language segment taken from the locale, followed by sorted,
 * URL-encoded query parameters.
 */
package com.zenvitix.marine.core.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zenvitix.marine.core.R;

import java.util.Objects;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import network.LCMDataManager;

public class URLUtils {

    /**
     * The same name and id pairs are written literally into PATH and TABLET_PATH, so changing one
     * requires changing the other.
     */
    private static final String PLATFORM_PHONE = "android";
    private static final String PLATFORM_PHONE_ID = "100";
    private static final String PLATFORM_TABLET = "androidtab";
    private static final String PLATFORM_TABLET_ID = "115";

    public static final String URL_SCHEME = "https";
    private static final String RELEASE_BASE_URL = "ws.marine.example";
    private static final String PREPROD_BASE_URL = "pp-ws.marine.example";
    private static final String DEBUG_BASE_URL = "phl-ws.marine.example";
    /**
     * The first %s is the language code and the second is the caller's endpoint path.
     */
    private static final String PATH = "meteoconsultmarine/android/100/%s/v30/%s";
    private static final String TABLET_PATH = "meteoconsultmarine/androidtab/115/%s/v30/%s";
    private static final String EXTENSION = ".php";
    private static final String TAG = "URLUtils";

    private URLUtils(){

    }

    public static String buildURL(String path, Map<String, String> params, Context context) {
        return buildURL(path, params, Locale.getDefault(), context, true);
    }

    public static String buildURLWithoutExtension(String path, Map<String, String> params, Context context) {
        return buildURL(path, params, Locale.getDefault(), context, false);
    }

    private static String buildURL(String path, Map<String, String> params, Locale locale, Context context, boolean addExtension) {

        StringBuilder buffer = new StringBuilder();
        String host = getHost(context); // a bare host, or the baseUrlWS resource: a whole URL, scheme included
        // A full URL loses its trailing slashes so the appended slash is not doubled; a bare host
        // gets the https scheme.
        buffer.append(host.contains("://") ? host.replaceAll("/+$", "") : URL_SCHEME + "://" + host).append("/");
        buffer.append(URLUtils.buildPath(locale, path, context));
        if (addExtension) {
            buffer.append(EXTENSION);
        }
        // A null map adds no query, while an empty map still adds a lone question mark.
        if (params != null) {
            buffer.append("?");
            List<String> keys = new ArrayList<String>();
            keys.addAll(params.keySet());
            // Sorting the keys makes the same parameters always produce the same URL string.
            Collections.sort(keys);
            for (String key : keys) {
                String value = params.get(key);
                try {
                    value = URLEncoder.encode(params.get(key), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
                buffer.append(String.format("%s=%s", key, value));
                // Keys from a key set are unique, so indexOf finds this key's position and no
                // ampersand follows the last one.
                if (keys.indexOf(key) != keys.size() - 1) {
                    buffer.append("&");
                }
            }
        }
        Log.i(TAG, "buildURL: " + buffer);
        return buffer.toString();
    }

    /**
     * Three exact environment strings select fixed hosts; any other value, null included, falls
     * back to the baseUrlWS resource.
     */
    public static String getHost(Context context) {
        LCMDataManager.getInstance();
        String environment = LCMDataManager.getEnvironment();
        if (Objects.equals(environment, "phl")) return DEBUG_BASE_URL;
        if (Objects.equals(environment, "preprod")) return PREPROD_BASE_URL;
        if (Objects.equals(environment, "prod")) return RELEASE_BASE_URL;
        return context.getString(R.string.baseUrlWS);
    }

    public static String getBaseUrl(Context context) {
        // Reads baseUrlWS directly rather than through getHost and appends without a slash, so the
        // resource's own ending supplies the separator.
        return context.getString(R.string.baseUrlWS) + "meteoconsultmarine/" + getPlatformStr(context) + "/"
                + getPlatformId(context) + "/" + getEldeTraLanguageIdentifier(Locale.getDefault()) + "/v30/";
    }

    public static String buildPath(Locale locale, String url, Context context) {
        StringBuilder path;
        // Large screens take the tablet template, so the same call yields androidtab/115 instead
        // of android/100.
        if (ScreenUtils.isScreenLarge(context)) {
            path = new StringBuilder(String.format(TABLET_PATH, getEldeTraLanguageIdentifier(locale), url));
        } else {
            path = new StringBuilder(String.format(PATH, getEldeTraLanguageIdentifier(locale), url));
        }

        return path.toString();
    }

    /**
     * Prefix tests reduce the language to fr, es, it, de or pt, with en for anything else.
     */
    public static String getEldeTraLanguageIdentifier(Locale locale) {
        String localeString = locale.getLanguage();

        if (localeString.startsWith("fr")) {
            return "fr";
        } else if (localeString.startsWith("es")) {
            return "es";
        } else if (localeString.startsWith("it")) {
            return "it";
        } else if (localeString.startsWith("de")) {
            return "de";
        } else if (localeString.startsWith("pt")) {
            return "pt";
        }
        return "en";
    }

    public static String buildLegendImageURL(String name, int maxWaveLevel, Context context) {
        StringBuilder legendURL = new StringBuilder(context.getString(R.string.baseUrlImages));

        int density = context.getResources().getDisplayMetrics().densityDpi;

        // Densities above the DENSITY_DEFAULT baseline get the hd folder; the baseline and below
        // get sd.
        if (density > DisplayMetrics.DENSITY_DEFAULT) {
            legendURL.append("hd/legende/");
        } else {
            legendURL.append("sd/legende/");
        }

        legendURL.append(name);
        // These three names carry no wave-level part. Example: name x, level 4 and a French locale
        // give hd/legende/x-4-fr.png, while name cs gives cs-fr.png.
        if (!name.equals("fronto") && !name.equals("cs") && !name.equals("nuage")) {
            legendURL.append("-");
            legendURL.append(maxWaveLevel);
        }
        legendURL.append("-");
        legendURL.append(getEldeTraLanguageIdentifier(Locale.getDefault()));
        // Using the current time as ts makes each call return a different URL.
        legendURL.append(".png?ts=").append(System.currentTimeMillis());

        // On retourne l'URL créee à partir des informations passées
        return legendURL.toString();
    }

    public static String getPlatformStr(Context context) {
        return ScreenUtils.isScreenLarge(context) ? PLATFORM_TABLET : PLATFORM_PHONE;
    }

    public static String getPlatformId(Context context) {
        return ScreenUtils.isScreenLarge(context) ? PLATFORM_TABLET_ID : PLATFORM_PHONE_ID;
    }
}
