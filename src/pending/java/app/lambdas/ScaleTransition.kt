/*
 * Wraps two short coroutine bodies that never suspend, chosen by kind. Kind 0 scrolls a Scroller
 * by scale and stores the result in a FloatRef. Kind 1 rounds scale to whole pixels with a
 * ScreenDensity and writes them into a SizeHolder's snapshot value. invoke makes a fresh instance
 * through create and runs it at once with a success result, always returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import runtime.SnapshotValue
import sizing.SizeHolder
import unit.ScreenDensity

class ScaleTransition : SuspendLambda, Function2<Any?, Any?, Any?> {
    val kind: Int
    var source: Any? = null
    val target: Any?
    val scale: Float

    constructor(source: ScreenDensity, target: SizeHolder, scale: Float, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        this.source = source
        this.target = target
        this.scale = scale
    }

    /**
     * Kind 0 receives its Scroller later, as the value that create stores into source.
     */
    constructor(target: Ref.FloatRef, scale: Float, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        this.target = target
        this.scale = scale
    }

    /**
     * Kind 0 keeps value as the Scroller in source. Kind 1 ignores value and rebuilds from the
     * stored density, holder and scale, so only the cast in invoke checks that value is a
     * CoroutineScope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> ScaleTransition(target as Ref.FloatRef, scale, completion as Continuation<Any?>).also { it.source = value }
            else -> ScaleTransition(source as ScreenDensity, target as SizeHolder, scale, completion as Continuation<Any?>)
        } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                (create(p1 as Scroller, p2 as Continuation<*>) as ScaleTransition).invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as ScaleTransition).invokeSuspend(Result.success(Unit))
                Unit
            }
        }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val done = Unit
        return when (kind) {
            0 -> {
                // getOrThrow rethrows a failure passed to invokeSuspend before any scrolling
                // happens.
                result.getOrThrow()
                val animatable = source as Scroller
                val state = target as Ref.FloatRef
                state.element = animatable.scroll(scale)
                done
            }
            else -> {
                result.getOrThrow()
                val density = source as ScreenDensity
                val holder = target as SizeHolder
                // roundToPx turns scale into whole pixels, which are then stored through the
                // SnapshotValue held in holder.pixels.
                val px = density.roundToPx(scale)
                (holder.pixels as SnapshotValue).setValue(px)
                done
            }
        }
    }
}
