package com.zenvitix.marine.androidapp.setting

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.LegacyStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The older login screen (on the legacy layer that ZenviTixMarineApplication sets up: its favourites are the
 * legacy database's) checks the login before it asks the service: a customer number must have 6 to 8 digits, so a
 * shorter one is refused on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginActivityTest {
    @Test
    fun aTooShortCustomerNumberIsRefused() {
        val legacy = LegacyStart()
        try {
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val login = AppStarter.launch(Intent(app, LoginActivity::class.java), hops = 0)
            assertTrue(AppStarter.visibleTexts(login).toString(), app.getString(R.string.connection) in AppStarter.visibleTexts(login))
            login.findViewById<EditText>(R.id.email)!!.setText("12345")
            login.findViewById<EditText>(R.id.password)!!.setText("secret")
            login.findViewById<Button>(R.id.connect_btn)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val texts = AppStarter.visibleTexts(login)
            assertTrue(texts.toString(), app.getString(R.string.valid_number_format) in texts)
            assertTrue(!login.isFinishing)
        } finally {
            legacy.stop()
        }
    }
}
