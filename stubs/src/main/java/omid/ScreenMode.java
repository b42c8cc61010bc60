// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package omid;

import com.iab.omid.library.microsoft.adsession.Partner;

/**
 * The SDK's Open Measurement set-up: the partner its sessions are opened for and the measurement script. The stand-in
 * never activates measurement, so both stay null.
 */
public final class ScreenMode {
    private static final ScreenMode INSTANCE = new ScreenMode();
    public static Partner partner;
    public static String customReferenceData;

    private ScreenMode() {
    }

    public static ScreenMode getInstance() {
        return INSTANCE;
    }
}
