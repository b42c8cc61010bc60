/*
 * Routes a dialog click by the type given at construction. Type 0 hands the dialog, the index and
 * the stored target to SCSCustomerFeedbackDialogImpl.b. Any other type treats the target as a
 * ChoiceDialogFragment: it publishes the clicked index under the key SingleChoiceDialogFragment to
 * the fragment's parent FragmentManager and then dismisses the dialog.
 */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.ChoiceDialogFragment;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int a;
    public final Object b;

    public ChoiceClickListener(Object target, int type) {
        a = type;
        b = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (a) {
            case 0:
                SCSCustomerFeedbackDialogImpl.b((SCSCustomerFeedbackDialogImpl) b, dialog, which);
                return;
            default: {
                // With a nonzero type, a target that is not a ChoiceDialogFragment throws a
                // ClassCastException here.
                Fragment fragment = (ChoiceDialogFragment) b;
                Bundle result = new Bundle();
                // which is the position of the clicked list item, or a negative DialogInterface
                // button constant for a standard button.
                result.putInt("RESULT_SELECTED_ITEM", which);
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                // FragmentManager.setFragmentResult (R8 had inlined its body over the manager's private result maps):
                // a started listener gets the result at once, otherwise it is kept until one starts.
                parentFragmentManager.setFragmentResult("SingleChoiceDialogFragment", result);
                // Level 2 is Log.VERBOSE, matching the Log.v call below.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager",
                            "Setting fragment result with key SingleChoiceDialogFragment and result " + result);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
