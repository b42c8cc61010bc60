/*
 * Shows one form field as a label over the selected country's name, with a dropdown of every
 * country anchored under it. The field does not keep the selection itself: a pick only reaches
 * [onSelect], and the shown name changes once the caller passes the new id back as selectedId.
 */
package app.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editorial.IdLabel
import com.eldetra.component.account.R

/**
 * The coordinates form's country field (showCoordinatesValidation): its label and the label of the country whose id
 * is [selectedId]; a click lists [countries] and the chosen one's id goes to [onSelect].
 */
@Composable
fun CountrySelector(countries: List<IdLabel>, selectedId: Int?, onSelect: (Int?) -> Unit) {
    // Open or closed is remembered across recompositions but not saved, so the menu closes after a
    // configuration change.
    var expanded by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.user_profile_coordinate_country))
        Box {
            // When no country's id equals selectedId, the field shows "-".
            Text(
                countries.firstOrNull { it.id == selectedId }?.label ?: "-",
                Modifier.fillMaxWidth().clickable { expanded = true }.padding(vertical = 8.dp)
            )
            // The Box anchors the menu to the name text. Dismissing it or picking an entry both
            // close it.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // The menu is closed before the chosen id is reported.
                countries.forEach { country ->
                    DropdownMenuItem(text = { Text(country.label) }, onClick = {
                        expanded = false
                        onSelect(country.id)
                    })
                }
            }
        }
    }
}
