package com.soltebex.initialization

import app.coroutine.ValueBuffer
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * The collector of the dispatch hub's (app.dispatch.CoroutineTask) tasks 18 and 27, chosen by [kind]:
 * 4 keeps the latest overlay update of [owner] in [state] (an ObjectRef); 6 appends each pager snapshot
 * to [state] (the run's ValueBuffer).
 */
class TaskFlowCollector(private val kind: Int, private val state: Any?, private val owner: Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> (state as Ref.ObjectRef<Any?>).element = value
            6 -> (state as ValueBuffer).values.add(value)
            else -> throw IllegalArgumentException("collector kind $kind")
        }
    }
}
