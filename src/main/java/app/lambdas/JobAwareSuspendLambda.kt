/*
 * Wraps a two-argument suspend block so that it runs in step with a given Job. The block runs in
 * one of two ways, chosen by `mode`. In mode 0 it first waits for `job` to join and then runs the
 * block on the CoroutineScope receiver. In mode 1 it registers a ScopeCancellation built from the
 * SimpleProducerScope receiver as the job's completion handler, and then runs the block on that
 * scope. `create` builds a fresh instance that holds the receiver in `scope`. `invoke` starts that
 * instance through `invokeSuspend`, which uses `label` to pick where to continue after each
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package app.lambdas

import androidx.paging.SimpleProducerScope
import app.flows.ScopeCancellation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The arity 2 passed to SuspendLambda matches Function2, whose two arguments are the receiver and
 * the continuation.
 */
@Suppress("UNCHECKED_CAST")
class JobAwareSuspendLambda(
    job: Job,
    function: Function2<*, *, *>,
    completion: Continuation<*>?,
    @JvmField val mode: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of invokeSuspend. Mode 0 uses 0 at start, 1 after join and 2 after the block;
     * mode 1 uses 0 and 1. Any other value throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Receiver stored by create. Mode 0 sets it back to null once it is held in a local, so the
     * instance no longer references it while the block runs.
     */
    @JvmField
    var scope: Any? = null

    @JvmField
    val job: Job = job

    /**
     * The cast runs at construction, so a function that is not a SuspendLambda fails with
     * ClassCastException there, not on invoke.
     */
    @JvmField
    val block: SuspendLambda = function as SuspendLambda

    /**
     * The two branches differ only in the mode they pass on, so any mode other than 0 yields a
     * copy in mode 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            0 -> {
                val block = this.block
                val spec = JobAwareSuspendLambda(job, block as Function2<*, *, *>, completion, 0)
                spec.scope = value
                spec as Continuation<Unit>
            }
            else -> {
                val block = this.block
                val spec = JobAwareSuspendLambda(job, block as Function2<*, *, *>, completion, 1)
                spec.scope = value
                spec as Continuation<Unit>
            }
        }
    }

    /**
     * The receiver is cast to CoroutineScope in mode 0 and to SimpleProducerScope otherwise. The
     * result is COROUTINE_SUSPENDED when the body suspends, else Unit.
     */
    override fun invoke(o: Any?, p1: Any?): Any? {
        return when (mode) {
            0 -> (create(o as CoroutineScope, p1 as Continuation<*>) as JobAwareSuspendLambda).invokeSuspend(
                Result.success(Unit)
            )
            else -> (create(o as SimpleProducerScope<*>, p1 as Continuation<*>) as JobAwareSuspendLambda).invokeSuspend(
                Result.success(Unit)
            )
        }
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "LocalVariableName", "LocalVariableType")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val suspensionPoint: CoroutineScope
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        suspensionPoint = this.scope as CoroutineScope
                        this.scope = suspensionPoint
                        label = 1
                        val join: suspend () -> Unit = job::join
                        // join runs with this instance as its continuation; if it suspends, the
                        // job's completion re-enters invokeSuspend with label 1.
                        if (join.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                            return suspended
                        }
                    }
                    // After resuming from join, the local is gone, so the receiver is read back
                    // from the field.
                    1 -> {
                        suspensionPoint = this.scope as CoroutineScope
                        result.throwOnFailure()
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                this.scope = null
                // label is moved to 2 before the block runs, so a resume after the block suspends
                // ends through case 2 with Unit.
                label = 2
                if ((block as Function2<Any?, Any?, Any?>).invoke(suspensionPoint, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                val suspended: Any = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val `$this$launch`: SimpleProducerScope<*> = this.scope as SimpleProducerScope<*>
                        val channel = ScopeCancellation(`$this$launch`)
                        // The handler is attached before the block starts, so the job's completion
                        // reaches ScopeCancellation even if the block suspends.
                        job.invokeOnCompletion(channel)
                        // Setting label first sends a resume after the block's suspension to case
                        // 1, which only rethrows a failure.
                        label = 1
                        if ((block as Function2<Any?, Any?, Any?>).invoke(`$this$launch`, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
