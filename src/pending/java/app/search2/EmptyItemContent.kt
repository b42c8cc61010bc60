package app.search2

import app.ui.helpers.AppUtils

import app.data.dao.b_2

import app.coroutine3.p_2

class EmptyItemContent : Function3<b_2, p_2, Int, Unit> {
	override fun invoke(scope: b_2, composer: p_2, changed: Int) {
		// Skips only when the change bits match the pattern 16 and composer.A() allows it.
		if (changed and 0x11 == 16 && composer.A()) {
			composer.R()
		} else {
			AppUtils.showNoResults(0, composer)
		}
	}
}
