/*
 * Holds the suspended state of a call into WeatherUtils.awaitStarted. On resume it stores the
 * result, sets label's sign bit and calls awaitStarted again with itself.
 */
package app.util2

import androidx.lifecycle.w_2
import app.weather.WeatherUtils
import kotlin.jvm.internal.j0_2

class ViewModelContinuation(completion: du.e_2<Any?>?) : fu.c_2(completion) {
    var owner: w_2? = null
    var dispatcher: j0_2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return WeatherUtils.awaitStarted(null, this)
    }
}
