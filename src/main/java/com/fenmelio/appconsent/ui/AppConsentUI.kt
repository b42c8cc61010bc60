package com.fenmelio.appconsent.ui

import android.content.Context
import com.fenmelio.appconsent.core.AppConsentCore
import com.fenmelio.appconsent.core.listener.AppConsentLocationListener
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import com.fenmelio.appconsent.core.listener.AppConsentSetConsentableConsentsCallback
import com.fenmelio.appconsent.core.listener.AppConsentUpdateCallback
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.ui.di.UIInjector
import com.fenmelio.appconsent.ui.ui.geolocation.GeolocationActivity
import com.fenmelio.appconsent.ui.ui.load.LoadActivity

/**
 * Entry point for the UI of the AppConsent SDK.
 *
 * @param context the context in which the component is called.
 * @param appKey the application key
 * @param theme an optional theme for the component
 * @param onReady(appConsentUi:AppConsentUI) a call back that will be called when resources are set
 * and ready for other functionalities, for example, in order to trigger the display of the consent
 * interface.
 */
class AppConsentUI @JvmOverloads constructor(
    private val context: Context,
    appKey: String,
    theme: AppConsentTheme = AppConsentTheme.Builder(context).build(),
    forceApplyGDPR: Boolean = false,
    onReady: (AppConsentUI) -> Unit = {}
) {

    // The core is built first, before the init block runs. Its ready callback hands this
    // AppConsentUI instance to onReady, so callers can present a notice from there.
    private val mAppConsentCore: AppConsentCore = AppConsentCore(context, appKey, forceApplyGDPR) { onReady.invoke(this) }

    /**
     * Extra data as key/values, with data about your users or available decisions.
     */
    var externalData = emptyMap<String, Any>()

    // Property initializers and init blocks run in declaration order, so mAppConsentCore is
    // already assigned here.
    init {
        // The injector always receives the same core and theme this instance was built with.
        UIInjector.init(mAppConsentCore, theme)
    }

    /**
     * Check if some consents has been given.
     * @return `true` if at least one consent has been given, `false` instead.
     */
    fun consentGiven(): Boolean = mAppConsentCore.consentGiven()


    // region notices and presentation

    /**
     * Set listener for the notice layer
     * @param listener the notice listener
     */
    fun addNoticeListener(listener: AppConsentNoticeListener) = mAppConsentCore.addNoticeListener(listener)

    /**
     * Remove listener for the notice layer
     * @param listener the notice listener
     */
    fun removeNoticeListener(listener: AppConsentNoticeListener) = mAppConsentCore.removeNoticeListener(listener)

    /**
     * Set listener for the geolocation notice layer
     * @param listener the geolocation listener
     */
    fun addGeolocationListener(listener: AppConsentLocationListener) = mAppConsentCore.addLocationListener(listener)

    /**
     * Remove listener for the geolocation layer
     * @param listener the geolocation notice listener
     */
    fun removeGeolocationListener(listener: AppConsentLocationListener) = mAppConsentCore.removeLocationListener(listener)

    // Starts LoadActivity when forced, or when the core reports that user consents are needed.
    // Returns true only if the activity was started.
    fun presentNotice(force: Boolean): Boolean {
        // When force is true the core is never consulted and the notice is always shown.
        var presented = force
        if (!force) {
            // Reached only when not forced, so the core decides whether the notice is needed.
            presented = mAppConsentCore.needUserConsents()
        }
        if (presented) {
            // The force flag is also passed to the intent, not only used for the decision above.
            context.startActivity(LoadActivity.getStartIntent(context, force))
        }
        return presented
    }

    // Same flow as presentNotice, but asks the core about location consents and starts
    // GeolocationActivity instead. Returns true only if the activity was started.
    fun presentGeolocationNotice(force: Boolean): Boolean {
        var presented = force
        if (!force) {
            // Reached only when not forced, so the core decides whether the geolocation notice is
            // needed.
            presented = mAppConsentCore.needUserLocationConsents()
        }
        if (presented) {
            // The force flag is also passed to the intent, not only used for the decision above.
            context.startActivity(GeolocationActivity.getStartIntent(context, force))
        }
        return presented
    }

    /**
     * Check if consent for geolocation has been given.
     * @return `true` if user has given its consent for adapting commercial objectives
     * on its geolocation, `false` instead.
     */
    fun geolocationConsentGiven(): Boolean = mAppConsentCore.geolocationConsentGiven()

    // endregion

    // region decisions
    /**
     * Check if a consentable is allowed according to the given consent.
     * @param consentableId the consentable identifier to check
     * @return `true` if the consentable is allowed, false instead.
     */
    fun consentableAllowed(consentableId: Int): Boolean = mAppConsentCore.consentableAllowed(consentableId)

    /**
     * Check if a stack will be allowed to send data to this terminal
     * according to the given consent.
     * @param stackId the stack identifier to check
     * @return `true` if the stack is allowed to send, false instead.
     */
    fun stackAllowed(stackId: Int): Boolean = mAppConsentCore.stackAllowed(stackId)

    /**
     * Check if a vendor can send information to this terminal
     * according to the given consent.
     * @param vendorId the vendor identifier to check
     * @return `true` if the vendor is allowed to communicate, false instead.
     */
    fun vendorAllowed(vendorId: Int): Boolean = mAppConsentCore.vendorAllowed(vendorId)

    /**
     * Set consent for one ore more consentable.
     * @param consents a map of consents: the keys are the id of the consentables and the values
     * the status. Consents must not be null.
     * @param callback the callback interface object for callback on success or error.
     */
    fun setConsentableConsents(
        consents: Map<Int, ConsentStatus>,
        callback: AppConsentSetConsentableConsentsCallback
    ) = mAppConsentCore.setConsentableConsents(
            consents,
            { callback.onSuccess() },
            { callback.onError(it)
    })

    /**
     * Set consents for one or more consentable
     * @param consents a map of consents: the keys are the id of the consentables and the values
     * the status. Consents must not be null.
     * @param success a call back for success. A default implementation does nothing.
     * @param error a call back for error. The default implementation does nothing.
     */
    fun setConsentableConsents(
        consents: Map<Int, ConsentStatus>,
        success: () -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) = mAppConsentCore.setConsentableConsents(consents, success, error)

    /**
     * Check for an update to the SDK server.
     * @param callback a callback object that will be called with a boolean
     * whether ans update has been done or not.
     */
    fun checkForUpdate(callback: AppConsentUpdateCallback) = mAppConsentCore.checkForUpdate(
        { callback.onResult(it) },
        { callback.onError(it)
    })
    /**
     * Check for an update to the SDK server.
     * @param onResult a callback call with a boolean
     * whether ans update has been done or not. Default implementation does nothing.
     * @param error a callback call in case of error. Default implementation does nothing.
     */
    fun checkForUpdate(
        onResult: (Boolean) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) = mAppConsentCore.checkForUpdate(onResult, error)


    // endregion

    // region reset
    /**
     * Clear all consent values and user's passed decisions.
     */
    fun clearConsent() = mAppConsentCore.clearConsents()

    // endregion

}
