/*
 * defaultSize returns a new Insets on each call, built from StateDelegates as (horizontal,
 * vertical, horizontal, 0).
 */
package app.ui4;

import layout.Insets;
import app.ui.state.StateDelegates;

public final class DefaultSizeHolder {

    public static final DefaultSizeHolder INSTANCE = new DefaultSizeHolder();

    public static Insets defaultSize() {
        float horizontal = StateDelegates.HORIZONTAL;
        float vertical = StateDelegates.VERTICAL;
        return new Insets(horizontal, vertical, horizontal, 0);
    }
}
