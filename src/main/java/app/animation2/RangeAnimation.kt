package app.animation2

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Runs the offset animation from `from` to `to` in its own coroutine scope.
class RangeAnimation(
    private val owner: ContentZoomState,
    private val from: Offset,
    private val target: Float,
    private val to: Offset,
    private val duration: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // coroutineScope suspends until everything launched in it finishes, so the caller resumes
        // only after the fling ends.
        coroutineScope(FlingLaunchJob(owner, target, to, duration, from, null))
    }
}
