/*
 * Runnable posted to the UI thread that applies one update to a list fragment, chosen by type.
 * Type 0 rebinds the adapter and sets its footer flag, type 1 hides the loading views, and any
 * other value shows the header and scrolls to it.
 */
package app.ads;

import android.view.View;

public final class FragmentUpdateTask implements Runnable {
    public final int type;
    public final BrineVoBaseFragment owner;

    public FragmentUpdateTask(BrineVoBaseFragment brineVoBaseFragment, int i) {
        this.type = i;
        this.owner = brineVoBaseFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BrineVoBaseFragment adapterOwner = this.owner;
                if (adapterOwner.getAdapter() != null) {
                    adapterOwner.getAdapter().notifyDataSetChanged();
                    // The flag is set after the rebind request, so it only takes effect on the
                    // next bind; fragments whose isHeaderEnabled returns false get the footer
                    // turned off.
                    adapterOwner.getAdapter().hasFooter = adapterOwner.isHeaderEnabled();
                    break;
                }
                break;
            case 1:
                BrineVoBaseFragment loadingOwner = this.owner;
                // Skips the update if it runs before initViews has found the loading views.
                if (loadingOwner.loadingProgressBar != null) {
                    loadingOwner.loadingProgressBar.setVisibility(View.GONE);
                    loadingOwner.loadingText.setVisibility(View.GONE);
                    break;
                }
                break;
            default:
                BrineVoBaseFragment headerOwner = this.owner;
                headerOwner.getAdapter().hasHeader = true;
                headerOwner.getAdapter().notifyItemInserted(0);
                headerOwner.recyclerView.scrollToPosition(0);
                headerOwner.getAdapter().notifyDataSetChanged();
                break;
        }
    }
}
