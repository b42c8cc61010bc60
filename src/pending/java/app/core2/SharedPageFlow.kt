package app.core2

import app.tasks.CoroutineScope2
import builders.StoreBuilder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class SharedPageFlow(src: Flow<Any?>, scope: CoroutineScope2) {
   val store: StoreBuilder = StoreBuilder(9)
   /**
    * Keeps no replay of its own, since the stored events are replayed on subscription, and with
    * an unbounded extra buffer emitters in practice never suspend.
    */
   val events: MutableSharedFlow<Any?> = MutableSharedFlow(0, Int.MAX_VALUE, BufferOverflow.SUSPEND)
   val eventFlow: SharedFlow<Any?> = events.onSubscription {
      // replays the stored events to each new subscriber
      store.snapshot().forEach { emit(it) }
   }
   val collectJob: Job
   val pageStream: Flow<Any?>

   init {
      // the source is only collected once the job is started
      val job = scope.launch(start = CoroutineStart.LAZY) {
         src.collect { event ->
            store.add(event)
            events.emit(event)
         }
      }
      // Once collection ends, stored events and the replay are dropped, so late subscribers start
      // empty.
      job.invokeOnCompletion {
         store.clear()
         events.resetReplayCache()
      }
      collectJob = job
      pageStream = flow {
         collectJob.start()
         eventFlow.collect { emit(it) }
      }
   }
}
