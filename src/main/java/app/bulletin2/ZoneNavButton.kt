package app.bulletin2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/**
 * The zone bulletin's composable lambdas that DatePickerLambdas wraps: the contents of the previous and next zone
 * buttons (forecastContent's left and right arrows) and an empty one.
 */
class ZoneNavButton private constructor(private val kind: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            1 -> composer.invokeComposable { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null) }
            2 -> composer.invokeComposable { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
            else -> Unit
        }
    }

    companion object {
        @JvmField val EMPTY = ZoneNavButton(0)
        @JvmField val PREVIOUS = ZoneNavButton(1)
        @JvmField val NEXT = ZoneNavButton(2)
    }
}
