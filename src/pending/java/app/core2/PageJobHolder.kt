/*
 * Groups a loader and its request state with the job, exposed only as `Job`.
 */
package app.core2

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class PageJobHolder(
   val source: PageLoader?,
   val pageRequest: ListState?,
   job: CompletableJob,
) {
   val job: Job

   init {
      this.job = job
   }
}
