// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** The loader of a mediated ad, with its event context (see com.bumptech.glide.d_2.x). No mediated ad is loaded here. */
public class MediatedAdLoader {
    public Object eventContext;
}
