package com.fenmelio.appconsent.core.business

/**
 * Empty success handler used by syncData.
 */
internal val syncDataCallback = fun() = Unit
