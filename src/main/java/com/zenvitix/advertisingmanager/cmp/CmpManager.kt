/*
 * Wraps the AppConsent SDK so the app can show a consent notice and mirror the results into local
 * flags. init configures the SDK with GDPR forced on and the chosen display options, and stores
 * the instance when the initialize callback fires. presentNotice then either re-initializes with
 * the same options or reuses the instance, and routes to displayNotice (always shows the notice)
 * or handleConsentStatus (shows it only when needed). Both install a notice listener that writes
 * flags through CmpHelper in updateConsentFlags before notifying the CmpEventListener. init must
 * run first, because presentNotice and the listeners read the context and appKey it sets.
 */
package com.zenvitix.advertisingmanager.cmp

import android.content.Context
import androidx.preference.PreferenceManager
import com.zenvitix.advertisingmanager.helper.CmpHelper
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.fenmelio.appconsentv3.AppConsent
import com.fenmelio.appconsentv3.ui.AppConsentSDK
import com.fenmelio.appconsentv3.ui.listener.OnPresentNoticeListener
import com.fenmelio.appconsentv3.ui.model.ACConfiguration
import com.fenmelio.appconsentv3.ui.model.ACConsentableType

class CmpManager {

	/**
	 * Kept so presentNotice can rebuild the same configuration when the SDK is not initialized
	 * yet.
	 */
	private var fullScreenMode = false
	private var displayButtonsVertically = false
	/**
	 * lateinit: any read before init throws UninitializedPropertyAccessException.
	 */
	private lateinit var context: Context
	private lateinit var appKey: String
	/**
	 * Null until an initialize callback or presentNotice's getInstance fills it; the private
	 * methods dereference it with !!.
	 */
	private var appConsent: AppConsent? = null

	fun init(context: Context, appKey: String, fullScreenMode: Boolean = false, displayButtonsVertically: Boolean = false) {
		this.context = context
		this.appKey = appKey
		this.fullScreenMode = fullScreenMode
		this.displayButtonsVertically = displayButtonsVertically
		val configuration = ACConfiguration.Builder()
			.setForceApplyGDPR(true)
			.setFullScreenMode(fullScreenMode)
			.setNeedToDisplayValidationButtonsVertically(displayButtonsVertically)
			.build()
		// The instance arrives asynchronously, so appConsent stays null until this callback runs.
		AppConsentSDK.initialize(appKey, configuration) { appConsentInitialized: AppConsent ->
			LogEventHelper.debug("SFBX - initialize : $appConsentInitialized")
			setAppConsent(appConsentInitialized)
		}
	}

	/**
	 * When the SDK is not initialized, the notice step is deferred into the initialize callback;
	 * otherwise it runs right away. presentNotice true always goes to displayNotice, false lets
	 * handleConsentStatus decide whether to show anything.
	 */
	fun presentNotice(presentNotice: Boolean, internalListener: CmpEventListener? = null) {
		if (!AppConsentSDK.isSdkInitialized()) {
			val configuration = ACConfiguration.Builder()
				.setForceApplyGDPR(true)
				.setFullScreenMode(fullScreenMode)
				.setNeedToDisplayValidationButtonsVertically(displayButtonsVertically)
				.build()
			AppConsentSDK.initialize(appKey, configuration) { appConsentInitialized: AppConsent ->
				LogEventHelper.debug("SFBX - initialize : $appConsentInitialized")
				setAppConsent(appConsentInitialized)
				if (presentNotice) displayNotice(internalListener) else handleConsentStatus(internalListener)
			}
		} else {
			// Covers the case where the SDK was initialized but this manager never received the
			// instance.
			if (appConsent == null) {
				LogEventHelper.debug("SFBX -", "appConsent is null retrieves the AppConsent instance")
				appConsent = AppConsentSDK.getInstance()
			}
			if (presentNotice) displayNotice(internalListener) else handleConsentStatus(internalListener)
		}
	}

