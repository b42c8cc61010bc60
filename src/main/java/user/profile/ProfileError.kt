package user.profile

/** The message of a failed profile load or patch (null when the server gave none). */
data class ProfileError(val message: String?)
