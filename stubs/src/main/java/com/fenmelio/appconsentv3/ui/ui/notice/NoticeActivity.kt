// Stand-in for the consent SDK v3's notice screen (AppConsent's NoticeActivity, not served by any registry): it hosts
// the notice (NoticeUserFragment) and follows the answer through the SDK's observer (NoticeObserver): the user's
// choice is stored by AppConsent, then the screen closes and the app's listener is told.
package com.fenmelio.appconsentv3.ui.ui.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.fenmelio.appconsentv3.ui.AppConsentSDK
import com.fenmelio.appconsentv3.ui.model.Response

class NoticeActivity : AppCompatActivity() {

    /** The answers of the notice's steps: accepted all, refused all, closed without an answer. */
    val acceptAllResult = MutableLiveData<Response>()
    val refuseAllResult = MutableLiveData<Response>()
    val closeResult = MutableLiveData<Response>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, NoticeUserFragment()).commit()
        }
        acceptAllResult.observe(this, NoticeObserver(this, 0))
        refuseAllResult.observe(this, NoticeObserver(this, 1))
        closeResult.observe(this, NoticeObserver(this, 3))
    }

    /** Stores the user's choice for every purpose and vendor; [result] gets how it went. */
    fun saveChoice(allowed: Boolean, result: MutableLiveData<Response>) {
        val appConsent = AppConsentSDK.getInstance()
        result.value = if (appConsent == null) {
            Response(IllegalStateException("The consent SDK is not initialized"))
        } else {
            runCatching { appConsent.saveChoice(allowed) }.exceptionOrNull().let { Response(it) }
        }
    }

    companion object {
        fun getStartIntent(context: Context): Intent =
            Intent(context, NoticeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        /** The choice to accept all was stored (or failed): the notice closes. */
        @JvmStatic
        fun w(activity: NoticeActivity, response: Response) = end(activity, response)

        /** The choice to refuse all was stored (or failed): the notice closes. */
        @JvmStatic
        fun x(activity: NoticeActivity, response: Response) = end(activity, response)

        /** A saved choice of single consentables (the configure screens, not part of this stand-in). */
        @JvmStatic
        fun z(activity: NoticeActivity, response: Response) = end(activity, response)

        /** The notice was closed without an answer: the app is told that no consent was given. */
        @JvmStatic
        fun y(activity: NoticeActivity, response: Response) {
            AppConsentSDK.getInstance()?.noticeEnded(IllegalStateException("The notice was closed without an answer"))
            activity.finish()
        }

        /** R8's name for the notice's activity-result body (app.adapter.CallbackAdapter kind 25); its body is in no file
         *  and the stand-in opens no configure screen, so it does nothing. */
        @JvmStatic
        fun v(activity: NoticeActivity, result: androidx.activity.result.ActivityResult) {
        }

        /** The notice could not be loaded. */
        @JvmStatic
        fun A(activity: NoticeActivity, response: Response) = end(activity, response)

        private fun end(activity: NoticeActivity, response: Response) {
            AppConsentSDK.getInstance()?.noticeEnded(response.error)
            activity.finish()
        }
    }
}
