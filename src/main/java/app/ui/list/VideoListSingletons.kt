package app.ui.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The video list's fixed items (app.work.constraints.DispatchFunction kind 4). */
object VideoListSingletons {
    /** The space that closes a section. */
    @JvmField
    val sectionFooter: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}
