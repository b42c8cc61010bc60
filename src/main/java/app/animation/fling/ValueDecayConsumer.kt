/*
 * Subtracts each value it receives from the shared offset reference, then passes the new running
 * offset to onValue, so repeated calls accumulate into one shared total.
 */
package app.animation.fling

import kotlin.jvm.internal.Ref

class ValueDecayConsumer(
    val offset: Ref.FloatRef,
    val onValue: (Float) -> Unit,
    val kind: Int
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        when (kind) {
            0 -> {
                offset.element = offset.element - value
                onValue(offset.element)
            }
            else -> {
                offset.element = offset.element - value
                onValue(offset.element)
            }
        }
    }
}
