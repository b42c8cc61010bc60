package com.fenmelio.appconsent.core.repository

import com.fenmelio.appconsent.core.dao.StateDao
import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.provider.ConfigurationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The consent state to start from: the vendor list of the server's last hello reply (statuses
 * pending), or without one the stored state.
 */
class ReducerRepository(
    private val stateDao: StateDao,
    private val configurationProvider: ConfigurationProvider
) {
    fun getReducer(): Flow<State> = flow {
        val stored = stateDao.getState()
        val vendorList = configurationProvider.getHelloReply()?.vendorList
        emit(
            if (vendorList == null) stored ?: State()
            else State(consents = vendorList.consents, consentString = stored?.consentString, vendorList = vendorList.geolocation)
        )
    }
}
