package app.flows

import kotlinx.coroutines.channels.SendChannel

/** Completion handler that closes [scope]'s channel once the job it is attached to completes. */
class ScopeCancellation(@JvmField val scope: SendChannel<*>) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        scope.close()
    }
}
