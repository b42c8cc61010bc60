package app.bulletin

// import actions.ActionHandler

import android.content.Context
import android.os.Build

// import androidx.lifecycle.a0_2
// import androidx.lifecycle.w_2

import com.zenvitix.marine.androidapp.views.MultiAdsView

import kotlinx.coroutines.CoroutineScope

// import app.coroutine3.j2_2
// import app.coroutine3.s2_2
import androidx.compose.runtime.MutableState

// import app.channel.codec.l0_2

// import o0.v0_2

import options.OptionItem
// import options.OptionsState

// import z0.p0_2
// import z0.u0_2
// import z0.y0_2

// Several callbacks in one class; [selector] picks which one runs.
class TextSelectionLambda(
    @JvmField val first: Any?,
    @JvmField val selector: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function1<Any?, Any?> {
    /**
     * Each branch casts the stored values to fixed types, so a selector paired with the wrong
     * arguments fails with ClassCastException when invoked, not when built.
     */
    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            // Built as the ad banners' DisposableEffect (app.bulletin.ForecastScreenKt.showMultiAds, app.bulletin2.ForecastScreens.adBanner: the observer added, removed on dispose): one copy is built.
            0 -> Unit /* {
                val lifecycle = first as w_2
                val observer = second as a0_2
                val view = third as MultiAdsView
                // The observer is added to the lifecycle before p6.a_2 runs, and p6.a_2's result
                // is what this callback returns.
                lifecycle.a(observer)
                p6.a_2(lifecycle, 3, observer, view)
            } */
            // Kept as a comment: an item-options menu's click (OptionItem.OPEN, OptionsState's item.target(), actions.ActionHandler) that no other line shows; options.OptionItem is the option list's label interface.
            1 -> Unit /* {
                val selectedState = first as s2_2<*>
                val handler = second as ActionHandler
                @Suppress("UNCHECKED_CAST")
                val actionState = third as MutableState<Any?>
                val action = arg as OptionItem
                val value = selectedState.value as OptionsState?
                if (value != null) {
                    when (action) {
                        // OPEN goes straight to the handler with the item's target. Every other
                        // option is only stored in actionState.
                        OptionItem.OPEN -> handler.invoke(value.item.target())
                        else -> actionState.value = action
                    }
                }
                Unit
            } */
            // No public member: runtime-saveable's SaveableStateHolderImpl registering a key's RegistryHolder (its registryHolders and savedStates are private).
            2 -> Unit /* {
                val holder = first as y1.c_2
                val entry = third as y1.h_2
                val registry = holder.b
                // A repeated key throws before holder.a or registry is touched, so a duplicate
                // leaves both unchanged.
                if (registry.b(second)) {
                    val message = "Key $second was used multiple times "
                    throw IllegalArgumentException(message)
                }
                holder.a.remove(second)
                registry.m(second, entry)
                p6.a_2(holder, 4, second, entry)
            } */
            // No public member: foundation's TextFieldSelectionManager and its mouse-selection observer are internal.
            3 -> Unit /* {
                val observer = first as pd.m_2
                val adjustment = second as sb.v_2
                val consumed = third as kotlin.jvm.internal.f0_2
                val change = arg as v2.u_2
                val position = change.c
                val manager = observer.d as u0_2
                var handled = false
                // This acts only when m() holds, the text is non-empty and state.d() is non-null.
                // Otherwise the change is left unconsumed.
                if (manager.m() && manager.p().a.b.length != 0) {
                    val state = manager.d
                    if (state != null && state.d() != null) {
                        observer.j(manager.p(), position, false, adjustment)
                        handled = true
                    }
                }
                // The change is consumed and consumed.a set only when observer.j actually ran.
                if (handled) {
                    change.a()
                    consumed.a = true
                }
                Unit
            } */
            // Kept as a comment: a newer foundation's text-field context-menu builder with an Autofill item; foundation 1.7.6's TextContextMenuItems has no Autofill and its builder (TextFieldSelectionManager) is internal.
            else -> Unit /* {
                val manager = first as u0_2
                val scope = second as CoroutineScope
                val context = third as Context
                val menuScope = arg as q0.a_2
                val items = menuScope.a
                val separator = r0.f_2.b
                // A separator is added before and after the group, so the group is bracketed even
                // when no item qualifies.
                items.a(separator)

                // Cut
                val canCut = !l0_2.c(manager.p().b) && manager.l() && manager.f !is r3.p_2 && manager.h != null
                val cutTask = p0_2(manager, null, 1)
                val cutLauncher = t0.j_2(scope, cutTask)
                val cutResources = context.resources
                // The launcher and action are built even when the item stays hidden; only adding
                // it depends on the check.
                val cutAction = ra.d_2(25, cutLauncher, null)
                if (canCut) {
                    val label = cutResources.getString(android.R.string.cut)
                    items.a(r0.d_2(label, cutAction, android.R.attr.actionModeCutDrawable, r0.e_2.a))
                }

                // Copy
                val canCopy = !l0_2.c(manager.p().b) && manager.f !is r3.p_2 && manager.h != null
                val copyTask = p0_2(manager, null, 2)
                val copyLauncher = t0.j_2(scope, copyTask)
                val copyResources = context.resources
                val copyAction = ra.d_2(25, copyLauncher, null)
                if (canCopy) {
                    val label = copyResources.getString(android.R.string.copy)
                    items.a(r0.d_2(label, copyAction, android.R.attr.actionModeCopyDrawable, r0.e_2.b))
                }

                // Paste
                val canPaste = manager.l() && (manager.x as j2_2<*>).value as Boolean && manager.h != null
                val pasteTask = p0_2(manager, null, 3)
                val pasteLauncher = t0.j_2(scope, pasteTask)
                val pasteResources = context.resources
                val pasteAction = ra.d_2(25, pasteLauncher, null)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    items.a(r0.d_2(label, pasteAction, android.R.attr.actionModePasteDrawable, r0.e_2.c))
                }

                // Select all
                val canSelectAll = l0_2.d(manager.p().b) != manager.p().a.b.length
                val selectAllFirst = y0_2(manager, 0)
                val selectAllSecond = y0_2(manager, 1)
                val selectAllResources = context.resources
                // Select all passes two y0_2 callbacks, modes 1 and 0, where the other items pass
                // one callback and null.
                val selectAllAction = ra.d_2(25, selectAllSecond, selectAllFirst)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.a(r0.d_2(label, selectAllAction, android.R.attr.actionModeSelectAllDrawable, r0.e_2.d))
                }

                // Autofill
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val autofill = v0_2.Autofill
                    // This requires l0_2.c to be true, the opposite of the cut and copy checks.
                    val canAutofill = manager.l() && l0_2.c(manager.p().b)
                    val autofillTask = y0_2(manager, 2)
                    val autofillResources = context.resources
                    val autofillAction = ra.d_2(25, autofillTask, null)
                    if (canAutofill) {
                        val key = autofill.a
                        val label = autofillResources.getString(autofill.b)
                        val icon = autofill.c
                        items.a(r0.d_2(label, autofillAction, icon, key))
                    }
                }
                items.a(separator)
                Unit
            } */
        }
    }
}
