/*
 * Extends AppConsentCorePremium with tracking, installed-package, user-data and location-sharing
 * controls; shareUserLocation defaults its interval to 15, with no unit stated.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.api.XChangeUserData

interface AppConsentCoreXchange : AppConsentCorePremium {

    fun isTracking(): Boolean

    fun setAllowPackagesInstalled(allowPackagesInstalled: Boolean)

    fun setXChangeUserData(xChangeData: XChangeUserData? = null)

    fun shareUserLocation(interval: Long = 15L)

    fun stopSharingUserLocation()

    fun startHuq()

    fun stopHuq()

}
