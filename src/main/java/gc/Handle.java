package gc;

/**
 * Written for this tree from its caller (CoroutineBlock kind 2): holds the subscription that is
 * cancelled and cleared once.
 */
public class Handle {
    public Subscription subscription;
}
