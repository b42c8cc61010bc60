package gc;

/** Something that can be cancelled (CoroutineBlock kind 2). */
public interface Subscription {
    void cancel();
}
