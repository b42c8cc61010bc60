/*
 * Forwards a click on a description header to one of two static handlers on
 * HeaderAdapter.DescriptionHeaderViewHolder, passing the stored adapter and holder with the
 * clicked view.
 */
package com.fenmelio.appconsentv3.ui.ui.consentable.detail;

import android.view.View;

public final class DescriptionHeaderClickListener implements View.OnClickListener {
    public final HeaderAdapter adapter;
    public final HeaderAdapter.DescriptionHeaderViewHolder holder;
    public final int selector;

    public DescriptionHeaderClickListener(HeaderAdapter adapter, HeaderAdapter.DescriptionHeaderViewHolder holder, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Only selector 0 is told apart and goes to b. Every other value, negative ones included,
        // goes to a.
        switch (selector) {
            case 0:
                HeaderAdapter.DescriptionHeaderViewHolder.b(adapter, holder, view);
                break;
            default:
                HeaderAdapter.DescriptionHeaderViewHolder.a(adapter, holder, view);
                break;
        }
    }
}
