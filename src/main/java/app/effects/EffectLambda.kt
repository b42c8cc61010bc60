package app.effects

import androidx.compose.runtime.Recomposer.State
import app.runtime.Recomposer
import kotlinx.coroutines.CancellationException

/**
 * Completion handler of a job, chosen by [kind]. Kind 12: the recomposer's runner job has ended,
 * so the shutdown started when its effect job completed with [cause] is finished.
 */
class EffectLambda(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val cause: Any?) : Function1<Throwable?, Unit> {

    override fun invoke(runnerJobCause: Throwable?) {
        when (kind) {
            12 -> {
                val recomposer = target as Recomposer
                val throwable = cause as Throwable?
                synchronized(recomposer.lock) {
                    // The effect job's cause is kept; a runner failure other than cancellation is
                    // attached to it as suppressed.
                    recomposer.closeCause = throwable?.apply {
                        runnerJobCause?.takeIf { it !is CancellationException }?.let { addSuppressed(it) }
                    }
                    recomposer.stateFlow.value = State.ShutDown
                }
            }
            else -> throw IllegalArgumentException("EffectLambda kind $kind")
        }
    }
}
