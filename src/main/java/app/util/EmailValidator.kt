package app.util

import android.util.Patterns

/** Checks of the account forms' input. */
object EmailValidator {
    /** Whether [email] has the form of an email address. */
    @JvmStatic
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
