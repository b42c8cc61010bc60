/*
 * Renders one profile form row as a composable function object: the caller builds it with a
 * mutable state and an index, then calls invoke from a lazy list item, and the index picks which
 * labeled field or switch reads and writes that state. Index 7 edits a Boolean; every other index
 * edits text.
 */
package app.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.form.LabeledSwitch
import app.form.LabeledTextField
import com.eldetra.component.account.R

// One row of the profile forms; the index selects which field the state backs
class CoordinatesItem(val state: MutableState<*>, val index: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The casts below are unchecked, so a state of the wrong type fails only when its value is
     * read or written, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) = composer.invokeComposable {
        // Generic types are erased, so this cast also succeeds for the Boolean state of index 7,
        // which is recast before it is used.
        val text = state as MutableState<String>
        when (index){
            // Phone and mail rows pass keyboard options positionally, which leaves the
            // value-change lambda as the fifth argument.
            0 -> LabeledTextField(label = stringResource(R.string.user_profile_coordinate_phone), value = text.value, false, KeyboardOptions(keyboardType = KeyboardType.Phone), { text.value = it })
            1 -> LabeledTextField(label = stringResource(R.string.user_profile_coordinate_address), value = text.value, false, onValueChange = { text.value = it })
            2 -> LabeledTextField(label = stringResource(R.string.user_profile_coordinate_address_detail), value = text.value, false, onValueChange = { text.value = it })
            3 -> LabeledTextField(label = stringResource(R.string.user_profile_coordinate_postal_code), value = text.value, false, onValueChange = { text.value = it })
            4 -> LabeledTextField(label = stringResource(R.string.user_profile_coordinate_city), value = text.value, false, onValueChange = { text.value = it })
            5 -> LabeledTextField(label = stringResource(R.string.user_profile_coordinate_mail), value = text.value, true, KeyboardOptions(keyboardType = KeyboardType.Email), { text.value = it })
            6 -> LabeledTextField(label = stringResource(R.string.user_profile_identity_pseudo), value = text.value, false, onValueChange = { text.value = it })
            7 -> {
                val checked = state as MutableState<Boolean>
                // The first argument is null and the label is the second; toggling writes the new
                // Boolean straight back into the shared state.
                LabeledSwitch(null, stringResource(R.string.user_profile_identity_show_name), checked.value, { checked.value = it })
            }
            // Any index above 8 or below 0 reaches the else branch and shows the first-name field.
            8 -> LabeledTextField(label = stringResource(R.string.user_profile_identity_name), value = text.value, false, onValueChange = { text.value = it })
            else -> LabeledTextField(label = stringResource(R.string.user_profile_identity_first_name), value = text.value, false, onValueChange = { text.value = it })
        }
    }
}
