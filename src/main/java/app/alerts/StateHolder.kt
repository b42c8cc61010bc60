package app.alerts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The alert screen's selection and dialog state, and the deletion it may start. */
abstract class StateHolder : ViewModel() {
    val selectedId: MutableState<Long?> = mutableStateOf(null)
    val selectedItem: MutableState<Any?> = mutableStateOf(null)
    val isDialogShown: MutableState<Boolean> = mutableStateOf(false)

    /** Whether the selected alert may be deleted. */
    abstract val canDelete: Boolean

    abstract suspend fun deleteAlert(id: Long)
}
