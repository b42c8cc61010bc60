package app.ui.categories

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import app.home2.ComparatorScreens
import category.HomeCategoryItem

/**
 * A home section of cards (maps, news, services): [title] (and [query] under it when given) above
 * one card per entry of [itemsList], drawn by CategoryListContent. A click passes the entry to
 * [onItemClick]; with [onItemChange] set, each entry is reported the first time it shows on screen
 * (once per list).
 */
@Composable
fun HomeSectionSelector(
    query: String?,
    title: String,
    itemsList: List<HomeCategoryItem>,
    onItemChange: ((HomeCategoryItem) -> Unit)?,
    onItemClick: (HomeCategoryItem) -> Unit,
) {
    val view = LocalView.current
    val seenIndices: MutableSet<Int>? = if (onItemChange != null) remember(itemsList) { LinkedHashSet() } else null
    val content = remember(itemsList, view, seenIndices, onItemChange, onItemClick) {
        CategoryListContent(itemsList, view, seenIndices, onItemChange, onItemClick)
    }
    @Suppress("UNCHECKED_CAST")
    ComparatorScreens.SectionColumn(Modifier, title, query, content as @Composable ColumnScope.() -> Unit)
}
