package app.ui.misc

import androidx.compose.runtime.Composer
import app.ui.actions.HeaderSection

/**
 * The screen header: the title and subtitle column, or the app logo when both are blank (the header body of
 * [HeaderSection]), on the caller's composer.
 */
object HeaderText {
    @JvmStatic
    fun render(title: String?, subtitle: String?, composer: Composer) {
        HeaderSection(title, subtitle, 2, 0.toByte()).invoke(composer, 0)
    }
}
