package androidx.recyclerview.widget;

import app.ads.BrineVoBaseFragment;

/**
 * Scroll listener of the coastal-zone lists (R8 merged it with other listeners as b0_2;
 * the kind picks the owner). Kind 1: a BrineVoBaseFragment whose ad header waits for the list to
 * be back at the top; each scroll lets the fragment insert it once the first row is at the top.
 */
public final class FragmentListScrollListener extends RecyclerView.OnScrollListener {
    private final Object owner;
    private final int kind;

    public FragmentListScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 1) {
            ((BrineVoBaseFragment) owner).showPendingHeader();
        }
    }
}
