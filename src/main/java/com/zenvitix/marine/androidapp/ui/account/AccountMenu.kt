/*
 * Draws an account menu: a column with an optional top button, then one clickable row per
 * AccountEntry value, each followed by a thin divider. It keeps no state of its own. The caller
 * passes in the selected entry and the login status, and gets clicks back through the two
 * callbacks. To move the highlight, the caller must pass a new entry. On phones the top button
 * either logs out or opens the PROFILE entry; on tablets it is replaced by blank space.
 */
package com.zenvitix.marine.androidapp.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.colorConfirmation
import com.zenvitix.marine.androidapp.ui.theme.color_bleu_4
import com.zenvitix.marine.androidapp.ui.theme.colorSeparator
import com.zenvitix.marine.androidapp.ui.theme.textStyleCategoryTitle

/**
 * When entry is null no row is highlighted and every row reacts to clicks; a null isUserLogged
 * behaves the same as false.
 */
@Composable
fun AccountMenu(
    modifier: Modifier = Modifier,
    entry: AccountEntry? = AccountEntry.PROFILE,
    isTablet: Boolean,
    isUserLogged: Boolean? = null,
    onLogoutClicked: () -> Unit = {},
    onEntryClicked: (AccountEntry) -> Unit = {}
) {
    Column(
        modifier = modifier.padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The button appears only when isTablet is false; otherwise a 15 dp spacer takes its
        // place.
        if (!isTablet) {
            Button(
                onClick = {
                    if (isUserLogged == true) {
                        // A logged-in user logs out here; anyone else, including a null status, is
                        // routed to PROFILE through onEntryClicked.
                        onLogoutClicked.invoke()
                    } else {
                        onEntryClicked.invoke(AccountEntry.PROFILE)
                    }
                },
                modifier = Modifier.align(Alignment.End),
                colors = ButtonDefaults.buttonColors(colorConfirmation, Color.White),
                shape = RectangleShape
            ) {
                Text(
                    text = stringResource(if (isUserLogged == true) R.string.me_d_connecter else R.string.connect),
                    style = TextStyle(fontSize = 14.sp)
                )
            }
        } else {
            Spacer(Modifier.height(15.dp))
        }
        // Rows follow the enum's declaration order, and the row equal to entry gets the
        // color_bleu_4 background.
        AccountEntry.values().forEach { accountEntry ->
            Text(
                text = stringResource(accountEntry.labelId),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (accountEntry == entry) color_bleu_4 else Color.Transparent)
                    .clickable {
                        // Tapping the row that is already selected does nothing, so callers never
                        // get repeat selections.
                        if (entry != accountEntry) {
                            onEntryClicked.invoke(accountEntry)
                        }
                    }
                    .padding(10.dp),
                style = textStyleCategoryTitle
            )
            // A divider follows every row, the last one included.
            Separator()
        }
    }
}

@Composable
private fun Separator() {
    HorizontalDivider(
        modifier = Modifier.height(1.dp),
        color = colorSeparator
    )
}
