/*
 * Emits one AllowAll action to the collector, and excludeGeoloc decides how that action is built.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.action.AllowAll
import kotlinx.coroutines.flow.FlowCollector

internal class AcceptAllAndQuitFlowBlock(private val excludeGeoloc: Boolean, private val core: AbstractCore) {

  suspend fun invoke(collector: FlowCollector<AllowAll>) {
    val full: AllowAll =
      if (excludeGeoloc) {
        // Only in this branch is the temporary state read, to derive the action's argument.
        AllowAll(core.tryToExtractPurposeGeolocFrom(core.mStateDao.getTemporaryState()))
      } else {
        AllowAll()
      }
    collector.emit(full)
  }
}
