/*
 * Draws a section heading inside a lazy-list item, choosing by kind among four titles from the
 * string resources tides, go_further, ephemeride and news_nautisme. Any other kind draws a 4dp
 * spacer instead. The item index passed in is not used. The companion holds five prebuilt
 * instances, one for each branch.
 */
package app.bulletin.ui2

import androidx.compose.runtime.Composer

import app.bulletin.components.BulletinComponents
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.composeValue
import app.compose.invokeComposable
import androidx.compose.ui.Modifier
import com.eldetra.component.bulletin.R.string

class SectionHeader(
    val kind: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override operator fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // (changed and 0x81) == 128 requires bit 7 set and bit 0 clear. With changed = 128
                // the title may skip while the composer is skipping, and with 129 or 0 it is
                // always drawn.
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BulletinComponents.sectionTitle(null, composer.composeValue { stringResource(string.tides) }, composer, 0)
                }
            }
            1 -> {
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BulletinComponents.sectionTitle(null, composer.composeValue { stringResource(string.go_further) }, composer, 0)
                }
            }
            2 -> {
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BulletinComponents.sectionTitle(null, composer.composeValue { stringResource(string.ephemeride) }, composer, 0)
                }
            }
            3 -> {
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BulletinComponents.sectionTitle(null, composer.composeValue { stringResource(string.news_nautisme) }, composer, 0)
                }
            }
            else -> {
                // Every kind other than 0 to 3, including negative values, lands here and draws a
                // spacer 4dp tall.
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val height = 4f
                    composer.invokeComposable { Spacer(Modifier.height(height.dp)) }
                }
            }
        }
    }

    /**
     * Each instance is stateless apart from its kind, so one shared object per heading can serve
     * any number of list items.
     */
    companion object {
        @JvmField
        val tides = SectionHeader(0)

        @JvmField
        val goFurther = SectionHeader(1)

        @JvmField
        val ephemeride = SectionHeader(2)

        @JvmField
        val newsNautisme = SectionHeader(3)

        // Small vertical gap instead of a title
        @JvmField
        val spacer = SectionHeader(4)
    }
}
