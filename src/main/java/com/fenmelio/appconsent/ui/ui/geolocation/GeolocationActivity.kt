package com.fenmelio.appconsent.ui.ui.geolocation

import android.content.Context
import android.content.Intent
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.ui.ui.ConsentNoticeActivity

/** The geolocation notice: the consentables of the geolocation banners. */
class GeolocationActivity : ConsentNoticeActivity() {

    override fun showsConsentable(consentable: Consentable): Boolean = consentable.isGeolocation

    companion object {
        private const val EXTRA_FORCE = "force"

        fun getStartIntent(context: Context, force: Boolean): Intent =
            Intent(context, GeolocationActivity::class.java)
                .putExtra(EXTRA_FORCE, force)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
