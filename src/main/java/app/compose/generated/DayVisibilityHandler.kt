/*
 * Conditionally composes DateLabel for a date, acting as a three-argument function of date,
 * composer and change flags.
 */
package app.compose.generated

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import java.time.LocalDate
import kotlin.jvm.functions.Function3

class DayVisibilityHandler(
  val visible: Boolean,
  val _id: Int,
) : Function3<LocalDate, Composer, Int, Unit> {
  override fun invoke(date: LocalDate, composer: Composer, changed: Int) {
    // _id 0 composes when visible is false; every other _id composes when it is true.
    when (this._id) {
      0 -> if (!visible) {
        composer.invokeComposable { DateLabel(date = date) }
      }
      else -> if (visible) {
        composer.invokeComposable { DateLabel(date = date) }
      }
    }
  }
}
