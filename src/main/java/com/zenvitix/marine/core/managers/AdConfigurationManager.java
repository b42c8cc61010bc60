package com.zenvitix.marine.core.managers;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fasterxml.jackson.core.type.TypeReference;
import com.zenvitix.marine.core.model.advertising.AdConfiguration;
import com.zenvitix.marine.core.model.wsresults.AdListEnvelope;
import com.zenvitix.marine.core.requests.JacksonJsonRequest;
import com.zenvitix.marine.core.utils.URLUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The advertising configuration of the older screens (activities/SplashScreenActivity, fragments/VideoPlayerFragment,
 * network/NetworkRepository): loads the "pub" web service with the app version, subscriber flag, launch count,
 * consent and test flag, and keeps one AdConfiguration per advertising zone for getAdConfiguration.
 */
public class AdConfigurationManager {

    /** Told whether the configuration could be loaded. */
    public interface ConfigurationLoader {
        void configurationLoading(boolean ok);
    }

    private static final String KEY = "pub";
    private static AdConfigurationManager sInstance;

    private final Map<AdConfiguration.AdZoneIdentifier, AdConfiguration> mConfigurations = new HashMap<>();

    public static synchronized AdConfigurationManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdConfigurationManager();
        }
        return sInstance;
    }

    public static AdConfigurationManager getInstance(Context context) {
        return getInstance();
    }

    public void loadAdConfiguration(Context context, String appVersion, boolean isPremium, int launches, int consent,
                                    String test, final ConfigurationLoader loader) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appv", appVersion);
        params.put("subscriber", String.valueOf(isPremium));
        params.put("launches", String.valueOf(launches));
        params.put("consent", String.valueOf(consent));
        params.put("test", test);
        String url = URLUtils.buildURL(KEY, params, context);

        Response.Listener<AdListEnvelope> listener = response -> {
            boolean ok = response != null && !response.isError() && response.getContent() != null;
            if (ok) {
                synchronized (mConfigurations) {
                    mConfigurations.clear();
                    for (AdConfiguration configuration : response.getContent()) {
                        mConfigurations.put(configuration.getAdZoneIdentifier(), configuration);
                    }
                }
            }
            loader.configurationLoading(ok);
        };
        Response.ErrorListener errorListener = error -> loader.configurationLoading(false);

        JacksonJsonRequest<AdListEnvelope> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                errorListener,
                listener,
                new TypeReference<AdListEnvelope>() {});
        RequestManager.getInstance().addToRequestQueue(request, KEY);
    }

    /** The loaded configuration of a zone, or null before a load or for a zone the service did not name. */
    public AdConfiguration getAdConfiguration(AdConfiguration.AdZoneIdentifier zoneIdentifier) {
        synchronized (mConfigurations) {
            return mConfigurations.get(zoneIdentifier);
        }
    }
}
