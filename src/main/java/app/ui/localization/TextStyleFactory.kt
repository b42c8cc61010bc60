package app.ui.localization

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.ui.theme.colorCategoryTitle
import com.zenvitix.marine.androidapp.ui.theme.color_gris_2

/**
 * The initialisers of [FontResources]' lazy text styles, in their declaration order: 3 the category title (13 sp
 * bold), 4 the info text (14 sp), 5 the app bar title (white, 20 sp roboto light, centred).
 */
class TextStyleFactory(private val kind: Int) : () -> TextStyle {
    override fun invoke(): TextStyle = when (kind) {
        3 -> TextStyle(color = colorCategoryTitle, fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default, textAlign = TextAlign.Left)
        4 -> TextStyle(color = color_gris_2, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default, textAlign = TextAlign.Left)
        else -> TextStyle(color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Normal, fontFamily = FontResources.robotoLight, textAlign = TextAlign.Center)
    }
}
