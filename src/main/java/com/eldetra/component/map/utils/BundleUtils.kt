package com.eldetra.component.map.utils

import android.os.Bundle
import android.util.Log
import com.eldetra.component.map.data.model.Credentials

/**
 * Function to get map credentials from the [Bundle]
 * @return [Credentials] if credentials are found, else [null]
 */
fun Bundle.getCredentials() : Credentials? {
    val login = getString("com.eldetra.component.map.login")
    val password = getString("com.eldetra.component.map.password")
    // Blank values count as missing. Login is checked first, so when both are absent only the
    // login message is logged.
    return if (login.isNullOrBlank()) {
        Log.i("MapCredentials", "Login not found")
        null
    } else if (password.isNullOrBlank()) {
        Log.i("MapCredentials", "Password not found")
        null
    } else {
        Log.i("MapCredentials", "Found")
        Credentials(login, password)
    }
}
