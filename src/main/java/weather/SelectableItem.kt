package weather

import androidx.annotation.StringRes

/** An entry of a row of selectable choices, shown by its label. */
data class SelectableItem(@StringRes val labelRes: Int)
