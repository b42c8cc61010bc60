/*
 * Bundles a user account with the civility, country, brand and partner reference lists shown
 * alongside it.
 */
package user.profile

import com.zenvitix.marine.data.network.models.users.reference.UserReference

public data class UserProfileState(
    val user: UserAccount,
    val civilityIds: List<UserReference>,
    val countriesId: List<UserReference>,
    val brandIds: List<UserReference>,
    val partnerIds: List<UserReference>
)
