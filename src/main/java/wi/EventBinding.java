package wi;

/**
 * What one display of an appsfire interstitial registers (kind 8 of an R8-merged holder; its other kinds stand in no
 * file): the context its broadcast receiver is registered with, the receiver, the ad shown and the adapter that hears
 * the ad's events. The second constructor argument is not kept.
 */
public final class EventBinding {
    public final int kind;
    public Object context;
    public Object receiver;
    public Object ad;
    public Object listener;

    public EventBinding(int kind, boolean flag) {
        this.kind = kind;
    }
}
