package app.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

object AnimationHelper {
    /** Animates [animatable] by a packed offset: x's float bits in the high 32 bits, y's in the low 32. */
    suspend fun animateBy(animatable: Animatable<Offset, AnimationVector2D>, packedOffset: Long) {
        val delta = Offset(Float.fromBits((packedOffset shr 32).toInt()), Float.fromBits(packedOffset.toInt()))
        animatable.animateTo(animatable.value + delta)
    }
}
