package network.params;

/**
 * Parameters of a REST request. Their text form (toString) lists every value, and the cached answer of a
 * request is stored under the request name plus {@link #getHash()}.
 */
public abstract class Params {

    /** A key for these values: equal values give the same key. */
    public String getHash() {
        return Integer.toHexString(toString().hashCode());
    }
}
