package app.account

/** Outcome of a login with e-mail and password; the failure carries the server's message, null when there was no reply. */
sealed class LoginAndSyncResult {
    object LoginAndSyncSuccess : LoginAndSyncResult()
    data class LoginAndSyncFailure(val message: String?) : LoginAndSyncResult()
}
