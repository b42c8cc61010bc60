/*
 * Builds a Compose sign-in form that keeps the typed email and password in state and hands them to
 * the caller only when the button is pressed. Login does no authentication or navigation itself.
 * It reports three user actions through its callbacks, passing the current field values with the
 * login action and nothing with the other two. The preview renders the form with callbacks that do
 * nothing.
 */
package com.zenvitix.marine.androidapp.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.colorConfirmation
import com.zenvitix.marine.androidapp.ui.theme.colorSeparator
import com.zenvitix.marine.androidapp.ui.theme.gris_5
import com.zenvitix.marine.androidapp.ui.widgets.PasswordTextField

@Preview
@Composable
private fun LoginPreview() {
    Login(onLogin = { _, _ -> }, onCreateAccount = {}, onPasswordForgot = {})
}

@Composable
fun Login(onLogin: (String, String) -> Unit, onCreateAccount: () -> Unit, onPasswordForgot: () -> Unit) {
    // rememberSaveable keeps both values across configuration changes such as rotation, which a
    // plain remember would lose. Both start as empty strings.
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }

    Column {
        // Each edit replaces email with the field's full new text. Nothing is trimmed or checked
        // here, so an empty or malformed address reaches onLogin unchanged.
        OutlinedTextField(modifier = Modifier.fillMaxWidth(), value = email, onValueChange = { email = it },
            shape = RoundedCornerShape(0.dp),
            placeholder = { Text(stringResource(R.string.login)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = gris_5,
                unfocusedIndicatorColor = colorSeparator,
            ),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Gets the current password and a trailing lambda that writes each edit back, the same
        // hoisted-state pattern as the email field.
        PasswordTextField(password) { password = it }
        Spacer(modifier = Modifier.height(15.dp))
        // onClick reads email and password when tapped, so the latest typed values are passed,
        // email first.
        Button(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorConfirmation,
                contentColor = Color.White,
            ),
            onClick = { onLogin(email, password) }) {
            // Uses the same R.string.login resource as the email field's placeholder.
            Text(
                text = stringResource(id = R.string.login),
                fontSize = 20.sp
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // SpaceBetween pushes the two links to opposite edges, with create-account at the start
        // and reset-password at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The character offset given to onClick is ignored, so a tap anywhere on the text
            // fires the callback.
            ClickableText(text = AnnotatedString(stringResource(id = R.string.create_account)),
                style = TextStyle(fontSize = 14.sp),
                onClick = { onCreateAccount() })
            ClickableText(text = AnnotatedString(stringResource(id = R.string.reset_password)),
                style = TextStyle(fontSize = 14.sp),
                onClick = { onPasswordForgot() })
        }
    }
}
