package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.dao.StateDao
import com.fenmelio.appconsent.core.listener.AppConsentLocationListener
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.provider.ConsentProvider
import com.fenmelio.appconsent.core.provider.UserProvider
import com.fenmelio.appconsent.core.repository.ConsentRepository
import com.fenmelio.appconsent.core.repository.GCMRepository
import com.fenmelio.appconsent.core.model.Consent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the consent cores: the state they work on, the listeners they report to and the consent
 * operations the business flows chain together.
 */
abstract class AbstractCore {
    companion object {
        /** Log tag of the consent core. */
        const val tag = "AppConsentCore"
    }

    abstract val mStateDao: StateDao

    abstract val mUserProvider: UserProvider

    abstract val mConsentProvider: ConsentProvider

    abstract val mConsentRepository: ConsentRepository

    /** Google consent mode, set from the saved purposes. */
    abstract val gcmRepository: GCMRepository

    /** The consent of [state], as handed to [gcmRepository]. */
    abstract fun buildConsentToGCM(state: State): Consent

    /** State last handed to the consent listener. */
    abstract var mConsentListener: State

    abstract val mNoticeListeners: List<AppConsentNoticeListener>

    abstract val mLocationListeners: List<AppConsentLocationListener>

    /** Whether the user is to be treated as under GDPR; set when the GDPR country check fails. */
    abstract val _isGDPRState: MutableStateFlow<Boolean>

    /** Consentables of the saved state. */
    abstract val consentablesInCache: List<Consentable>

    /** Sets the status of consentable [id] in the temporary state; emits whether it was kept. */
    abstract fun setConsentableStatus(id: Int, status: ConsentStatus): Flow<Boolean>

    /** Saves the consents; [notifyNoticeListener] also hands the result to the consent listener. */
    abstract fun saveConsents(notifyNoticeListener: Boolean): Flow<Boolean>

    /** Ids of the geolocation purposes of [state], to be left out of an accept-all. */
    abstract fun tryToExtractPurposeGeolocFrom(state: State): List<Int>
}
