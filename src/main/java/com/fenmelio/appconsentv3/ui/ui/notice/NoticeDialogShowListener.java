/*
 * Reacts when a dialog is shown, forwarding the DialogInterface to a static handler in
 * NoticeUserFragment, VendorListFragment or DebugBottomSheet. A selector fixed at construction
 * picks the handler.
 */
package com.fenmelio.appconsentv3.ui.ui.notice;

import android.content.DialogInterface;

import com.fenmelio.appconsentv3.ui.ui.vendor.list.VendorListFragment;

import io.fenteno.views.debug.DebugBottomSheet;

import sheet.BottomSheetHost;

public final class NoticeDialogShowListener implements DialogInterface.OnShowListener {
    public final Object argument;
    public final int selector;

    /**
     * argument must be the NoticeUserFragment for selector 0 and the VendorListFragment for 1. For
     * any other selector it must be a BottomSheetHost. Otherwise the cast throws when the dialog
     * appears, not when the listener is created.
     */
    public NoticeDialogShowListener(Object argument, int selector) {
        this.selector = selector;
        this.argument = argument;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (selector) {
            case 0:
                NoticeUserFragment.n((NoticeUserFragment) this.argument, dialogInterface);
                return;
            case 1:
                VendorListFragment.l((VendorListFragment) this.argument, dialogInterface);
                return;
            default:
                DebugBottomSheet.s((BottomSheetHost) this.argument, dialogInterface);
                return;
        }
    }
}
