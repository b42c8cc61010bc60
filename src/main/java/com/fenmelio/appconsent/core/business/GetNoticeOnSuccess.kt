package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.Notice

/**
 * No-op success callback for notice retrieval.
 */
public object GetNoticeOnSuccess : (Notice) -> Unit {
    /**
     * Default when the caller supplies no handler; the retrieved notice is discarded.
     */
    override fun invoke(it: Notice) {
        /* unused */
    }
}
