/*
 * Subclass of e.x_2, created with the enabled flag. a, c and d each launch a coroutine in
 * settings, where c and d pass backEvent with a final 0 or 1. b calls onCancel directly.
 */
package app.ui4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoroutineBackCallback(
    enabled: Boolean,
    @JvmField val settings: CoroutineScope,
    @JvmField val scope: y.c_2,
    @JvmField val onCancel: a0.t2_2,
) : e.x_2(enabled) {

    override fun a() {
        settings.launch(block = a0.u0_2(16, null, this) as suspend CoroutineScope.() -> Unit)
    }

    override fun b() {
        onCancel.invoke()
    }

    override fun c(backEvent: e.a_2) {
        settings.launch(block = h1.f2_2(this, backEvent, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    override fun d(backEvent: e.a_2) {
        settings.launch(block = h1.f2_2(this, backEvent, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
