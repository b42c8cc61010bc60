/*
 * Context helpers that open a store listing and compose a support email. openAppStore tries the
 * market scheme first and falls back to the web details page. sendSupportEmail builds a diagnostic
 * body from the language code, device model, Android release, display language, network operator
 * and user id. Support info and user id are loaded with runBlocking, so the calling thread waits
 * for them. It then opens a chooser for the mail intent.
 */
@file:JvmName("IntentUtils")

package app.state

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import app.common.Language
import app.common.getDefaultLanguage
import app.coroutine.loadSupportInfo
import app.coroutine.loadUserId
import kotlinx.coroutines.runBlocking
import java.util.Locale

fun Context.openAppStore(appPackageName: String) {
  val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
  try {
    startActivity(intent)
  } catch (e: ActivityNotFoundException) {
    // The fallback launch is not caught, so ActivityNotFoundException still propagates if nothing
    // handles the web link.
    startActivity(
      Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"))
    )
  }
}

fun Context.sendSupportEmail(mailto: String) {
  val context = this
  (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
    .networkOperatorName
    .let { operatorName ->
      val supportInfo = runBlocking { loadSupportInfo(context) }
      val emailText = buildString {
        append("\n\n")
        append("\n")
        append("Appli Météo Marine [v")
        append("6.6.3")
        append("][")
        append(
          when (getDefaultLanguage()) {
            Language.FR -> "fr"
            Language.EN -> "en"
            Language.DE -> "de"
            Language.IT -> "it"
            Language.PT -> "pt"
            Language.ES -> "es"
            else -> "en"
          }
        )
        append("]-[")
        append(Build.MODEL)
        append("]")
        append("Android[")
        append(Build.VERSION.RELEASE)
        append("][")
        append(Locale.getDefault().getDisplayLanguage())
        append("]-[")
        append(operatorName)
        append("]-[")
        append(runBlocking { loadUserId(context) })
        append("]-")
        // Null support info throws NullPointerException here. Empty info adds no extra line.
        if (supportInfo!!.isNotEmpty()) {
          append("\n[")
          append("${supportInfo}]")
        }
      }

      val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
        // A bare mailto URI with ACTION_SENDTO limits the handlers to email apps. The recipient
        // comes from EXTRA_EMAIL.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(mailto))
        putExtra(Intent.EXTRA_SUBJECT, "")
        putExtra(Intent.EXTRA_TEXT, emailText)
      }

      context.startActivity(Intent.createChooser(emailIntent, ""))
    }
}
