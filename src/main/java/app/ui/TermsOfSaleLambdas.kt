package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Composable slots shared by the web-page screens (terms of use, privacy policy, terms of sale,
 * web view).
 */
object TermsOfSaleLambdas {

    /** Content of the top bar's back button: the back arrow. */
    @JvmField
    val buttonContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
}
