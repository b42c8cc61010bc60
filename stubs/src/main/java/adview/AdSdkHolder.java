// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import java.util.Map;

/** The SDK side of an ad: the dispatcher that takes its events (6: a click, with its data). */
public class AdSdkHolder {
    public Dispatcher dispatcher;

    public interface Dispatcher {
        void dispatch(Map<String, String> data, int event);
    }
}
