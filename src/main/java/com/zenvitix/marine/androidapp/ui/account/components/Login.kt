/*
 * Renders a login form whose email and password text are held in state owned by this composable,
 * so the text survives recomposition and configuration changes. The email field and the password
 * widget each write their text back through their change callback. Pressing the button reads both
 * current values and passes them to onLogin. The two text links below only call onCreateAccount or
 * onPasswordForgot, and nothing here checks the input or performs the login itself.
 */
package com.zenvitix.marine.androidapp.ui.account.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.widgets.PasswordTextField
import com.zenvitix.marine.androidapp.ui.theme.colorConfirmation
import com.zenvitix.marine.androidapp.ui.theme.colorGrey
import com.zenvitix.marine.androidapp.ui.theme.colorSeparator
import com.zenvitix.marine.androidapp.ui.theme.gris_5

@Preview
@Composable
private fun LoginPreview() {
     // The trailing empty lambda binds to onPasswordForgot, the last parameter, so every callback
     // in the preview does nothing.
     Login(onLogin = {_,_ -> }, onCreateAccount = {}) {
    }
}
@Composable
fun Login(onLogin: (login: String, password: String) -> Unit, onCreateAccount : () -> Unit,onPasswordForgot : () -> Unit) {
    // rememberSaveable keeps the string in saved instance state, so typed text survives rotation,
    // and both fields start empty.
    val email = androidx.compose.runtime.saveable.rememberSaveable { mutableStateOf("") }
    val password = androidx.compose.runtime.saveable.rememberSaveable { mutableStateOf("") }
    Column( ) {
        // Single-line field with the email keyboard and square corners, where each keystroke
        // replaces email.value and recomposes with the new text.
        OutlinedTextField(
            value = email.value,
            onValueChange = { email.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = "Email") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            shape = RoundedCornerShape(0.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = gris_5,
                unfocusedContainerColor = gris_5,
                unfocusedBorderColor = colorSeparator,
                focusedPlaceholderColor = colorGrey,
                unfocusedPlaceholderColor = colorGrey
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The password text is held here rather than inside the widget, so the button below can
        // read it.
        PasswordTextField(value = password.value, onValueChange = {password.value = it})
        Spacer(modifier = Modifier.height(15.dp))
        // The lambda reads both values at click time, so onLogin receives whatever is typed then,
        // including empty strings.
        Button(
            onClick = { onLogin(email.value, password.value)},
            modifier = Modifier.align(Alignment.CenterHorizontally),
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorConfirmation,
                contentColor = Color.White
            )
        ) {
            Text(
                text = "Se connecter",
                fontSize = 16.sp
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // SpaceBetween puts the create-account link at the left edge and the reset-password link
        // at the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The resource text is resolved during composition, and clickable makes the whole text
            // area a tap target.
            Text(
                text = AnnotatedString(stringResource(R.string.create_account)),
                modifier = Modifier.clickable { onCreateAccount() },
                fontSize = 14.sp
            )
            Text(
                text = AnnotatedString(stringResource(R.string.reset_password)),
                modifier = Modifier.clickable { onPasswordForgot() },
                fontSize = 14.sp
            )
        }
    }
}
