// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package nativeads;

/** Whether the SDK's Open Measurement is switched on; the stand-in never switches it on. */
public final class OmidConfig {
    public static boolean enabled;

    private OmidConfig() {
    }
}
