/*
 * Shows an alert explaining how to cancel the subscription, with a title, a message and a styled
 * link that opens WebViewActivity. Only the OK button closes the dialog, through onDismissRequest.
 * Back presses and outside taps are disabled.
 */
package com.zenvitix.marine.androidapp.ui.account

import android.content.Intent
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
fun AccountUnsubscribeAppleDialog(
    onDismissRequest: () -> Unit,
) {
    // The context is captured here because the click lambda runs outside composition and needs it
    // to start the activity.
    val context = LocalContext.current

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(id = R.string.ok_button))
            }
        },
        title = {
            Text(text = stringResource(R.string.account_my_subscriptions_cancel_ios_title))
        },
        text = {
            val url = stringResource(R.string.website_apple_support_url)
            val textUrl = stringResource(R.string.click_here)

            val annotatedString = buildAnnotatedString {
                // The text is built as message, a space, the bold blue link text, then a closing
                // period.
                append(stringResource(R.string.account_my_subscriptions_cancel_ios_content))
                append(" ")

                withStyle(style = SpanStyle(color = Color.Blue, fontWeight = FontWeight.Bold)) {
                    // The link text and url are added through appendLink, and the click handler
                    // below finds them through onLinkClick on this same annotated string.
                    appendLink(textUrl, url)
                }

                append(".")
            }

            ClickableText(
                text = annotatedString,
                onClick = { offset ->
                    annotatedString.onLinkClick(offset) { link ->
                        val navigateIntent = Intent(context, WebViewActivity::class.java).apply {
                            // The link found at the tapped offset goes to WebViewActivity under
                            // the "url" extra.
                            putExtra("url", link)
                        }

                        // Opening the page doesn't dismiss the dialog, so it is still showing when
                        // the user comes back.
                        context.startActivity(navigateIntent)
                    }
                }
            )
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
    )
}
