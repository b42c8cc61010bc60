package user.profile

import com.eldetra.component.account.R

/**
 * A page of the profile screen (UserProfileContent): while one is open its title ([messageRes]) heads the card and
 * back closes it; with none open the card lists them.
 */
enum class ProfileMessage(val messageRes: Int) {
    /** The identity form (glide c_2.IdentityForm). */
    IDENTITY(com.zenvitix.marine.androidapp.R.string.user_profile_identity_title),
    /** The coordinates form (app.content.CoordinatesScreen). */
    COORDINATES(R.string.user_profile_coordinate_title),
    /** The communication choices (lists.ListPairSection). */
    COMMUNICATION(R.string.user_profile_communication_title),
    /** Not a page: its entry opens the account deletion route (the route's NavActionConfigurer, kind 0). */
    DELETE(R.string.user_profile_delete_title),
}
