package ot

import androidx.compose.runtime.MutableState

/**
 * The save click of account.ui.SaveButtonItem (kind 2): [onSave] receives the values of the four input states, in
 * their order. No file shows their value type, so they go as a list.
 */
class SaveAction(
    private val onSave: Function1<Any?, Unit>,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
    private val fourth: MutableState<*>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        onSave(listOf(first.value, second.value, third.value, fourth.value))
    }
}
