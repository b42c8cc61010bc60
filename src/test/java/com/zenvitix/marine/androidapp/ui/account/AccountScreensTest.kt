package com.zenvitix.marine.androidapp.ui.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.android.volley.VolleyError
import com.google.firebase.messaging.FirebaseMessaging
import com.zenvitix.marine.androidapp.managers.NotificationManager
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import com.zenvitix.marine.data.database.models.EntityType
import androidx.compose.ui.text.AnnotatedString
import android.app.AlertDialog
import android.widget.Button
import android.widget.EditText
import app.ui.LaunchContract
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.setting.ResetActivity
import org.robolectric.shadows.ShadowDialog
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

/**
 * The account's screens on the web-service stand-in: the login screen behind LaunchContract(0), and the account's
 * profile page (AccountContentActivity, EXTRA_ENTRY PROFILE), whose login form shows the service's answer; the reset
 * and sign-up forms it opens refuse wrong input.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountScreensTest {

    /** A login the service accepts ends the login screen with RESULT_OK (the dispatch hub's task 4, EventCollector kind 0). */
    @Test
    fun anAcceptedLoginEndsTheLoginScreenWithOk() = AppStarter.withApp { app ->
        val login = AppStarter.launch(LaunchContract(0).createIntent(app, null), hops = 0)
        waitFor { "Log in" in AppStarter.visibleTexts(login) }
        typeInto(login, "marin.fictif@example.com", "Sample-pass-1")
        assertTrue(AppStarter.visibleTexts(login).toString(), AppStarter.clickText(login, "Log in"))
        waitFor { login.isFinishing }
        assertTrue(AppStarter.visibleTexts(login).toString(), login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        logOut(open(app, AccountEntry.PROFILE))
    }

    /** On the profile page, a wrong password shows the service's message and a right one shows the account's e-mail. */
    @Test
    fun theProfilePageLogsInAndShowsTheServicesError() = AppStarter.withApp { app ->
        val mail = "marin.fictif@example.com"
        val profile = open(app, AccountEntry.PROFILE)
        waitFor { "Se connecter" in AppStarter.visibleTexts(profile) }
        typeInto(profile, mail, "wrong-pass-1")
        assertTrue(AppStarter.visibleTexts(profile).toString(), AppStarter.clickText(profile, "Se connecter"))
        awaitText(profile, "Wrong e-mail or password")

        typeInto(profile, mail, "Sample-pass-1")
        assertTrue(AppStarter.clickText(profile, "Se connecter"))
        // logged in: the form gives way to the profile, which shows the account's e-mail
        waitFor { "Se connecter" !in AppStarter.visibleTexts(profile) }
        val texts = AppStarter.visibleTexts(profile)
        assertTrue(texts.toString(), "Se connecter" !in texts && mail in texts)
        logOut(profile)
    }

    /** The profile page's forgotten-password link opens the reset screen, which sends the reset and confirms it. */
    @Test
    fun theForgottenPasswordIsReset() = AppStarter.withApp { app ->
        val profile = open(app, AccountEntry.PROFILE)
        clickWhenShown(profile, app.getString(R.string.reset_password))
        val reset = AppStarter.launch(shadowOf(app).nextStartedActivity, hops = 0)
        assertEquals(ResetActivity::class.java, reset.javaClass)
        reset.findViewById<EditText>(R.id.reset_email)!!.setText("marin.fictif@example.com")
        reset.findViewById<Button>(R.id.reset_btn)!!.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.reset_password_confirmation), shadowOf(dialog).message.toString())
    }

    /**
     * The older forms say what is wrong in a snackbar: the reset screen a malformed e-mail; the sign-up screen a
     * malformed e-mail, a weak password and a confirmation that differs, then the service's refusal of a known e-mail.
     */
    @Test
    fun theResetAndSignUpFormsRefuseWrongInputAndShowTheServicesRefusal() = AppStarter.withApp { app ->
        val badMail = app.getString(R.string.enter_valid_mail)
        val profile = open(app, AccountEntry.PROFILE)
        clickWhenShown(profile, app.getString(R.string.reset_password))
        val reset = AppStarter.launch(shadowOf(app).nextStartedActivity, hops = 0)
        reset.findViewById<EditText>(R.id.reset_email)!!.setText("marin.fictif")
        reset.findViewById<Button>(R.id.reset_btn)!!.performClick()
        awaitText(reset, badMail)
        // the sign-up's first refusal would wait behind this one, held only weakly by Snackbar's queue
        waitFor { badMail !in AppStarter.visibleTexts(reset) }
        reset.finish()

        clickWhenShown(profile, app.getString(R.string.create_account))
        val register = AppStarter.launch(shadowOf(app).nextStartedActivity, hops = 0)
        val mail = "marin.fictif@example.com"
        var shown = badMail
        for ((form, said) in listOf(listOf("marin.fictif", "marin.fictif", "Sample-pass-1") to badMail,
            listOf(mail, mail, "court") to app.getString(R.string.enter_valid_password),
            listOf(mail, "autre@example.com", "Sample-pass-1") to badMail,
            listOf(mail, mail, "Sample-pass-1") to "An account already exists for this e-mail")) {
            // A refusal that replaces one still shown waits, held only weakly by Snackbar's queue, and a GC drops it.
            waitFor { shown !in AppStarter.visibleTexts(register) }
            listOf(R.id.edit_text_email, R.id.edit_text_email_confirmation, R.id.edit_text_password)
                .forEachIndexed { i, id -> register.findViewById<EditText>(id)!!.setText(form[i]) }
            register.findViewById<Button>(R.id.create_btn)!!.performClick()
            awaitText(register, said)
            shown = said
        }
        assertTrue(!register.isFinishing)
    }

    /**
     * A new account (it has no subscription, which would forbid the deletion), logged in on the profile page, is
     * deleted from the personal data page with its password: the page goes back to its entries logged out.
     */
    @Test
    fun anAccountIsDeletedWithItsPassword() = AppStarter.withApp { app ->
        val mail = "marin.parti.${System.nanoTime()}@example.com"
        val password = "Parti-pass-1"
        val profile = open(app, AccountEntry.PROFILE)
        clickWhenShown(profile, app.getString(R.string.create_account))
        val register = AppStarter.launch(shadowOf(app).nextStartedActivity, hops = 0)
        register.findViewById<EditText>(R.id.edit_text_email)!!.setText(mail)
        register.findViewById<EditText>(R.id.edit_text_email_confirmation)!!.setText(mail)
        register.findViewById<EditText>(R.id.edit_text_password)!!.setText(password)
        register.findViewById<Button>(R.id.create_btn)!!.performClick()
        waitFor { register.isFinishing }
        // the older sign-up keeps the account's customer number; the account's own login gives the service's id
        logOut(profile)
        logIn(app, mail, password, profile).finish()

        val personal = open(app, AccountEntry.PERSONAL_DATA)
        val delete = app.getString(R.string.account_my_profile_delete_button)
        clickWhenShown(personal, delete)
        typeInto(personal, password)
        assertTrue(AppStarter.visibleTexts(personal).toString(), AppStarter.clickText(personal, delete))
        // deleted, the account is logged out: the page goes back to its entries, without the delete button
        waitFor { delete !in AppStarter.visibleTexts(personal) }
        assertTrue(AppStarter.visibleTexts(personal).toString(), delete !in AppStarter.visibleTexts(personal))
        personal.finish()
    }

    /** Logged in, the subscriptions page lists the account's served subscription as active. */
    @Test
    fun theSubscriptionsPageListsTheServedSubscription() = AppStarter.withApp(subscriber = true) { app ->
        val profile = logIn(app)
        val page = open(app, AccountEntry.SUBSCRIPTIONS)
        val active = app.getString(R.string.account_my_subscriptions_active)
        waitFor { "premium" in AppStarter.visibleTexts(page) }
        val texts = AppStarter.visibleTexts(page)
        assertTrue(texts.toString(), "premium" in texts && active in texts)
        page.finish()
        logOut(profile)
    }

    /**
     * Logged in with a subscription, the alerts page lists the device's alert on a zone (the token's registration) with
     * its switch on; the switch turned off stops the alert on the service (request type 3), and the page, refreshed,
     * says there are no alerts yet.
     */
    @Test
    fun anAlertSwitchedOffOnTheAlertsPageIsStopped() = AppStarter.withApp(playServices = true, subscriber = true) { app ->
        val task = FirebaseMessaging.getInstance().token
        waitFor { task.isComplete }
        var status: Any? = null
        NotificationManager.getInstance().updateNotification(201, 6, task.result, 1, EntityType.COASTAL_ZONE.id,
            { status = it }, { status = it ?: VolleyError() })
        waitFor { status != null }
        assertEquals("created", status)
        val profile = logIn(app)
        val page = open(app, AccountEntry.ALERTS)
        awaitText(page, "Zone Côtière des Brumes")
        val switch = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On) switch.add(node)
            node.children.forEach { collect(it) }
        }
        nodes(page.window.decorView).forEach { collect(it) }
        assertEquals(1, switch.size)
        switch.single().config[SemanticsActions.OnClick].action!!()
        awaitText(page, app.getString(R.string.account_my_alerts_empty))
        page.finish()
        logOut(profile)
    }

    /** Logged out, the alerts page offers the subscriptions: its offers button opens the paywall. */
    @Test
    fun theAlertsPagesOffersOpenThePaywall() = AppStarter.withApp { app ->
        val page = open(app, AccountEntry.ALERTS)
        val offers = app.getString(R.string.see_our_offers)
        waitFor { offers in AppStarter.visibleTexts(page) }
        while (shadowOf(app).nextStartedActivity != null) Unit
        assertTrue(AppStarter.visibleTexts(page).toString(), AppStarter.clickText(page, offers))
        assertEquals(PurchaseActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** The Compose semantics roots under [view]. */
    private fun nodes(view: View): List<SemanticsNode> {
        val roots = ArrayList<SemanticsNode>()
        fun collect(v: View) {
            if (v is ViewRootForTest) roots.add(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        AppStarter.layOut(view)
        collect(view)
        return roots
    }

    /** Logs the account [mail] in on the profile page [profile] (the sample account on a new one) and returns that page. */
    private fun logIn(
        app: MeteoMarineApplication, mail: String = "marin.fictif@example.com", password: String = "Sample-pass-1",
        profile: Activity = open(app, AccountEntry.PROFILE)
    ): Activity {
        waitFor { "Se connecter" in AppStarter.visibleTexts(profile) }
        typeInto(profile, mail, password)
        assertTrue(AppStarter.clickText(profile, "Se connecter"))
        awaitText(profile, app.getString(R.string.login_button_logout))
        return profile
    }

    /** The account's page [entry] (AccountContentActivity), launched. */
    private fun open(app: MeteoMarineApplication, entry: AccountEntry): Activity =
        AppStarter.launch(AccountContentActivity.getIntent(app, entry), hops = 0)

    /** Waits for [text] to show on [activity]. */
    private fun awaitText(activity: Activity, text: String) {
        waitFor { text in AppStarter.visibleTexts(activity) }
        assertTrue(AppStarter.visibleTexts(activity).toString(), text in AppStarter.visibleTexts(activity))
    }

    /** Clicks [text] on [activity] once it shows. */
    private fun clickWhenShown(activity: Activity, text: String) {
        waitFor { text in AppStarter.visibleTexts(activity) }
        assertTrue(AppStarter.visibleTexts(activity).toString(), AppStarter.clickText(activity, text))
    }

    /** Logs out from the profile page, so that the next test starts with nobody logged in (the user store outlives a test). */
    private fun logOut(profile: Activity) {
        val logout = profile.getString(R.string.login_button_logout)
        waitFor { logout in AppStarter.visibleTexts(profile) }
        assertTrue(AppStarter.visibleTexts(profile).toString(), AppStarter.clickText(profile, logout))
        waitFor { "Se connecter" in AppStarter.visibleTexts(profile) }
        // the login's own profile refresh can answer after the logout (a slow machine) and store the user again:
        // the page then still offers Log out, which is tapped once more
        if (logout in AppStarter.visibleTexts(profile)) {
            AppStarter.clickText(profile, logout)
            waitFor { "Se connecter" in AppStarter.visibleTexts(profile) }
        }
        assertTrue(AppStarter.visibleTexts(profile).toString(), "Se connecter" in AppStarter.visibleTexts(profile))
    }

    /** Types [texts] into the screen's text fields, in their order on the screen (once they take text). */
    private fun typeInto(activity: Activity, vararg texts: String) {
        val fields = ArrayList<SemanticsNode>()
        fun collect(view: View) {
            if (view is ViewRootForTest) collectFields(view.semanticsOwner.unmergedRootSemanticsNode, fields)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        waitFor { fields.clear(); collect(activity.window.decorView); fields.size >= texts.size }
        texts.forEachIndexed { i, text -> fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun collectFields(node: SemanticsNode, into: MutableList<SemanticsNode>) {
        if (node.config.getOrNull(SemanticsActions.SetText) != null) into.add(node)
        node.children.forEach { collectFields(it, into) }
    }
}
