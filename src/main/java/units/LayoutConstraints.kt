/*
 * Local names for Compose's Constraints and Dp, with no added behaviour.
 */
package units

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

typealias LayoutConstraints = Constraints
typealias DpValue = Dp
