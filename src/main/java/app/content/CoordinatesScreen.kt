package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.editorial.IdLabel

@Composable
fun showCoordinatesValidation(userCoordinates: ParameterSnapshot, countriesId: List<IdLabel>, shouldOpen: Boolean, onCoordinatesValidated: (ParameterSnapshot) -> Unit){
    // rememberSaveable reads userCoordinates only on first composition or restore, so later
    // snapshots passed in do not reset edits held here.
    val mPhone = rememberSaveable {mutableStateOf(userCoordinates.phone)}
    val mAddress = rememberSaveable {mutableStateOf(userCoordinates.address)}
    val mAddressDetail = rememberSaveable {mutableStateOf(userCoordinates.addressDetail)}
    val mPostalCode = rememberSaveable {mutableStateOf(userCoordinates.postalCode)}
    val mCityName = rememberSaveable {mutableStateOf(userCoordinates.city)}
    val mMail = rememberSaveable {mutableStateOf(userCoordinates.mail)}
    val mCountryId = rememberSaveable {mutableStateOf(userCoordinates.countryId)}

    LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // The index picks the field in CoordinatesItem, and 0 to 5 must stay in this order.
        item { CoordinatesItem(mPhone, 0).invoke(this, currentComposer, 0) }
        item { CoordinatesItem(mAddress, 1).invoke(this, currentComposer, 0) }
        item { CoordinatesItem(mAddressDetail, 2).invoke(this, currentComposer, 0) }
        item { CoordinatesItem(mPostalCode, 3).invoke(this, currentComposer, 0) }
        item { CoordinatesItem(mCityName, 4).invoke(this, currentComposer, 0) }
        item { CoordinatesItem(mMail, 5).invoke(this, currentComposer, 0) }
        item { CountrySelector(countriesId, mCountryId.value) { mCountryId.value = it } }
        // Hands the edited values back once validation is requested
        if (shouldOpen) {
            // This runs each time the list content is rebuilt while shouldOpen is true, so the
            // same values can be handed back more than once. The arguments are positional and must
            // follow the constructor order (mail, address, address detail, postal code, city, country, phone).
            onCoordinatesValidated(ParameterSnapshot(mMail.value, mAddress.value, mAddressDetail.value, mPostalCode.value, mCityName.value, mCountryId.value, mPhone.value))
        }
    }
}