	@Suppress("DEPRECATION")
	private fun displayNotice(internalListener: CmpEventListener?) {
		try {
			// A null appConsent throws here; the catch below turns that into onError.
			appConsent!!.apply {
				setOnPresentNoticeListener(object : OnPresentNoticeListener {
					override fun presentConsentGiven() {
						LogEventHelper.debug("SFBX Callback", "Consent given")
						// The consent flag and derived flags are written before the listener
						// fires, so the listener sees updated preferences.
						CmpHelper.setConsentGiven(context, true)
						updateConsentFlags()
						internalListener?.onConsentGiven()
					}

					override fun presentConsentError(error: Throwable) {
						internalListener?.onError()
					}
				})
				tryToDisplayNotice(true)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			LogEventHelper.error("AdvertisingManager", "launchCmpConfiguration() EXCEPTION ! ${Unit}")
			e.printStackTrace()
			internalListener?.onError()
		}
	}

	/**
	 * Shows the notice when consent is missing, or when consent exists but an earlier update check
	 * flagged a change; otherwise it starts a new update check and reports consent as already
	 * given.
	 */
	private fun handleConsentStatus(internalListener: CmpEventListener?) {
		try {
			if (appConsent == null) {
				LogEventHelper.debug("SFBX -", "appConsent est null")
			}
			// The null check above only logs; a null instance still throws here and ends in
			// onError.
			val consentGiven = appConsent!!.consentGiven()
			CmpHelper.setConsentGiven(context, consentGiven)

			// Purposes 1 to 10 are only logged here; updateConsentFlags stores the ones it uses.
			LogEventHelper.debug("SFBX -  Cmp isConsentableAllowed"," purpose_1 : ${appConsent!!.consentableAllowed(1, ACConsentableType.PURPOSE)}")
			LogEventHelper.debug("SFBX -  Cmp isConsentableAllowed"," purpose_2 : ${appConsent!!.consentableAllowed(2, ACConsentableType.PURPOSE)}")
			LogEventHelper.debug("SFBX -  Cmp isConsentableAllowed"," purpose_3 : ${appConsent!!.consentableAllowed(3, ACConsentableType.PURPOSE)}")
			LogEventHelper.debug("SFBX -  Cmp isConsentableAllowed"," purpose_4 : ${appConsent!!.consentableAllowed(4, ACConsentableType.PURPOSE)}")
			LogEventHelper.debug("SFBX -  Cmp isConsentableAllowed"," purpose_5 : ${appConsent!!.consentableAllowed(5, ACConsentableType.PURPOSE)}")
			LogEventHelper.debug("SFBX -  Cmp isConsentableAllowed"," purpose_6 : ${appConsent!!.consentableAllowed(6, ACConsentableType.PURPOSE)}")
			LogEventHelper.debug("SFBX -  Cmp isConsentableAllowed"," purpose_7 : ${appConsent!!.consentableAllowed(7, ACConsentableType.PURPOSE)}")
			LogEventHelper.debug("SFBX -  Cmp isConsentableAllowed"," purpose_8 : ${appConsent!!.consentableAllowed(8, ACConsentableType.PURPOSE)}")
			LogEventHelper.debug("SFBX -  Cmp isConsentableAllowed"," purpose_9 : ${appConsent!!.consentableAllowed(9, ACConsentableType.PURPOSE)}")
			LogEventHelper.debug("SFBX -  Cmp isConsentableAllowed"," purpose_10 : ${appConsent!!.consentableAllowed(10, ACConsentableType.PURPOSE)}")

			// Local flags are refreshed from the current consent before any notice is shown.
			updateConsentFlags()

			appConsent!!.apply {
				setOnPresentNoticeListener(object : OnPresentNoticeListener {
					@Suppress("DEPRECATION")
					override fun presentConsentGiven() {
						LogEventHelper.debug("SFBX Callback", "Consent given")
						CmpHelper.setConsentGiven(context, true)
						updateConsentFlags()
						// Clears the update marker so the next call does not show the notice
						// again; the error path clears it too.
						CmpHelper.setCMPUpdated(context, false)
						internalListener?.onConsentGiven()
					}

					override fun presentConsentError(error: Throwable) {
						CmpHelper.setCMPUpdated(context, false)
						internalListener?.onError()
					}
				})
				if (!consentGiven) {
					LogEventHelper.debug("SFBX", "consentGiven : false")
					tryToDisplayNotice(false)
				} else {
					// This marker holds the result of a previous checkForUpdate run.
					if (CmpHelper.isCMPUpdated(context)) {
						LogEventHelper.debug("SFBX update", "checkForUpdate() onResult UPDATED : true")
						tryToDisplayNotice(false)
					} else {
						LogEventHelper.debug("SFBX", "checkForUpdate() onResult consentGiven : true")
						// The result is only stored, so a detected update shows the notice on the
						// next handleConsentStatus call, not this one.
						checkForUpdate(
							{ b: Boolean ->
								LogEventHelper.debug("SFBX update", "set updated to $b")
								CmpHelper.setCMPUpdated(context, b)
							},
							CmpUpdateErrorHandler
						)
						// Sent at once, without waiting for checkForUpdate to finish.
						internalListener?.onConsentAllReadyGiven()
					}
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
			LogEventHelper.error("AdvertisingManager", "launchCmpConfiguration() EXCEPTION ! ${Unit}")
			e.printStackTrace()
			internalListener?.onError()
		}
	}

	fun setAppConsent(appConsent: AppConsent?) {
		this.appConsent = appConsent
	}

	/**
	 * Derives four flags from the instance. Example: purpose 1 allowed but vendor 755 refused
	 * gives valuable ads false, because both are combined with and.
	 */
	private fun updateConsentFlags() {
		val geolocationAllowed = appConsent!!.consentableAllowed(9,ACConsentableType.PURPOSE)
		CmpHelper.setCmpGeolocationAllowed(context,geolocationAllowed)
		val googleSearchPersonnalization = appConsent!!.consentableAllowed(1,ACConsentableType.PURPOSE) and appConsent!!.vendorAllowed(755).also{ LogEventHelper.debug("SFBX -  Google Advertising Products", " Vendor 755 : $it") }
		CmpHelper.setValuableAdsAllowed(context,googleSearchPersonnalization)
		// The == true comparison counts only a true result as accepting all.
		val allAllowed = appConsent!!.isUserAcceptAll() == true
		CmpHelper.setAllAllowed(context,allAllowed)
		// All refused needs every stack and every vendor disallowed; one allowed vendor makes it
		// false.
		val allRefused = appConsent!!.isAllStacksDisallowed() == true && appConsent!!.isAllVendorsDisallowed() == true
		CmpHelper.setAllRefused(context,allRefused)
	}

	/**
	 * Reads the IAB TCF consent strings from default shared preferences, apart from the CmpHelper
	 * flags. Example: purposes "0000" and vendors "000" give true, while purposes "0100" gives
	 * false.
	 */
	fun allRefused(): Boolean{
		// Récupération de l'instance de SharedPreferences
		val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

		// Récupération des chaînes de caractères correspondantes aux clés spécifiées
		val purposeConsents = sharedPreferences.getString("IABTCF_PurposeConsents", "null") ?: return false
		val vendorConsents = sharedPreferences.getString("IABTCF_VendorConsents", "null") ?: return false

		// Vérification si toutes les valeurs de chaque chaîne de caractères sont égales à 0
		val areAllPurposeFalse = purposeConsents.all { it == '0' }
		val areAllVendorFalse  = vendorConsents.all { it == '0' }

		return areAllPurposeFalse && areAllVendorFalse

	}

	/**
	 * Does nothing while appConsent is null, and leaves the CmpHelper flags as they are.
	 */
	fun clearConsent() {
		appConsent?.clearConsent()
	}

	fun getAppConsent(): AppConsent? {
		return appConsent
	}
}
