/*
 * Builds the Compose UI for an account screen: a subscriptions section and a privacy section made
 * of tappable link rows. subscriptionsContent picks one of three states from the email and the
 * list: info text, an empty message with two buttons, or one card per subscription through
 * subscriptionItem. personalDataSection shows privacySettingsList, whose rows are settingsLink
 * entries separated by verticalSpacer lines. Data only flows down as parameters, and taps flow
 * back up through the caller's lambdas. The one piece of state is the remembered privacy type in
 * personalDataSection.
 */
package app.subscriptions

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.localization.FontResources
import app.ui.localization.ThemeColors
import app.ui.theme.LocalAppTheme
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.data.network.models.users.subscriptions.Subscription
import java.text.DateFormat

/**
 * Lays text on the left and a chevron on the right, because SpaceBetween pushes them to the row's
 * ends. Since clickable is applied before padding, taps on the 10dp padding also fire the
 * callback.
 */
@Composable
fun settingsLink(text :String, onSettingsLinkClicked:() -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = {
            onSettingsLinkClicked()
        })
        .padding(all = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically)
    {
        // Builds a Compose Color by reading the ThemeColors value as the packed ULong that Color
        // wraps.
        Text(text = text, style = TextStyle(color = Color(ThemeColors.linkText.toULong()), fontSize = 16.sp))
        Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = "", tint = LocalAppTheme.current.colors.iconTint)
    }
}

@Composable
fun personalDataSection(modifier: Modifier, onPrivacyCenter: () -> Unit) {
    // Data section
    val privacyDataType = remember { mutableStateOf(PrivacyDataType.PERSONAL_DATA) }
    Column(modifier) {
        Spacer(Modifier.height(5.dp))
        when (privacyDataType.value) {
            PrivacyDataType.PERSONAL_DATA -> privacySettingsList { onPrivacyCenter() }
        }
    }
}



/**
 * Draws four link rows with a divider between each pair and none after the last. The first three
 * start an activity themselves, and the fourth hands off to the caller's callback.
 */
@Composable
fun privacySettingsList(onPrivacyCenterClicked: () -> Unit) {
    val context = LocalContext.current
    Column(modifier = Modifier) {
        settingsLink(stringResource(R.string.privacy_policy_activity_title)) {
            // Looks up the launch intent for this app's own package name and starts it.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            context.startActivity(intent)
        }
        verticalSpacer()
        settingsLink(stringResource(R.string.settings_cgu)) {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            context.startActivity(intent)
        }
        verticalSpacer()
        settingsLink(stringResource(R.string.settings_terms_of_sale)) {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            context.startActivity(intent)
        }
        verticalSpacer()
        settingsLink(stringResource(R.string.settings_cmp)) {
            onPrivacyCenterClicked()
        }
    }
}

/**
 * Despite the name, this draws a 1dp horizontal divider in the surfaceTint colour.
 */
@Composable
fun verticalSpacer() {
    Divider(color = Color(ThemeColors.surfaceTint.toULong()), modifier = Modifier
        .height(1.dp))
}


/**
 * Shows the service name with an active label, then an optional duration line and an optional
 * period line. A button appears only for renewable subscriptions.
 */
