/*
 * Adapts a section-type callback to the shared content lambda by adding the screen's header title
 * as a second argument, and skips the body when nothing changed. Either variant value takes the
 * same path.
 */
package app.bulletin.ui2

import androidx.compose.runtime.Composer

import app.bulletin.model.BulletinScreenState
import app.bulletin.model.SectionType


class SectionContent(
    @JvmField val content: androidx.compose.runtime.internal.ComposableLambda,
    @JvmField val state: BulletinScreenState,
    @JvmField val variant: Int,
) : Function3<SectionType, Composer, Int, Unit> {

    override fun invoke(
        banner: SectionType,
        composer: Composer,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                var dirty = changed
                // When the caller left bits 1 and 2 clear, the banner's state is unknown, so it is
                // compared here: 4 marks it changed and 2 marks it unchanged.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(banner)) 4 else 2)
                }
                // 0x13 keeps bits 0, 1 and 4. Only 18 = 2+16, meaning bit 0 is clear and the
                // banner is unchanged, allows a skip, and then only while composer.skipping is
                // true.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = state.header
                    // dirty and 0xe passes the banner's bits 1 to 3 on as content's changed flags.
                    content.invoke(banner, title, composer, dirty and 0xe)
                }
            }
            else -> {
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(banner)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = state.header
                    content.invoke(banner, title, composer, dirty and 0xe)
                }
            }
        }
    }
}
