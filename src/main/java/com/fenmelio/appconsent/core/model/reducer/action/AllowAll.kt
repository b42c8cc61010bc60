package com.fenmelio.appconsent.core.model.reducer.action

/**
 * Action allowing every consentable and vendor, except the consentables in [excludedIds].
 */
data class AllowAll(val excludedIds: List<Int> = emptyList())
