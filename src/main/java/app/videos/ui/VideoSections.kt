/*
 * Renders the sections as one lazy column: each section's header, then one clickable row per
 * video, whose tap passes the video's id to onVideoClick.
 */
package app.videos.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.video.model.VideoListSection

/** The video sections: each section's title, then its videos' titles; a tap on a video gives its id. */
@Composable
fun VideoSections(sections: List<VideoListSection>, onVideoClick: (String) -> Unit) {
    LazyColumn(Modifier.fillMaxWidth()) {
        // Header keys come from the section id, so two sections sharing an id would give duplicate
        // lazy keys.
        sections.forEach { section ->
            item(key = "section-" + section.id) {
                Text(section.title, Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleMedium)
            }
            // Video rows carry no key and are tracked by position; clickable comes before padding,
            // so the padding is part of the tap area.
            items(section.videos) { video ->
                Text(video.title, Modifier.fillMaxWidth().clickable { onVideoClick(video.id) }.padding(16.dp, 8.dp))
            }
        }
    }
}
