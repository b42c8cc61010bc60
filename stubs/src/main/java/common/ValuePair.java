// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package common;

/** Two values the SDK keeps together (a native ad's measurement session and its verification resources, ...). */
public final class ValuePair {
    public Object first;
    public Object second;
}
