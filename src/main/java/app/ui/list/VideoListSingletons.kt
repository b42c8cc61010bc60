package app.ui.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Written for this tree from its caller (app.work.constraints.DispatchFunction kind 4): the video list's fixed items. */
object VideoListSingletons {
    /** The space that closes a section. */
    @JvmField
    val sectionFooter: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}
