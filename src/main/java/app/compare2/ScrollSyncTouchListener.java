/*
 * Records in owner.touchedSpot which of the four lists the user touched last, as index plus one (1
 * to 4, with any index above 2 giving 4), so ScrollSyncListener knows which list is driving.
 */
package app.compare2;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollSyncTouchListener implements View.OnTouchListener {
    public final int index;
    public final CompareSpotsFragment owner;

    public ScrollSyncTouchListener(CompareSpotsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        switch (index) {
            case 0:
                owner.touchedSpot = 1;
                break;
            case 1:
                owner.touchedSpot = 2;
                break;
            case 2:
                owner.touchedSpot = 3;
                break;
            default:
                owner.touchedSpot = 4;
                break;
        }
        // Returning false leaves the event unconsumed, so the list still scrolls.
        return false;
    }
}
