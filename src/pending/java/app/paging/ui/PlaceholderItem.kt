package app.paging.ui

import layout.Padding
import material.ProgressIndicators
import app.coroutine.ModifierCompanion
import runtime.GroupComposer

/**
 * Shared item content chosen by variant. The three companion instances differ only in which branch
 * of invoke runs.
 */
class PlaceholderItem(
    val variant: Int
) : Function3<Any, GroupComposer, Int, Unit> {

    companion object {
        @JvmField
        val ROW_ITEM = PlaceholderItem(0)

        @JvmField
        val BOX_ITEM = PlaceholderItem(1)

        @JvmField
        val DEFAULT_ITEM = PlaceholderItem(2)
    }

    override fun invoke(scope: Any, composer: GroupComposer, changed: Int) {
        when (variant) {
            // Variant 0 never draws anything. It only skips the group when the flags and the
            // composer allow it.
            0 -> {
                if ((changed and 0x51) == 16 && composer.canSkip()) {
                    composer.skipGroup()
                }
            }
            1 -> {
                if ((changed and 0x51) == 16 && composer.canSkip()) {
                    composer.skipGroup()
                } else {
                    val boxPadding = Padding.all(ModifierCompanion.INSTANCE, 10f)
                    ProgressIndicators.circular(
                        boxPadding,
                        0L, 0f, 0L, 0,
                        composer, 6, 30
                    )
                }
            }
            else -> {
                // Every variant other than 0 and 1 lands here and draws the same padded progress
                // indicator as variant 1.
                if ((changed and 0x51) == 16 && composer.canSkip()) {
                    composer.skipGroup()
                } else {
                    val defaultPadding = Padding.all(ModifierCompanion.INSTANCE, 10f)
                    ProgressIndicators.circular(
                        defaultPadding,
                        0L, 0f, 0L, 0,
                        composer, 6, 30
                    )
                }
            }
        }
    }
}
