package app.lambdas

import android.content.Context
import app.animation.AnimationScope
import app.animation.AnimationVector1D
import app.composable.ComposableLambdaImpl
import app.detail.screen.SectionItemLambda
import app.dispatch.HashCombiner
import app.drawing.DrawScope
import app.editorial.LocationsSection
import app.editorial.PictogramSection
import app.formats.DateFormats
import app.ui2.IndexGetter
import app.lambda.LazyGridScope
import app.ui4.ScreenState2
import app.placement.DrawCanvas
import app.placement.DrawNode
import app.coroutine3.AnimatedState
import app.ui.theme.Image
import app.ui.theme.TintFilter
import kotlin.jvm.internal.Ref

class SwitchFunction1(
    val state: Any?,
    val scale: Float,
    val extra: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Same fields in a different parameter order.
     */
    constructor(scale: Float, state: Any?, extra: Any?, caseIndex: Int) : this(state, scale, extra, caseIndex)

    /**
     * Always builds case 1.
     */
    constructor(state: DrawCanvas, extra: ScreenState2, scale: Float) : this(state, scale, extra, 1)

    override fun invoke(p1: Any?): Any? {
        // Picks the behaviour from caseIndex. Any index of 5 or more uses the PictogramSection
        // branch.
        when (caseIndex) {
            0 -> {
                val state = this.state as SliderState
                val resetSelect = this.extra as (Float) -> Any?

                val millis = p1 as Long
                // Long.MIN_VALUE marks that no frame has been seen, so the first frame has zero
                // elapsed time.
                if (state.lastTime == Long.MIN_VALUE) {
                    state.lastTime = millis
                }
                val current = state.value
                val vector1D = AnimationVector1D(current)
                val nanos: Long
                // A scale of 0 uses the spec's full duration, so the animation jumps to its end
                // value in one frame.
                if (scale == 0f) {
                    nanos = state.animationSpec.getDurationNanos(
                        AnimationVector1D(current),
                        SliderState.velocityVector,
                        state.velocity,
                    )
                } else {
                    // Elapsed frame time is divided by scale. Example: 32 ms with scale 2 plays 16
                    // ms of the spec.
                    nanos = DateFormats.toNanos((millis - state.lastTime) / scale)
                }
                val playTime: Long = nanos
                // Each frame evaluates the spec from the current value over only the time since
                // the previous frame.
                val value: Float = (state.animationSpec.getValueFromNanos(
                    playTime,
                    vector1D,
                    SliderState.velocityVector,
                    state.velocity
                ) as AnimationVector1D).value
                state.velocity = state.animationSpec.getVelocityFromNanos(
                    playTime,
                    vector1D,
                    SliderState.velocityVector,
                    state.velocity
                ) as AnimationVector1D
                state.lastTime = millis
                val previous = state.value
                // The callback receives the change as old minus new, so a rising value gives a
                // negative amount.
                val feed = previous - value
                state.value = value
                resetSelect(feed)
            }
            1 -> {
                val item = this.state as DrawCanvas
                val screen = this.extra as ScreenState2
                val node = p1 as DrawNode
                val animatable = screen.scaleAnimatable
                // The animated value is preferred when present, otherwise scale is used. The
                // result is truncated to Int for x, with y fixed at 0.
                val offset = if (animatable != null) {
                    (animatable.currentValue as Number).toFloat()
                } else {
                    scale
                }
                DrawNode.drawAt(node, item, offset.toInt(), 0)
            }
            2 -> {
                val consumed = this.state as Ref.FloatRef
                val holder = this.extra as DecayHolder
                val anim = p1 as AnimationScope
                val limit = scale
                var low: Float
                // The animated value is capped toward the limit: at most limit when positive, at
                // least limit when negative, and always 0 when the limit is 0.
                if (limit > 0) {
                    val v = ((anim.valueState as AnimatedState).value as Number).toFloat()
                    low = if (v > limit) limit else v
                } else {
                    if (limit < 0) {
                        val v = ((anim.valueState as AnimatedState).value as Number).toFloat()
                        if (v < limit) {
                            low = limit
                        } else {
                            low = v
                        }
                    } else {
                        low = 0f
                    }
                }
                val high = low
                val delta: Float = high - consumed.element
                // The animation stops when the consumer trims the delta or the value was capped.
                // Example: limit 100, value 120 and consumed 60 give delta 40, and it stops
                // because the value was capped.
                val clamped = (holder.bounds as DeltaConsumer).clamp(delta)
                if (delta != clamped || high != ((anim.valueState as AnimatedState).value as Number).toFloat()) {
                    anim.stop()
                }
                // consumed advances by the full delta even when clamped is smaller.
                consumed.element += delta
            }
            3 -> {
                val paint = this.scale
                val item = this.state as Image
                val filter = this.extra as TintFilter

                val drawScope = p1 as DrawScope
                drawScope.beginDraw()
                val canvas = drawScope.canvasState
                val drawContext = canvas.canvas
                // The canvas state is saved before drawing and restored in finally, so a throw
                // during drawing still restores it.
                val save = drawContext.save()
                drawContext.surface().flush()
                try {
                    val transform = drawContext.target as com.soltebex.sdk.perf.rewardedvideo.a_2
                    transform.B(paint, 0.0f)
                    transform.x(0L, 45f)
                    canvas.drawImage(
                        item,
                        filter
                    )
                } finally {
                    HashCombiner.restoreCanvas(drawContext, save)
                }
            }
            4 -> {
                val destination = this.state as LocationsSection
                val letter = this.extra as (Any?) -> Any?
                val loc = p1 as LazyGridScope
                val edi = destination.locations
                // One grid item is added for each location, keyed by IndexGetter. Both section
                // branches use the same composable key.
                loc.items(edi.size,
                    IndexGetter(edi, 4),
                    ComposableLambdaImpl(-1117249557, SectionItemLambda(edi, scale, letter, 0), true)
                    )
            }
            else -> {
                val destination = this.state as PictogramSection
                val letter = this.extra as Context
                val lipe = p1 as LazyGridScope
                val edi = destination.pictograms
                lipe.items(edi.size,
                    IndexGetter(edi, 5),
                    ComposableLambdaImpl(-1117249557, SectionItemLambda(edi, scale, letter, 1), true)
                )
            }
        }
        return Unit
    }
}
