/*
 * Renders one of three contents behind a composable lambda that takes a Composer and a changed
 * mask; kind selects the branch, and each branch casts the five untyped fields to what it needs.
 * Kind 0 remembers an items action and a selection handler and passes them, with the list held in
 * holder, to FilterDialog. Kind 1 reads the page of a MapParameterState and shows ListContent or
 * DetailContent with remembered handlers built from the listener and the model, or shows nothing.
 * Kind 2 composes a dialog back stack entry; when it is disposed, it completes the entry's
 * transition on the DialogNavigator and removes the entry from the entries list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the dialog entry calls DialogNavigator.onTransitionComplete, internal to navigation-compose

package app.search.compose

import androidx.compose.runtime.Composer

import actions.ScreenAction
import androidx.compose.runtime.snapshots.SnapshotStateList
import details.DetailContent
import lists.ListContent
import androidx.compose.runtime.MutableState
import app.map.settings.OverlayConfiguration
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.compose.invokeComposable
import com.eldetra.component.map.ui.map.settings.PopupSettingsState.Providers
import com.eldetra.component.map.ui.map.settings.PopupSettingsState.Parameters
import app.map.fallback.SettingsActions
import app.map.fallback.MapParameterState
import app.map.fallback.OverlayChangeHandler
import app.map.fallback.ProviderChangeHandler
import app.search.compose.StateUpdateAction
import selection.SelectionHandler
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Kind 0 draws a selectable list, kind 1 the map settings' open page (MapSettingsScreen: parameters or models)
 * and kind 2 the content of a back stack entry.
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
     * Kind 0 constructor; it reorders its arguments into the fields: items to primary, selection
     * to secondary, onSelect to handler, onChange to extra and state to holder.
     */
    constructor(items: List<*>, onSelect: Function0<*>, onChange: Function1<*, *>, selection: List<*>, state: MutableState<*>) :
        this(items, selection, onSelect, onChange, state, 0)

    /**
     * p1 must be the Composer and p2 a Number holding the changed mask; each kind casts the fields
     * it uses and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val selection = secondary as List<*>
                val onChange = extra as Function1<*, *>
                val state = holder as MutableState<*>
                val onSelect = handler as Function0<*>
                val items = primary as List<*>
                // Skipped only when the low two bits of changed equal 2 and the composer allows
                // skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(518728198)
                    // StateUpdateAction is rebuilt when items or onSelect differ by equality; the
                    // state holder is not compared, so a new holder alone keeps the old action.
                    val selectChanged = composer.changed(items) or composer.changed(onSelect)
                    var selectSlot = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (selectChanged || selectSlot === empty) {
                        selectSlot = StateUpdateAction(items, onSelect, state, 1)
                        composer.updateRememberedValue(selectSlot)
                    }
                    val onItemsAction = selectSlot as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(518732488)
                    // SelectionHandler is rebuilt when onChange or selection differ by equality
                    // from the last composition.
                    val changeChanged = composer.changed(onChange) or composer.changed(selection)
                    var changeSlot = composer.rememberedValue()
                    if (changeChanged || changeSlot === empty) {
                        changeSlot = SelectionHandler(selection, onChange)
                        composer.updateRememberedValue(changeSlot)
                    }
                    val onSelectionChange = changeSlot as Function1<*, *>
                    composer.endReplaceGroup()
                    // state.value is read during composition, so a change to it recomposes this
                    // lambda; it must hold a List or the cast throws.
                    filters.AppUtils.FilterDialog(0, state.value as List<*>, onItemsAction, onSelectionChange as Function1<Any?, *>, composer)
                }
                return Unit
            }
            1 -> {
                val config = secondary as OverlayConfiguration
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val listener = handler as SettingsActions
                val model = primary as MapParameterState
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Parameters is matched by type and Providers by equality. Any other state
                    // draws nothing.
                    val screenState = model.page
                    val isList = screenState is Parameters
                    val empty = Composer.Empty
                    if (isList) {
                        // Each branch has its own group key, so switching pages replaces the
                        // previous page's slots instead of reusing them.
                        composer.startReplaceGroup(-130048803)
                        val primaryItems = model.overlays
                        val secondaryItems = model.parameters
                        // The overlay handler is rebuilt only when model changes; the listener
                        // action below is rebuilt when either the listener or the model changes.
                        val modelChanged = composer.changed(model)
                        var actionSlot = composer.rememberedValue()
                        if (modelChanged || actionSlot === empty) {
                            actionSlot = OverlayChangeHandler(0, model)
                            composer.updateRememberedValue(actionSlot)
                        }
                        val onModelAction = actionSlot as Function1<*, *>
                        val listenerChanged = composer.changed(listener) or composer.changed(model)
                        var listenerSlot = composer.rememberedValue()
                        if (listenerChanged || listenerSlot === empty) {
                            listenerSlot = ScreenAction(3, listener, model)
                            composer.updateRememberedValue(listenerSlot)
                        }
                        // Passes 0 as changed, so ListContent gets no stability information for
                        // its arguments.
                        ListContent.render(config, primaryItems, secondaryItems, onModelAction, listenerSlot as Function1<*, *>, composer, 0)
                        composer.endReplaceGroup()
                    } else if (screenState == Providers) {
                        composer.startReplaceGroup(-129421487)
                        val item = model.modelSelection.selected
                        val time = model.getDate()
                        val itemStates = model.providersByParameter
                        val secondaryItems = model.parameters
                        // parameters is copied with toList and the two maps with toMap, so
                        // DetailContent gets plain copies; iterating the snapshot maps during
                        // composition also makes their changes recompose this page.
                        val snapshot = secondaryItems.toList()
                        // In kind 1, extra and holder must both be SnapshotStateMap. In kind 0 the same fields
                        // hold onChange and state.
                        val firstEntries = (extra as SnapshotStateMap<*, *>).toMap()
                        val secondEntries = (holder as SnapshotStateMap<*, *>).toMap()
                        // ProviderChangeHandler is rebuilt when the listener or the model differs
                        // by equality.
                        val listenerChanged = composer.changed(listener) or composer.changed(model)
                        var detailSlot = composer.rememberedValue()
                        if (listenerChanged || detailSlot === empty) {
                            detailSlot = ProviderChangeHandler(listener, model)
                            composer.updateRememberedValue(detailSlot)
                        }
                        DetailContent.render(item, config, time, itemStates, snapshot, firstEntries, secondEntries, detailSlot as Function2<*, *, *>, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // An empty group keeps the structure parallel to the other branches, so
                        // moving to or from a page still swaps groups.
                        composer.startReplaceGroup(-128627298)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val navigator = secondary as DialogNavigator
                val entry = primary as NavBackStackEntry
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The effect block captures entry, navigator and entries, but only entry and
                    // navigator are compared, so it is rebuilt when either of those two changes.
                    val entryChanged = composer.changed(entry) or composer.changed(navigator)
                    val entries = extra as SnapshotStateList<*>
                    var effectSlot = composer.rememberedValue()
                    if (entryChanged || effectSlot === Composer.Empty) {
                        // On disposal, the navigator is told that the entry's transition has
                        // finished, and then the entry is removed from the entries list.
                        effectSlot = { scope: DisposableEffectScope ->
                            scope.onDispose { navigator.onTransitionComplete(entry); entries.remove(entry) }
                        }
                        composer.updateRememberedValue(effectSlot)
                    }
                    // Keyed on entry, so the cleanup runs when this entry leaves composition or is
                    // replaced by another entry.
                    @Suppress("UNCHECKED_CAST")
                    composer.invokeComposable { DisposableEffect(entry, effectSlot as DisposableEffectScope.() -> DisposableEffectResult) }
                    // In this kind, holder is the entry's destination, and its content is invoked
                    // with the entry.
                    val destination = holder as DialogNavigator.Destination
                    // The destination content runs inside the entry's owners provider, with
                    // handler as the SaveableStateHolder for its saved UI state.
                    composer.invokeComposable { entry.LocalOwnersProvider(handler as SaveableStateHolder) { destination.content.invoke(entry) } }
                }
                return Unit
            }
        }
    }
}
