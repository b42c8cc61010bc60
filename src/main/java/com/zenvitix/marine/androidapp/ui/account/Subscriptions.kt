/*
 * Renders the account screen's subscriptions section with Jetpack Compose, holding no state and
 * drawing only from its parameters. The public composable picks one of three layouts: an info text
 * when there is no e-mail, an empty-state message with restore and buy buttons when the list is
 * empty, or one entry per subscription. Each entry is drawn by the private composable further
 * down. The cancel callback is handed on unchanged to every entry, while the purchase and restore
 * callbacks are bound only to the empty-state buttons.
 */
package com.zenvitix.marine.androidapp.ui.account

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.colorBlue
import com.zenvitix.marine.androidapp.ui.theme.colorCancel
import com.zenvitix.marine.androidapp.ui.theme.colorCategoryTitle
import com.zenvitix.marine.androidapp.ui.theme.colorConfirmation
import com.zenvitix.marine.androidapp.ui.theme.colorWarning
import com.zenvitix.marine.androidapp.ui.theme.textStyleCategoryTitle
import com.zenvitix.marine.androidapp.ui.theme.textStyleInfo
import com.zenvitix.marine.androidapp.utils.DateUtils
import com.zenvitix.marine.core.model.wsresults.Subscription

/**
 * Uses a non-empty e-mail and an empty list, so the preview shows the empty-state branch with both
 * buttons.
 */
@Preview(showBackground = true)
@Composable
private fun SubscriptionsPreview() {
    Subscriptions(email = "test", subscriptions = emptyList())
}

/**
 * Every callback defaults to a no-op, so callers can omit the actions they do not handle. The
 * email check below relies on TextUtils.isEmpty, which treats null and "" the same way.
 */
@Composable
fun Subscriptions(
    modifier: Modifier = Modifier,
    email: String?,
    subscriptions: List<Subscription>,
    onPurchase: () -> Unit = {},
    onRestoreAllProducts: () -> Unit = {},
    onCancelSubscription: (Subscription) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.account_my_subscriptions_title),
            modifier = Modifier
                .padding(
                    horizontal = 10.dp
                ),
            style = textStyleCategoryTitle
        )
        // Without an account e-mail only an info text is shown
        if (TextUtils.isEmpty(email)) {
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = stringResource(R.string.account_my_subscriptions_info),
                style = textStyleInfo
            )
        } else {
            // With an e-mail but no subscriptions, the restore and buy actions are the only
            // controls shown.
            if (subscriptions.isEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.account_my_subscriptions_empty),
                    modifier = Modifier
                        .padding(
                            horizontal = 10.dp
                        ),
                    style = textStyleInfo.copy(fontSize = 16.sp)
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Row weights divide the width in proportion to their sum, which here is 0.95. The
                // restore button gets 0.65/0.95, about 68%, the gap about 5%, and the buy button
                // about 26%.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Button(
                        onClick = onRestoreAllProducts,
                        modifier = Modifier.weight(0.65f),
                        shape = RectangleShape,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorConfirmation,
                            contentColor = Color.White
                        )
                    ) {
                        Text(text = stringResource(R.string.account_my_subscriptions_restore_all))
                    }
                    Spacer(modifier = Modifier.weight(0.05f))
                    Button(
                        onClick = onPurchase,
                        modifier = Modifier.weight(0.25f),
                        shape = RectangleShape,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorWarning,
                            contentColor = colorCategoryTitle
                        )
                    ) {
                        Text(text = stringResource(R.string.account_my_subscriptions_buy))
                    }
                }
            } else {
                // A 15dp spacer comes before every entry, including the first, so the title is
                // also separated from the list.
                for (subscription in subscriptions) {
                    Spacer(
                        modifier = Modifier.height(15.dp)
                    )
                    // This calls the private composable below, passing the same cancel callback to
                    // every entry.
                    Subscription(subscription = subscription, onCancelSubscription = onCancelSubscription)
                }
            }
        }
    }
}

/**
 * Lays out one subscription: a header row with the service name and a status label, optional
 * duration and period lines, and a cancel button when the flags allow it.
 */
@Composable
private fun Subscription(
    modifier: Modifier = Modifier,
    subscription: Subscription,
    onCancelSubscription: (Subscription) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text=subscription.serviceName,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // This label is shown for every entry; its text does not depend on any field of the
            // subscription.
            Text(
                text = stringResource(R.string.account_my_subscriptions_active),
                style = TextStyle(color = colorBlue)
            )
        }
        val duration = subscription.duration
        // The period text is built from the start and end dates through DateUtils. A null or empty
        // result leaves the period line out below.
        val subscriptionPeriod =
            DateUtils.getSubscriptionPeriod(LocalContext.current.resources, subscription.startDate, subscription.endDate)
        Spacer(modifier = Modifier.height(6.dp))
        // Because isEmpty also returns true for null, the !! on the next lines is only reached
        // with a non-null value. The same holds for the period check.
        if (!TextUtils.isEmpty(duration)) {
            Text(
                text=duration!!,
                style = TextStyle(color = colorCancel)
            )
        }
        if (!TextUtils.isEmpty(subscriptionPeriod)) {
            Text(
                text=subscriptionPeriod!!
            )
        }
        // Cancelling is only offered for subscriptions that will renew
        if (subscription.renewable && subscription.willBeRenewed) {
            Spacer(
                modifier = Modifier.height(15.dp)
            )
            // The lambda captures this entry's subscription, so the callback receives the item
            // whose button was pressed. Aligning to End puts the button at the right edge of the
            // column.
            Button(
                onClick = { onCancelSubscription(subscription) },
                modifier = Modifier.align(Alignment.End),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorCancel,
                    contentColor = Color.White
                )
            ) {
                Text(text = stringResource(R.string.account_my_subscriptions_cancel))
            }
        }
    }
}
