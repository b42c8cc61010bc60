package user.profile

import com.eldetra.component.account.R

/**
 * A page of the profile screen (UserProfileContent): while one is open its title ([messageRes]) heads the card and
 * back closes it; with none open the card lists them.
 */
enum class ProfileMessage(val messageRes: Int) {
    COORDINATES(R.string.user_profile_coordinate_title),
}
