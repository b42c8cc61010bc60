package app.account

/** Outcome of an account deletion; the failure carries the server's message, null when there was none. */
sealed class DeleteAccountResult {
    object DeleteSuccess : DeleteAccountResult()
    data class DeleteFailure(val message: String?) : DeleteAccountResult()
}
