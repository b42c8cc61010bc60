package app.purchase

import android.text.TextUtils
import androidx.lifecycle.c1
import app.dispatch.ScopedSuspendLambda
import app.flow.MappedFlow
import c3.h_2
import com.google.ads.interactivemedia.v3.impl.f_2
import f0.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.coroutine3.w0_2
import app.channel.codec.d0_2
import app.channel.codec.g_2
import app.channel.codec.l0_2
import o0.g0_2
import r3.p_2
import z0.u0_2

/**
 * Runs one of three bodies chosen by kind. owner is cast to a different type in each branch, so a
 * mismatched kind and owner throws ClassCastException.
 */
class SuspendTask(
    private val kind: Int,
    private val force: Boolean,
    private val owner: Any,
) {

    suspend fun run() {
        when (kind) {
            0 -> {
                val vm = owner as UserViewModel
                // first() takes one emission and stops collecting, so later userData updates are
                // not seen here.
                val result = MappedFlow(vm.userData, 22).first() as String?
                if (!force && !TextUtils.isEmpty(result)) {
                    // TextUtils.isEmpty treats null as empty, so a missing value leads to
                    // ErrorEvent, the same as force.
                    c1.i(vm).launch(block = ScopedSuspendLambda(15, null, vm) as suspend CoroutineScope.() -> Unit)
                } else vm.mutableState.i(ErrorEvent)
            }

            1 -> {
                val state = owner as w0_2
                if (!force) {
                    state.setValue(false)
                    return
                }
                // Forced, the state stays true for 2000 ms before resetting; otherwise it is reset
                // at once.
                state.setValue(true)
                delay(2000L)
                state.setValue(false)
            }

            else -> {
                val penalty = owner as u0_2
                var timer: g_2? = null
                if (!l0_2.c(penalty.p().b)) {
                    if (penalty.f !is p_2) {
                        val s = penalty.p()
                        timer = f_2.F(s)
                        if (force) {
                            val result = penalty.p()
                            val value = l0_2.e(result.b)
                            val mapEvent = u0_2.g(
                                penalty.p().a,
                                d0_2.b(value, value)
                            )
                            penalty.c.invoke(mapEvent)
                            penalty.s(g0_2.None)
                        }
                    }
                }
                // timer is set only when both checks above pass. The request is skipped when h is
                // null.
                if (timer != null) {
                    val h = penalty.h
                    if (h != null) {
                        val requestOrNull = b_2.a(timer)
                        (h as h_2).a(requestOrNull)
                    }
                }
            }
        }
    }
}
