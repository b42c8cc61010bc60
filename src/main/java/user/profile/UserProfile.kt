package user.profile

import app.content.ParameterSnapshot
import app.editorial.ListPair
import app.editorial.UserInfo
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
     * The profile of [state] with the identity form's values (ProfileEventListener kind 0), read as [gallery] gives
     * them: civility (priority), last name (subtitle, kept on the server user), first name (label), pseudonym (title)
     * and whether the name shows (isEnabled).
     */
    constructor(item: DetailItem, state: UserProfileState) : this(
        state.user.id, item.priority, state.user.user.copy(lastName = item.subtitle), item.label, item.title,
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

    /**
     * The identity form's values (glide c_2.IdentityForm): civility, the last name (read off the server user), first
     * name, pseudonym and whether the name shows.
     */
    fun gallery(): DetailItem = UserInfo(civilityId, user, firstName, pseudo, showPseudo)

    /** The coordinates form's values (app.content.CoordinatesScreen). */
    fun coordinates(): ParameterSnapshot = ParameterSnapshot(
        email, mainAddressAddress, mainAddressAdditionalAddress, mainAddressPostalCode, mainAddressCity,
        mainAddressCountryId, mainAddressPhone,
    )

    /** The communication choices (lists.ListPairSection): own and partners' opt-ins. */
    fun lists(): ListPair = ListPair(listOptIn, listOptInPartner)

    /** The profile of [state] with the communication choices (ProfileEventListener kind 2): own and partners' opt-ins. */
    @Suppress("UNCHECKED_CAST")
    constructor(state: UserProfileState, optIns: ListPair) : this(
        state.user.id, state.user.civilityId, state.user.user, state.user.firstName, state.user.pseudo,
        state.user.showPseudo, state.user.email, state.user.mainAddressAddress, state.user.mainAddressAdditionalAddress,
        state.user.mainAddressPostalCode, state.user.mainAddressCity, state.user.mainAddressCountryId,
        state.user.mainAddressPhone, optIns.first as List<Int>, optIns.second as List<Int>,
    )
}
