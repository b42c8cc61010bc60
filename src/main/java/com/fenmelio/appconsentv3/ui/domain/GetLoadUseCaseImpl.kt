/*
 * Turns each hello reply from the core into a LoadDataWrapper that pairs the converted UI model
 * with its remote theme, and runs this on the given dispatcher, IO by default.
 */
package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsent.core.AppConsentCore
import com.fenmelio.appconsentv3.ui.domain.model.LoadDataWrapper
import com.fenmelio.appconsentv3.ui.model.convertTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetLoadUseCaseImpl(private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO, private val appConsentCore: AppConsentCore) :
    GetLoadUseCase {

    override suspend operator fun invoke(): Flow<LoadDataWrapper> = flow {
        // Replies are mapped only to emit into the outer flow. The bare collect() drives them, and
        // the values map returns are discarded.
        appConsentCore.getHelloReply().map {
            //theme
            val remoteTheme = appConsentCore.getRemoteThemeFromHelloReply(it)

            //data
            val uiModel = it.convertTo()

            emit(LoadDataWrapper(uiModel, remoteTheme))
        }.catch {
            // Rethrows upstream errors so collectors still receive them.
            throw it
        }.collect()
    }.flowOn(defaultDispatcher)

}
