package app.account

/** Outcome of the e-mail and password call; the failure carries the server's message, null when there was no reply. */
sealed class ChangePasswordResult {
    object ChangePasswordSuccess : ChangePasswordResult()
    data class ChangePasswordFailure(val message: String?) : ChangePasswordResult()
}
