/*
 * Calls checkForUpdateWithCache once per invoke, before any collection, and wraps its single
 * HelloReply in a one-value flow.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class CheckForUpdateFlowBlock(private val core: AbstractCore) {

  suspend fun invoke(inUserInit: Boolean): Flow<HelloReply> =
    flowOf(core.mConsentRepository.checkForUpdateWithCache())
}
