package app.account

import user.profile.UserProfile

/** Outcome of sending the new account's profile: the stored profile, or the server's message (null when there was no reply). */
sealed class CreateAccountResult {
    data class CreateAccountSuccess(val profile: UserProfile) : CreateAccountResult()
    data class CreateAccountFailure(val message: String?) : CreateAccountResult()
}
