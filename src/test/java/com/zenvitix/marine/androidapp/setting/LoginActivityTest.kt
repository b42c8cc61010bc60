/*
 * Drives the older login, register and reset screens under AppStarter.withApp with legacy = true.
 * Each test starts its own service through coreDataManagerOnOwnStandIn and stops it in finally.
 * The test types into the EditTexts, clicks a button, then idles or polls the main looper until
 * the screen finishes or shows a text. It reads the results from the visible texts, isFinishing,
 * AppPreferences and, for the links, the intents recorded by shadowOf(app).
 */
package com.zenvitix.marine.androidapp.setting

import android.content.Intent
import android.app.AlertDialog
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import android.widget.Button
import android.widget.EditText
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.AbstractActivity
import com.zenvitix.marine.androidapp.activities.CguActivity
import com.zenvitix.marine.androidapp.activities.coreDataManagerOnOwnStandIn
import com.zenvitix.marine.androidapp.application.AppPreferences
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The older login screen (on the legacy layer that ZenviTixMarineApplication sets up: its favourites are the
 * legacy database's) checks the login before it asks the service: a customer number must have 6 to 8 digits, so a
 * shorter one is refused on screen. The account's e-mail and code are then sent (connexion.php): the account's number
 * is kept as the logged user, its favourites are asked for (favoriListe.php) and their date kept, and the screen closes.
 * Its links open the account creation, whose terms link opens the terms, and the code reset, whose confirmation's OK
 * closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginActivityTest {
    @Test
    fun aTooShortCustomerNumberIsRefused() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        val service = coreDataManagerOnOwnStandIn(app)
        try {
            val login = AppStarter.launch(Intent(app, LoginActivity::class.java), hops = 0)
            assertTrue(AppStarter.visibleTexts(login).toString(), app.getString(R.string.connection) in AppStarter.visibleTexts(login))
            // Five digits is one under the six-digit minimum, so the format error is expected and
            // the screen must stay open.
            login.findViewById<EditText>(R.id.email)!!.setText("12345")
            login.findViewById<EditText>(R.id.password)!!.setText("secret")
            login.findViewById<Button>(R.id.connect_btn)!!.performClick()
            // Idling runs the click's work, so the error text is on screen when it is read.
            shadowOf(Looper.getMainLooper()).idle()
            val texts = AppStarter.visibleTexts(login)
            assertTrue(texts.toString(), app.getString(R.string.valid_number_format) in texts)
            assertTrue(!login.isFinishing)

            // An e-mail login is not refused by the number check and goes to the service.
            login.findViewById<EditText>(R.id.email)!!.setText("marin.fictif@example.com")
            login.findViewById<EditText>(R.id.password)!!.setText("Sample-pass-1")
            login.findViewById<Button>(R.id.connect_btn)!!.performClick()
            // The loop polls for up to 20 s: each pass moves the main looper's clock 100 ms ahead
            // and sleeps 20 ms, so work on other threads can post back its answer.
            val end = System.currentTimeMillis() + 20_000
            while (!login.isFinishing && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertTrue(login.isFinishing)
            // The logged user is kept as the string 1, the account number the service answers.
            assertEquals("1", AppPreferences.getInstance().getStringSharedPreferences("loggedUser"))
            // Only the presence of a stored favourites date is checked, as a value that begins
            // with 20.
            assertTrue(AppPreferences.getInstance().getStringSharedPreferences("versionDate").startsWith("20"))
        } finally {
            service.stop()
        }
    }

    @Test
    fun theLinksOpenTheAccountCreationAndTheCodeReset() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        val service = coreDataManagerOnOwnStandIn(app)
        try {
            val login = AppStarter.launch(Intent(app, LoginActivity::class.java), hops = 0)
            // The click records an intent, and the register screen is launched by hand from it.
            login.findViewById<TextView>(R.id.new_account)!!.performClick()
            val register = AppStarter.launch(shadowOf(app).nextStartedActivity, hops = 0)
            assertEquals(RegisterActivity::class.java, register.javaClass)
            val information = register.findViewById<TextView>(R.id.text_view_create_account_information)!!
            (information.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(information) }
            // The span's click starts CguActivity.
            assertEquals(CguActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

            login.findViewById<TextView>(R.id.reset_password)!!.performClick()
            val reset = AppStarter.launch(shadowOf(app).nextStartedActivity, hops = 0)
            assertEquals(ResetActivity::class.java, reset.javaClass)
            reset.findViewById<EditText>(R.id.reset_email)!!.setText("marin.fictif@example.com")
            // The reset request goes to the service, and a confirmation AlertDialog appears once
            // the answer arrives.
            reset.findViewById<Button>(R.id.reset_btn)!!.performClick()
            // Until the answer arrives, getLatestDialog may be null or another kind of dialog,
            // hence the safe cast.
            waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(reset.isFinishing)
        } finally {
            service.stop()
        }
    }

    /** Refused credentials end the wait and show the error, so the screen can be used again. */
    @Test
    fun refusedCredentialsEndTheWaitWithAnError() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        val service = coreDataManagerOnOwnStandIn(app)
        try {
            val login = AppStarter.launch(Intent(app, LoginActivity::class.java), hops = 0)
            login.findViewById<EditText>(R.id.email)!!.setText("marin.fictif@example.com")
            login.findViewById<EditText>(R.id.password)!!.setText("Wrong-pass-1")
            // This password gets an error back instead of a login.
            login.findViewById<Button>(R.id.connect_btn)!!.performClick()
            val error = app.getString(R.string.error_data_load)
            // The error arrives asynchronously, so the test waits for it before asserting.
            waitFor { error in AppStarter.visibleTexts(login) }
            assertTrue(AppStarter.visibleTexts(login).toString(), error in AppStarter.visibleTexts(login))
            // The progress dialog must be absent or no longer added, which shows that the wait has
            // ended and the screen can be used again.
            assertTrue((login as AbstractActivity).mProgressDialog?.isAdded != true)
        } finally {
            service.stop()
        }
    }
}
