package adapters;

/**
 * Marks a callback that reads its function from a Compose state each time it fires, rather than
 * holding the function itself (ActivityResultAdapter). It declares no members.
 */
public interface StateBackedCallback {
}
