package com.fenmelio.appconsent.core.business

import io.sfbx.appconsent.logger.ACLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlin.text.isBlank

class CheckAdIdMappedCollector<T>(private val collector: FlowCollector<Unit>, private val core: AbstractCore) :
  FlowCollector<T> {
  override suspend fun emit(value: T) {
    val newOz = value as String
    // If old OZ is different that the one from ad id, so consents are different for this user so we reset them
    val oz = core.mUserProvider.userId
    ACLogger.d(AbstractCore.tag, "Previous Advertising ID used : $oz")
    // When q_2.K0 accepts the stored id, the new id is stored without clearing consents.
    if (oz.isBlank()) {
      ACLogger.d(AbstractCore.tag, "New Advertising set")
      core.mUserProvider.userId = newOz
    } else if (oz != newOz) {
      ACLogger.d(AbstractCore.tag, "We have detected a new Advertising ID, we resetting old consent!")
      // Consents are cleared before the new id is stored.
      core.mConsentProvider.clearConsents()
      core.mUserProvider.userId = newOz
    } else {
      ACLogger.d(AbstractCore.tag, "No change detected...")
    }
    // Emits Unit on every branch, so downstream runs whether or not consents were reset.
    collector.emit(Unit)
  }
}
