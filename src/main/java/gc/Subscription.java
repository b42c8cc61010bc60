package gc;

/** Written for this tree from its caller (CoroutineBlock kind 2): something that can be cancelled. */
public interface Subscription {
    void cancel();
}
