package app.account

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/** The listener of a clickable text link (the sign-up form's terms link): a tap calls [onClick]. */
class TermsLinkListener(private val onClick: () -> Unit) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        onClick()
    }
}
