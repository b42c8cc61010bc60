package network;

/**
 * Process-wide holder of the web-service configuration. The environment ("phl", "preprod" or
 * "prod") picks a fixed host; while none is set, callers use the host of their resources.
 */
public final class LCMDataManager {
    private static LCMDataManager instance;
    private static String environment;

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
}
