/*
 * Runs the startup chain: ad ID check, reducer fetch, reducer install, then store creation.
 * Through flatMapConcat, each step runs fully for every value the step before emits.
 */
package com.fenmelio.appconsent.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn

internal class InitCore(
    private val common: AppConsentCommon,
    val error: ((error: Throwable) -> Unit),
    val success: () -> Unit
) {

    suspend fun CoroutineScope.invokeSuspend() {
        common.checkAdId()
            .flatMapConcat { common.mReducerRepository.getReducer() }
            .flatMapConcat { common.mConsentProvider.setReducer(it) }
            .flatMapConcat { common.mConsentProvider.createStore() }
            .flowOn(Dispatchers.Default)
            .catch {
                // This receives only failures from the upstream chain, which runs on
                // Dispatchers.Default. Exceptions thrown inside the collector are not caught here.
                error(it)
            }.collect(InitCoreFlowCollector(this@InitCore))
    }
}
