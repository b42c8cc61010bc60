/*
 * Activity showing one full-screen WebView that opens the URL from the extra_url intent extra,
 * with JavaScript, zoom, wide viewport and DOM storage enabled. The static accessors at the bottom
 * expose its private state to outside code: the last URL, the exception URL, the fallback loader
 * and a finish request. A pending finish request is carried out in onStop.
 */
package com.soltebex.sdk.perf.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.soltebex.sdk.perf.mraid.BridgeWebViewClient;
import com.soltebex.sdk.perf.util.AdWebChromeClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MNGInAppWebView extends Activity {

    public static final String URL_EXTRA = "extra_url";

    /**
     * Key whose value in an intent-style URL is loaded instead of that URL.
     */
    private static final String FALLBACK_URL_KEY = "S.browser_fallback_url";
    /**
     * Set by requestFinish and cleared once onStop carries out the finish.
     */
    private boolean mFinishRequest;

    private String mLastUrl;
    private String mExceptionUrl;


    /**
     * Loads the fallback URL embedded in an intent URL, if there is one.
     *
     * @return true if a fallback URL was loaded
     */
    private boolean loadFallBackUrl(String url, WebView view) {
        if (url.isEmpty() || !url.contains(FALLBACK_URL_KEY)) {
            return false;
        }
        // Only a split into exactly two pieces is used. For example, a URL ending with the key
        // splits into one piece and the method returns false.
        String[] fallbackUrlComponents = url.split(FALLBACK_URL_KEY);

        if (fallbackUrlComponents != null && fallbackUrlComponents.length == 2) {
            String decodedUrl = null;
            String fallbackUrl = fallbackUrlComponents[1];

            if (fallbackUrl != null && !fallbackUrl.isEmpty()) {
                // Drops the one character after the key and stops before the next ";". For example
                // "...S.browser_fallback_url=a%20b;end" gives "a%20b", which decodes to "a b". With
                // no ";" after the value, the rest of the text is used.
                int fallbackEnd = fallbackUrl.indexOf(';', 1);
                if (fallbackEnd < 0) {
                    fallbackEnd = fallbackUrl.length();
                }
                final String encodedUrl = fallbackUrl.substring(1, fallbackEnd);
                try {
                    // If UTF-8 is unsupported, the undecoded value is loaded and the method still
                    // returns true.
                    decodedUrl = URLDecoder.decode(encodedUrl, "UTF-8");
                    view.loadUrl(decodedUrl);
                } catch (UnsupportedEncodingException e) {
                    view.loadUrl(encodedUrl);
                }
                return true;
            }
        }
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initializeInAppWebView(final String url) {
        final WebView inAppWebView = new WebView(this);
        setContentView(inAppWebView);

        final WebSettings webSettings = inAppWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);

        inAppWebView.setWebViewClient(new BridgeWebViewClient(this, 2));

        inAppWebView.setWebChromeClient(new AdWebChromeClient(1));
        inAppWebView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before content is set, so this runs before
        // initializeInAppWebView calls setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

        final Bundle bundle = getIntent().getExtras();
        // Without extras the activity finishes at once. A bundle lacking extra_url still proceeds,
        // with a null URL.
        if (bundle == null) {
            finish();
        } else {
            initializeInAppWebView(bundle.getString(URL_EXTRA));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is cleared, so one request finishes the activity at most once; nothing happens
        // if it is already finishing.
        if (!isFinishing() && mFinishRequest) {
            mFinishRequest = false;
            finish();
        }
    }


    /**
     * Static accessors for the private members, with the instance passed explicitly.
     */
    public static String getExceptionUrl(MNGInAppWebView self) {
        return self.mExceptionUrl;
    }

    public static String getLastUrl(MNGInAppWebView self) {
        return self.mLastUrl;
    }

    public static boolean tryLoadFallbackUrl(MNGInAppWebView self, String url, WebView view) {
        return self.loadFallBackUrl(url, view);
    }

    public static void requestFinish(MNGInAppWebView self) {
        self.mFinishRequest = true;
    }

    public static void setLastUrl(MNGInAppWebView self, String url) {
        self.mLastUrl = url;
    }

    public static void setExceptionUrl(MNGInAppWebView self, String url) {
        self.mExceptionUrl = url;
    }
}
