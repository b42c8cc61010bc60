// Stand-in for the paywall SDK's scope interface (io.fenteno.common.PLYCoroutineScope), whose class is
// missing from this source tree: an object's own coroutine scope, on background threads, whose [job]
// cancels all its work at once.
package io.fenteno.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

interface PLYCoroutineScope : CoroutineScope {
    val job: Job

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default
}
