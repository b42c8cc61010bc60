/*
 * Runs block while holding the lock in originalReq.b, after registering an entry tied to the
 * caller's Job with originalReq. Registration happens before the lock is requested. When block
 * returns or throws, the entry is removed from originalReq.a, and the lock is released last.
 */
package app.dispatch

import app.dispatch.c2_2
import app.dispatch.y1_2
import app.dispatch.z1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class LockedSuspendAction(
    val host: y1_2,
    val originalReq: c2_2,
    val block: suspend () -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(owner: CoroutineScope): Any? {
        // The !! throws when the scope's context has no Job.
        val lockOwner = owner.coroutineContext[Job]!!
        val entry = z1_2(host, lockOwner)
        c2_2.a(originalReq, entry)
        val mutex = originalReq.b
        mutex.lock()
        return try {
            try {
                block()
            } finally {
                val holder = originalReq.a
                // The holder is cleared only while it still holds this entry; if another value has
                // replaced it, the loop stops and leaves that value in place.
                while (!holder.compareAndSet(entry, null)) {
                    if (holder.get() !== entry) break
                }
            }
        } finally {
            mutex.unlock()
        }
    }
}
