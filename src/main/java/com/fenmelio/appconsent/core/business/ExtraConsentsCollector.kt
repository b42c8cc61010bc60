package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that calls [success] for each emitted value.
 */
internal inline val extraConsentsCollector: (success: () -> Unit) -> FlowCollector<Boolean>
    get() = { success ->
        object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // The emitted Boolean is ignored: success runs once per emission, even for false.
                success()
            }
        }
    }
