/*
 * Keeps the four horizontal forecast lists of a CompareSpotsFragment scrolled together. Each
 * list's listener copies its horizontal delta to the other three, but only when owner.touchedSpot,
 * which ScrollSyncTouchListener sets, names this list. The scrollBy calls fire the other lists'
 * listeners, and since those see a touchedSpot that is not theirs they do nothing, so no echo loop
 * starts.
 */
package app.compare2;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollSyncListener extends RecyclerView.OnScrollListener {
    public final int index;
    public final CompareSpotsFragment owner;

    public ScrollSyncListener(CompareSpotsFragment owner, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Indexes 0 to 2 pair with touchedSpot 1 to 3, and any other index pairs with 4. The
        // vertical delta is dropped.
        switch (index) {
            case 0:
                if (owner.touchedSpot == 1) {
                    owner.spotTwoRecycler.scrollBy(dx, 0);
                    owner.spotThreeRecycler.scrollBy(dx, 0);
                    owner.spotFourRecycler.scrollBy(dx, 0);
                }
                return;
            case 1:
                if (owner.touchedSpot == 2) {
                    owner.spotOneRecycler.scrollBy(dx, 0);
                    owner.spotThreeRecycler.scrollBy(dx, 0);
                    owner.spotFourRecycler.scrollBy(dx, 0);
                }
                return;
            case 2:
                if (owner.touchedSpot == 3) {
                    owner.spotOneRecycler.scrollBy(dx, 0);
                    owner.spotTwoRecycler.scrollBy(dx, 0);
                    owner.spotFourRecycler.scrollBy(dx, 0);
                }
                return;
            default:
                if (owner.touchedSpot == 4) {
                    owner.spotOneRecycler.scrollBy(dx, 0);
                    owner.spotTwoRecycler.scrollBy(dx, 0);
                    owner.spotThreeRecycler.scrollBy(dx, 0);
                }
                return;
        }
    }
}
