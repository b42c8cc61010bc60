package lists

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.editorial.ListPair
import com.eldetra.component.account.R
import com.zenvitix.marine.data.network.models.users.reference.UserReference

/**
 * The profile's communication page (app.article.ui.ScreenContent kind 1): a check box for each of [brands] and of
 * [partners], checked when its id is among the opt-ins of [lists] (first: own, second: partners'); the save button
 * hands the checked ids, as a ListPair in the same order, to [onValidated]. [compact] is the card's flag, which this
 * page does not read.
 */
@Suppress("UNCHECKED_CAST")
fun ListPairSection(
    lists: ListPair,
    brands: List<UserReference>,
    partners: List<UserReference>,
    compact: Boolean,
    onValidated: Function1<*, *>,
    composer: Composer,
    changed: Int,
) = composer.invokeComposable {
    val chosenBrands = remember(lists) { mutableStateOf((lists.first as List<Int>).toSet()) }
    val chosenPartners = remember(lists) { mutableStateOf((lists.second as List<Int>).toSet()) }
    Text(
        stringResource(R.string.user_profile_communication_content_title), Modifier.fillMaxWidth().padding(vertical = 8.dp),
        textAlign = TextAlign.Center,
    )
    for ((references, chosen) in listOf(brands to chosenBrands, partners to chosenPartners)) {
        references.forEach { reference ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(reference.id in chosen.value, { checked ->
                    chosen.value = if (checked) chosen.value + reference.id else chosen.value - reference.id
                })
                Text(reference.name)
            }
        }
    }
    Button(onClick = {
        (onValidated as (ListPair) -> Unit)(ListPair(chosenBrands.value.toList(), chosenPartners.value.toList()))
    }, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.save_button))
    }
}
