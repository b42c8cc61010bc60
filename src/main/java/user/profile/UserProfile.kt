package user.profile

import app.content.ParameterSnapshot
import app.editorial.ListPair
import app.model.menu.DetailItem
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

    /**
     * The profile of [state] with the identity form's values (ProfileEventListener kind 0): civility (priority),
     * first name, last name (kept on the server user), pseudonym (label) and whether the name shows (isEnabled), in the
     * order the form's snapshot holds them.
     */
    constructor(item: DetailItem, state: UserProfileState) : this(
        state.user.id, item.priority, state.user.user.copy(lastName = item.title), item.subtitle, item.label,
        item.isEnabled, state.user.email, state.user.mainAddressAddress, state.user.mainAddressAdditionalAddress,
        state.user.mainAddressPostalCode, state.user.mainAddressCity, state.user.mainAddressCountryId,
        state.user.mainAddressPhone, state.user.listOptIn, state.user.listOptInPartner,
    )

    /** The profile of [state] with the coordinates form's values (ProfileEventListener kind 1). */
    constructor(state: UserProfileState, coordinates: ParameterSnapshot) : this(
        state.user.id, state.user.civilityId, state.user.user, state.user.firstName, state.user.pseudo,
        state.user.showPseudo, coordinates.mail ?: state.user.email, coordinates.address, coordinates.addressDetail,
        coordinates.postalCode, coordinates.city, coordinates.countryId, coordinates.phone,
        state.user.listOptIn, state.user.listOptInPartner,
    )

    /** The profile of [state] with the communication choices (ProfileEventListener kind 2): own and partners' opt-ins. */
    @Suppress("UNCHECKED_CAST")
    constructor(state: UserProfileState, optIns: ListPair) : this(
        state.user.id, state.user.civilityId, state.user.user, state.user.firstName, state.user.pseudo,
        state.user.showPseudo, state.user.email, state.user.mainAddressAddress, state.user.mainAddressAdditionalAddress,
        state.user.mainAddressPostalCode, state.user.mainAddressCity, state.user.mainAddressCountryId,
        state.user.mainAddressPhone, optIns.first as List<Int>, optIns.second as List<Int>,
    )
}
