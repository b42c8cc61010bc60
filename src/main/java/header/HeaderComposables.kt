package header

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.ui.widgets.ComposeWidgets

/** The account screens' header, as account.ui.AccountComposableLambdas (body 7) restarts it on its explicit composer. */
object HeaderComposables {
    /** The brand header across the width (the account forms' header, ComposeWidgets.header). */
    @JvmStatic
    fun Header(changed: Int, composer: Composer) {
        composer.invokeComposable { ComposeWidgets.header(null) }
    }
}
