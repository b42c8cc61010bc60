package listener;

/** Told when a toggle's state changes to enabled or not. */
public interface ToggleListener {
    void onToggled(boolean enabled);
}
