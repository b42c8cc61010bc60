/*
 * Animates the owner's animatable by an (x, y) pair packed into one Long, with x high and y low.
 */
package app.lambdas

class PositionUpdateCoroutine(
    private val owner: PositionOwner,
    private val x: Float,
    private val y: Float
) {
    suspend fun run() {
        AnimationHelper.animateBy(
            owner.animatable,
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        )
    }
}
