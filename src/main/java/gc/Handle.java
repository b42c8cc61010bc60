package gc;

/**
 * Holds the subscription that is cancelled and cleared once (CoroutineBlock kind 2).
 */
public class Handle {
    public Subscription subscription;
}
