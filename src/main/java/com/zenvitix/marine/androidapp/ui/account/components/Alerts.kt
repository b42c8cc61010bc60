/*
 * Renders an alerts section with Jetpack Compose. Alerts picks one of three states: an offers
 * prompt when the email is missing or there are no subscriptions, an empty message when the user
 * is entitled but has no alerts, and otherwise a header plus one row per alert. Each row is drawn
 * by Alert, which keeps a saved on/off state per notification and reports a switch-off upward
 * through the onUnsubscribe callback that Alerts passes down. Purchases leave the section only
 * through onPurchase.
 */
package com.zenvitix.marine.androidapp.ui.account.components

import android.os.Build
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.account.RequestNotificationPermissionDialog
import com.zenvitix.marine.androidapp.ui.theme.color_gris_2
import com.zenvitix.marine.androidapp.ui.theme.colorBlue
import com.zenvitix.marine.androidapp.ui.theme.colorCategoryTitle
import com.zenvitix.marine.androidapp.ui.theme.colorGrey
import com.zenvitix.marine.androidapp.ui.theme.colorSeparator
import com.zenvitix.marine.androidapp.ui.theme.colorWarning
import com.zenvitix.marine.androidapp.ui.theme.textStyleCategoryTitle
import com.zenvitix.marine.androidapp.ui.theme.textStyleInfo
import com.zenvitix.marine.data.network.models.Notification
import com.zenvitix.marine.data.network.models.users.subscriptions.Subscription

/**
 * Uses an empty email and empty lists, so the preview always shows the offers branch with its
 * purchase button.
 */
@Preview
@Composable
private fun AlertPreview() {
    Alerts(email = "", subscriptions = listOf(), alerts = listOf())
}

@Composable
fun Alerts(
    modifier: Modifier = Modifier,
    email: String?,
    subscriptions: List<Subscription>,
    alerts: List<Notification> = listOf(),
    onUnsubscribe: (Notification) -> Unit = {},
    onPurchase: () -> Unit = {},
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.account_my_alerts_title),
            modifier = Modifier.padding(horizontal = 10.dp),
            style = textStyleCategoryTitle
        )

        Spacer(modifier = Modifier.height(15.dp))

        // TextUtils.isEmpty treats null and "" the same. Both a non-empty email and at least one
        // subscription are required. For example, a set email with an empty subscriptions list
        // still falls through to the offers branch.
        if (!TextUtils.isEmpty(email) && subscriptions.isNotEmpty()) {
            // Notification permission prompt on Android 13+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                RequestNotificationPermissionDialog()
            }

            // An entitled user with zero alerts gets the empty message, not the header and
            // divider.
            if (alerts.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.account_my_alerts_info),
                    style = textStyleInfo
                )

                Spacer(modifier = Modifier.height(10.dp))

                // This header row is text only. The right-hand label has no click handler;
                // disabling happens through each row's switch.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(R.string.notification_zone),
                        style = TextStyle(
                            color = colorGrey,
                            fontSize = 13.sp,
                        )
                    )

                    Text(
                        stringResource(R.string.account_my_alerts_list_disable),
                        style = TextStyle(
                            color = colorBlue,
                            fontSize = 14.sp
                        ),
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))

                HorizontalDivider(
                    modifier = Modifier.height(1.dp),
                    color = colorGrey,
                )

                // Separators go only between rows. With 3 alerts, indices 0 and 1 are below
                // lastIndex 2 and each gets a divider, while the last row gets none, so 2
                // separators in total.
                alerts.forEachIndexed { index, alert ->
                    Alert(alert) { onUnsubscribe(it) }

                    if (index < alerts.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.height(1.dp),
                            color = colorSeparator,
                        )
                    }
                }
            } else {
                Text(
                    text = stringResource(R.string.account_my_alerts_empty),
                    style = textStyleInfo
                )
            }
        } else {
            Text(
                text = stringResource(R.string.account_my_alerts_not_premium),
                style = textStyleInfo
            )

            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // With the default onPurchase, the button does nothing visible.
                Button(
                    onClick = { onPurchase() },
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorWarning,
                        contentColor = colorCategoryTitle
                    )
                ) {
                    Text(stringResource(R.string.see_our_offers))
                }
            }
        }
    }
}

/**
 * A single alert row showing the entity name, a location line and a one-way switch that can only
 * be turned off.
 */
@Composable
private fun Alert(
    notification: Notification,
    onUnsubscribe: (Notification) -> Unit,
) {
    // Starts checked because every listed alert is active. Passing notification as an input resets
    // the state to true when a different notification, by equals, is shown in this slot. The saved
    // value survives configuration changes.
    var checkedState by rememberSaveable(notification) { mutableStateOf(true) }

    // Ties the row's composition to the notification itself rather than its position in the list.
    key(notification) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column {
                Text(
                    text = notification.entity.name,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                )

                // Builds the country name followed, in parentheses, by the zone label, the country
                // code and the zone code, each separated by a single space.
                Text(
                    text = "${notification.entity.countryName} (${stringResource(R.string.notification_zone)} ${notification.entity.countryCode} ${notification.entity.zoneCode})",
                    style = TextStyle(
                        color = color_gris_2,
                        fontSize = 14.sp
                    )
                )
            }

            // Only a switch-off is acted on; a switch-on event is ignored. Once off, enabled
            // becomes false, so the user cannot toggle the row again and onUnsubscribe fires at
            // most once while this state lives.
            Switch(
                checked = checkedState,
                onCheckedChange = {
                    if (!it) {
                        // Set before the callback so the row shows as off and disabled right away,
                        // even if the parent has not yet removed the alert from its list.
                        checkedState = false
                        onUnsubscribe(notification)
                    }
                },
                enabled = checkedState,
            )
        }
    }
}
