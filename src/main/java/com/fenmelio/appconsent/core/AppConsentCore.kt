package com.fenmelio.appconsent.core

import android.content.Context
import com.fenmelio.appconsent.core.listener.AppConsentLocationListener
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.core.model.api.proto.DataCategory
import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import com.fenmelio.appconsent.core.util.ContextCore
import kotlinx.coroutines.flow.Flow

/**
 * Main AppConsent Core
 *
 * @param context The Application context
 * @param appKey AppConsent app key
 * @param forceApplyGDPR Force GDPR apply
 * @param onReady Callback called when AppConsent is all set
 * */
class AppConsentCore(
    context: Context,
    appKey: String,
    forceApplyGDPR: Boolean = false,
    onReady: (AppConsentCore) -> Unit = {}
) : AppConsentCorePremium {

    // Every public method forwards to this instance, so it holds all state. The lambda passes the
    // caller this wrapper, not the inner AppConsentCommon, once it reports ready.
    private val mAppConsentCommon = AppConsentCommon(
        ContextCore(context),
        appKey,
        forceApplyGDPR,
        { onReady(this) },
    )

    /** Add a [AppConsentLocationListener] to manage user consent based on location */
    override fun addLocationListener(listener: AppConsentLocationListener) {
        mAppConsentCommon.addLocationListener(listener)
    }

    /** Remove a [AppConsentLocationListener] */
    override fun removeLocationListener(listener: AppConsentLocationListener) {
        mAppConsentCommon.removeLocationListener(listener)
    }

    /** Add a [AppConsentNoticeListener] to manage user consent notice */
    override fun addNoticeListener(listener: AppConsentNoticeListener) {
        mAppConsentCommon.addNoticeListener(listener)
    }

    /** Remove a [AppConsentNoticeListener] */
    override fun removeNoticeListener(listener: AppConsentNoticeListener) {
        mAppConsentCommon.removeNoticeListener(listener)
    }

    /** Get a [Flow] with [Consent] if loaded from device cache or remote API */
    override fun getConsent(): Flow<Consent> {
        // Returns Flow<Consent> where the interface declares Flow<Consent?>. Flow is covariant in
        // its element type, so this narrower override is allowed, and callers holding this class
        // see non-null elements.
        return mAppConsentCommon.getConsent()
    }

    /** Get a [Consent] object if loaded from device cache or remote API */
    override fun getConsent(success: (Consent) -> Unit, error: (Throwable) -> Unit) {
        // The empty default callbacks come from the interface. Kotlin forbids repeating them on an
        // override, but calls on this class still get them.
        mAppConsentCommon.getConsent(success, error)
    }

    /** Get a [Consent] object if loaded from cache or null */
    override fun getConsentInCache(): Consent? {
        return mAppConsentCommon.getConsentInCache()
    }

    /** Get a list of [Consentable] from cache */
    override fun getConsentablesInCache(): List<Consentable>? {
        return mAppConsentCommon.getConsentablesInCache()
    }

    /** Get a [Flow] of [RemoteTheme] from assets */
    override fun getRemoteThemeFromAssets(): Flow<RemoteTheme> {
        // Same narrowing as getConsent: elements are non-null RemoteTheme although the interface
        // allows null.
        return mAppConsentCommon.getRemoteThemeFromAssets()
    }

    /** Get a [Flow] of [RemoteTheme] */
    override fun getRemoteTheme(): Flow<RemoteTheme> {
        return mAppConsentCommon.getRemoteTheme()
    }

    /** Get a [RemoteTheme]*/
    override fun getRemoteTheme(success: (RemoteTheme) -> Unit, error: (Throwable) -> Unit) {
        mAppConsentCommon.getRemoteTheme(success, error)
    }

    /** Get a list of [Vendor] */
    override fun getVendors(): List<Vendor> {
        // Declared non-null here while the interface returns List<Vendor>?. Callers typed as
        // AppConsentCorePremium must still handle null.
        return mAppConsentCommon.getVendors()
    }

    /** The [Vendor]s of [getVendors], with the data categories each declares */
    val vendors: List<Vendor>
        @JvmName("vendorsWithDataDeclarations") get() = mAppConsentCommon.getVendorsWithDataDeclarations()

    /** Get a [Flow] of the server's hello reply, loaded as [getConsent] loads the consent */
    fun getHelloReply(): Flow<HelloReply> {
        return mAppConsentCommon.getHelloReply()
    }

    /** Get the [RemoteTheme] of a hello reply */
    fun getRemoteThemeFromHelloReply(helloReply: HelloReply): RemoteTheme {
        return mAppConsentCommon.getRemoteThemeFromHelloReply(helloReply)
    }

    /** Get the data categories named by a vendor's data declarations */
    fun getDataCategoriesByDataDeclarations(dataDeclarations: List<Int>): List<DataCategory> {
        return mAppConsentCommon.getDataCategoriesByDataDeclarations(dataDeclarations)
    }

    /**
     * Update a [Vendor] status
     * @param id Vendor id
     * @param status Vendor new status
     * @param isLegInt Setup vendor LegInt
     * @return A [Flow] with Vendor update status
     * */
    override fun setVendorStatus(id: Int, status: ConsentStatus, isLegInt: Boolean): Flow<Boolean> {
        // Calling without isLegInt uses the interface default of false.
        return mAppConsentCommon.setVendorStatus(id, status, isLegInt)
    }

    /**
     * Update a [Consentable] status
     * @param id Consentable id
     * @param status Consentable new status
     * @param isLegInt Setup Consentable LegInt
     * @return A [Flow] with Consentable update status
     * */
    override fun setConsentableStatus(id: Int, status: ConsentStatus, isLegInt: Boolean): Flow<Boolean> {
        return mAppConsentCommon.setConsentableStatus(id, status, isLegInt)
    }

    /**
     * Update a Stack status
     * @param id Stack id
     * @param status Stack new status
     * @param isLegInt Setup Stack LegInt
     * @return A [Flow] with Stack update status
     * */
    override fun setStackStatus(id: Int, status: ConsentStatus, isLegInt: Boolean): Flow<Boolean> {
        return mAppConsentCommon.setStackStatus(id, status, isLegInt)
    }

    /** Save cached user consents as [Flow] */
    override fun saveConsents(): Flow<Boolean> =
        mAppConsentCommon.saveConsents()

    /** Accept All [Vendor] and [Consentable] */
    override fun acceptAll(): Flow<Boolean> =
        mAppConsentCommon.acceptAll()

    /** Refuse All [Vendor] and [Consentable] */
    override fun refuseAll(): Flow<Boolean> =
        mAppConsentCommon.refuseAll()

    /** Save cached user consents */
    override fun saveConsents(complete: (Boolean) -> Unit, error: (Throwable) -> Unit) {
        mAppConsentCommon.saveConsents(complete, error)
    }

    /** Indicate if user has already save consents */
    override fun consentGiven(): Boolean {
        return mAppConsentCommon.consentGiven()
    }

    /** Clear device cached user consents */
    override fun clearConsents() {
        mAppConsentCommon.clearConsents()
    }

    /** Indicate if the user has already given location consent */
    override fun geolocationConsentGiven(): Boolean {
        return mAppConsentCommon.geolocationConsentGiven()
    }

    /** Check if user consent is allowed for a given Consentable */
    override fun consentableAllowed(id: Int): Boolean {
        return mAppConsentCommon.consentableAllowed(id)
    }

    /** Check if user consent is allowed for a given Stack */
    override fun stackAllowed(id: Int): Boolean {
        return mAppConsentCommon.stackAllowed(id)
    }

    /** Check if user consent is allowed for a given Vendor */
    override fun vendorAllowed(id: Int): Boolean {
        return mAppConsentCommon.vendorAllowed(id)
    }

    /** Set multiple consents */
    override fun setConsentableConsents(
        consents: Map<Int, ConsentStatus>,
        success: () -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Each entry pairs a Consentable id with its status. The map is passed on as given, so an
        // empty map reaches the common layer unchanged.
        mAppConsentCommon.setConsentableConsents(consents, success, error)
    }

    /** Get IAB consent string */
    override fun getConsentString(): String {
        return mAppConsentCommon.getConsentString() ?: ""
    }

    /** Get IAB vendor consents string */
    override fun getVendorConsents(): String {
        return mAppConsentCommon.getVendorConsents() ?: ""
    }

    /** Get IAB vendor legitimate interest string */
    override fun getVendorLegitimateInterests(): String {
        return mAppConsentCommon.getVendorLegitimateInterests() ?: ""
    }

    /** Get IAB purpose consents string */
    override fun getPurposeConsents(): String {
        return mAppConsentCommon.getPurposeConsents() ?: ""
    }

    /** Get IAB purpose legitimate interests string */
    override fun getPurposeLegitimateInterests(): String {
        return mAppConsentCommon.getPurposeLegitimateInterests() ?: ""
    }

    /** Get IAB special features string */
    override fun getSpecialFeatureOptIns(): String {
        return mAppConsentCommon.getSpecialFeatureOptIns() ?: ""
    }

    /** Check if new consents is available and callback with boolean */
    override fun checkForUpdate(callback: (Boolean) -> Unit, error: (Throwable) -> Unit) {
        mAppConsentCommon.checkForUpdate(callback, error)
    }

    /** Indicate if cache consent indicate subject to GDPR */
    override fun isSubjectToGDPR(): Boolean {
        return mAppConsentCommon.isSubjectToGDPR()
    }

    /** Indicate if application needs to gather the user consent */
    override fun needUserConsents(): Boolean {
        return mAppConsentCommon.needUserConsents()
    }

    /** Indicate if application needs to gather the user consent for location API */
    override fun needUserLocationConsents(): Boolean {
        return mAppConsentCommon.needUserLocationConsents()
    }

    /** Get the notice expiration time */
    override fun getNoticeExpirationTime(): Long {
        return mAppConsentCommon.getNoticeExpirationTime()
    }

    /** Update AppConsent internal cache */
    override fun syncData(success: () -> Unit, error: (Throwable) -> Unit) {
        mAppConsentCommon.syncData(success, error)
    }

    /**
     * Indicate if AppConsent RemoteConfig needs to be synced
     * @return Boolean
     * */
    override fun syncIsNeeded(): Boolean {
        // The public name is syncIsNeeded while the delegate is isSyncNeeded. Renaming either side
        // breaks the interface or the call.
        return mAppConsentCommon.isSyncNeeded()
    }

    /** External ids */
    override var externalIds: Map<String, String>
        get() = mAppConsentCommon.getExternalIds()
        set(value) {
            // Replaces the whole map; there is no per-key update. To add one id, copy the current
            // map, add to the copy and assign it back.
            mAppConsentCommon.setExternalIds(value)
        }

    // Callable without an instance, so the version can be read before any context or app key
    // exists.
    companion object {
        /**
         * The AppConsent Version
         * */
        fun versionName(): String {
            return AppConsentCommon.versionName()
        }
    }
}
