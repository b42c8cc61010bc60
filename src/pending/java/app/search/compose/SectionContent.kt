package app.search.compose

import androidx.compose.runtime.Composer

import actions.ScreenAction
import app.ui.s0_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import details.DetailContent
import lists.ListContent
import app.coroutine3.i0_2
import app.coroutine3.l
import androidx.compose.runtime.MutableState
import model.ScreenConfig
import p8.j_2
import q8.m_2
import screen.DetailState
import screen.ListState
import screen.ScreenListener
import screen.ScreenModel
import screen.ScreenModelAction
import selection.SelectionHandler
import z1.r_2

/**
 * Kind 0 draws a selectable list, kind 1 the screen for the model's current state and kind 2 the
 * content of a back stack entry.
 */
class SectionContent(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val handler: Any?,
    @JvmField val extra: Any?,
    @JvmField val holder: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The arguments are reordered: items goes to primary, selection to secondary, onSelect to
     * handler, onChange to extra and state to holder.
     */
    constructor(items: List<*>, onSelect: Function0<*>, onChange: Function1<*, *>, selection: List<*>, state: MutableState) :
        this(items, selection, onSelect, onChange, state, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val selection = secondary as List<*>
                val onChange = extra as Function1<*, *>
                val state = holder as MutableState
                val onSelect = handler as Function0<*>
                val items = primary as List<*>
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.X(518728198)
                    // `or` runs both checks every time. The action is rebuilt when items or
                    // onSelect change, and state is not part of that key.
                    val selectChanged = composer.h(items) or composer.f(onSelect)
                    var selectSlot = composer.L()
                    val empty = l.a
                    if (selectChanged || selectSlot === empty) {
                        selectSlot = ListAction(items, onSelect, state, 1)
                        composer.i0(selectSlot)
                    }
                    val onItemsAction = selectSlot as Function0<*>
                    composer.p(false)
                    composer.X(518732488)
                    // The selection handler is rebuilt when onChange or the selection list
                    // changes.
                    val changeChanged = composer.f(onChange) or composer.h(selection)
                    var changeSlot = composer.L()
                    if (changeChanged || changeSlot === empty) {
                        changeSlot = SelectionHandler(selection, onChange)
                        composer.i0(changeSlot)
                    }
                    val onSelectionChange = changeSlot as Function1<*, *>
                    composer.p(false)
                    // This throws if state.value is not a List.
                    cc.g_2.c(0, state.value as List<*>, onItemsAction, onSelectionChange, composer)
                }
                return Unit
            }
            1 -> {
                val config = secondary as ScreenConfig
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val listener = handler as ScreenListener
                val model = primary as ScreenModel
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // ListState is matched by type and DetailState by equality. Any other state
                    // draws nothing.
                    val screenState = model.currentState()
                    val isList = screenState is ListState
                    val empty = l.a
                    if (isList) {
                        composer.X(-130048803)
                        val primaryItems = model.primaryItems
                        val secondaryItems = model.secondaryItems
                        val modelChanged = composer.f(model)
                        var actionSlot = composer.L()
                        if (modelChanged || actionSlot === empty) {
                            actionSlot = ScreenModelAction(model, 0)
                            composer.i0(actionSlot)
                        }
                        val onModelAction = actionSlot as Function1<*, *>
                        val listenerChanged = composer.h(listener) or composer.f(model)
                        var listenerSlot = composer.L()
                        if (listenerChanged || listenerSlot === empty) {
                            listenerSlot = ScreenAction(3, listener, model)
                            composer.i0(listenerSlot)
                        }
                        ListContent.render(config, primaryItems, secondaryItems, onModelAction, listenerSlot as Function1<*, *>, composer, 0)
                        composer.p(false)
                    } else if (screenState == DetailState) {
                        composer.X(-129421487)
                        val item = model.selection().item
                        val time = model.updatedAt()
                        val itemStates = model.itemStates
                        val secondaryItems = model.secondaryItems
                        val snapshot = z1.p_2.f(secondaryItems).c
                        // In kind 1, extra and holder must both be r_2. In kind 0 the same fields
                        // hold onChange and state.
                        val firstEntries = (extra as r_2).d().c
                        val secondEntries = (holder as r_2).d().c
                        val listenerChanged = composer.h(listener) or composer.f(model)
                        var detailSlot = composer.L()
                        if (listenerChanged || detailSlot === empty) {
                            detailSlot = h1.f_2(9, listener, model)
                            composer.i0(detailSlot)
                        }
                        DetailContent.render(item, config, time, itemStates, snapshot, firstEntries, secondEntries, detailSlot as Function2<*, *, *>, composer, 0)
                        composer.p(false)
                    } else {
                        // This branch opens and closes an empty group, so every state still passes
                        // through a group of its own.
                        composer.X(-128627298)
                        composer.p(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val navigator = secondary as m_2
                val entry = primary as j_2
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The effect is rebuilt when either entry or navigator changes.
                    val entryChanged = composer.h(entry) or composer.h(navigator)
                    val entries = extra as SnapshotStateList<*>
                    var effectSlot = composer.L()
                    if (entryChanged || effectSlot === l.a) {
                        effectSlot = s0_2(entries, 26, entry, navigator)
                        composer.i0(effectSlot)
                    }
                    // entry is passed alongside the effect built from the entries list, entry and
                    // navigator.
                    i0_2.b(entry, effectSlot as Function1<*, *>, composer)
                    cc.g_2.e(entry, handler as y1.b_2, u1.n_2.c(-497631156, h1.f_2(10, holder as q8.l, entry), composer), composer, 384)
                }
                return Unit
            }
        }
    }
}
