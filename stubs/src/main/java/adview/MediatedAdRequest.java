// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** A request to a mediated network, with its event context (see com.bumptech.glide.d_2.x). None is made here. */
public class MediatedAdRequest {
    public Object eventContext;
}
