// Stand-in for the paywall SDK's coroutine scope (io.fenteno.common.fentenoScope), whose declaration
// is missing from this source tree: one scope for the SDK's background work, where a failing child
// does not cancel the others.
package io.fenteno.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val fentenoScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
