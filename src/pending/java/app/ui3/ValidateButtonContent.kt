package app.ui3

import androidx.compose.runtime.Composer

import app.layout.ButtonScope
import app.ui4.AlertDialog2
import app.ui5.UiHelpers
import com.eldetra.component.bulletin.R

/**
 * Renders the validate label as the button body. Skips when bits 17 read as 16 and the composer is
 * skipping, reusing the last output.
 */
object ValidateButtonContent : Function3<ButtonScope, Composer, Int, Unit> {
    override fun invoke(scope: ButtonScope, composer: Composer, flags: Int): Unit {
        if ((flags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AlertDialog2.text(
                UiHelpers.stringResource(
                    R.string.dialog_validate, composer
                ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
            )
        }
    }
}
