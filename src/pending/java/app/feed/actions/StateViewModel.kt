package app.feed.actions

import androidx.lifecycle.c1
import androidx.lifecycle.j1_2
import app.purchase.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StateViewModel() : j1_2() {
    val counter = MutableStateFlow(0L)
    val counterFlow = counter.asStateFlow()

    init {
        // Launched from init, so the task starts as soon as the view model is created.
        c1.i(this).launch(block = CoroutineTask(1, null, this) as suspend CoroutineScope.() -> Unit)
    }
}
