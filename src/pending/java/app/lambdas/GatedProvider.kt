/*
 * Forwards seek deltas to an AnimatableOffset only while enabled, returning zero otherwise.
 * readSeekOffset also returns 0 during a scroll; otherwise it dispatches the reversed axis delta
 * and converts back what was consumed.
 */
package app.lambdas

import nestedscroll.SeekSource
import units.Offset

class GatedProvider(
    @JvmField val source: AnimatableOffset,
    @JvmField var enabled: Boolean
) : SeekSource {
    override fun readSeekOffset(sourceType: Int, consumed: Long, available: Long): Long {
        if (!enabled) return 0L
        val offset = source
        val state = offset.state
        if (state.isScrollInProgress) return 0L
        val delta = offset.reverseIfNeeded(offset.toAxisValue(available))
        val consumedDelta = offset.reverseIfNeeded(state.dispatchRawDelta(delta))
        return offset.toOffsetValue(consumedDelta)
    }

    override suspend fun seekSuspend(consumed: Long, available: Long): Any? {
        val delta = if (enabled) {
            val seekOffset = source
            var remaining = 0L
            if (!seekOffset.isFlinging) {
                remaining = seekOffset.fling(available).packedValue
            }
            // While a fling is already running, nothing is flung, remaining stays 0, and all of
            // available is returned.
            Offset.subtract(available, remaining)
        } else {
            0L
        }
        return Offset(delta)
    }
}
