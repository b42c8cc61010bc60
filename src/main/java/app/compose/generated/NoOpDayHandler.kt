/*
 * Supplies a Function3 over date, composer and change flags that does nothing, with seven shared
 * instances that differ only in _id.
 */
package app.compose.generated

import androidx.compose.runtime.Composer
import java.time.LocalDate
import kotlin.jvm.functions.Function3

class NoOpDayHandler(val _id: Int) :
  Function3<LocalDate, Composer, Int, Unit> {
  /**
   * Ignores every argument, so nothing is composed whichever instance is used.
   */
  override fun invoke(date: LocalDate, composer: Composer, changed: Int) {}

  companion object {
    val FIRST: NoOpDayHandler = NoOpDayHandler(0)

    val SECOND: NoOpDayHandler = NoOpDayHandler(1)

    val THIRD: NoOpDayHandler = NoOpDayHandler(2)

    val FOURTH: NoOpDayHandler = NoOpDayHandler(3)

    val FIFTH: NoOpDayHandler = NoOpDayHandler(4)

    val SIXTH: NoOpDayHandler = NoOpDayHandler(5)

    val SEVENTH: NoOpDayHandler = NoOpDayHandler(6)
  }
}
