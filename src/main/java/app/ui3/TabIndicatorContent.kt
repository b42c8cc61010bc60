/*
 * Forwards a tab-position list and a fixed index to TabIndicator, passing on only the caller's
 * flag bits 1 to 3 (mask 14).
 */
package app.ui3

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composer


class TabIndicatorContent(
    private val index: Int
) : Function3<List<*>, Composer, Int, Unit> {
    override fun invoke(list: List<*>, composer: Composer, flags: Int) {
        @Suppress("UNCHECKED_CAST")
        com.bumptech.glide.d_2.TabIndicator(list as List<TabPosition>, index, composer, flags and 14)
    }
}
