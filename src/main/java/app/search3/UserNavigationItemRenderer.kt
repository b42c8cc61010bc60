/*
 * Draws one clickable row of a user navigation section. Each of the three kinds works out whether
 * item changed and rebuilds a remembered ItemClickAction only when it did. A row is marked
 * selected when selectedItemState holds an Int equal to item.id. Kind 0 uses a plain
 * SelectableItem, kind 1 an IconSelectableItem without an icon, and any other kind an
 * IconSelectableItem whose icon depends on the id.
 */
@file:Suppress("UNCHECKED_CAST")

package app.search3

import androidx.compose.runtime.Composer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.compose.composeValue
import com.eldetra.component.account.R
import items.IconSelectableItem
import items.SelectableItem
import androidx.compose.runtime.MutableState
import com.zenvitix.marine.data.network.models.users.reference.UserReference

/**
 * Renders one entry of a user navigation section; [kind] selects the row layout
 * and [selectedItemState] holds the id of the selected entry.
 */
class NavigationItemRenderer(
    val selectedItemState: MutableState<Any?>,
    val kind: Int,
) : Function4<RowScope, UserReference, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, item: UserReference, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var dirty = changed
                // The item's change state is worked out only when the caller left the 0x30 bits
                // empty. Bit 0x40 then picks an identity comparison over equality, and the result
                // adds 32 for changed or 16 for unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(item) else composer.changedInstance(item)) 32 else 16)
                }
                // The mask 0x91 keeps bits 0, 4 and 7. The body is skipped only when they read 144
                // (16 + 128): item unchanged, bit 7 set and no forced recomposition.
                if (((dirty and 0x91) != 144 || !composer.skipping)) {
                    val itemChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(item))
                    var onClick = composer.rememberedValue()
                    // If it were not rebuilt for a new item, the remembered click action would
                    // still update the selection with the previous item.
                    if (itemChanged || onClick === Composer.Empty) {
                        onClick = ItemClickAction(item, selectedItemState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    val modifier = Modifier.clickable(onClick = onClick as () -> Unit)
                    val name = item.name
                    val id = item.id
                    // A null selection highlights nothing; with a selection of 3, only the row
                    // whose id is 3 is drawn selected.
                    val selected = selectedItemState.value as Int?
                    SelectableItem.render(modifier, name, selected != null && id == selected, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                var dirty = changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(item) else composer.changedInstance(item)) 32 else 16)
                }
                if (((dirty and 0x91) != 144 || !composer.skipping)) {
                    val itemChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(item))
                    var onClick = composer.rememberedValue()
                    if (itemChanged || onClick === Composer.Empty) {
                        // Same flow as kind 0, but with click action kind 2 and an icon row that
                        // has no painter.
                        onClick = ItemClickAction(item, selectedItemState, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val modifier = Modifier.clickable(onClick = onClick as () -> Unit)
                    val name = item.name
                    val id = item.id
                    val selected = selectedItemState.value as Int?
                    IconSelectableItem.render(modifier, name, null, false, selected != null && id == selected, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val id = item.id
                var dirty = changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(item) else composer.changedInstance(item)) 32 else 16)
                }
                if (((dirty and 0x91) != 144 || !composer.skipping)) {
                    val itemChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(item))
                    var onClick = composer.rememberedValue()
                    if (itemChanged || onClick === Composer.Empty) {
                        onClick = ItemClickAction(item, selectedItemState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    var painter: Painter? = null
                    val modifier = Modifier.clickable(onClick = onClick as () -> Unit)
                    val name = item.name
                    // Items 1 and 2 carry an icon, the others none.
                    val icon: Int? = when (id) {
                        // For example, id 1 shows the offshore drawable, id 2 the coastal one, and
                        // id 7 no icon.
                        1 -> R.drawable.offshore
                        2 -> R.drawable.coastal
                        else -> null
                    }
                    // The painterResource call sits in its own replace group, so rows with and
                    // without an icon keep separate slot layouts.
                    if (icon == null) {
                        composer.startReplaceGroup(-761289517)
                    } else {
                        composer.startReplaceGroup(-761289516)
                        painter = composer.composeValue { painterResource(icon) }
                    }
                    composer.endReplaceGroup()
                    val selected = selectedItemState.value as Int?
                    IconSelectableItem.render(modifier, name, painter, false, selected != null && id == selected, composer, 512)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
