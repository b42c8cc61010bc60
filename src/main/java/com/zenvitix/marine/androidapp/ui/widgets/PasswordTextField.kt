/*
 * Renders a full-width, single-line outlined password field. The caller owns the text through
 * value and onValueChange, and only the show/hide flag is kept here. Tapping the trailing icon
 * flips that flag, and the next recomposition swaps both the icon and the visual transformation.
 */
package com.zenvitix.marine.androidapp.ui.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import com.zenvitix.marine.androidapp.ui.theme.colorSeparator
import com.zenvitix.marine.androidapp.ui.theme.gris_5

@Composable
fun PasswordTextField(value: String, onValueChange: (String) -> Unit) {
    // remember keeps the flag across recompositions of this call site, and it starts hidden again
    // whenever the composable re-enters composition.
    var showPassword by remember { mutableStateOf(false) }

    // Only the display is masked, and the text passed through onValueChange is always the unmasked
    // input.
    val visualTransformation = if (showPassword) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }

    // A 0.dp rounded shape gives square corners, and the colour overrides set only the background
    // and the unfocused indicator line.
    OutlinedTextField(value = value, modifier = Modifier.fillMaxWidth(),
        onValueChange = onValueChange,
        singleLine = true,
        shape = RoundedCornerShape(0.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = gris_5,
            unfocusedIndicatorColor = colorSeparator
        ), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        placeholder = {},
        trailingIcon = {
            IconButton(onClick = { showPassword = !showPassword }) {
                // The Visibility icon is shown while the text is readable, and VisibilityOff while
                // it is masked.
                Icon(
                    imageVector = if (showPassword) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                    contentDescription = ""
                )
            }
        },
        visualTransformation = visualTransformation
    )

}
