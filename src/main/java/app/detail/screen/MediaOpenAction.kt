/*
 * A callable click action that opens one media item. External media go to the onOpen callback with
 * their url and title. Other media start MediaFullscreenActivity with every item that has a url,
 * and the start index is remapped to that filtered list.
 */
package app.detail.screen

import android.content.Context
import android.content.Intent
import com.eldetra.component.sections.data.model.section.SectionMediaContent
import com.eldetra.component.sections.ui.medias.MediaFullScreenContent
import com.eldetra.component.sections.ui.medias.MediaFullscreenActivity

class MediaOpenAction(
    val isExternal: Boolean,
    val mediaContent: SectionMediaContent,
    val context: Context,
    val mediaList: List<SectionMediaContent>,
    val startIndex: Int,
    val onOpen: (String, String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (isExternal) {
            // External media with no url do nothing, and onOpen is not called.
            mediaContent.url?.let { onOpen(it, mediaContent.title) }
            return
        }
        // Only media that have a url are shown in the full screen viewer
        val list = mediaList
            .mapNotNull { item ->
                if (item.url != null) {
                    MediaFullScreenContent(
                        item.description ?: "",
                        item.title,
                        item.copyright
                    )
                } else {
                    null
                }
            }
        val intent = Intent(context, MediaFullscreenActivity::class.java).apply {
            putParcelableArrayListExtra("EXTRA_MEDIA_CONTENT", ArrayList(list))
            // The index counts the items before startIndex that have a url. For example, with
            // [A(url), B(no url), C(url)] and startIndex 2, the count is 1, which is C's position
            // in the filtered list.
            putExtra(
                "EXTRA_START_INDEX",
                mediaList.withIndex().count { (i, item) -> i < startIndex && item.url != null }
            )
        }
        context.startActivity(intent)
    }
}
