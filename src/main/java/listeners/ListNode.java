package listeners;

/**
 * Listener type InterceptEventScrollView keeps for its scroll events (it has a getter and a setter
 * for one; no member is called on it).
 */
public interface ListNode {
}
