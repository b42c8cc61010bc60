// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adevents;

/** A listener that an ad's events are sent to. */
public interface AdEventListener {
}
