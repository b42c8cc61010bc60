/*
 * Like the quit variant, it emits one AllowAll action whose form depends on excludeGeoloc.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.action.AllowAll
import kotlinx.coroutines.flow.FlowCollector

internal class AcceptAllFlowBlock(private val excludeGeoloc: Boolean, private val core: AbstractCore) {

  suspend fun invoke(collector: FlowCollector<AllowAll>) {
    val full: AllowAll =
      if (excludeGeoloc) {
        // Only with excludeGeoloc set is the temporary state read to derive the argument.
        AllowAll(core.tryToExtractPurposeGeolocFrom(core.mStateDao.getTemporaryState()))
      } else {
        AllowAll()
      }
    collector.emit(full)
  }
}
