// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package core;

/** The SDK's settings; measurement is off (the stand-in measures nothing). */
public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();
    public boolean measurementEnabled;

    private SdkSettings() {
    }

    public static SdkSettings getInstance() {
        return INSTANCE;
    }
}
