// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adevents;

import java.util.Map;

/** Reports an ad event of a kind with its data; the stand-in SDK sends nothing. */
public interface AdEventReporter {
    void setEvent(int kind, Map<String, Object> data);

    void send();
}
