package user.profile

import com.zenvitix.marine.data.network.models.users.account.User

/** The signed-in account's profile, as read from the server's User (kept whole in [user]). */
data class UserProfile(
    val id: String,
    val civilityId: Int,
    val user: User,
    val firstName: String?,
    val pseudo: String?,
    val showPseudo: Boolean?,
    val email: String,
    val mainAddressAddress: String?,
    val mainAddressAdditionalAddress: String?,
    val mainAddressPostalCode: String?,
    val mainAddressCity: String?,
    val mainAddressCountryId: Int?,
    val mainAddressPhone: String?,
    val listOptIn: List<Int>?,
    val listOptInPartner: List<Int>?,
) {
    constructor(user: User) : this(
        user.id, user.civilityId, user, user.firstName, user.pseudo, user.showPseudo, user.email,
        user.mainAddressAddress, user.mainAddressAdditionalAddress, user.mainAddressPostalCode,
        user.mainAddressCity, user.mainAddressCountryId, user.mainAddressPhone, user.listOptIn,
        user.listOptInPartner,
    )
}
