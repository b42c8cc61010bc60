package com.eldetra.component.sections.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

private fun Context.startOrLog(intent: Intent) {
    try {
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Log.e("Sections", "No activity for $intent", e)
    }
}

/** Opens the dialer with the number filled in; the user still places the call. */
fun openPhoneDialer(context: Context, phone: String) =
    context.startOrLog(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))

/** Opens the url in a browser. */
fun openUrl(context: Context, url: String) =
    context.startOrLog(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** Opens a mail app addressed to the given address, with an optional subject. */
fun sendEmail(context: Context, address: String, subject: String?) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
    }
    context.startOrLog(intent)
}

/** Opens an app link (e.g. "mcm://bulletinSpot?lon=..&lat=..") inside this app. */
fun Context.openMarineLink(link: String) =
    startOrLog(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(packageName))
