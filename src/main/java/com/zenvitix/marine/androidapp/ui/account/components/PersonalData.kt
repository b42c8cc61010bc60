/*
 * Renders the account screen's personal-data section: a title above either a list of legal and
 * privacy links or the account deletion view. PersonalData holds a remembered view state.
 * PersonalDataContent raises onDeleteAccountClicked, which switches that state to DELETE, and the
 * back gesture or an empty email switches it back. Legal pages open as separate activities started
 * from the current context, while the privacy-center entry and the deletion itself go to the
 * caller's callbacks.
 */
package com.zenvitix.marine.androidapp.ui.account.components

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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.zenvitix.marine.androidapp.ui.account.AccountDelete
import com.zenvitix.marine.androidapp.ui.theme.color_gris_2
import com.zenvitix.marine.androidapp.ui.theme.colorGrey
import com.zenvitix.marine.androidapp.ui.theme.colorSeparator
import com.zenvitix.marine.androidapp.ui.theme.textStyleCategoryTitle

@Composable
fun PersonalData(
    modifier: Modifier = Modifier,
    email: String? = null,
    onDeleteAccount: (String, String) -> Unit,
    onPrivacyCenter: () -> Unit,
) {
    // The state survives recomposition but not configuration changes, because it uses remember
    // rather than rememberSaveable; it restarts at PERSONAL_DATA whenever this composable
    // re-enters the composition.
    var viewState by remember { mutableStateOf(Entry.PERSONAL_DATA) }

    Column(modifier = modifier) {
        Text(
            stringResource(id = R.string.account_personal_data_title),
            modifier = Modifier.padding(horizontal = 10.dp),
            style = textStyleCategoryTitle
        )
        Spacer(Modifier.height(5.dp))
        when(viewState) {
            Entry.PERSONAL_DATA -> {
                // This branch only changes local state; onDeleteAccount is handed only to
                // AccountDelete, so nothing here deletes anything.
                PersonalDataContent(
                    email = email,
                    onDeleteAccountClicked = {
                        viewState = Entry.DELETE
                    },
                    onPrivacyCenterClicked = onPrivacyCenter
                )
            }
            Entry.DELETE -> {
                // BackHandler is registered only while DELETE is shown, so back returns to the
                // link list instead of leaving the screen.
                BackHandler(true) {
                    viewState = Entry.PERSONAL_DATA
                }
                // Without an email there is no account to delete, go back to the list
                if (TextUtils.isEmpty(email)) {
                    // This state write during composition triggers a recomposition that draws the
                    // list, so the DELETE branch shows nothing when the email is null or empty.
                    viewState = Entry.PERSONAL_DATA
                } else {
                    AccountDelete(
                        email = email!!,
                        onDeleteAccount = onDeleteAccount
                    )
                }
            }

            else -> {}
        }
    }
}

@Composable
fun PersonalDataContent(
    email: String? = null,
    onDeleteAccountClicked: () -> Unit,
    onPrivacyCenterClicked: () -> Unit,
) {
    // The context is read once so the click lambdas below can start activities from it; each
    // Intent names an activity class explicitly.
    val context = LocalContext.current
    Column(){
        EntryItem(
            label = stringResource(id = R.string.privacy_policy_activity_title),
            onClick = { context.startActivity(Intent(context, PrivacyPolicyActivity::class.java)) }
        )

        Separator()

        EntryItem(
            label = stringResource(R.string.settings_cgu),
            onClick = { context.startActivity(Intent(context, CguActivity::class.java)) }
        )
        Separator()

        EntryItem(
            label = stringResource(R.string.settings_cmp),
            onClick = { onPrivacyCenterClicked() }
        )

        Separator()

        EntryItem(
            label = stringResource(R.string.settings_terms_of_sale),
            onClick = { context.startActivity(Intent(context, TermsOfSaleActivity::class.java)) }
        )

        // This applies the same null-or-empty test as PersonalData, so the delete button, and with
        // it the DELETE state, appears only when an address is present.
        if (!TextUtils.isEmpty(email)) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                Spacer(Modifier.height(10.dp))
                Button(onClick = onDeleteAccountClicked,
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color_gris_2,
                        contentColor = Color.White
                    ),
                ) {
                    Text(stringResource(id = R.string.settings_delete_account_btn))
                }
            }
        }
    }
}

@Composable
private fun EntryItem(label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            style = TextStyle(
                color = colorGrey,
                fontSize = 16.sp
            )
        )
        Icon(painter = painterResource(id = R.drawable.ic_arrow_right), contentDescription = "")
    }
}

@Composable
private fun Separator() {
    HorizontalDivider(
        modifier = Modifier.height(1.dp),
        color = colorSeparator
    )
}

@Composable
@Preview
private fun PersonalDataPreview() {
    // A non-empty sample email makes the preview include the delete button; both callbacks do
    // nothing.
    PersonalData(
        email = "user@mail.example",
        onDeleteAccount = { _, _, -> },
        onPrivacyCenter = {  }
    )
}
