package com.fenmelio.appconsent.ui.ui.load

import android.content.Context
import android.content.Intent
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.ui.ui.ConsentNoticeActivity

/** The consent notice: every consentable outside the geolocation banners. */
class LoadActivity : ConsentNoticeActivity() {

    override fun showsConsentable(consentable: Consentable): Boolean = !consentable.isGeolocation

    companion object {
        private const val EXTRA_FORCE = "force"

        fun getStartIntent(context: Context, force: Boolean): Intent =
            Intent(context, LoadActivity::class.java)
                .putExtra(EXTRA_FORCE, force)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
