/*
 * Declares the consent API that AppConsentCore implements by forwarding every call to its
 * AppConsentCommon instance. Most reads and updates come in two forms: a Flow to collect, or a
 * success and error callback pair. Callback parameters default to empty lambdas, so a caller that
 * omits the error handler never hears about failures.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.listener.AppConsentLocationListener
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.Vendor
import kotlinx.coroutines.flow.Flow

interface AppConsentCorePremium {

    fun addLocationListener(listener: AppConsentLocationListener)

    fun removeLocationListener(listener: AppConsentLocationListener)

    fun addNoticeListener(listener: AppConsentNoticeListener)

    fun removeNoticeListener(listener: AppConsentNoticeListener)

    /**
     * AppConsentCore narrows this to Flow<Consent>, so its flow never emits null through that
     * type.
     */
    fun getConsent(): Flow<Consent?>

    fun getConsent(success: (Consent) -> Unit = {}, error: (Throwable) -> Unit = {})

    fun getConsentInCache(): Consent?

    fun getConsentablesInCache(): List<Consentable>?

    fun getRemoteThemeFromAssets(): Flow<RemoteTheme?>

    fun getRemoteTheme(): Flow<RemoteTheme?>

    fun getRemoteTheme(success: (RemoteTheme) -> Unit = {}, error: (Throwable) -> Unit = {})

    fun getVendors(): List<Vendor>?

    fun setVendorStatus(id: Int, status: ConsentStatus, isLegInt: Boolean = false): Flow<Boolean>

    fun setConsentableStatus(
        id: Int,
        status: ConsentStatus,
        isLegInt: Boolean = false
    ): Flow<Boolean>

    fun setStackStatus(id: Int, status: ConsentStatus, isLegInt: Boolean = false): Flow<Boolean>

    fun saveConsents(): Flow<Boolean>

    fun acceptAll(): Flow<Boolean>

    fun refuseAll(): Flow<Boolean>

    fun saveConsents(complete: (Boolean) -> Unit = {}, error: (Throwable) -> Unit = {})

    fun consentGiven(): Boolean

    fun clearConsents()

    fun geolocationConsentGiven(): Boolean

    fun consentableAllowed(id: Int): Boolean

    fun stackAllowed(id: Int): Boolean

    fun vendorAllowed(id: Int): Boolean

    fun setConsentableConsents(
        consents: Map<Int, ConsentStatus>,
        success: () -> Unit = {},
        error: (Throwable) -> Unit = {}
    )

    /**
     * AppConsentCore returns an empty string when AppConsentCommon has no value, and the five
     * getters below do the same.
     */
    fun getConsentString(): String

    fun getVendorConsents(): String

    fun getVendorLegitimateInterests(): String

    fun getPurposeConsents(): String

    fun getPurposeLegitimateInterests(): String

    fun getSpecialFeatureOptIns(): String

    /**
     * Only error has a default; the callback must be given, since it carries the update answer.
     */
    fun checkForUpdate(callback: (Boolean) -> Unit, error: (Throwable) -> Unit = {})

    fun isSubjectToGDPR(): Boolean

    fun needUserConsents(): Boolean

    fun needUserLocationConsents(): Boolean

    fun getNoticeExpirationTime(): Long

    fun syncData(success: () -> Unit = {}, error: (Throwable) -> Unit = {})

    fun syncIsNeeded(): Boolean

    /**
     * AppConsentCore reads and writes this through AppConsentCommon on each access and keeps no
     * copy of its own.
     */
    var externalIds: Map<String, String>

}
