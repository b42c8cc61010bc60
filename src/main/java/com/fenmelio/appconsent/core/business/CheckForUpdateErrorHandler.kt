/*
 * Error step for a HelloReply flow: it passes the throwable to onError and emits nothing to the
 * collector.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import kotlinx.coroutines.flow.FlowCollector

internal class CheckForUpdateErrorHandler(private val onError: (Throwable) -> Unit) {

  suspend fun invoke(collector: FlowCollector<HelloReply>, t: Throwable) {
    onError(t)
  }
}
