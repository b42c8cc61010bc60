/*
 * Builds a Retrofit client whose REST base URL is composed from the environment, device type and
 * language read from LCMDataManager in the constructor. The constructor ends by calling
 * resetBaseUrl, which computes the URL and rebuilds the Retrofit instance. getConverter and
 * getAdsQuery both use whichever Retrofit instance is current. The public fields can be changed,
 * but a change reaches requests only after resetBaseUrl runs again, because the URL and the HTTP
 * client are built there.
 */
package network.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import helper.LogEventHelper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import network.LCMDataManager;
import network.query.AdsQuery;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceImpl implements ApiService {

    /**
     * Both timeouts are in seconds and are applied in getCustomClient.
     */
    private static final int READ_TIMEOUT = 30;
    private static final int CONNECT_TIMEOUT = 20;

    /**
     * Replaced on every resetBaseUrl call, so it is never null once the constructor has finished.
     */
    private Retrofit retrofitRest;

    private String baseRestUrl;

    /**
     * These defaults hold only until the constructor overwrites them from LCMDataManager;
     * isConnected is the one field it leaves alone.
     */
    public boolean isConnected = true;
    public String currentLanguage = "FR";
    public String environment = "prod";
    public String appVersion = "";
    public boolean isTablet = false;
    public boolean debug = false;
    public boolean disableCache = false;
    public boolean disableHttps = false;

    public ApiServiceImpl() {
        LogEventHelper.debug("LCMDATAMANAGER", "\n \n *************************************************************");
        LogEventHelper.debug("LCMDATAMANAGER", "*************************************************************");

        //InitVariables
        currentLanguage = LCMDataManager.getLanguage();
        appVersion = LCMDataManager.getAppVersion();
        environment = LCMDataManager.getEnvironment();
        isTablet = LCMDataManager.getIsTablet();
        debug = LCMDataManager.getIsDebug();
        disableCache = LCMDataManager.getDisableCache();
        disableHttps = LCMDataManager.getDisableHttps();

        // Must run after the fields above are set, since the URL and the User-Agent are read from
        // them.
        resetBaseUrl();
    }


    private void initRetrofit() {
        retrofitRest = new Retrofit.Builder()
                .baseUrl(baseRestUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .client(getCustomClient())
                .build();
    }

    private Gson getCustomGson() {
        return new Gson();
    }

    /**
     * Unknown environment names fall back to the production host, and disableHttps chooses the
     * scheme for each host.
     */
    private String getEnvironmentRestUrl(String env) {
        if (disableHttps) {
            if (env.equals("prod")) {
                return "http://ws.forecast-service.example/";
            } else if (env.equals("phl")) {
                return "http://phl-ws.forecast-service.example/";
            } else if (env.equals("preprod")) {
                return "http://pp-ws.forecast-service.example/";
            } else if (env.equals("development")) {
                return "http://dev-ws.forecast-service.example/";
            } else {
                return "http://ws.forecast-service.example/";
            }
        } else {
            if (env.equals("prod")) {
                return "https://ws.forecast-service.example/";
            } else if (env.equals("phl")) {
                return "https://phl-ws.forecast-service.example/";
            } else if (env.equals("preprod")) {
                return "https://pp-ws.forecast-service.example/";
            } else if (env.equals("development")) {
                return "http://dev-ws.forecast-service.example/";
            } else {
                return "https://ws.forecast-service.example/";
            }
        }
    }

    public String getBaseRestUrl(String language) {
        return getEnvironmentRestUrl(environment) + "marineapp/" + (!isTablet ? "android" : "androidtab") + "/" +
                (!isTablet ? "100" : "115") + "/" + language + "/v30/";

    }

    /**
     * Builds a fresh client each time it is called; with appVersion "" the agent string is "LCM
     * android v".
     */
    private OkHttpClient getCustomClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        okhttp3.OkHttpClient.Builder httpClient = new okhttp3.OkHttpClient.Builder();
        String userAgent = "LCM " + (!isTablet ? "android" : "androidtab") + " v" + appVersion;

        httpClient.addInterceptor(new okhttp3.Interceptor() {
            @Override
            public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                okhttp3.Request userRequest = chain.request();

                // header() replaces any User-Agent already on the request rather than adding a
                // second one.
                okhttp3.Request.Builder requestWithUserAgentBuilder = userRequest.newBuilder()
                        .header("User-Agent", userAgent);

                okhttp3.Request requestWithUserAgent = requestWithUserAgentBuilder.build();
                return chain.proceed(requestWithUserAgent);
            }
        });

        // Reads the flag from LCMDataManager again instead of using the debug field.
        if (LCMDataManager.getIsDebug()) {
            httpClient.addInterceptor(loggingInterceptor);
        }
        httpClient.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        httpClient.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS).build(); // Time to get connection
        OkHttpClient client = httpClient.build();

        return client;
    }

    @Override
    public void resetBaseUrl() {
        // Uses currentLanguage, so that field must be changed before calling this.
        baseRestUrl = getBaseRestUrl(currentLanguage);
        LogEventHelper.error("LCMDATAMANAGER", "BaseRestUrl : " + baseRestUrl);
        initRetrofit();
    }

    @Override
    public Converter<ResponseBody, ?> getConverter(Type type) {
        // An empty annotation array means the converter is looked up by type alone, using the Gson
        // factory that initRetrofit registers with null serialization.
        return this.retrofitRest.responseBodyConverter(type, new Annotation[0]);
    }

    @Override
    public AdsQuery getAdsQuery() {
        // The returned proxy stays bound to the current Retrofit instance, so one obtained before
        // resetBaseUrl keeps the old base URL.
        return this.retrofitRest.create(AdsQuery.class);
    }

    @Override
    public String getCurrentLanguage() {
        return currentLanguage;
    }
}
