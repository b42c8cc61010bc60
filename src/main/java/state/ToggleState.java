package state;

/** An on/off state and the listener (a listener.ToggleListener) told when it changes. */
public final class ToggleState {
    public boolean enabled;
    public Object listener;
}
