/*
 * Shows the account section: a title, then either a login form or the signed-in user's e-mail with
 * a logout button. Profile picks the branch from whether email is null or empty. It holds no state
 * of its own. Every user action goes back up through the callback parameters, so the caller
 * decides what login and logout do and supplies the new email value.
 */
package com.zenvitix.marine.androidapp.ui.account

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.zenvitix.marine.androidapp.ui.theme.colorCancel
import com.zenvitix.marine.androidapp.ui.theme.colorConfirmation
import com.zenvitix.marine.androidapp.ui.theme.textStyleCategoryTitle

/**
 * Passes a non-empty email, so Profile renders the signed-in branch; all callbacks are no-ops.
 */
@Composable
private fun ProfilePreview() {
    Profile(
        email = "o@o.fr",
        onLogin = { _, _ -> },
        onLogout = {},
        onCreateAccount = {},
        onPasswordForgot = {})
}

/**
 * Stateless: both a null and an empty email lead to the login form, and any other value shows
 * ProfileContent. The caller must pass a new email after login or logout for the view to switch.
 */
@Composable
fun Profile(
    modifier: Modifier = Modifier,
    email: String? = null,
    onLogin: (String, String) -> Unit,
    onLogout: () -> Unit,
    onCreateAccount: () -> Unit,
    onPasswordForgot: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.account_my_profile_title),
            modifier = Modifier.padding(horizontal = 10.dp),
            style = textStyleCategoryTitle
        )
        // Without a logged-in e-mail, show the login form instead of the profile
        if (TextUtils.isEmpty(email)) {
            Spacer(modifier = Modifier.height(10.dp))
            // Inside the onLogin lambda, the parameter named email hides the outer email argument.
            // It forwards the values typed into the form, not the current profile value.
            Login(
                onLogin = { email, password -> onLogin(email, password) },
                onCreateAccount = { onCreateAccount() },
                onPasswordForgot = { onPasswordForgot() }
            )
        } else {
            // TextUtils.isEmpty gives Kotlin no smart cast, so the !! is needed to turn String?
            // into String. In this branch email was already checked to be neither null nor empty.
            ProfileContent(
                email = email!!,
                onLogout = onLogout
            )
        }
    }
}

@Composable
private fun ProfileContent(
    email: String,
    onLogout: () -> Unit
) {
    Column {
        Spacer(modifier = Modifier.height(15.dp))
        // The 10.dp horizontal padding matches the title's padding, so the label lines up with the
        // title. The button row below has no padding, so the button starts at the column's edge.
        Row(
            modifier = Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.account_my_profile_email),
                style = TextStyle(
                    color = colorCancel,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = email,
                style = TextStyle(fontSize = 16.sp)
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = { onLogout() },
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorConfirmation,
                    contentColor = Color.White
                )
            ) {
                // Kotlin's uppercase() ignores the device locale, so the capitalised label is the
                // same on every locale.
                Text(
                    text = stringResource(R.string.account_my_profile_logout_button).uppercase(),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}
