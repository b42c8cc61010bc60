/*
 * Renders one page of a media pager. The pager passes the page index in p2, the composer in p3 and
 * the changed flags in p4, and p1 is ignored. The page reads that item from mediaList and shows it
 * as a clickable 16:9 remote image. A video item uses its thumbnail and gets a MediaOverlay. The
 * click action is a MediaOpenAction that is kept in the composer's remembered slot and rebuilt
 * only when one of its captured inputs changes.
 */
package app.detail.screen

import androidx.compose.runtime.Composer

import androidx.compose.foundation.clickable
import android.content.Context
import androidx.compose.ui.Modifier
import com.eldetra.component.sections.data.model.section.SectionMediaContent
import androidx.compose.foundation.layout.aspectRatio
import app.animation2.ImageSupport
import app.compose.invokeComposable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import app.compose.composableValue

class MediaPagerPage(mediaList: ArrayList<*>, onMediaClick: Function2<*, *, *>, context: Context, width: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    val mediaList: List<*> = mediaList

    @JvmField
    val onMediaClick: Function2<*, *, *> = onMediaClick

    @JvmField
    val context: Context = context

    @JvmField
    val width: Int = width

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val page = p2 as Int
        val composer = p3 as Composer
        var changed = p4 as Int
        // When the caller left the page bits (0x30) unset, they are filled from
        // composer.changed(page): 32 if page differs from the last composition, 16 if not.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(page)) 32 else 16)
        }
        if ((changed and 0x91) != 144 || (changed and 1) != 0 || !composer.skipping) {
            val mediaList = this.mediaList
            val content = mediaList[page] as SectionMediaContent
            val isVideo = content.type == "VID"
            // Videos show their thumbnail when one is set, everything else its URL
            val url = (if (isVideo) content.thumbnails else null) ?: content.url
            val invalid = composer.changed(isVideo) or composer.changedInstance(content)
            val onMediaClick = this.onMediaClick
            val invalidClick = invalid or composer.changed(onMediaClick)
            val context = this.context
            // The remembered click action is rebuilt on first composition, when any captured value
            // changes, or when the page bits read 32. Otherwise clickable receives the same
            // instance again.
            val invalidAll = invalidClick or composer.changedInstance(context) or composer.changedInstance(mediaList) or
                ((changed and 0x70) == 32)
            var onClick = composer.rememberedValue()
            if (invalidAll || onClick === Composer.Empty) {
                onClick = MediaOpenAction(isVideo, content, context, mediaList as List<SectionMediaContent>, page, onMediaClick as (String, String?) -> Unit)
                composer.updateRememberedValue(onClick)
            }
            val modifier = (
                Modifier.clickable(onClick = onClick as () -> Unit)
            ).aspectRatio(
                1.7777778f
            )
            // Height keeps the 16:9 ratio of the modifier. For example, width 1280 gives 1280 /
            // 1.7777778 = 720, and toInt truncates any fraction.
            val width = this.width
            val overlay = composer.composableValue { rememberComposableLambda(-1804670283, true, MediaOverlay(isVideo, content)) }
            composer.invokeComposable { ImageSupport.RemoteImage(
                modifier, url, width = width, height = (width / 1.7777778f).toInt(),
                content = overlay.composable()
            ) }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

// A composable lambda as the slot's function type: a plain checkcast (Kotlin's `as` to a function type checks
// the arity, which a ComposableLambda reports as 2).
@Suppress("UNCHECKED_CAST")
private fun <T> Any.composable(): T = this as T
