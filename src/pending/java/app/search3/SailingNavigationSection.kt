package app.search3

import androidx.compose.runtime.Composer

import account.NavigationOptions
import com.eldetra.component.account.R
import app.ui5.d_2
import androidx.compose.runtime.MutableState

/** Sailing sections of the user navigation: [kind] 0 shows the sailing types, any other the sailing areas. */
class SailingNavigationSection(
    val options: NavigationOptions,
    val selectedItemState: MutableState,
    val kind: Int,
) : Function3<i0.b_2, Composer, Int, Unit> {

    override fun invoke(scope: i0.b_2, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when the flags read 16 with bit 0 clear.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val title = d_2.P(R.string.user_navigation_section_sailing_type, composer)
                    val types = options.sailingOptions().types
                    // Sailing types use renderer kind 2, which picks an icon by item id.
                    com.google.ads.interactivemedia.v3.impl.f_2.n(
                        null,
                        title,
                        types,
                        2,
                        u1.n_2.c(-978362918, NavigationItemRenderer(selectedItemState, 2), composer),
                        composer,
                        27648,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val title = d_2.P(R.string.user_navigation_section_sailing_area, composer)
                    val areas = options.sailingOptions().areas
                    // Sailing areas use renderer kind 1, which draws rows without an icon. The
                    // same selectedItemState marks the chosen entry.
                    com.google.ads.interactivemedia.v3.impl.f_2.n(
                        null,
                        title,
                        areas,
                        2,
                        u1.n_2.c(1601005787, NavigationItemRenderer(selectedItemState, 1), composer),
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
