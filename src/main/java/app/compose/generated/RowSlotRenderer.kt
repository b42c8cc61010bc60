/*
 * Renders an HourLabel through an untyped four-argument function; only _id 0 composes anything,
 * and the companion holds five shared instances.
 */
package app.compose.generated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function4
import forecast.HourItem
import app.compose.invokeComposable

class RowSlotRenderer(val _id: Int) : Function4<Any, Any, Any, Any, Unit> {
  override fun invoke(receiver: Any, value: Any, composer: Any, changed: Any) {
    when (this._id) {
      // Casts composer to Composer and value to HourItem; arguments of other types throw a
      // ClassCastException.
      0 -> (composer as Composer).invokeComposable { HourLabel(hour = value as HourItem) }
    }
  }

  companion object {
    val FIRST: RowSlotRenderer = RowSlotRenderer(0)

    val SECOND: RowSlotRenderer = RowSlotRenderer(1)

    val THIRD: RowSlotRenderer = RowSlotRenderer(2)

    val FOURTH: RowSlotRenderer = RowSlotRenderer(3)

    val FIFTH: RowSlotRenderer = RowSlotRenderer(4)
  }
}
