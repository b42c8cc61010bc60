// SafeCollector's collectContext and transitiveCoroutineParent are kotlinx-coroutines internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.lambdas

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent
import kotlin.coroutines.CoroutineContext

object SafeCollectorContext {
    /**
     * One fold step of a flow collector's context check: counts the emitting context's elements
     * that equal the collecting context's ones; Int.MIN_VALUE marks a mismatch.
     */
    fun countContextElement(collector: SafeCollector<*>, count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = collector.collectContext[key]
        if (key !== Job) {
            return if (element !== collectElement) Int.MIN_VALUE else count + 1
        }
        val collectJob = collectElement as Job?
        val emissionParentJob = (element as Job).transitiveCoroutineParent(collectJob)
        if (emissionParentJob !== collectJob) {
            throw IllegalStateException(
                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n" +
                    "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" +
                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
        }
        return if (collectJob == null) count else count + 1
    }
}
