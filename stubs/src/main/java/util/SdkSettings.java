// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package util;

/** The SDK's settings: whether ads load from the standard host. */
public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    public boolean useStandardHost = true;

    private SdkSettings() {}

    public static SdkSettings getInstance() {
        return INSTANCE;
    }
}
