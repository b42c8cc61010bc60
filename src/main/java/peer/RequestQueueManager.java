package peer;

/**
 * Takes a message code for its peer (the paywall click listener's ConsentableDetailClickListener default kind
 * dispatches 1 once a presentation's click is handled).
 */
public interface RequestQueueManager {
    void dispatch(int what);
}
