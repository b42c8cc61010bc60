/*
 * Gathers Compose pieces for the app's screens, each taking its data and callbacks as parameters;
 * callers own the snackbar host state and handle clicks and calls. Apart from the remembered
 * loader drawable and the embedded WebView, nothing here holds state. ExternalLinkButton differs
 * in form: it is a plain static function that receives the Composer and changed flags and opens
 * and closes its own group around the content.
 */
package app.ui6

import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.components.ActionButton
import app.pressure.NoticeType
import app.ui.theme.AppTheme
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.zenvitix.marine.androidapp.R

object UiComposables {

    /** A link to an external page whose address is [label]: the address as a link text, opened by a tap. */
    @JvmStatic
    fun ExternalLinkButton(modifier: Modifier, label: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The start call must stay paired with endReplaceGroup below; the content lambda runs
        // between them with this composer and a changed value of 0 rather than the caller's
        // changed flags.
        composer.startReplaceGroup(-2013931587)
        (@Composable {
            androidx.compose.material3.Text(
                androidx.compose.ui.text.buildAnnotatedString {
                    // pushLink opens a URL link span that pop closes after the label, so the whole
                    // visible text is the link and its target equals the text.
                    pushLink(androidx.compose.ui.text.LinkAnnotation.Url(label)); append(label); pop()
                },
                modifier,
            )
        } as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
        composer.endReplaceGroup()
    }

    @Composable
    fun NoticeBanner(hostState: SnackbarHostState, modifier: Modifier = Modifier, type: NoticeType) {
        // Container and content colors per notice type
        val (containerColor, contentColor) = when (type) {
            // The when is an expression, so it must cover every NoticeType; adding a type needs a
            // new color pair here. Both current types use white content.
            NoticeType.INFO -> Color(0xFFA1BF32) to Color.White
            NoticeType.ERROR -> Color(0xFFF8AF3C) to Color.White
        }
        // The host shows whatever snackbar the caller posts to hostState, styled with the chosen
        // colors.
        SnackbarHost(hostState = hostState, modifier = modifier) { data ->
            Snackbar(snackbarData = data, containerColor = containerColor, contentColor = contentColor)
        }
    }

    @Composable
    fun LoaderAnimation(modifier: Modifier = Modifier) {
        val context = LocalContext.current
        // Keyed on context, the drawable is loaded once per context instead of on every
        // recomposition; a null from getDrawable reaches the painter as is.
        val drawable = remember(context) { ContextCompat.getDrawable(context, R.drawable.loader_animation) }
        // Crop inside wrapContentSize fills the given bounds and clips any overflow.
        Image(
            painter = rememberDrawablePainter(drawable),
            contentDescription = null,
            modifier = modifier.wrapContentSize(),
            contentScale = ContentScale.Crop
        )
    }

    @Composable
    fun NoConnectionScreen(onCallClicked: (String) -> Unit) {
        // Read once so the number passed to onCallClicked is the same resource string shown on the
        // button.
        val callNumber = stringResource(R.string.no_connexion_call_number)
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.padding(horizontal = 48.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = stringResource(R.string.no_connexion_title), style = AppTheme.typography.title)
                Text(text = stringResource(R.string.no_connexion_message), style = AppTheme.typography.body)
                Icon(
                    painter = painterResource(R.drawable.mode_deco_img_hublot),
                    contentDescription = null,
                    modifier = Modifier.padding(vertical = 32.dp)
                )
                Text(text = stringResource(R.string.no_connexion_call), style = AppTheme.typography.body)
                // The click only hands the number to the caller, which decides how to place the
                // call.
                Button(onClick = { onCallClicked(callNumber) }) {
                    Text(text = stringResource(R.string.no_connexion_call_number))
                }
                Text(text = stringResource(R.string.no_connexion_price))
            }
        }
    }

    @Composable
    fun ActionButtonSample() {
        // Both the click handler and the content are empty, so the button shows nothing and does
        // nothing.
        ActionButton(onClick = {}) {
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ReportTopBar(
        title: String? = null,
        subtitle: String? = null,
        navigationIcon: @Composable () -> Unit,
        actions: @Composable RowScope.() -> Unit = {}
    ) {
        // The Box lets the background image fill exactly the bar's area beneath a transparent
        // TopAppBar, so the image shows through.
        Box(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(R.drawable.report_toolbar_bg),
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )
            // A second image is painted over the bar's own area aligned top-end, on top of the
            // background, and all content colors are white.
            TopAppBar(
                title = {
                    Column {
                        // Each line is omitted when null; with both null the title slot is an
                        // empty column.
                        if (title != null) Text(text = title)
                        if (subtitle != null) Text(text = subtitle)
                    }
                },
                modifier = Modifier.paint(
                    painterResource(R.drawable.header_img_soleil),
                    alignment = Alignment.TopEnd
                ),
                navigationIcon = navigationIcon,
                actions = actions,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    navigationIconContentColor = Color.White,
                    titleContentColor = Color.White,
                    actionIconContentColor = Color.White
                )
            )
        }
    }

    // Draws the text twice: first as an outline, then filled on top.
    @Composable
    fun StrokedText(
        text: String,
        modifier: Modifier = Modifier,
        strokeWidth: Float = 5f,
        textColor: Color,
        strokeColor: Color,
        fontSize: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        onTextLayout: (TextLayoutResult) -> Unit = {},
        style: TextStyle = LocalTextStyle.current
    ) {
        // Both Texts share the box's top-start corner and identical layout parameters, so the fill
        // lands exactly over the outline; onTextLayout is called once for each of the two layouts.
        BoxWithConstraints(modifier = modifier) {
            // The Stroke draw style outlines the glyphs with strokeWidth given in pixels.
            Text(
                text = text,
                color = strokeColor,
                fontSize = fontSize,
                lineHeight = lineHeight,
                maxLines = maxLines,
                onTextLayout = onTextLayout,
                style = style.copy(drawStyle = Stroke(width = strokeWidth))
            )
            Text(
                text = text,
                color = textColor,
                fontSize = fontSize,
                lineHeight = lineHeight,
                maxLines = maxLines,
                onTextLayout = onTextLayout,
                style = style
            )
        }
    }

    @Composable
    fun WebContent(modifier: Modifier, url: String) {
        // factory builds the WebView once for this node; update runs after creation and again when
        // the captured url changes, calling loadUrl each time, which reloads the page.
        AndroidView(
            factory = { context -> WebView(context) },
            modifier = modifier,
            update = { view -> view.loadUrl(url) }
        )
    }

    /** The content of a top bar's navigation button: the back arrow. */
    @JvmField
    val topBarIconContent: @Composable () -> Unit = {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, null)
    }
}
