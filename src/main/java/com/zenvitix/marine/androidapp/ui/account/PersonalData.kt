/*
 * Renders the account screen's personal data section: a title, then either a list of legal and
 * consent entries or the account deletion view. A remembered Entry state inside PersonalData
 * chooses which of the two is shown. PersonalDataContent starts other activities or shows the
 * AppConsent notice from its rows, and its delete button only switches that state to Entry.DELETE.
 * The delete view gets the caller's onDeleteAccount callback passed straight through, so
 * PersonalData itself deletes nothing. Separator and Entry are small private layout helpers shared
 * by the rows.
 */
package com.zenvitix.marine.androidapp.ui.account

import android.content.Intent
import android.text.TextUtils
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.CguActivity
import com.zenvitix.marine.androidapp.activities.PrivacyPolicyActivity
import com.zenvitix.marine.androidapp.activities.TermsOfSaleActivity
import com.zenvitix.marine.androidapp.ui.account.components.Entry
import com.zenvitix.marine.androidapp.ui.theme.colorCancel
import com.zenvitix.marine.androidapp.ui.theme.colorGrey
import com.zenvitix.marine.androidapp.ui.theme.colorSeparator
import com.zenvitix.marine.androidapp.ui.theme.textStyleCategoryTitle
import com.fenmelio.appconsent.ui.AppConsentTheme
import com.fenmelio.appconsent.ui.AppConsentUI

@Composable
fun PersonalData(
    modifier: Modifier = Modifier,
    email: String? = null,
    onDeleteAccount: (email: String, password: String) -> Unit,
) {
    // The selected view lives only in this composition. It starts at PERSONAL_DATA and goes back
    // to it whenever PersonalData leaves the composition, because plain remember is not kept
    // across activity recreation.
    val entryValue = remember { mutableStateOf(Entry.PERSONAL_DATA) }
    Column(modifier = modifier) {
        Text(
            text = stringResource(id = R.string.account_personal_data_title),
            modifier = Modifier.padding(horizontal = 10.dp),
            style = textStyleCategoryTitle,
        )
        Spacer(modifier = Modifier.height(5.dp))
        when (entryValue.value) {
            Entry.PERSONAL_DATA -> {
                // The callback only switches the state; the next recomposition then shows the
                // delete branch instead of this list.
                PersonalDataContent(
                    email = email,
                    onDeleteAccountClicked = {
                        entryValue.value = Entry.DELETE
                    },
                )
            }
            Entry.DELETE -> {
                // This handler is composed only while the delete view is shown, so the system back
                // gesture returns to the list rather than leaving the screen.
                BackHandler(enabled = true) {
                    entryValue.value = Entry.PERSONAL_DATA
                }
                // TextUtils.isEmpty treats null and an empty string alike, so email!! below cannot
                // throw. For example, DELETE with a null email sets the state back, and the list
                // is shown again on the next recomposition.
                if (TextUtils.isEmpty(email)) {
                    // no account, so show main content
                    entryValue.value = Entry.PERSONAL_DATA
                } else {
                    AccountDelete(
                        email = email!!,
                        onDeleteAccount = onDeleteAccount,
                    )
                }
            }
            else -> {
            }

        }
    }
}

@Composable
fun PersonalDataContent(
    email: String? = null,
    onDeleteAccountClicked: () -> Unit,
) {
    // The context is read once per composition and captured by the click lambdas below to start
    // activities.
    val context = LocalContext.current

    Column {

        Entry(
            label = stringResource(id = R.string.privacy_policy_activity_title),
            onClick = {
                val intent = Intent(context, PrivacyPolicyActivity::class.java)
                context.startActivity(intent)
            },
        )
        Separator()
        Entry(
            label = stringResource(id = R.string.settings_cgu),
            onClick = {
                val intent = Intent(context, CguActivity::class.java)
                context.startActivity(intent)
            },
        )
        Separator()
        // Each click builds a new AppConsentUI with a default theme and presents the consent
        // notice; no instance is kept between clicks.
        Entry(
            label = stringResource(id = R.string.settings_cmp),
            onClick = {
                AppConsentUI(
                    context,
                    "YOUR_APPCONSENT_APP_ID",
                    AppConsentTheme.Builder(context).build(),
                    true,
                )
                    .presentNotice(true)
            },
        )
        Separator()
        Entry(
            label = stringResource(id = R.string.settings_terms_of_sale),
            onClick = {
                val intent = Intent(context, TermsOfSaleActivity::class.java)
                context.startActivity(intent)
            },
        )

        // The delete button appears only when an email is present, matching the same empty check
        // in PersonalData's DELETE branch.
        if (!TextUtils.isEmpty(email)) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                Button(
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorCancel,
                        contentColor = Color.White,
                    ),
                    onClick = { onDeleteAccountClicked() },
                    content = {
                        Text(text = stringResource(id = R.string.account_delete_button).uppercase())
                    }
                )
            }
        }
    }
}

@Composable
private fun Separator() {
    // Draws a 1 dp line in the separator colour between rows.
    Divider(
        modifier = Modifier.height(1.dp),
        color = colorSeparator,
    )
}

@Composable
private fun Entry(
    label: String,
    onClick: () -> Unit,
) {
    // The whole row is the touch target. Because clickable comes before padding, the 10 dp padding
    // lies inside the clickable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            style = TextStyle(
                color = colorGrey,
                fontSize = 16.sp,
            ),
        )
        // SpaceBetween pushes this arrow to the far end of the row, opposite the label.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "",
        )
    }
}

@Preview
@Composable
private fun PersonalDataPreview() {
    // The preview uses a sample email so that the delete button is drawn; the delete callback
    // ignores its arguments.
    PersonalData(
        email = "user@mail.example",
        onDeleteAccount = { _, _ -> },
    )
}
