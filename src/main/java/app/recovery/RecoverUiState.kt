package app.recovery

/** State of the password recovery screen: nothing asked yet, mail sent, or the server's refusal. */
sealed class RecoverUiState {
    object Idle : RecoverUiState()
    object Success : RecoverUiState()
    data class Failure(val message: String?) : RecoverUiState()
}
