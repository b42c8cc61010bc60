package touch;

/**
 * Listener type a scroll view keeps for its touch events (BulletinScrollView has a getter and a
 * setter for one; no member is called on it).
 */
public interface TouchEventListener {
}
