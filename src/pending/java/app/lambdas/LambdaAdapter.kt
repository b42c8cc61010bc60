/*
 * Adapts a no-argument block to a one-argument function, with kind naming the argument type. The
 * argument is cast, so a wrong type throws ClassCastException, and it is then ignored, except in
 * kind 2, which hands the block's number as a Float to LayerScope.update.
 */
package app.lambdas

import event.Event
import geometry.Point
import graphics.LayerScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import pointer.PointerChange
import unit.ScreenDensity

class LambdaAdapter(
    val kind: Int,
    val block: Function0<*>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as PointerChange
                block()
                Unit
            }
            1 -> {
                p1 as Event
                block()
            }
            2 -> {
                (p1 as LayerScope).update((block() as Number).toFloat())
                Unit
            }
            3 -> {
                p1 as Throwable
                block()
                Unit
            }
            4 -> {
                p1 as Point
                block()
                Unit
            }
            // Kinds 1, 5 and the default return the block's value: as is, as a Float, or as a
            // Point. The other kinds return Unit.
            5 -> {
                p1 as Float
                (block() as Number).toFloat()
            }
            else -> {
                p1 as ScreenDensity
                block() as Point
            }
        }
}
