package selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.navigation.NavActionConfigurer
import user.profile.ProfileMessage
import user.profile.UserProfileState

/**
 * A click on an entry of the profile's page picker (app.article.ui.ScreenContent kind 1; [kind] 1): the delete entry
 * hands the loaded user's id to [navigation], which opens the deletion route; any other entry opens its page
 * ([selectedTab]).
 */
class ProfileTabSelect(
    val profileState: State<*>,
    val kind: Int,
    val navigation: NavActionConfigurer,
    val selectedTab: MutableState<*>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(entry: Any?) {
        val page = entry as ProfileMessage
        if (page == ProfileMessage.DELETE) {
            // Before the profile has loaded there is no id to delete, and the click does nothing.
            val profile = profileState.value as UserProfileState? ?: return
            navigation.invoke(profile.user.id)
        } else {
            (selectedTab as MutableState<ProfileMessage?>).value = page
        }
    }
}
