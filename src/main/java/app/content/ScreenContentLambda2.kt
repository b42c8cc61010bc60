/*
 * Renders the content of one account-screen item in a lazy list, taking the item scope, the
 * Composer and the changed bits as its three arguments. Both kinds use the same skip test and keep
 * their handlers in the composition with rememberedValue, building a handler again only when one
 * of its inputs reports a change. Kind 0 gets seven form states from LazyColumnContentLambda and
 * draws the save button. Kind 1 switches between the entries list and the sign-in prompt on
 * listVisible, whose value is read during composition, so a change to it recomposes this content.
 */
package app.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.action.AccountAction
import account.ui.AccountSectionInfo
import app.compose.invokeComposable
import app.data.dao.SwitchInvoker
import app.forecast.flow.entries
import app.forecast.flow.signInPrompt
import app.forecast.flow.ForecastViewModel
import app.ui.NavigationState
import app.ui.widgets.ComposeWidgets
import app.ui5.UiHelpers
import com.eldetra.component.account.R.string

/**
 * Composable content of the account screen.
 *
 * Kind 0 renders the save button item, kind 1 renders either the selection list or the form,
 * depending on [listVisible].
 */
class ScreenContentLambda2 : (Any?, Any?, Any?) -> Any? {
    /**
     * 0 for the constructor taking only MutableState values, 1 for the one taking AccountAction
     * and ForecastViewModel values; invoke casts the fields according to it.
     */
    private val kind: Int
    private val items: Any?
    private val selection: Any?
    private val query: Any?
    private val callback: (Any?) -> Any?
    private val source: Any?
    private val leading: Any?
    private val trailing: Any?
    private val listVisible: State<*>

    constructor(
        items: List<*>,
        selection: AccountAction,
        query: AccountAction,
        callback: (Any?) -> Any?,
        source: ForecastViewModel,
        leading: AccountAction,
        trailing: AccountAction,
        listVisible: MutableState<*>,
    ) {
        kind = 1
        this.items = items
        this.selection = selection
        this.query = query
        this.callback = callback
        this.source = source
        this.leading = leading
        this.trailing = trailing
        this.listVisible = listVisible
    }

    constructor(
        callback: (Any?) -> Any?,
        items: MutableState<*>,
        selection: MutableState<*>,
        query: MutableState<*>,
        source: MutableState<*>,
        leading: MutableState<*>,
        trailing: MutableState<*>,
        listVisible: MutableState<*>,
    ) {
        kind = 0
        this.callback = callback
        this.items = items
        this.selection = selection
        this.query = query
        this.source = source
        this.leading = leading
        this.trailing = trailing
        this.listVisible = listVisible
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The infix and binds tighter than !=; with changed = 0x10, 0x10 and 0x11 is 16,
                // so the content is skipped if the composer is skipping, while with changed = 0x11
                // the result is 17 and the button is drawn.
                if (((changed and 0x11 != 16) || !composer.skipping)) {
                    val onValueChange = callback
                    // A change in any of the eight captured values, compared by equality, forces a
                    // new handler; every other recomposition reuses the remembered one.
                    val descriptor = composer.changed(onValueChange) or composer.changed(items) or
                        composer.changed(selection) or composer.changed(query) or composer.changed(source) or
                        composer.changed(leading) or composer.changed(trailing) or composer.changed(listVisible)
                    var value = composer.rememberedValue()
                    // Composer.Empty means nothing is stored yet, as on the first composition.
                    if (descriptor || value === Composer.Empty) {
                        value = SnapshotAction(
                            onValueChange, items as MutableState<*>, selection as MutableState<*>, query as MutableState<*>,
                            source as MutableState<*>, leading as MutableState<*>, trailing as MutableState<*>, listVisible as MutableState<*>,
                        )
                        composer.updateRememberedValue(value)
                    }
                    // The remembered SnapshotAction becomes the click handler, and the label comes
                    // from the save_button string resource.
                    ComposeWidgets.PrimaryButton(
                        null,
                        value as () -> Unit,
                        false,
                        UiHelpers.resourceString(string.save_button, composer),
                        null,
                        composer,
                        0,
                        21,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val items = items as List<*>
                val selection = selection as AccountAction
                val query = query as AccountAction
                val source = source as ForecastViewModel
                val leading = leading as AccountAction
                val trailing = trailing as AccountAction
                val composer = p2 as Composer
                val changed = p3 as Int
                if (((changed and 0x11 != 16) || !composer.skipping)) {
                    val visible = listVisible.value as Boolean
                    if (visible) {
                        // Each branch has its own replace group with a distinct key, so switching
                        // between list and prompt replaces the group's slots instead of reusing
                        // them.
                        composer.startReplaceGroup(-374330848)
                        val descriptor = composer.changed(selection) or composer.changed(query)
                        val onValueChange = callback
                        val invalid = descriptor or composer.changed(onValueChange)
                        // The two rememberedValue calls read consecutive slots of this group, so
                        // their order must stay the same on every composition.
                        var value = composer.rememberedValue()
                        if (invalid || value === Composer.Empty) {
                            // Built again when selection, query or the callback changes.
                            value = NavigationState(selection, 14, query, onValueChange)
                            composer.updateRememberedValue(value)
                        }
                        val navigation = value as (Any?) -> Unit
                        // changedInstance compares by identity, so a new view model instance
                        // replaces the dismiss handler even when it equals the old one.
                        val dispatch = composer.changedInstance(source)
                        var dismiss = composer.rememberedValue()
                        if (dispatch || dismiss === Composer.Empty) {
                            dismiss = SwitchInvoker(source, 15)
                            composer.updateRememberedValue(dismiss)
                        }
                        composer.invokeComposable { entries(
                            items as List<AccountSectionInfo>,
                            navigation,
                            dismiss as () -> Unit,
                        ) }
                        composer.endReplaceGroup()
                    } else {
                        if (visible) {
                            composer.startReplaceGroup(-374332061)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        // When listVisible is false the prompt is drawn from the leading and
                        // trailing actions.
                        composer.startReplaceGroup(-374314990)
                        composer.invokeComposable { signInPrompt(leading, trailing) }
                        composer.endReplaceGroup()
                    }
                } else {
                    // When skipped, the composer passes over the whole group and keeps what it
                    // rendered last.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
