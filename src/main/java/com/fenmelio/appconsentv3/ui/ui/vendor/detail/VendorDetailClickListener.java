/*
 * Forwards a click to a static handler on one of two view holder types in VendorDetailAdapter,
 * passing the stored VendorListener and the clicked view.
 */
package com.fenmelio.appconsentv3.ui.ui.vendor.detail;

import android.view.View;

public final class VendorDetailClickListener implements View.OnClickListener {
    public final VendorDetailAdapter.VendorListener listener;
    public final int selector;

    public VendorDetailClickListener(VendorDetailAdapter.VendorListener vendorListener, int selector) {
        this.selector = selector;
        this.listener = vendorListener;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 goes to ConsentableLITHeaderViewHolder. Any other value goes to
        // HeaderViewHolder, so the two header kinds share one listener class.
        switch (selector) {
            case 0:
                VendorDetailAdapter.ConsentableLITHeaderViewHolder.a(listener, view);
                return;
            default:
                VendorDetailAdapter.HeaderViewHolder.a(listener, view);
                return;
        }
    }
}
