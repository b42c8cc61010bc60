/*
 * Dispatches a view click to one of eight actions across the vendor, notice, subscription, debug
 * and presentation classes. An integer fixed at construction picks the action. The two untyped
 * argument slots are cast back to the types the chosen case expects and handed on with the clicked
 * view. Only the last case does more than forward once: it runs two steps in a set order.
 */
package com.fenmelio.appconsentv3.ui.ui.consentable.detail;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelio.appconsent.core.model.Vendor;
import com.fenmelio.appconsentv3.ui.ui.notice.NoticeAdapter;

import io.fenteno.models.PLYSubscriptionData;
import io.fenteno.views.debug.DebugBottomSheet;
import io.fenteno.views.subscriptions.PLYSubscriptionsFragment;
import io.fenteno.views.subscriptions.tv.PLYSubscriptionCancellationTvFragment;
import io.fenteno.views.subscriptions.tv.PLYSubscriptionDetailTvFragment;
import io.fenteno.views.subscriptions.tv.PLYSubscriptionsTvFragment;

import peer.RequestQueueManager;
import peer.PeerHandle;

public final class ConsentableDetailClickListener implements View.OnClickListener {
    public final Object argument1;
    public final Object argument2;
    public final int selector;

    /**
     * Here selector is the first parameter, unlike the three-argument sibling listener, which
     * takes it second. argument1 and argument2 must match the casts of the chosen case; for
     * example, selector 6 needs a Context and then a DebugBottomSheet.
     */
    public ConsentableDetailClickListener(int selector, Object argument1, Object argument2) {
        this.selector = selector;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override
    public final void onClick(View view) {
        // Selectors of 7 and above, and any negative value, reach the default branch.
        switch (selector) {
            case 0:
                VendorAdapter.EmptyVendorViewHolder.a((VendorAdapter.VendorListener) this.argument1, (Vendor) this.argument2, view);
                return;
            case 1:
                NoticeAdapter.MandatoryViewHolder.a((NoticeAdapter.MandatoryListener) this.argument1, (NoticeAdapter.MandatoryViewHolder) this.argument2, view);
                return;
            case 2:
                PLYSubscriptionsFragment.Adapter.a((PLYSubscriptionsFragment.Adapter) this.argument1, (PLYSubscriptionData) this.argument2, view);
                return;
            case 3:
                PLYSubscriptionCancellationTvFragment.ReasonAdapter.a((PLYSubscriptionCancellationTvFragment.ReasonAdapter) this.argument1, (PLYSubscriptionCancellationTvFragment.HolderReason) this.argument2, view);
                return;
            case 4:
                PLYSubscriptionDetailTvFragment.DetailAdapter.a((RecyclerView.ViewHolder) this.argument1, (PLYSubscriptionDetailTvFragment.DetailAdapter) this.argument2, view);
                return;
            case 5:
                PLYSubscriptionsTvFragment.Adapter.a((PLYSubscriptionsTvFragment.Adapter) this.argument1, (PLYSubscriptionData) this.argument2, view);
                return;
            case 6:
                DebugBottomSheet.p((Context) this.argument1, (DebugBottomSheet) this.argument2, view);
                return;
            default:
                // argument1 must be a PeerHandle, and the assignment shows that a PeerHandle is
                // also a RequestQueueManager. That cast runs first, so a wrong argument1 throws
                // before anything else happens. Next, argument2 handles the click itself, and only
                // then is dispatch(1) called. If that onClick throws, the dispatch is skipped.
                RequestQueueManager queueManager = (PeerHandle) this.argument1;
                ((io.fenteno.views.presentation.b_2) this.argument2).onClick(view);
                queueManager.dispatch(1);
                return;
        }
    }
}
