/*
 * Opens platform intents: a mail composer prefilled with a diagnostic signature, and the Play
 * Store subscriptions page.
 */
package com.zenvitix.marine.androidapp.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.core.utils.LanguageUtils
import com.zenvitix.marine.data.datastore.serializer.userDataStore

import java.util.Locale

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

fun Context.sendEmailWithSignature(mailto: String){
    // If the package info is not found, the version is left blank and the email is still composed.
    val appVersion = try{
        packageManager.getPackageInfo(packageName, 0).versionName
    }catch (e: PackageManager.NameNotFoundException){
        e.printStackTrace()
        ""
    }

    val operator = (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName

    // Reads the stored registration id from the preferences file named by the application_package
    // string.
    val pref = getSharedPreferences(
            getString(R.string.application_package), Context.MODE_PRIVATE)
    val registration_id = pref.getString("registration_id", "")

    // The signature holds, in order: app version, app language, device model, OS release, display
    // language, carrier and user id, then an optional registration id on its own line.
    var signature = "\n\n\nAppli Météo Marine [v$appVersion]["
    signature += "${LanguageUtils.getLanguage()}]-["
    signature += "${Build.MODEL}]"
    signature += "Android["
    signature += "${Build.VERSION.RELEASE}]["
    signature += "${Locale.getDefault().displayLanguage}]-["
    signature += "${operator}]-["
    // runBlocking holds the calling thread until the user data store emits its first value.
    val userId = runBlocking { userDataStore.data.map { it.id }.first() }
    signature += "$userId]-"
    if(registration_id!!.isNotEmpty()) {
        signature += "\n[$registration_id]"
    }
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:") // only email apps should handle this

    // The recipient goes in EXTRA_EMAIL because the mailto URI carries no address.
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailto))
    intent.putExtra(Intent.EXTRA_SUBJECT, "")
    intent.putExtra(Intent.EXTRA_TEXT, signature)

    startActivity(Intent.createChooser(intent, ""))
}

/**
 * Shows this app's Play Store subscription management page through ACTION_VIEW.
 */
fun Context.openPlayStoreSubscription() {
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/account/subscriptions?package=com.zenvitix.marine.androidapp")
        ), null
    )
}
