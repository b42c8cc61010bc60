package network;

/**
 * Process-wide holder of the web-service configuration. The environment ("phl", "preprod" or
 * "prod") picks a fixed host; while none is set, callers use the host of their resources.
 */
public final class LCMDataManager {
    private static LCMDataManager instance;
    private static String environment;
    private static String language = "FR";
    private static String appVersion = "";
    private static boolean isTablet = false;
    private static boolean isDebug = false;
    private static boolean disableCache = false;
    private static boolean disableHttps = false;

    private LCMDataManager() {
    }

    public static synchronized LCMDataManager getInstance() {
        if (instance == null) {
            instance = new LCMDataManager();
        }
        return instance;
    }

    public static String getEnvironment() {
        return environment;
    }

    public static String getLanguage() {
        return language;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static boolean getIsTablet() {
        return isTablet;
    }

    public static boolean getIsDebug() {
        return isDebug;
    }

    public static boolean getDisableCache() {
        return disableCache;
    }

    public static boolean getDisableHttps() {
        return disableHttps;
    }
}
