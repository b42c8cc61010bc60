// TextFieldSelectionManager and its members are internal to compose-foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.purchase

import android.content.ClipData
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineTask
import app.ui.SwitchingFlow
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.input.getSelectedText
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.convertToCharSequence
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.foundation.text.selection.TextFieldSelectionManager

class SuspendTask(
    private val kind: Int,
    private val force: Boolean,
    private val owner: Any,
) {

    /**
     * Dispatches on kind. 0 treats owner as a UserViewModel, 1 as a MutableState<Boolean>, and any
     * other value as a TextFieldSelectionManager. An owner of the wrong type throws
     * ClassCastException at the cast.
     */
    suspend fun run() {
        when (kind) {
            0 -> {
                val vm = owner as UserViewModel
                // Suspends until the user data flow, passed through SwitchingFlow with 22, emits
                // once, and reads that value as a nullable String. Only a non-empty result with
                // force false launches task 15. A null or empty result, or force true, posts
                // ErrorEvent.
                val result = SwitchingFlow(vm.userData, 22).first() as String?
                if (!force && !TextUtils.isEmpty(result)) {
                    vm.viewModelScope.launch(block = CoroutineTask(15, vm).effect())
                } else vm.mutableState.setValue(ErrorEvent)
            }

            1 -> {
                val state = owner as MutableState<Boolean>
                // With force false the flag is only cleared. With force true it stays true for
                // 2000 ms and is then cleared. If the coroutine is cancelled during the delay, the
                // flag is left true.
                if (!force) {
                    state.value = false
                    return
                }
                state.value = true
                delay(2000L)
                state.value = false
            }

            else -> {
                val penalty = owner as TextFieldSelectionManager
                var timer: AnnotatedString? = null
                // Nothing is copied when the selection is collapsed or the field uses
                // PasswordVisualTransformation, because timer then stays null.
                if (!penalty.value.selection.collapsed) {
                    if (penalty.visualTransformation !is PasswordVisualTransformation) {
                        val s = penalty.value
                        timer = s.getSelectedText()
                        // With force set, the selection collapses to its larger end and the
                        // handles are hidden. A selection of 3..8, or the reversed 8..3, leaves
                        // the cursor at 8.
                        if (force) {
                            val result = penalty.value
                            val value = result.selection.max
                            val mapEvent = TextFieldValue(
                                penalty.value.annotatedString,
                                TextRange(value, value)
                            )
                            penalty.onValueChange.invoke(mapEvent)
                            penalty.state?.handleState = androidx.compose.foundation.text.HandleState.None
                        }
                    }
                }
                // The text is copied only if the manager has a clipboard manager. Without one,
                // nothing is copied, but a forced collapse has already been applied.
                if (timer != null) {
                    val h = penalty.clipboardManager
                    if (h != null) {
                        val requestOrNull = ClipEntry(ClipData.newPlainText("plain text", timer.convertToCharSequence()))
                        (h as ClipboardManager).setClip(requestOrNull)
                    }
                }
            }
        }
    }
}
