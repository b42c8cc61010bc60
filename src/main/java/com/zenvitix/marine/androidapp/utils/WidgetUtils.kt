package com.zenvitix.marine.androidapp.utils

import android.content.Context

import com.zenvitix.marine.androidapp.activities.AbstractActivity

/**
 * Call Activity's show error snackbar
 * @param context needed to find the activity
 * @param error the error message
 */
fun showCroutonError(context: Context, error: String) {

    // A null or non-AbstractActivity result makes the call a no-op, so the message is dropped
    // silently.
    val activity = context.findActivity()
    if (activity is AbstractActivity) {
        activity.showErrorSnackbar(error)
    }
}

fun showCroutonValidation(context: Context, error: String) {

    val activity = context.findActivity()
    if (activity is AbstractActivity) {
        activity.showValidationSnackbar(error)
    }
}

/**
 * Call Activity's show progress dialog
 * @param context needed to find the activity
 */
fun initAndShowProgressDialog(context: Context) {

    // No dialog is shown unless the context leads to an AbstractActivity.
    val activity = context.findActivity()
    if (activity is AbstractActivity) {
        activity.initAndShowProgressDialog()
    }
}

/**
 * Call Activity's dismiss alert dialog
 * @param context needed to find the activity
 */
fun dismissAlertDialog(context: Context) {

    val activity = context.findActivity()
    if (activity is AbstractActivity) {
        activity.dismissAlertDialog()
    }
}
