/*
 * Renders an account profile area: a title, then either a login form or the signed-in email with a
 * logout button. Profile picks the branch from the email argument alone and keeps no state of its
 * own, so the caller must pass a new email after signing in or out for the view to switch. The
 * login callbacks pass straight through to Login, and the logout callback goes to ProfileContent.
 */
package com.zenvitix.marine.androidapp.ui.account.components

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.zenvitix.marine.androidapp.ui.theme.color_gris_2
import com.zenvitix.marine.androidapp.ui.theme.colorConfirmation
import com.zenvitix.marine.androidapp.ui.theme.textStyleCategoryTitle

/**
 * TextUtils.isEmpty treats null and "" alike, so both show the login form. A blank string such as
 * " " is not empty, so it shows the profile with that blank text as the email.
 */
@Composable
fun Profile(
    modifier: Modifier = Modifier,
    email: String? = null,
    onLogin: (String, String) -> Unit,
    onLogout: () -> Unit,
    onCreateAccount: () -> Unit,
    onPasswordForgot: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.account_my_profile_title),
            modifier = Modifier.padding(horizontal = 10.dp),
            style = textStyleCategoryTitle
        )
        // No signed-in user: show the login form instead of the profile
        if (TextUtils.isEmpty(email)) {
            Spacer(modifier = Modifier.height(10.dp))
            // Each lambda only forwards its arguments to the matching parent callback, so Login's
            // email and password reach onLogin unchanged.
            Login(
                onLogin = { email, password -> onLogin(email, password) },
                onCreateAccount = { onCreateAccount() },
                onPasswordForgot = { onPasswordForgot() }
            )
        } else {
            // The non-null assertion holds because isEmpty returned false, and that already rules
            // out null.
            ProfileContent(email = email!!, onLogout = onLogout)
        }
    }
}

/**
 * Shows the label and email side by side, then the logout button, each separated by 15dp of
 * vertical space.
 */
@Composable
private fun ProfileContent(
    email: String,
    onLogout: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(15.dp))

        // The 10dp horizontal padding matches the title's padding, so the label lines up under it.
        Row(
            modifier = Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.account_my_profile_email),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = color_gris_2
                )
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = email,
                style = TextStyle(
                    fontSize = 16.sp
                )
            )

        }

        Spacer(modifier = Modifier.height(15.dp))

        // This row has no horizontal padding, so the button sits at the column's left edge,
        // further left than the title and email text.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Clicking only invokes onLogout; any sign-out work and the switch back to the login
            // form depend on the caller.
            Button(
                onClick = { onLogout() },
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorConfirmation,
                    contentColor = Color.White
                )
            ) {
                Text(text = stringResource(id = R.string.login_button_logout))
            }
        }
    }
}

/**
 * Passes a non-empty email so the preview renders the signed-in branch, with no-op callbacks.
 */
@Preview
@Composable
private fun ProfilePreview() {
    Profile(
        email = "user@mail.example",
        onLogin = { _, _ -> },
        onLogout = {},
        onCreateAccount = {},
        onPasswordForgot = {}
    )
}
