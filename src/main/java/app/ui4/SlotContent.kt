package app.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** A slot whose content is laid out in a row: the row's content, run with the row scope. */
class SlotContent(@JvmField val content: Function3<RowScope, Composer, Int, Unit>)
