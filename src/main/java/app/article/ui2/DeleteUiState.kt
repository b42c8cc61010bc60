package app.article.ui2

/** State of the account deletion dialog: nothing shown, the server's refusal shown, or the account gone. */
sealed class DeleteUiState {
    object Hidden : DeleteUiState()
    data class ShowPasswordDialog(val message: String?) : DeleteUiState()
    object Deleted : DeleteUiState()
}
