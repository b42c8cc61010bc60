/*
 * Terminal Notice collector that passes every emitted notice straight to onSuccess, once per
 * emission.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.Notice
import kotlinx.coroutines.flow.FlowCollector

internal class NoticeCollector(private val onSuccess: (Notice) -> Unit) : FlowCollector<Notice> {
    override suspend fun emit(value: Notice) {
        onSuccess(value)
    }
}
