package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme

/**
 * No-op success callback for remote theme retrieval.
 */
public object GetRemoteThemeOnSuccess : (RemoteTheme) -> Unit {
    /**
     * Default when the caller supplies no handler; the theme is discarded.
     */
    override fun invoke(it: RemoteTheme) {
        /* unused */
    }
}
