package fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import search.SearchFilter

/**
 * The text fields of the forms.
 */
object TextFields {

    /** An outlined field labelled [label] showing [value]; each edit goes through [filter], then to [onValueChange]. */
    @JvmStatic
    @Composable
    fun labeledTextField(
        label: String,
        value: String,
        enabled: Boolean = true,
        filter: SearchFilter? = null,
        onValueChange: (String) -> Unit
    ) {
        Column(Modifier.fillMaxWidth()) {
            OutlinedTextField(
                value = value,
                onValueChange = { onValueChange(filter?.apply(it) ?: it) },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                label = { Text(label) },
                singleLine = true
            )
        }
    }
}
