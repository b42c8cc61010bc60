package account.ui;

/**
 * A message an account screen shows, or an action it starts; each case is its own type.
 */
public interface MessageState {
}
