package app.account

/**
 * The sign-up form's state (SignUpViewModel.state): RequestQueueManager before anything is sent, SignUpSuccess once
 * the account is created, SignUpError with the message to show when it is not.
 */
sealed interface SignUpState

/** The account was created: the screen goes on (AccountScreen's onRegisterComplete). */
object SignUpSuccess : SignUpState

/** The account was not created; [message] is shown in a dialog, whose dismissal resets the state. */
data class SignUpError(val message: String) : SignUpState
