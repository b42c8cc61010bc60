/*
 * Checks whether stored consent is stale: it collects common.getConsent() on the Default
 * dispatcher, compares the reply's vendor-list version and hash with the caller's values, stores
 * the verdict on the consent provider and passes it to callback, while errors go to onError.
 */
package com.fenmelio.appconsent.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

internal class CheckForUpdateAction(
    private val common: AppConsentCommon,
    private val onError: (error: Throwable) -> Unit,
    private val currentGvlVersion: Int,
    private val currentCmpHash: String,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() = common.getConsent()
        .flowOn(Dispatchers.Default)
        .catch { error -> onError(error) }
        .collect {
            // A null helloReply or vendorList never equals the given values, so missing reply data
            // counts as needing an update.
            val needToUpdate = (
                (common.mConfigurationProvider.helloReply?.vendorList?.gvlVersion != currentGvlVersion) ||
                    (common.mConfigurationProvider.helloReply?.cmpHash != currentCmpHash) ||
                    common.needUserConsents()
                )

            common.mConsentProvider.needToUpdate = needToUpdate
            callback.invoke(needToUpdate)
        }
}
