package toggle;

/** Holder of an on/off toggle's state (a state.ToggleState), which BannerTask's toggle task sets on the main thread. */
public final class ToggleHolder {
    public Object state;

    public ToggleHolder(Object state) {
        this.state = state;
    }
}
