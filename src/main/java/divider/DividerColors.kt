package divider

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import theme.AppColors

/** The colour of the hourly table's dividers: the app's primary border colour (its emphasized one too). */
object DividerColors {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun color(composer: Composer, emphasized: Boolean, colors: AppColors): Color = colors.borders().primary()
}
