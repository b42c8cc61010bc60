package contract;

/**
 * Single-method supplier: produce takes no argument and returns any object.
 */
public interface Producer {

    Object produce();
}
