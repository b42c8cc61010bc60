package app.search2

import androidx.compose.runtime.Composer

import app.ui.helpers.AppUtils

import androidx.compose.foundation.lazy.LazyItemScope


class EmptyItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
	override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
		// Skips only when the change bits match the pattern 16 and composer.skipping allows it.
		if (changed and 0x11 == 16 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			AppUtils.noResultContent(0, composer)
		}
	}
}
