package com.zenvitix.marine.androidapp.setting

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.AppPreferences
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The older login screen (on the legacy layer that ZenviTixMarineApplication sets up: its favourites are the
 * legacy database's) checks the login before it asks the service: a customer number must have 6 to 8 digits, so a
 * shorter one is refused on screen. The account's e-mail and code are then sent (connexion.php): the account's number
 * is kept as the logged user, its favourites are asked for (favoriListe.php) and their date kept, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginActivityTest {
    @Test
    fun aTooShortCustomerNumberIsRefused() = AppStarter.withApp(legacy = true) { app ->
        val login = AppStarter.launch(Intent(app, LoginActivity::class.java), hops = 0)
        assertTrue(AppStarter.visibleTexts(login).toString(), app.getString(R.string.connection) in AppStarter.visibleTexts(login))
        login.findViewById<EditText>(R.id.email)!!.setText("12345")
        login.findViewById<EditText>(R.id.password)!!.setText("secret")
        login.findViewById<Button>(R.id.connect_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = AppStarter.visibleTexts(login)
        assertTrue(texts.toString(), app.getString(R.string.valid_number_format) in texts)
        assertTrue(!login.isFinishing)

        login.findViewById<EditText>(R.id.email)!!.setText("marin.fictif@example.com")
        login.findViewById<EditText>(R.id.password)!!.setText("Sample-pass-1")
        login.findViewById<Button>(R.id.connect_btn)!!.performClick()
        val end = System.currentTimeMillis() + 20_000
        while (!login.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(login.isFinishing)
        assertEquals("1", AppPreferences.getInstance().getStringSharedPreferences("loggedUser"))
        assertTrue(AppPreferences.getInstance().getStringSharedPreferences("versionDate").startsWith("20"))
    }
}
