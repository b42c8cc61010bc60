/*
 * Passes the negated float held in the high 32 bits of available to ScrollHeaderState.applyScroll
 * from both callbacks, and F also updates settledWithItems.
 */
package app.ui.gesture;

import app.data.dao.x_2;

import u2.a_2;

public final class NestedFlingHandler implements a_2 {
    public final ScrollHeaderState headerState;
    public final x_2 state;

    public NestedFlingHandler(ScrollHeaderState headerState, x_2 state) {
        this.headerState = headerState;
        this.state = state;
    }

    @Override
    public final long w(int source, long available) {
        // For available 0x40A0000000000000L the high bits read as 5.0f, so applyScroll receives
        // -5.0; the low 32 bits are ignored.
        float value = -Float.intBitsToFloat((int) (available >> 32));
        ScrollHeaderState.applyScroll(this.headerState, this.state, value);
        return 0L;
    }

    @Override
    public final long F(int source, long consumed, long available) {
        float y = -Float.intBitsToFloat((int) (available >> 32));
        ScrollHeaderState headerState = this.headerState;
        x_2 listState = this.state;
        ScrollHeaderState.applyScroll(headerState, listState, y);
        headerState.getClass();
        boolean hasItems = listState.g().n > 0;
        // This is true only when listState.g().n is above 0 and listState.d() is false; both
        // methods always return 0L.
        headerState.settledWithItems.setValue(hasItems && !listState.d());
        return 0L;
    }
}
