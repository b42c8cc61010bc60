package app.bulletin.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The pinned section titles of the tabbed bulletin's list (LazyColumnContentLambda kind 1), each drawing one of the
 * [SectionHeader] singletons; the served foundation's stickyHeader gives no item index, so they get 0.
 */
object SectionKind {
    /** Above the compact bulletin: a small gap. */
    @JvmField
    val compactHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader.spacer(this, 0, currentComposer, 0) }

    /** Above the day's tides. */
    @JvmField
    val bulletinHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader.tides(this, 0, currentComposer, 0) }

    /** Above the summary card and its buttons. */
    @JvmField
    val summaryHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader.goFurther(this, 0, currentComposer, 0) }

    /** Above the day's ephemeris. */
    @JvmField
    val detailHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader.ephemeride(this, 0, currentComposer, 0) }

    /** Above the news. */
    @JvmField
    val moreHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader.newsNautisme(this, 0, currentComposer, 0) }
}
