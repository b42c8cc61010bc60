package app.search3

import androidx.compose.runtime.Composer

import app.dispatch.w_2
import app.coroutine.q_2
import com.eldetra.component.account.R
import g0.t0_2
import items.IconSelectableItem
import items.SelectableItem
import app.ui.helpers.b_2
import app.coroutine3.l
import androidx.compose.runtime.MutableState
import model.NavigationItem

/**
 * Renders one entry of a user navigation section; [kind] selects the row layout
 * and [selectedItemState] holds the id of the selected entry.
 */
class NavigationItemRenderer(
    val selectedItemState: MutableState,
    val kind: Int,
) : Function4<t0_2, NavigationItem, Composer, Int, Unit> {

    /**
     * kind 0 draws a plain selectable row and kind 1 an icon row with no icon. Any other kind
     * draws an icon row whose icon depends on item.id. Each kind builds ItemClickAction with its
     * own code: 1, 2 or 0.
     */
    override fun invoke(scope: t0_2, item: NavigationItem, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var dirty = changed
                // 32 or 16 marks a changed or unchanged item, and a slot the caller already filled
                // is kept.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(item) else composer.h(item)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x91) != 144)) {
                    // The click action is rebuilt only for a different item, since
                    // selectedItemState is fixed for this renderer.
                    val itemChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.h(item))
                    var onClick = composer.L()
                    if (itemChanged || onClick === l.a) {
                        onClick = ItemClickAction(item, selectedItemState, 1)
                        composer.i0(onClick)
                    }
                    val modifier = w_2.l(q_2.a, false, null, onClick as Function0<*>, 15)
                    val name = item.name
                    val id = item.id
                    // A row is selected only when the state holds a non-null id equal to item.id,
                    // so a null state selects nothing.
                    val selected = selectedItemState.getValue() as Int?
                    SelectableItem.render(modifier, name, selected != null && id == selected, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                var dirty = changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(item) else composer.h(item)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x91) != 144)) {
                    val itemChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.h(item))
                    var onClick = composer.L()
                    if (itemChanged || onClick === l.a) {
                        onClick = ItemClickAction(item, selectedItemState, 2)
                        composer.i0(onClick)
                    }
                    val modifier = w_2.l(q_2.a, false, null, onClick as Function0<*>, 15)
                    val name = item.name
                    val id = item.id
                    val selected = selectedItemState.getValue() as Int?
                    IconSelectableItem.render(modifier, name, null, false, selected != null && id == selected, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val id = item.id
                var dirty = changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(item) else composer.h(item)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x91) != 144)) {
                    val itemChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.h(item))
                    var onClick = composer.L()
                    if (itemChanged || onClick === l.a) {
                        onClick = ItemClickAction(item, selectedItemState, 0)
                        composer.i0(onClick)
                    }
                    var painter: n2.c_2? = null
                    val modifier = w_2.l(q_2.a, false, null, onClick as Function0<*>, 15)
                    val name = item.name
                    // Items 1 and 2 carry an icon, the others none.
                    val icon: Int? = when (id) {
                        1 -> R.drawable.offshore
                        2 -> R.drawable.coastal
                        else -> null
                    }
                    // The painter is looked up only for ids that have an icon; all other rows pass
                    // a null painter.
                    if (icon == null) {
                        composer.X(-761289517)
                    } else {
                        composer.X(-761289516)
                        painter = b_2.v(icon, composer, 0)
                    }
                    composer.p(false)
                    val selected = selectedItemState.getValue() as Int?
                    IconSelectableItem.render(modifier, name, painter, false, selected != null && id == selected, composer, 512)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
