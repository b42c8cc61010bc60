package app.account

import user.profile.UserProfile

/** Outcome of a login by user id: the profile, or the server's message (null when there was no reply). */
sealed class LoginResult {
    data class LoginSuccess(val profile: UserProfile) : LoginResult()
    data class LoginFailure(val message: String?) : LoginResult()
}
