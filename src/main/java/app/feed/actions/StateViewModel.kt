/*
 * Holds a Long counter exposed as a read-only StateFlow. On creation it launches MinuteTickTask
 * with this view model in viewModelScope, so the task stops when the model is cleared.
 */
package app.feed.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StateViewModel() : ViewModel() {
    val counter = MutableStateFlow(0L)
    val counterFlow = counter.asStateFlow()

    init {
        viewModelScope.launch(block = MinuteTickTask(this) as suspend CoroutineScope.() -> Unit)
    }
}
