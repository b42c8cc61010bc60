package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.editorial.IdLabel
import com.zenvitix.marine.data.network.models.users.reference.UserReference

/**
 * The profile's coordinates page (app.article.ui.ScreenContent kind 1): the coordinates form
 * (LazyColumnContentLambda kind 0: the title when [compact], the mail, phone, address, address detail, postal code
 * and city fields, the country among [countries], the save button, which hands the edited values to
 * [onValidated]) over the states of [coordinates], laid out as showCoordinatesValidation lays out its older form.
 */
@Suppress("UNCHECKED_CAST")
fun CoordinatesScreen(
    coordinates: ParameterSnapshot,
    countries: List<UserReference>,
    compact: Boolean,
    onValidated: Function1<*, *>,
    composer: Composer,
    changed: Int,
) = composer.invokeComposable {
    // rememberSaveable reads coordinates only on first composition or restore, so later snapshots passed in do not
    // reset edits held here.
    val mail = rememberSaveable { mutableStateOf(coordinates.mail) }
    val phone = rememberSaveable { mutableStateOf(coordinates.phone) }
    val address = rememberSaveable { mutableStateOf(coordinates.address) }
    val addressDetail = rememberSaveable { mutableStateOf(coordinates.addressDetail) }
    val postalCode = rememberSaveable { mutableStateOf(coordinates.postalCode) }
    val city = rememberSaveable { mutableStateOf(coordinates.city) }
    val countryId = rememberSaveable { mutableStateOf(coordinates.countryId) }
    val countryItems = remember(countries) { countries.map { IdLabel(it.id, it.name) } }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = LazyColumnContentLambda(
            compact, mail, phone, address, addressDetail, postalCode, city, countryItems, countryId,
            onValidated as (Any?) -> Any?,
        ) as LazyListScope.() -> Unit,
    )
}
