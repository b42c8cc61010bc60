package app.form

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui7.FormComponents

/**
 * The labelled form fields under the names the profile forms (app.content.CoordinatesItem) call: the built
 * app.ui7.FormComponents fields run on the caller's composer. A null [keyboardOptions] takes the default options.
 */
@Composable
fun LabeledTextField(label: String, value: String?, isRequired: Boolean, keyboardOptions: KeyboardOptions? = null, onValueChange: (String) -> Unit) =
    FormComponents.LabeledTextField(label, value, isRequired, keyboardOptions, onValueChange, currentComposer, 0, if (keyboardOptions == null) 8 else 0)

/** A label and a switch seeded from [keyState]; [onCheckedChanges] hears each change. */
@Composable
fun LabeledSwitch(modifier: Modifier?, keyText: String, keyState: Boolean, onCheckedChanges: ((Boolean) -> Unit)?) =
    FormComponents.LabeledSwitch(modifier, keyText, keyState, onCheckedChanges, currentComposer, 0)
