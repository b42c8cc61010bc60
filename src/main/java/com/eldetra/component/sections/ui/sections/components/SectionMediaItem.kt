/*
 * Renders a media section: a header, then either one embedded HTML item in a WebView or a
 * swipeable pager of 16:9 images, followed by an optional HTML footer. A single item of type
 * "EMBED" goes to the WebView branch, and any other list goes to the pager. While the WebView's
 * chrome client reports a full-screen custom view, that view is kept in a shared state and shown
 * in a Dialog in place of the WebView. Tapping a pager image starts an activity from an intent
 * built with the whole media list and the tapped index. A dot indicator that shares the pager's
 * state appears only when there is more than one item.
 */
package com.eldetra.component.sections.ui.sections.components

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.HtmlCompat
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.eldetra.component.sections.R
import com.eldetra.component.sections.data.model.section.SectionMedia
import com.eldetra.component.sections.ui.components.CaptionText
import com.eldetra.component.sections.ui.components.MCAsyncImage
import com.eldetra.component.article.utils.ThemePreviews

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun SectionMediaItem(modifier: Modifier = Modifier, content: SectionMedia, isExpandedScreen: Boolean) {

    // The pager and the dot indicator below both use this state, so the active dot follows the
    // visible page.
    val pagerState = rememberPagerState()

    // Wide layouts get larger gaps and side padding. With the content padding, the edges of
    // neighbouring pages can show beside the current one.
    val itemSpacing = if (isExpandedScreen) 184.dp else 30.dp
    val horizontalPadding = if (isExpandedScreen) 92.dp else 15.dp

    val context = LocalContext.current
    // The width is in raw pixels, not dp. It sets the size requested for every pager image,
    // whatever the layout width.
    val screenWidth = context.resources.displayMetrics.widthPixels

    // Holds the view passed to the WebView chrome client's onShowCustomView. When it is non-null,
    // the dialog is shown instead of the web view, and setting it back to null restores the web
    // view.
    val customView = remember {
        mutableStateOf<View?>(null)
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SectionHeaderItem(content = content.header)

        content.medias?.let { medias ->
            if (medias.isNotEmpty()) {
                // The embed branch needs exactly one item of type "EMBED". In a longer list, embed
                // items are shown in the pager like images. If the single embed's html is null,
                // nothing is drawn below the header.
                if (medias.size == 1 && medias.first().type == "EMBED") {
                    // The Dialog fills the window because usePlatformDefaultWidth is false. It
                    // closes on back press but not on an outside tap, and closing it clears
                    // customView.
                    medias.first().html?.let { html ->
                        customView.value?.let { view ->
                            Dialog(
                                onDismissRequest = { customView.value = null },
                                properties = DialogProperties(
                                    dismissOnBackPress = true,
                                    dismissOnClickOutside = false,
                                    usePlatformDefaultWidth = false,
                                    decorFitsSystemWindows = true
                                )
                            ) { AndroidView(factory = { view }) }
                        } ?: MediaWebView(
                            modifier = Modifier
                                .aspectRatio(16 / 9f)
                                .padding(horizontal = horizontalPadding),
                            html = html,
                            onShowCustomView = { customView.value = it }
                        )
                    }
                } else {
                    // The pager shows one page per media item. The count and the indices passed to
                    // the page lambda come from the same list, so medias[idx] stays in range.
                    HorizontalPager(
                        count = medias.size,
                        modifier = Modifier,
                        state = pagerState,
                        reverseLayout = false,
                        itemSpacing = itemSpacing,
                        contentPadding = PaddingValues(horizontal = horizontalPadding),
                    ) { idx ->

                        val media = medias[idx]

                        // The requested height keeps a 16:9 ratio against the pixel width. For
                        // example, a width of 1080 gives 1080 / 1.777… = 607.5, which toInt
                        // truncates to 607.
                        MCAsyncImage(
                            modifier = Modifier
                                .clickable {
                                    // The whole list and the tapped index are passed so the
                                    // full-screen view can open at the same item.
                                    context.startActivity(
                                        MediaFullscreenActivity.getIntent(
                                            context,
                                            medias,
                                            idx
                                        )
                                    )
                                }
                                .aspectRatio(16 / 9f),
                            url = media.url,
                            contentDescription = "",
                            width = screenWidth,
                            height = (screenWidth / (16 / 9f)).toInt(),
                            isExpandedScreen = isExpandedScreen
                        ) {
                            if (it) {
                                // The badge sits in the top-end corner: a rounded surfaceVariant
                                // chip with the expand icon tinted in the primary colour.
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(5.dp)
                                        .clip(RoundedCornerShape(10.dp))
                                        .background(MaterialTheme.colorScheme.surfaceVariant)
                                        .padding(8.dp)
                                ) {
                                    Image(painter = painterResource(id = R.drawable.ic_section_expand),
                                        contentDescription = "",
                                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary))
                                }

                                media.copyright?.let { copyright ->
                                    CaptionText(
                                        modifier = Modifier
                                            .align(Alignment.BottomEnd)
                                            .padding(4.dp),
                                        text = copyright,
                                        color = Color.White,
                                        fontSize = 13.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The embed branch needs size 1, so this indicator never appears under the web view.
            // It shows only for multi-image pagers.
            if (medias.size > 1) {
                Spacer(modifier = Modifier.height(5.dp))
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    activeColor = MaterialTheme.colorScheme.primary,
                    indicatorWidth = 10.dp
                )
            }

            // The footer appears only when both the footer and its html are non-null.
            content.footer?.html?.let { footer ->
                val primaryColor = LocalContentColor.current

                Spacer(modifier = Modifier.height(5.dp))

                // The factory sets up the TextView's colour, size and link handling. The update
                // lambda parses the footer HTML in compact mode and sets it as the text.
                AndroidView(
                    factory = { context->
                        TextView(context).apply {
                            setTextColor(primaryColor.toArgb())
                            setTextSize(12f)
                            // Without LinkMovementMethod, links parsed from the HTML would be
                            // shown but would not respond to taps.
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    },
                    modifier
                        .padding(horizontal = 15.dp),
                    update = { it.text = HtmlCompat.fromHtml(footer, HtmlCompat.FROM_HTML_MODE_COMPACT) },
                )
            }
        }
    }
}

@Composable
private fun MediaWebView(
    modifier: Modifier,
    html: String,
    onShowCustomView: (View?) -> Unit
) {
    // Wraps a WebView that loads the given HTML, sends YouTube navigations to an external intent,
    // and reports full-screen custom views through onShowCustomView.
    AndroidView(
        factory = {
            WebView(it).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        // If the request is null, this becomes the string "null", which matches no
                        // YouTube check and is then passed to loadUrl.
                        val url = request?.url.toString()
                        // YouTube links are handed over to the YouTube app
                        if (url.contains("youtube.com")) {
                            val videoId = url.substring(url.lastIndexOf('/') + 1)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("vnd.youtube:$videoId");
                            // This is the WebView's own context. startActivity throws
                            // ActivityNotFoundException if no app handles the vnd.youtube scheme.
                            context.startActivity(intent)
                            return true
                        }
                        // Other URLs are loaded into the same WebView. Returning false also lets
                        // the WebView continue the original navigation.
                        view?.loadUrl(request?.url.toString())
                        return false
                    }
                }
                // The custom view is the full-screen content the page asks for, such as a video
                // player. Showing it passes the view up, and hiding it passes null, which closes
                // the dialog.
                webChromeClient = object : WebChromeClient() {
                    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                        super.onShowCustomView(view, callback)
                        onShowCustomView.invoke(view)
                    }

                    override fun onHideCustomView() {
                        super.onHideCustomView()
                        onShowCustomView.invoke(null)
                    }
                }
                // JavaScript is turned on for the embedded players. Overview mode together with a
                // wide viewport scales the page to fit the view's width.
                settings.run {
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }
                // With a null base URL, relative links inside the HTML have no origin to resolve
                // against.
                loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        },
        modifier = modifier,
        update = { it.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null) }
    )
}

/**
 * The preview shows only an empty MaterialTheme and does not draw SectionMediaItem.
 */
@ThemePreviews
@Composable
private fun SectionMediaItemPreview() {
    MaterialTheme {
    }
}
