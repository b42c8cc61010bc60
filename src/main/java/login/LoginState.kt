package login

/** State of the login screen: [ContinuationHolder] before any answer, [ErrorState] for a refusal. */
sealed interface LoginState

/** No login answer yet (also the state after a refusal was dismissed). */
object ContinuationHolder : LoginState

/** The server refused the login; [message] is its text, null when there was no reply. */
data class ErrorState(val message: String?) : LoginState

/** The server accepted the login (the session holds the account). */
object LoggedIn : LoginState
