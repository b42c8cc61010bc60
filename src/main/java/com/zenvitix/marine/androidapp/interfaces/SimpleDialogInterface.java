/*
 * Dialog button callbacks; each one receives the DialogFragment whose OK or Cancel button was
 * clicked.
 */
package com.zenvitix.marine.androidapp.interfaces;

import androidx.fragment.app.DialogFragment;

public interface SimpleDialogInterface {
    public void onDialogOkClicked(DialogFragment dialog);
    public void onDialogCancelClicked(DialogFragment dialog);
}
