package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.ParameterSnapshot
import app.content.showCoordinatesValidation
import app.editorial.IdLabel
import app.navigation.NavActionConfigurer
import com.eldetra.component.account.R
import user.profile.ProfileEventListener
import user.profile.ProfileMessage
import user.profile.UserProfileState
import user.profile.UserProfileViewModel

/**
 * The profile card's body (user.profile.UserProfileContent): with no page open ([page] null) the profile's pages, a
 * click opening one (the delete entry hands the user's id to [navConfigurer], which opens the deletion route); the
 * coordinates page is the coordinates form, whose save hands the edited values to the view
 * model's patch (ProfileEventListener kind 1). Nothing shows until the profile ([uiState]) is loaded.
 */
@Composable
fun ColumnScope.UserProfileBody(
    uiState: State<UserProfileState?>,
    navConfigurer: NavActionConfigurer?,
    page: MutableState<ProfileMessage?>,
    viewModel: UserProfileViewModel,
    compact: Boolean
) {
    val state = uiState.value ?: return
    when (page.value) {
        null -> ProfileMessage.entries.forEach { entry ->
            Text(stringResource(entry.messageRes), Modifier.fillMaxWidth().clickable {
                if (entry == ProfileMessage.DELETE) navConfigurer?.invoke(state.user.id) else page.value = entry
            }.padding(vertical = 16.dp))
        }
        ProfileMessage.DELETE -> {}
        ProfileMessage.COORDINATES -> {
            var validate by remember { mutableStateOf(false) }
            val user = state.user
            val coordinates = ParameterSnapshot(
                user.email, user.mainAddressAddress, user.mainAddressAdditionalAddress, user.mainAddressPostalCode,
                user.mainAddressCity, user.mainAddressCountryId, user.mainAddressPhone
            )
            // The form's list takes 60% of the screen's height whatever its parent measures (the card may stand in a
            // scrolling parent, which gives a lazy list no bounded height).
            Box(Modifier.fillMaxWidth().requiredHeight((LocalConfiguration.current.screenHeightDp * 0.6f).dp)) {
                showCoordinatesValidation(coordinates, state.countriesId.map { IdLabel(it.id, it.name) }, validate) {
                    validate = false
                    ProfileEventListener(viewModel, state, 1).invoke(it)
                }
            }
            Button(onClick = { validate = true }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.save_button))
            }
        }
    }
}
