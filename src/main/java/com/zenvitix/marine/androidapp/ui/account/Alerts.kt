/*
 * Renders the account screen's alerts section as Compose UI from an email, a subscription list and
 * a notification list. Alerts picks one of three states: a purchase prompt when there is no email
 * or subscription, a notice when the alert list is empty, or the list itself. Each list entry is
 * drawn by Alert, which reports a switch-off through the onUnsubscribe callback passed down from
 * Alerts. No state is shared between entries; each keeps its own switch state.
 */
package com.zenvitix.marine.androidapp.ui.account

import android.os.Build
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
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.colorBlue
import com.zenvitix.marine.androidapp.ui.theme.colorCancel
import com.zenvitix.marine.androidapp.ui.theme.colorCategoryTitle
import com.zenvitix.marine.androidapp.ui.theme.colorGrey
import com.zenvitix.marine.androidapp.ui.theme.colorSeparator
import com.zenvitix.marine.androidapp.ui.theme.colorWarning
import com.zenvitix.marine.androidapp.ui.theme.textStyleCategoryTitle
import com.zenvitix.marine.androidapp.ui.theme.textStyleInfo
import com.zenvitix.marine.core.model.wsresults.Notification
import com.zenvitix.marine.core.model.wsresults.Subscription

/**
 * Calls Alerts with an empty email, so it renders the purchase-prompt branch.
 */
@Composable
private fun AlertPreview() {
    Alerts(email = "", subscriptions = listOf(), alerts = listOf())
}

@Composable
fun Alerts(
    modifier: Modifier = Modifier,
    email: String?, subscriptions: List<Subscription>, alerts: List<Notification> = listOf(),
    onUnsubscribe: (Notification) -> Unit = {},
    onPurchase: () -> Unit = {}
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
        Text(text = stringResource(R.string.account_my_alerts_title),
            modifier = Modifier.padding(horizontal = 10.dp),
            style = textStyleCategoryTitle
        )
        Spacer(modifier = Modifier.height(15.dp))
        // TextUtils.isEmpty is true for both a null and a zero-length email, so either one, or an
        // empty subscription list, shows the purchase prompt instead of alerts.
        if (TextUtils.isEmpty(email) || subscriptions.isEmpty()) {
            Text(text = stringResource(R.string.account_my_alerts_not_premium), style = textStyleInfo)

            Spacer(modifier = Modifier.height(10.dp))

            // The End arrangement pushes the purchase button to the right edge of the full-width
            // row.
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Button(onClick = { onPurchase() },
                    colors = ButtonDefaults.buttonColors(colorWarning, colorCategoryTitle),
                    shape = RectangleShape
                ) { }
            }
        } else {
            // The notification permission request is composed only on Android 13 (API 33) and
            // later, where posting notifications needs a runtime permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                RequestNotificationPermissionDialog()
            }
            if (alerts.isNotEmpty()) {
                Text(stringResource(R.string.account_my_alerts_info), style = textStyleInfo)

                Spacer(modifier = Modifier.height(10.dp))

                // SpaceBetween places the zone label at the left edge and the disable label at the
                // right, as column headers above the list.
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(stringResource(R.string.notification_zone), style = TextStyle(color = colorGrey, fontSize = 13.sp))
                    Text(stringResource(R.string.account_my_alerts_list_disable), style = TextStyle(color = colorBlue, fontSize = 14.sp))
                }

                Spacer(modifier = Modifier.height(4.dp))

                Divider(modifier = Modifier.height(1.dp), color = colorGrey)

                // A separator is drawn only between entries, never after the last one: with three
                // alerts the last index is 2, so dividers follow entries 0 and 1 only.
                alerts.forEachIndexed { index, alert ->
                    Alert(notification = alert, { onUnsubscribe(it) })
                    if (index < alerts.lastIndex) {
                        Divider(modifier = Modifier.height(1.dp), color = colorSeparator)
                    }
                }
            } else {
                Text(stringResource(R.string.account_my_alerts_empty), style = textStyleInfo)
            }
        }
    }
}

@Composable
private fun Alert(notification: Notification, onUnsubscribe: (Notification) -> Unit) {
    // The switch starts checked for every entry. Using the notification as the input to
    // rememberSaveable means the state is reset to true whenever a different notification is
    // passed in. Because it is saveable, an entry that was switched off keeps that state when the
    // screen is recreated.
    val checkedState = rememberSaveable(notification) { mutableStateOf(true) }

    // The key ties the row's composition to the notification, so the group follows that
    // notification rather than its position in the list.
    key(notification) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top) {

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    notification.coastalZone.name,
                    style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                )
                // Builds the subtitle from the country name, the zone label and both codes. For
                // example, country "X" with codes "A" and "1" gives "X (<zone label> A 1)".
                Text(
                    notification.coastalZone.countryName + " (" + stringResource(R.string.notification_zone) + " " + notification.coastalZone.codePays + " " + notification.coastalZone.codeZone + ")",
                    style = TextStyle(color = colorCancel, fontSize = 14.sp)
                )
            }

            // Switching off unsubscribes; the switch then stays disabled
            Switch(checked = checkedState.value,
                onCheckedChange = { if (!it) { checkedState.value = it; onUnsubscribe(notification) } },
                enabled = checkedState.value
            )
        }
    }
}
