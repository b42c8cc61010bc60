/*
 * Shows a dialog with the iOS subscription cancellation text, followed by a bold blue "click here"
 * link to the Apple support site. Tapping the link opens its URL in WebViewActivity. Back press
 * and outside taps are disabled, so only the confirm button closes the dialog through
 * onDismissRequest.
 */
package com.zenvitix.marine.androidapp.ui.account.components.dialog

import android.content.Intent
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.window.DialogProperties
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.WebViewActivity
import com.zenvitix.marine.core.utils.appendLink
import com.zenvitix.marine.core.utils.onLinkClick

@Composable
fun AccountUnsubscribeAppleDialog(onDismissRequest: () -> Unit) {
    // Read once during composition, because LocalContext is a composition local and cannot be read
    // inside the onClick lambda, which runs outside composition.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
            }
        },
        title = {
        },
        text = {
            val link = stringResource(com.zenvitix.marine.core.R.string.website_apple_support_url)
            val callToAction = stringResource(R.string.click_here)

            val annotatedText = buildAnnotatedString {
                append(stringResource(R.string.account_my_subscriptions_cancel_ios_content))
                append(" ")
                // Only the call to action is styled; the body text, the space before it and the
                // closing period keep the default style.
                withStyle(
                    style = SpanStyle(
                        color = Color.Blue,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    appendLink(callToAction, link)
                }
                append(".")
            }

            // Opens the tapped link in the in-app web view
            ClickableText(
                text = annotatedText,
                onClick = { offset ->
                    annotatedText.onLinkClick(offset) { url ->
                        val intent = Intent(context, WebViewActivity::class.java)
                        // The extra is keyed by the plain string "url", so WebViewActivity must
                        // read that same key to get the address.
                        intent.putExtra("url", url)
                        context.startActivity(intent)
                    }
                }
            )
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}
