/*
 * Renders the account screen's subscriptions section with Jetpack Compose. The public
 * Subscriptions composable chooses one of three layouts from its inputs. With no email it shows an
 * info message. With an email and an empty list it shows an empty message plus restore and buy
 * buttons. Otherwise it draws each subscription through the private Subscription composable. No
 * action is handled here: buttons only forward to caller-supplied lambdas, and the cancel callback
 * is passed down to every row, which hands back the subscription it belongs to.
 */
package com.zenvitix.marine.androidapp.ui.account.components

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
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
import com.zenvitix.marine.androidapp.ui.theme.color_gris_2
import com.zenvitix.marine.androidapp.ui.theme.colorBlue
import com.zenvitix.marine.androidapp.ui.theme.colorConfirmation
import com.zenvitix.marine.androidapp.ui.theme.colorWarning
import com.zenvitix.marine.androidapp.ui.theme.textStyleCategoryTitle
import com.zenvitix.marine.androidapp.ui.theme.textStyleInfo
import com.zenvitix.marine.androidapp.utils.DateUtils
import com.zenvitix.marine.data.network.models.users.subscriptions.Subscription

/**
 * The email is non-empty and the list is empty, so the preview shows the empty-list branch with
 * its two buttons.
 */
@Preview
@Composable
private fun SubscriptionsPreview() = Subscriptions(
    email = "test",
    subscriptions = emptyList()
)

/**
 * The composable is stateless: what it shows depends only on email and subscriptions, and every
 * action is reported through the three callbacks, whose defaults do nothing.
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
            modifier = Modifier.padding(horizontal = 10.dp),
            text = stringResource(id = R.string.account_my_subscriptions_title),
            style = textStyleCategoryTitle
        )

        // TextUtils.isEmpty is true for both null and a zero-length string, so either value takes
        // this branch and the subscriptions list is ignored, even when it holds items.
        if (TextUtils.isEmpty(email)) {
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = stringResource(id = R.string.account_my_subscriptions_info),
                style = textStyleInfo
            )
        } else {
            if (subscriptions.isEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    text = stringResource(id = R.string.account_my_subscriptions_empty),
                    style = textStyleInfo.copy(
                        fontSize = 16.sp
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The weights 0.65, 0.05 and 0.3 add up to 1, so the row splits its full width in
                // that ratio; on a 400dp row the restore button gets 260dp, the gap 20dp and the
                // buy button 120dp.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Button(
                        modifier = Modifier.weight(0.65f),
                        onClick = { onRestoreAllProducts() },
                        enabled = false,
                        shape = RectangleShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorConfirmation
                        )
                    ) {
                        Text(text = stringResource(id = R.string.account_subscriptions_restore))
                    }
                    Spacer(modifier = Modifier.weight(0.05f))
                    Button(
                        modifier = Modifier.weight(0.3f),
                        onClick = { onPurchase() },
                        enabled = false,
                        shape = RectangleShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorWarning
                        )
                    ) {
                        Text(text = stringResource(id = R.string.account_subscriptions_buy))
                    }
                }
            } else {
                // Each item, the first included, is preceded by a 15dp spacer, so the list starts
                // 15dp below the title. Items are emitted in list order without keys.
                for (subscription in subscriptions) {
                    Spacer(modifier = Modifier.height(15.dp))
                    Subscription(
                        subscription = subscription, onCancelSubscription = onCancelSubscription
                    )
                }
            }
        }
    }
}

/**
 * Lays out one subscription as a row with its name and an active label at opposite ends. Below
 * that come the optional duration and period lines and a conditional cancel button.
 */
@Composable
private fun Subscription(
    modifier: Modifier = Modifier,
    subscription: Subscription,
    onCancelSubscription: (Subscription) -> Unit = {}
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = subscription.serviceName,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Text(
                text = stringResource(id = R.string.account_my_subscriptions_active),
                style = TextStyle(
                    color = colorBlue
                )
            )
        }
        val durationText = subscription.duration
        val resources = LocalContext.current.resources
        // The period text comes from DateUtils using the current context's resources, so it can
        // follow the device locale. Its result is nullable and is shown only when non-empty.
        val period =
            DateUtils.getSubscriptionPeriod(
                resources,
                subscription.startDate,
                subscription.endDate
            )

        Spacer(modifier = Modifier.height(6.dp))

        // Because isEmpty counts null as empty, the non-null assertion below is reached only after
        // the text has been checked to be non-null.
        if (!TextUtils.isEmpty(durationText)) {
            Text(
                text = durationText!!,
                style = TextStyle(
                    color = color_gris_2
                )
            )
        }

        if (!TextUtils.isEmpty(period)) {
            Text(text = period!!)
        }

        // Both flags must hold, so a renewable subscription whose renewal is already switched off
        // gets no cancel button.
        if (subscription.renewable && subscription.willBeRenewed) {
            Spacer(modifier = Modifier.height(15.dp))
            // Alignment.End works through the enclosing Column's scope and pushes the button to
            // the right edge. The click passes this exact subscription back to the caller.
            Button(
                modifier = Modifier.align(Alignment.End),
                onClick = {
                    onCancelSubscription(subscription)
                },
                enabled = false,
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color_gris_2,
                    contentColor = Color.White
                )
            ) {
                Text(text = stringResource(id = R.string.account_my_subscriptions_cancel))
            }
        }
    }
}
