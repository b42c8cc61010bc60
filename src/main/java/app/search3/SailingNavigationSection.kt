/*
 * Renders one of two sailing filter sections as a lazy list item. Kind 0 lists the keys of
 * sailingOptions() as sailing types, and any other kind lists its labels as areas. Every row is
 * drawn by NavigationItemRenderer over the same selectedItemState, with kind 2 for types and kind
 * 1 for areas.
 */
package app.search3

import androidx.compose.runtime.Composer

import account.NavigationOptions
import com.eldetra.component.account.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.stringResource
import app.compose.composeValue
import androidx.compose.runtime.MutableState

/** Sailing sections of the user navigation: [kind] 0 shows the sailing types, any other the sailing areas. */
class SailingNavigationSection(
    val options: NavigationOptions,
    val selectedItemState: MutableState<Any?>,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when bit 4 of changed is set, bit 0 is clear and the composer is
                // skipping.
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val title = composer.composeValue { stringResource(R.string.user_navigation_section_sailing_type) }
                    val types = options.sailingOptions().keys
                    // Renderer kind 2 adds an icon for the ids 1 and 2.
                    com.google.ads.interactivemedia.v3.impl.f_2.n(
                        null,
                        title,
                        types,
                        2,
                        composer.composeValue { rememberComposableLambda(-978362918, true, NavigationItemRenderer(selectedItemState, 2)) },
                        composer,
                        27648,
                    )
                } else {
                    // Keeps the rows from the previous pass.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val title = composer.composeValue { stringResource(R.string.user_navigation_section_sailing_area) }
                    val areas = options.sailingOptions().labels
                    // Renderer kind 1 draws rows without an icon.
                    com.google.ads.interactivemedia.v3.impl.f_2.n(
                        null,
                        title,
                        areas,
                        2,
                        composer.composeValue { rememberComposableLambda(1601005787, true, NavigationItemRenderer(selectedItemState, 1)) },
                        composer,
                        27648,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
