package app.signup

/**
 * What the sign-up form collected, sent as the new account's profile (a User request). Each
 * property says which User field it fills.
 */
data class AccountInformation(
    val identity: Identity,
    val profile: Profile,
    val preferences: Preferences,
    /** Fills User.id (the account returned by the register call). */
    val password: String,
) {
    data class Identity(
        /** Fills User.civilityId. */
        val id: Int,
        val firstName: String?,
        val lastName: String?,
        /** Fills User.pseudo. */
        val email: String?,
        /** Fills User.showPseudo. */
        val newsletter: Boolean?,
    )

    data class Profile(
        /** Fills User.mainAddressAddress. */
        val address: String?,
        /** Fills User.mainAddressAdditionalAddress. */
        val zipCode: String?,
        /** Fills User.mainAddressPostalCode. */
        val city: String?,
        /** Fills User.mainAddressCity. */
        val phone: String?,
        val countryId: Int?,
        /** Fills User.mainAddressPhone. */
        val birthDate: String?,
        /** Fills User.email. */
        val nickname: String,
    )

    data class Preferences(
        /** Chosen brand opt-ins (User.listOptIn). */
        val brandIds: List<Int>,
        /** Chosen partner opt-ins (User.listOptInPartner). */
        val partnerIds: List<Int>?,
    )
}
