package app.detail.screen

import androidx.compose.runtime.Composer

import app.dispatch.FoundationModifiers
import android.content.Context
import app.coroutine.EmptyModifier
import com.eldetra.component.sections.data.model.section.SectionMediaContent
import g0.LayoutModifiers
import app.animation2.RemoteImages
import app.coroutine3.ComposerMarkers
import u1.ComposableLambdaFactory

/**
 * Pager page content. p2 is the page index into mediaList, p3 the Composer and p4 the changed
 * flags. page must be a valid index into mediaList.
 */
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
        // Without caller info on the page (bits 16 and 32 clear), the page is compared here: 32
        // marks changed and 16 unchanged.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changedInt(page)) 32 else 16)
        }
        // 0x91 keeps the low bit and bits 16 and 128. 144 = 16 + 128 means the page is unchanged
        // and the low bit is clear.
        if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
            val mediaList = this.mediaList
            val content = mediaList[page] as SectionMediaContent
            val isVideo = content.type == "VID"
            // Videos show their thumbnail when one is set, everything else its URL
            val url = (if (isVideo) content.thumbnailUrl() else null) ?: content.url
            val invalid = composer.changedBoolean(isVideo) or composer.changedInstance(content)
            val onMediaClick = this.onMediaClick
            val invalidClick = invalid or composer.changed(onMediaClick)
            val context = this.context
            // The click action is rebuilt when any captured value changes. The check (changed and
            // 0x70) == 32 also catches a page the caller reported as changed.
            val invalidAll = invalidClick or composer.changedInstance(context) or composer.changedInstance(mediaList) or
                ((changed and 0x70) == 32)
            var onClick = composer.rememberedValue()
            if (invalidAll || onClick === ComposerMarkers.EMPTY) {
                onClick = MediaClickAction(isVideo, content, context, mediaList, page, onMediaClick)
                composer.updateRememberedValue(onClick)
            }
            // 1.7777778 is 16/9. The requested height is the width divided by it, truncated, so a
            // width of 1080 gives 607.
            val modifier = LayoutModifiers.aspectRatio(
                FoundationModifiers.clickable(EmptyModifier.INSTANCE, false, null, onClick as Function0<*>, 15),
                1.7777778f
            )
            val width = this.width
            RemoteImages.remoteImage(
                modifier, url, null, 0.0f, 0, width, (width / 1.7777778f).toInt(), null, null,
                ComposableLambdaFactory.create(-1804670283, MediaOverlay(isVideo, content), composer),
                composer, 384, 24576, 13304
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit.INSTANCE
    }
}
