package com.fenmelio.appconsent.core.repository

import android.content.Context
import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.ConsentableType
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Google consent mode: hands the user's IAB purposes to Firebase Analytics (ad and analytics
 * storage from purpose 1, ad user data from purposes 1 and 7, ad personalization from purposes 3
 * and 4).
 */
class GCMRepository(private val context: Context) {

    fun defineGCMStatusFromPurpose(consent: Consent) {
        val allowed = consent.consentables
            .filter { it.type == ConsentableType.PURPOSE && it.status == ConsentStatus.ALLOWED }
            .mapNotNull { it.iabId }
            .toSet()
        fun status(vararg purposes: Int) =
            if (purposes.all { it in allowed }) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        FirebaseAnalytics.getInstance(context).setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.AD_STORAGE to status(1),
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to status(1),
                FirebaseAnalytics.ConsentType.AD_USER_DATA to status(1, 7),
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to status(3, 4)
            )
        )
    }
}
