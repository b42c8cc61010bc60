package app.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/** A scroll position that semantics scroll-by actions move in [scope] (SwitchFunction2 case 0). */
class ScaleController(
    private val coroutineScope: CoroutineScope,
    override val animatable: Animatable<Offset, AnimationVector2D>
) : PositionOwner {
    fun scope(): CoroutineScope = coroutineScope
}