@Composable
fun subscriptionItem(modifier: Modifier, subscription: Subscription, onUnsubscribeClicked: (Subscription) -> Unit, onSubscribeClicked: (Subscription) -> Unit) {
    Column(modifier = Modifier) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = subscription.serviceName, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold))
            Text(text = stringResource(id = R.string.account_my_subscriptions_active), style = TextStyle(color = Color(ThemeColors.seaBlue.toULong())))
        }
        val str = subscription.duration
        val resources = LocalContext.current.resources
        val start = subscription.startDate
        val end = subscription.endDate
        var datesStr: String? = null
        // The period line needs both dates. If either one is null, datesStr stays null and no
        // period text is shown.
        if (start != null && end != null) {
            // SHORT date and SHORT time use the device's default locale, so the exact text of the
            // period string changes with locale.
            val sdf = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
            datesStr = resources.getString(R.string.account_my_subscriptions_period, sdf.format(start), sdf.format(end))
        }
        Spacer(modifier = Modifier.height(6.dp))
        // TextUtils.isEmpty is true for both null and an empty string, so the !! below only runs
        // on a non-empty value.
        if (!TextUtils.isEmpty(str)) {
            Text(text = str!!, style = TextStyle(color = Color(ThemeColors.tealLight.toULong())))
        }
        if (!TextUtils.isEmpty(datesStr)) {
            Text(text = datesStr!!)
        }
        // Non-renewable subscriptions get no spacer and no button, so their card ends at the text
        // lines.
        if (subscription.renewable) {
            Spacer(modifier = Modifier.height(15.dp))
            Button(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(containerColor = Color(ThemeColors.tealLight.toULong()), contentColor = Color.White),
                onClick = {
                    if (subscription.renewable) {
                        // A tap on a renewable card passes that same Subscription object to the
                        // unsubscribe callback.
                        onUnsubscribeClicked(subscription)
                    } else {
                        onSubscribeClicked(subscription)
                    }
                })
            {
                // The button's label is the service name, not a fixed action word.
                Text(text = subscription.serviceName)
            }
        }
    }
}

/**
 * Chooses a state in order: with no email it shows the info text; with an email but an empty list
 * it shows the empty message and two buttons; otherwise it lists the subscriptions.
 */
@Composable
fun subscriptionsContent(modifier: Modifier, loadingEmail: String?, subscriptions: List<Subscription>,
                         onLoginTryAgainClicked: () -> Unit, onTryAgainClicked: () -> Unit, onUnsubscribeClicked: (Subscription) -> Unit, onSubscribeClicked: (Subscription) -> Unit) {
    Column(modifier = modifier) {
        Text(stringResource(id = R.string.account_my_subscriptions_title), modifier = Modifier.padding(horizontal = 10.dp), style = TextStyle(fontFamily = FontResources.robotoMedium))
        // An email that is null or "" both count as missing and lead to the info text.
        if (TextUtils.isEmpty(loadingEmail)) {
            Spacer(Modifier.height(15.dp))
            Text(stringResource(id = R.string.account_my_subscriptions_info), style = TextStyle(fontFamily = FontResources.robotoLight))
        } else if (subscriptions.isEmpty()) {
            Spacer(Modifier.height(10.dp))
            Text(stringResource(id = R.string.account_my_subscriptions_empty), style = TextStyle(fontFamily = FontResources.robotoLight, fontSize = 16.sp), modifier = Modifier.padding(horizontal = 10.dp))
            Spacer(Modifier.height(10.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // The row's weights total 1.0 (0.65 + 0.05 + 0.3). On a 400dp row, for example,
                // the first button gets 260dp, the gap 20dp and the second button 120dp.
                Button(modifier = Modifier.weight(0.65f), shape = RectangleShape, colors = ButtonDefaults.buttonColors(containerColor = Color(ThemeColors.alertRed.toULong())), onClick = { onTryAgainClicked() }) {

                }
                Spacer(Modifier.weight(0.05f))
                Button(modifier = Modifier.weight(0.3f), shape = RectangleShape, colors = ButtonDefaults.buttonColors(containerColor = Color(ThemeColors.secondaryAction.toULong())), onClick = { onLoginTryAgainClicked() }) {

                }
            }
        } else {
            // Each card is preceded by its own 15dp spacer, the first one included, so there is a
            // gap below the title too.
            for (curser in subscriptions) {
                Spacer(Modifier.height(15.dp))
                subscriptionItem(modifier, curser, onUnsubscribeClicked = onUnsubscribeClicked, onSubscribeClicked = onSubscribeClicked)
            }
        }
    }
}
