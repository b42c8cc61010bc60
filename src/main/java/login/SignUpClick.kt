package login

import androidx.compose.runtime.MutableState

/**
 * The sign-up button's click: hands the typed email and password to [onSignUp]. [kind] tells which
 * form built it (1: the sign-up form).
 */
class SignUpClick(
    private val onSignUp: (String, String) -> Unit,
    private val email: MutableState<String>,
    private val password: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSignUp(email.value, password.value)
    }
}
