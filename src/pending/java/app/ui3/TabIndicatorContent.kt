package app.ui3

import androidx.compose.runtime.Composer


class TabIndicatorContent(
    private val index: Int
) : Function3<List<*>, Composer, Int, Unit> {
    override fun invoke(list: List<*>, composer: Composer, flags: Int) {
        // Only bits 14 of the caller's flags are forwarded; the rest are dropped.
        com.bumptech.glide.d_2.c(list, index, composer, flags and 14)
    }
}
