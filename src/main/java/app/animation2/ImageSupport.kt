/*
 * Helpers for Compose screens: pointer-event loops for gesture handlers, outlined HTML text, and
 * remote images loaded with Coil. processOnMain is the loop a gesture detector runs inside its
 * pointer-input scope, passing each event to a callback such as runPendingActions. RemoteImage
 * fills in the placeholders of a URL template, builds a Coil request and picks the loading,
 * success and error slots from SlotLambdaDispatcher.
 */
package app.animation2

import android.text.Html
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import com.eldetra.component.article.utils.NumSite
import com.eldetra.component.sections.utils.Ope
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest

object ImageSupport {

    // Keeps reading pointer events while a pointer is pressed, stopping as soon as a change is consumed
    suspend fun AwaitPointerEventScope.processOnMain(
        block: (PointerEvent) -> Unit,
    ) {
        // Each pass waits for the next event, so the callback sees every event until the gesture
        // ends or another handler claims it.
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // The check runs before the callback, so an event already consumed by another handler
            // in the Main pass is never handed to the callback.
            if (event.changes.any { it.isConsumed }) {
                return
            }
            block(event)
            // The callback still receives the release event before the loop ends, because this
            // check follows the call.
            if (event.changes.none { it.pressed }) {
                return
            }
        }
    }

    // Consumes every change whose position moved
    fun runPendingActions(event: PointerEvent) {
        // Changes that did not move are left unconsumed, so other handlers can still act on them.
        event.changes.forEach { change ->
            if (change.positionChange() != Offset.Zero) {
                change.consume()
            }
        }
    }

    // HTML text drawn with a black outline under the filled text
    @Composable
    fun renderHtmlText(
        modifier: Modifier,
        text: String,
        color: Color,
        fontSize: TextUnit,
    ) {
        // The stroked copy is emitted first, so when the caller's layout stacks both texts, the
        // black outline sits beneath the coloured fill. The HTML is parsed to plain text, so
        // markup styling is dropped.
        Text(
            text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT).toString(),
            modifier = modifier,
            color = Color.Black,
            fontSize = fontSize,
            style = LocalTextStyle.current.copy(
                drawStyle = Stroke(width = 5.0f, miter = 10.0f, join = StrokeJoin.Round),
            ),
        )

        Text(
            text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT).toString(),
            modifier = modifier,
            color = color,
            fontSize = fontSize,
        )
    }

    // Coil image subcomposition; the URL is a template whose placeholders are filled in here
    @Composable
    fun RemoteImage(
        modifier: Modifier,
        url: String?,
        alignment: Alignment = Alignment.Center,
        alpha: Float = 1.0f,
        filterQuality: FilterQuality = FilterQuality.Low,
        width: Int,
        height: Int,
        operation: Ope = Ope.CROP,
        contentScale: ContentScale = ContentScale.Crop,
        content: @Composable BoxScope.(Boolean) -> Unit = SlotLambdaDispatcher.emptyContent,
    ) {
        // Widths of 840 dp or more select the tablet site id; for example, 600 dp selects the
        // phone id.
        val platform =
            if (LocalConfiguration.current.screenWidthDp >= 840) {
                NumSite.ANDROID_TABLET
            } else {
                NumSite.ANDROID_PHONE
            }
        // A null url stays null through the whole chain, and any placeholder missing from the
        // template is left unchanged. For example, width 300 turns "<>larg<>" into "300".
        val imageUrl = url
            ?.replace("<>numSite<>", platform.id.toString())
            ?.replace("<>larg<>", width.toString())
            ?.replace("<>haut<>", height.toString())
            ?.replace("<>qual<>", "100")
            ?.replace("<>habi<>", "300")
            ?.replace("<>fond<>", "000000")
            ?.replace("<>oper<>", operation.value.toString())
            ?.replace("<>offs<>", "0")
            ?.replace("<>exte<>", "jpg")
        val request = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .build()

        // The success slot draws the image first, then content(false) on top of it. The error slot
        // draws only content(true), so the Boolean tells the overlay whether loading failed.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = null,
            modifier = modifier.fillMaxSize(),
            loading = SlotLambdaDispatcher.loadingIndicator,
            success = {
                SubcomposeAsyncImageContent(contentScale = contentScale)
                content(false)
            },
            error = {
                content(true)
            },
            alignment = alignment,
            alpha = alpha,
            filterQuality = filterQuality,
        )
    }
}
