package transition;

/**
 * An image transition built by a TransitionFactory for one request result: start() runs it.
 */
public interface Transition {
    void start();
}
