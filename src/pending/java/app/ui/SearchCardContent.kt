package app.ui

import androidx.compose.runtime.Composer

import com.zenvitix.marine.androidapp.activities.SearchActivity

class SearchCardContent(
    val titleResId: Int,
    val colors: z2.i_2,
    val subtitleResId: Int,
    val icon: i2.v_2?,
    val activity: SearchActivity,
    val query: String,
    val startTime: Long,
    val endTime: Long
) : Function3<g0.r_2, Composer, Int, Unit> {
    override fun invoke(columnScope: g0.r_2, composer: Composer, changed: Int) {
        var chFlags = changed
        // Bits 1-2 are filled only when the caller left them zero: 4 if composer.f(columnScope) is
        // true, else 2; e.g. changed 0 with f true gives 4.
        if (chFlags and 6 == 0) {
            chFlags = chFlags or if (composer.f(columnScope)) 4 else 2
        }
        if (composer.O(chFlags and 1, (chFlags and 0x13) != 18)) {
            a0.w_2.c(
                jh.b_2.v(titleResId, composer, 0),
                null,
                g0.e2_2.c,
                null,
                colors,
                0.0f,
                null,
                composer,
                440,
                104
            )
            val modifier = g0.c_2.y(b2.q_2.a, 20)
            val subContent = jh.b_2.v(subtitleResId, composer, 0)
            // With no icon the tint stays null and the subtitle text is drawn without a color
            // filter.
            val tintFilter = icon?.let { i2.o_2(it.a, 5) }
            a0.w_2.c(
                subContent,
                null,
                modifier,
                null,
                null,
                0.0f,
                tintFilter,
                composer,
                440,
                56
            )
            // Only bits 1-3 (mask 14) are forwarded, the flags describing columnScope.
            activity.SearchCardDetails(columnScope, query, startTime, endTime, composer, chFlags and 14)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
