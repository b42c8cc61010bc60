package app.account

/** Outcome of a password reset request; the failure carries the server's message, null when there was no reply. */
sealed class ResetPasswordResult {
    object ResetPasswordSuccess : ResetPasswordResult()
    data class ResetPasswordFailure(val message: String?) : ResetPasswordResult()
}
