package app.bulletin.ui2

import androidx.compose.runtime.Composer

import app.bulletin.components.BulletinComponents
import app.data.dao.LazyItemScope
import app.resources.Strings
import app.ui.layout.LayoutModifiers
import app.ui.layout.SizeModifiers
import app.coroutine.ModifierCompanion
import com.eldetra.component.bulletin.R.string

/**
 * Stateless header row for the bulletin list. kind picks the title, and every kind from 4 up gives
 * a spacer.
 */
class SectionHeader(
    val kind: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override operator fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when the masked flags equal 128 and the composer allows
                // skipping.
                if ((changed and 0x81) == 128 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The title text comes from the tides resource and is read through the
                    // composer.
                    BulletinComponents.sectionTitle(null, Strings.stringResource(string.tides, composer), composer, 0)
                }
            }
            1 -> {
                if ((changed and 0x81) == 128 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    BulletinComponents.sectionTitle(null, Strings.stringResource(string.go_further, composer), composer, 0)
                }
            }
            2 -> {
                if ((changed and 0x81) == 128 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    BulletinComponents.sectionTitle(null, Strings.stringResource(string.ephemeride, composer), composer, 0)
                }
            }
            3 -> {
                if ((changed and 0x81) == 128 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    BulletinComponents.sectionTitle(null, Strings.stringResource(string.news_nautisme, composer), composer, 0)
                }
            }
            else -> {
                // Any kind outside 0 to 3 lands here and draws a 4-unit gap instead of a title.
                if ((changed and 0x81) == 128 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val height = 4f
                    LayoutModifiers.spacer(SizeModifiers.height(ModifierCompanion.INSTANCE, height), composer)
                }
            }
        }
    }

    /**
     * These shared instances hold nothing beyond kind. The same object can serve every list that
     * uses them, with no allocation per item.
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
