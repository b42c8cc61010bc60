package app.detail.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldetra.component.sections.R
import com.eldetra.component.sections.data.model.section.SectionMediaContent
import html.renderHtmlText
import theme.LocalScreenColors

@Composable
fun BoxScope.MediaItemContent(
    isVideo: Boolean,
    media: SectionMediaContent,
    isLoaded: Boolean
) {
    // When isLoaded is false nothing is composed, so the parent Box shows only its own content.
    if (isLoaded) {
        if (isVideo) {
            // shadow with clip = true clips to the circle before the background is drawn, so the
            // 35% black fill stays round; the 10dp padding is the space between that circle and
            // the icon.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .shadow(8.dp, CircleShape, clip = true)
                    .background(Color.Black.copy(alpha = 0.35f), CircleShape)
                    .padding(10.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_play_circle),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        } else {
            // Modifier order matters here: the first 5dp padding is an outer margin from the
            // corner, then the clip and background apply, and the final 8dp padding is the inner
            // space around the icon.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(5.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(LocalScreenColors.current.secondaryColor, RectangleShape)
                    .padding(8.dp)
            ) {
                // The icon is tinted with mediaExpandBackgroundColor, while the box behind it uses
                // secondaryColor.
                Image(
                    painter = painterResource(R.drawable.ic_section_expand),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(LocalScreenColors.current.mediaExpandBackgroundColor)
                )
            }

            media.copyright?.let { copyright ->
                renderHtmlText(
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp),
                    copyright,
                    Color.White,
                    13.sp
                )
            }
        }
    }
}
