/*
 * Renders an account-deletion section: a title, a password field and a right-aligned button that
 * passes the given email and the typed password to the caller's callback. The password lives only
 * in this composable's saveable state and is fed back into PasswordTextField on each change.
 * Nothing is validated or cleared here, so the callback receives whatever was typed, including an
 * empty string.
 */
package com.zenvitix.marine.androidapp.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import com.zenvitix.marine.androidapp.ui.widgets.PasswordTextField
import com.zenvitix.marine.androidapp.ui.theme.color_gris_2

@Composable
fun AccountDelete(
    email: String,
    onDeleteAccount: (email: String, password: String) -> Unit
) {
    // rememberSaveable keeps the typed password across recomposition and configuration changes
    // such as rotation; it starts empty.
    var password by rememberSaveable { mutableStateOf("") }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = stringResource(id = R.string.account_my_profile_delete_title),
            style = TextStyle(
                color = color_gris_2,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            ),
            modifier = Modifier
                .padding(horizontal = 10.dp)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The field is controlled: without writing it back into password, the typed text would not
        // show on screen.
        PasswordTextField(value = password, onValueChange = { password = it })
        Spacer(modifier = Modifier.height(10.dp))
        // The click lambda reads password when the button is pressed, so the latest text is sent.
        // Alignment.End overrides the Column's Start alignment for this child only.
        Button(
            onClick = {
                onDeleteAccount(email, password)
            },
            modifier = Modifier.align(Alignment.End),
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = color_gris_2,
                contentColor = Color.White
            )
        ) {
            Text(text = stringResource(id = R.string.account_my_profile_delete_button))
        }
    }
}
