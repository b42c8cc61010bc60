package app.ui6

import androidx.compose.runtime.Composer

import app.snackbar.SnackbarMessageContent
import app.coroutine.q_2
import app.ui4.c6_2
import app.ui4.t5_2
import u1.n_2

class SurfaceContent(val containerColor: Long, val contentColor: Long) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(dataArg: Any?, composerArg: Any?, changedArg: Any?) {
        val data = dataArg as t5_2
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When neither bit of mask 6 is set, it ORs in 4 or 2 from f(data), so afterwards at least
        // one of them is set.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(data)) 4 else 2)
        }
        // Here the mask is 0x13 against 18, unlike 0x11 against 16 in the slot renderer.
        if (composer.O(changed and 1, (changed and 0x13) != 18)) {
            val modifier = g0.c_2.y(q_2.a, 16)
            val content = n_2.c(-973060264, SnackbarMessageContent(data, 12), composer)
            c6_2.b(modifier, null, null, null, containerColor, contentColor, 0L, 0L, content, composer, 805306374, 414)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
