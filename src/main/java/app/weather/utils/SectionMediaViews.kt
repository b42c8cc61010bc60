package app.weather.utils

import android.content.Context
import android.text.Html
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.eldetra.component.sections.data.model.section.SectionMediaContent
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

/**
 * The web view of [EmbedView]: it loads the embed [url] and hands a full-screen view that the page opens (a video
 * going full screen) to [onViewCreated], and null when the page leaves full screen.
 */
@Suppress("UNCHECKED_CAST")
fun embedWebViewFactory(url: String, onViewCreated: Function1<*, *>): (Context) -> View = { context ->
    val callback = onViewCreated as (View?) -> Unit
    WebView(context).apply {
        settings.javaScriptEnabled = true
        webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View?, customViewCallback: CustomViewCallback?) {
                callback(view)
            }

            override fun onHideCustomView() {
                callback(null)
            }
        }
        loadUrl(url)
    }
}

/** Reloads the embed web view when its [url] changed. */
fun embedWebViewUpdate(url: String): (View) -> Unit = { view ->
    val webView = view as WebView
    if (webView.url != url) {
        webView.loadUrl(url)
    }
}

/** The text view of a media caption, in [color] (a packed Compose colour). */
fun captionTextFactory(color: Long): (Context) -> View = { context ->
    TextView(context).apply { setTextColor(Color(color.toULong()).toArgb()) }
}

/** Shows the caption [html] in its text view. */
fun captionTextUpdate(html: String): (View) -> Unit = { view ->
    (view as TextView).text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
}

/**
 * The pager of a media section: [count] pages of [pageWidth] dp width over [state], each drawn by [content].
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MediaPager(
    count: Int,
    modifier: Modifier,
    state: PagerState,
    pageWidth: Float,
    contentPadding: PaddingValues,
    content: @Composable (Int) -> Unit,
) {
    HorizontalPager(count, modifier.fillMaxWidth(), state, contentPadding = contentPadding, itemSpacing = (pageWidth / 30f).dp) { page ->
        content(page)
    }
}

/** One page of a media pager: the media's picture (its thumbnail, or its url), opening it through [onMediaClick]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun MediaPage(medias: List<SectionMediaContent>, page: Int, onMediaClick: Function2<*, *, *>) {
    val media = medias[page]
    AsyncImage(
        media.thumbnails ?: media.url,
        media.title,
        Modifier.fillMaxWidth().aspectRatio(1.7777778f).clickable { (onMediaClick as (Any?, Any?) -> Unit)(medias, page) },
        contentScale = ContentScale.Crop,
    )
}
