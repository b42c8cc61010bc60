@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // TextFieldDelegate is a foundation internal

package app.ui

import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import kotlin.jvm.internal.Ref

/**
 * The edit-command callback of a text input session (foundation's restartInput, copied by R8 into DispatchLambda kind
 * 6, which builds this with [kind] 20, the one kind any file shows): applies the platform's edit commands to
 * [processor] and reports the new value through [onValueChange], for the session [session] holds once it started.
 */
class ContentSource(
    private val processor: EditProcessor,
    private val kind: Int,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val session: Ref.ObjectRef<TextInputSession?>
) : (List<EditCommand>) -> Unit {
    override fun invoke(commands: List<EditCommand>) {
        TextFieldDelegate.onEditCommand(commands, processor, onValueChange, session.element)
    }
}
