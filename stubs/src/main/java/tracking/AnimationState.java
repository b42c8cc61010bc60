// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package tracking;

/** Watches registered native-ad views for visibility; the stand-in watches none. */
public final class AnimationState {
    private static final AnimationState INSTANCE = new AnimationState();

    private AnimationState() {
    }

    public static AnimationState getInstance() {
        return INSTANCE;
    }
}
