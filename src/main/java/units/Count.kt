package units

import androidx.compose.ui.unit.Dp

/**
 * Java-callable equality and text of androidx.compose.ui.unit.Dp for a raw float of dp: Dp is a
 * value class, whose members Java cannot name.
 */
object Count {
    @JvmStatic
    fun equal(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()
}
