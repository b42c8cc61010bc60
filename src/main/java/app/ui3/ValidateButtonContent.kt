/*
 * A single shared row-slot body that shows the dialog_validate string resource as the button's
 * text.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.eldetra.component.bulletin.R

object ValidateButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int): Unit {
        // Skipping needs bit 4 set and bit 0 clear, so flags 16 or 18 may skip; the scope is never
        // read.
        if ((flags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The composable body is run with the caller's composer.
            @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
            (@Composable { Text(stringResource(R.string.dialog_validate)) } as Function2<Composer, Int, Unit>)
                .invoke(composer, 0)
        }
    }
}
