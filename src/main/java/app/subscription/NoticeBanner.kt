package app.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/** The labels of the subscription notices (restore, subscribe), called with an explicit Composer. */
object NoticeBanner {

    /**
     * A notice label: [text] at [fontSize] in [color], with [letterSpacing] (sp), on [background] when one is given
     * (0 is none), limited to [maxLines] (0 is no limit), in [style] when given; [onClick] makes it clickable.
     */
    @JvmStatic
    fun Label(
        text: String,
        modifier: Modifier?,
        letterSpacing: Float,
        fontSize: TextUnit,
        color: Color,
        background: Long,
        borderColor: Long,
        maxLines: Int,
        style: TextStyle?,
        onClick: (() -> Unit)?,
        composer: Composer,
        changed: Int
    ) {
        composer.startReplaceGroup(1375316862)
        var labelModifier = modifier ?: Modifier
        if (background != 0L) labelModifier = labelModifier.background(Color(background.toULong())).padding(horizontal = 8.dp, vertical = 4.dp)
        if (onClick != null) labelModifier = labelModifier.clickable(onClick = onClick)
        composer.invokeComposable {
            Text(
                text, labelModifier, color, fontSize,
                letterSpacing = TextUnit(letterSpacing, androidx.compose.ui.unit.TextUnitType.Sp).takeIf { letterSpacing != 0f } ?: TextUnit.Unspecified,
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                style = style ?: TextStyle.Default
            )
        }
        composer.endReplaceGroup()
    }
}
