/*
 * Draws a paging placeholder as a composable lambda whose variant is fixed by the shared companion
 * instances. Variants 1 and 2 draw a CircularProgressIndicator with 10dp padding. Variant 0 only
 * performs the skip check and emits nothing. Every variant skips its body when the masked change
 * bits equal 16 and the composer reports that it is skipping.
 */
package app.paging.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

class PlaceholderItem(
    val variant: Int
) : Function3<Any, Composer, Int, Unit> {

    companion object {
        @JvmField
        val ROW_ITEM = PlaceholderItem(0)

        @JvmField
        val BOX_ITEM = PlaceholderItem(1)

        @JvmField
        val DEFAULT_ITEM = PlaceholderItem(2)
    }

    /**
     * The value 0x51 masks the change bits read by the skip test; any other combination, or a
     * composer that is not skipping, falls through to drawing.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val boxPadding = Modifier.padding(10f.dp)
                    composer.invokeComposable { CircularProgressIndicator(boxPadding) }
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val defaultPadding = Modifier.padding(10f.dp)
                    composer.invokeComposable { CircularProgressIndicator(defaultPadding) }
                }
            }
        }
    }
}
