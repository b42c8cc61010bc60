package app.compose.generated

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

/**
 * Slot lambdas composing the hourly row.
 *
 * Slot signatures are erased to their `Function` arity only; call sites cast to the expected
 * lambda shape.
 */
data class HourlyRowSlots(
  val legendStickyHeader: Function2<*, *, *>,
  val legendStickyFooter: Function2<*, *, *>,
  val contentStickyHeader: Function3<*, *, *, *>,
  val contentScrollingStickyHeader: Function3<*, *, *, *>,
  val contentStickyFooter: Function3<*, *, *, *>,
  val legend: Function4<*, *, *, *, *>,
  val content: Function4<*, *, *, *, *>,
)
