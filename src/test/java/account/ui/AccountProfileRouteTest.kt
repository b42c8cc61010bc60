package account.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity
import com.zenvitix.marine.androidapp.ui.account.AccountEntry
import com.zenvitix.marine.androidapp.ui.alerts.AlertActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Home's account (AccountFragment, route user: app.forecast.flow.accountScreen): logged out, its
 * sign-in prompt opens the login route, which signs in on the web service and goes back to the account, whose personal
 * data entry (route user/profile) opens the signed-in user's profile and its coordinates page; an edited phone number
 * is saved on the service and comes back with the profile. The login route's forgotten password opens the recovery
 * route. The login and register forms keep their button off on wrong input; the recovery and register routes show the
 * service's refusal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountProfileRouteTest {

    @Test
    fun aLoginFromTheAccountOpensTheProfilesCoordinatesAndSavesAnEdit() = withAccount { app ->
        // Home's account: the sign-in prompt opens the login route, whose accepted login goes back to the account,
        // which lists its entries
        logIn(app)

        // the personal data entry opens the signed-in user's profile (route user/profile) and its coordinates
        // page, whose rows are laid out on the screen; a new phone number is saved
        val phone = "06 12 34 ${System.nanoTime() % 100}"
        // (the form: a lazy list of the mail, phone, address, ... fields, the country and the save
        // button)
        val profile = openCoordinates(app)
        scrollTo(profile, 0)
        val phoneField = fields(profile)[1]
        assertTrue(phoneField.boundsInRoot.toString(), phoneField.boundsInRoot.height > 0f && phoneField.boundsInRoot.width > 0f)
        phoneField.config[SemanticsActions.SetText].action!!(AnnotatedString(phone))
        scrollTo(profile, 8)
        save(app, profile)

        // the profile opened again shows the phone number the service keeps
        val again = openCoordinates(app)
        waitFor { scrollTo(again, 0); phone in texts(again) }
        assertTrue(texts(again).toString(), phone in texts(again))
    }

    /**
     * The profile's identity page (the identity form, glide c_2.IdentityForm, over the profile's
     * DetailItem): an edited nickname is saved on the service and comes back with the profile.
     */
    @Test
    fun theProfilesIdentityPageSavesAnEditedNickname() = withAccount { app ->
        logIn(app)

        // the form's rows stand in a lazy list, whose last item (5) is the save button; the nickname is the last
        // text field above it
        val nickname = "Marin ${System.nanoTime() % 1000}"
        val title = app.getString(R.string.user_profile_identity_title)
        val identity = openPage(app, title, 5)
        fields(identity).last().config[SemanticsActions.SetText].action!!(AnnotatedString(nickname))
        shadowOf(Looper.getMainLooper()).idle()
        save(app, identity)

        awaitText(openPage(app, title, 5), nickname)
    }

    /** The login route's forgotten-password link opens the recovery route, which sends the reset and confirms it. */
    @Test
    fun theLoginRoutesForgottenPasswordSendsTheReset() = withAccount(loggedIn = { false }) { app ->
        val account = openLogin(app)
        assertTrue(texts(account).toString(), click(account, app.getString(R.string.reset_password)))
        val send = app.getString(R.string.recover)
        waitFor { send in texts(account) }
        typeInto(account, "marin.fictif@example.com")
        assertTrue(texts(account).toString(), click(account, send))
        awaitDialog(account, app.getString(R.string.reset_password_confirmation))
    }

    /**
     * The login route's create-account button opens the register route
     * (app.navigation.ComposableApiScreen): the sign-up form; its sign-in banner leads to the login route again.
     */
    @Test
    fun theLoginRoutesCreateAccountOpensTheSignUpForm() = withAccount(loggedIn = { false }) { app ->
        val account = openLogin(app)
        val signIn = app.getString(com.eldetra.component.account.R.string.sign_in_banner_button)
        val forgot = app.getString(R.string.reset_password)
        val create = app.getString(R.string.sign_up_button)
        assertTrue(texts(account).toString(), click(account, create))
        val confirm = app.getString(R.string.email_confirmation_placeholder)
        waitFor { confirm in texts(account) }
        assertTrue(texts(account).toString(), confirm in texts(account) && create in texts(account))
        assertTrue(texts(account).toString(), click(account, signIn))
        waitFor { confirm !in texts(account) }
        assertTrue(texts(account).toString(), forgot in texts(account) && confirm !in texts(account))
    }

    /** The recovery route shows the service's refusal of an e-mail it doesn't know in its dialog. */
    @Test
    fun theRecoveryRouteShowsTheServicesRefusalOfAnUnknownEMail() = withAccount(loggedIn = { false }) { app ->
        val account = openLogin(app)
        assertTrue(texts(account).toString(), click(account, app.getString(R.string.reset_password)))
        val send = app.getString(R.string.recover)
        waitFor { send in texts(account) }
        typeInto(account, "personne@example.com")
        assertTrue(texts(account).toString(), click(account, send))
        awaitDialog(account, "Unknown e-mail")
    }

    /**
     * The login route's button stays off for a malformed e-mail; the register route's while an e-mail is malformed, the
     * confirmation differs or the password breaks the rule; a well-formed sign-up with a known e-mail shows the
     * service's refusal in a dialog.
     */
    @Test
    fun theFormsKeepTheirButtonOffOnWrongInputAndTheRegisterRouteShowsTheServicesRefusal() = withAccount(loggedIn = { false }) { app ->
        val account = openLogin(app)
        typeInto(account, "marin.fictif", "Sample-pass-1")
        assertFalse(enabled(account, app.getString(R.string.login)))

        val create = app.getString(R.string.sign_up_button)
        assertTrue(texts(account).toString(), click(account, create))
        val confirm = app.getString(R.string.email_confirmation_placeholder)
        waitFor { confirm in texts(account) }
        val mail = "marin.fictif@example.com"
        for (form in listOf(listOf("marin.fictif", "marin.fictif", "Sample-pass-1"), listOf(mail, "autre@example.com", "Sample-pass-1"), listOf(mail, mail, "court"))) {
            typeInto(account, *form.toTypedArray())
            assertFalse(form.toString(), enabled(account, create))
            // The e-mail hint shows while the confirmation differs from the e-mail or is malformed.
            assertEquals(form.toString(), form[1] != mail, app.getString(R.string.enter_valid_mail) in texts(account))
        }
        typeInto(account, mail, mail, "Sample-pass-1")
        assertTrue(enabled(account, create))
        assertTrue(texts(account).toString(), click(account, create))
        awaitDialog(account, "An account already exists for this e-mail")
    }

    /**
     * The login route shows the service's refusal of a wrong password in its dialog; dismissed, the right password logs
     * in (the account lists its entries), and the account's sign-out logs out again (its sign-in prompt comes back).
     */
    @Test
    fun theLoginRouteShowsTheServicesRefusalAndTheAccountSignsOut() = withAccount(loggedIn = { false }) { app ->
        val account = openLogin(app)
        typeInto(account, "marin.fictif@example.com", "wrong-pass-1")
        assertTrue(texts(account).toString(), click(account, app.getString(R.string.login)))
        val refused = "Wrong e-mail or password"
        awaitDialog(account, refused)
        dismissDialog(app)
        waitFor { refused !in dialogTexts() }

        logIn(app, account)

        val signOut = app.getString(R.string.account_my_profile_logout_button)
        assertTrue(texts(account).toString(), click(account, signOut))
        val loggedOut = app.getString(R.string.not_logged_in)
        waitFor { loggedOut in texts(account) }
        val personal = app.getString(R.string.account_personal_data_title)
        assertTrue(texts(account).toString(), loggedOut in texts(account) && personal !in texts(account))
    }

    /**
     * The profile's delete entry opens the deletion route (delete?id=<user id>): its form asks for the password; the
     * service's refusal of a wrong one shows and is dismissed; the right one deletes the account on the service (the
     * deletion is confirmed and the account is logged out).
     */
    @Test
    fun theProfilesDeleteEntryDeletesTheAccountOnItsPassword() {
        var deleted = false
        withAccount(loggedIn = { !deleted }) { app ->
            signUp(app, "a.supprimer.${System.nanoTime()}@example.com", "Sample-pass-3")

            // the profile (route user/profile) lists the delete entry, which opens the deletion form; the list shows
            // while the profile loads, and the entry opens the form once the user's id has come
            val home = openAccount(app)
            val personal = app.getString(R.string.account_personal_data_title)
            waitFor { personal in texts(home) }
            assertTrue(texts(home).toString(), click(home, personal))
            val delete = app.getString(com.eldetra.component.account.R.string.user_profile_delete_title)
            waitFor { delete in texts(home) }
            waitFor { fields(home).isNotEmpty() || !click(home, delete) }
            assertTrue(texts(home).toString(), fields(home).isNotEmpty())

            typeInto(home, "wrong-pass-3")
            assertTrue(texts(home).toString(), click(home, delete))
            awaitDialog(home, "Wrong password")
            dismissDialog(app)
            waitFor { "Wrong password" !in dialogTexts() }

            typeInto(home, "Sample-pass-3")
            assertTrue(texts(home).toString(), click(home, delete))
            awaitDialog(home, app.getString(R.string.account_personal_data_account_deleted))
            deleted = true
            dismissDialog(app)
            awaitText(home, app.getString(R.string.not_logged_in))
        }
    }

    /**
     * Home's account is the account host (AccountHeaderComposable's scaffold around the graph "Screen.Account"
     * that BranchLambda kind 5 builds): logged in, its alerts entry leaves the graph through the fragment's entry
     * handler (app.work.constraints.DispatchFunction kind 1) and opens the alerts screen.
     */
    @Test
    fun theAccountsAlertsEntryOpensTheAlertsScreen() = withAccount { app ->
        val account = logIn(app)
        val next = startedBy(app, account, app.getString(R.string.account_my_alerts_title))
        assertEquals(AlertActivity::class.java.name, next?.component?.className)
    }

    /** Logged in, the account's subscriptions entry leaves the graph too: it opens the account's subscriptions page. */
    @Test
    fun theAccountsSubscriptionsEntryOpensTheSubscriptionsPage() = withAccount { app ->
        val account = logIn(app)
        val next = startedBy(app, account, app.getString(R.string.account_my_subscriptions_title))
        assertEquals(AccountContentActivity::class.java.name, next?.component?.className)
        assertEquals(AccountEntry.SUBSCRIPTIONS, next!!.getSerializableExtra(AccountContentActivity.EXTRA_ENTRY))
    }

    /**
     * My navigation (route user/navigation) of a new account, which has no boat yet: after the app's start (the splash
     * loads the account forms' choice lists), the boat types are listed; a type and its size chosen and saved with OK
     * are stored by the service (updateBoat) and shown again when the page reopens.
     */
    @Test
    fun myNavigationSavesAChosenBoat() = withAccount { app ->
        opened.add(AppStarter.launch())
        signUp(app, "a.naviguer.${System.nanoTime()}@example.com", "Sample-pass-4")

        // the type's sizes show once a type is chosen
        val size = "6 - 10 m"
        val navigation = openNavigation(app)
        assertTrue(texts(navigation).toString(), size !in texts(navigation))
        assertTrue(texts(navigation).toString(), click(navigation, "Voilier"))
        waitFor { size in texts(navigation) }
        assertTrue(texts(navigation).toString(), click(navigation, size))
        val ok = app.getString(R.string.ok)
        waitFor { scrollTo(navigation, 4); ok in texts(navigation) }
        save(app, navigation, ok)

        awaitText(openNavigation(app), size)
    }

    /**
     * After the app's start, the profile's communication page lists the service's brands and partners with a check box
     * each; one turned over and saved is stored by the service and shown so when the page reopens.
     */
    @Test
    fun theCommunicationPageListsTheBrandsAndSavesAChoice() = withAccount { app ->
        opened.add(AppStarter.launch())
        logIn(app)

        val title = app.getString(com.eldetra.component.account.R.string.user_profile_communication_title)
        val page = openPage(app, title)
        assertTrue(texts(page).toString(), texts(page).containsAll(listOf("Marque A", "Marque B", "Partenaire")))
        val before = checkBox(page, "Marque B")!!.config[SemanticsProperties.ToggleableState]
        checkBox(page, "Marque B")!!.config[SemanticsActions.OnClick].action!!()
        save(app, page)

        val again = openPage(app, title)
        waitFor { checkBox(again, "Marque B")?.config?.get(SemanticsProperties.ToggleableState) != before }
        assertTrue(texts(again).toString(), checkBox(again, "Marque B")!!.config[SemanticsProperties.ToggleableState] != before)
    }

    private val opened = ArrayList<Activity>()

    /**
     * Runs [test] on the started app; then, while [loggedIn] says so, logs out from the profile page, so that the next
     * test starts with nobody logged in, and closes the activities the test opened, so none of them outlives the test.
     */
    private fun withAccount(loggedIn: () -> Boolean = { true }, test: (MeteoMarineApplication) -> Unit) =
        AppStarter.withApp { app ->
            try {
                test(app)
            } finally {
                if (loggedIn()) logOut(launched(AccountContentActivity.getIntent(app, AccountEntry.PROFILE)))
                opened.forEach { it.finish() }
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

    /** The sample user logged in on the login route [account], which goes back to the account's entries: its view. */
    private fun logIn(app: MeteoMarineApplication, account: View = openLogin(app)): View {
        typeInto(account, "marin.fictif@example.com", "Sample-pass-1")
        assertTrue(texts(account).toString(), click(account, app.getString(R.string.login)))
        awaitText(account, app.getString(R.string.account_personal_data_title))
        return account
    }

    /** A new account with [mail] and [password] created on the login route's register form (which then closes). */
    private fun signUp(app: MeteoMarineApplication, mail: String, password: String) {
        val account = openLogin(app)
        val create = app.getString(R.string.sign_up_button)
        assertTrue(texts(account).toString(), click(account, create))
        val confirm = app.getString(R.string.email_confirmation_placeholder)
        waitFor { confirm in texts(account) }
        typeInto(account, mail, mail, password)
        assertTrue(texts(account).toString(), click(account, create))
        waitFor { confirm !in texts(account) }
    }

    /** Clicks the page's [button] under [root] and waits for the service's saved message in a dialog. */
    private fun save(app: MeteoMarineApplication, root: View, button: String = app.getString(com.eldetra.component.account.R.string.save_button)) {
        assertTrue(texts(root).toString(), click(root, button))
        awaitDialog(root, app.getString(com.eldetra.component.account.R.string.user_profile_patch_message))
    }

    /** Clicks [entry] under [root] once it shows: the activity it starts (those started before are passed over). */
    private fun startedBy(app: MeteoMarineApplication, root: View, entry: String): Intent? {
        waitFor { entry in texts(root) }
        while (shadowOf(app).nextStartedActivity != null) Unit
        assertTrue(texts(root).toString(), click(root, entry))
        return shadowOf(app).nextStartedActivity
    }

    /** Waits for [text] to show under [root]. */
    private fun awaitText(root: View, text: String) {
        waitFor { text in texts(root) }
        assertTrue(texts(root).toString(), text in texts(root))
    }

    /** Waits for a shown dialog to hold [text]. */
    private fun awaitDialog(root: View, text: String) {
        waitFor { text in dialogTexts() }
        assertTrue(texts(root).toString() + dialogTexts(), text in dialogTexts())
    }

    /** Closes the shown dialog with its OK button. */
    private fun dismissDialog(app: MeteoMarineApplication) {
        val dialog = ShadowDialog.getShownDialogs().first { it.isShowing }.window!!.decorView
        assertTrue(texts(dialog).toString(), click(dialog, app.getString(R.string.ok)))
    }

    private fun launched(intent: Intent): Activity = AppStarter.launch(intent, hops = 0).also { opened.add(it) }

    /**
     * Home's account, its personal data entry (route user/profile) and the profile's coordinates page, scrolled to its
     * save button (the form's last item, 8 with its title, 7 without).
     */
    private fun openCoordinates(app: MeteoMarineApplication): View =
        openPage(app, app.getString(R.string.user_profile_coordinate_title), 8)

    /**
     * Home's account, its personal data entry (route user/profile) and the profile's page titled [page], whose save
     * button shows; a page whose rows stand in a lazy list is scrolled to its item [lastItem], the button.
     */
    private fun openPage(app: MeteoMarineApplication, page: String, lastItem: Int? = null): View {
        val account = openAccount(app)
        val personal = app.getString(R.string.account_personal_data_title)
        waitFor { personal in texts(account) }
        assertTrue(texts(account).toString(), click(account, personal))
        waitFor { page in texts(account) }
        assertTrue(texts(account).toString(), click(account, page))
        val save = app.getString(com.eldetra.component.account.R.string.save_button)
        waitFor { if (lastItem != null) scrollTo(account, lastItem); save in texts(account) }
        assertTrue(texts(account).toString(), save in texts(account))
        return account
    }

    /** Home's account logged in, its My navigation entry opened (route user/navigation): the fragment's view. */
    private fun openNavigation(app: MeteoMarineApplication): View {
        val account = openAccount(app)
        val navigation = app.getString(R.string.user_navigation_title)
        waitFor { navigation in texts(account) }
        assertTrue(texts(account).toString(), click(account, navigation))
        awaitText(account, "Voilier")
        return account
    }

    /** The check box drawn just before the text [label] under [root] (a row of a check-box list). */
    private fun checkBox(root: View, label: String): SemanticsNode? {
        texts(root)
        fun find(node: SemanticsNode): SemanticsNode? {
            val i = node.children.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
            if (i > 0 && node.children[i - 1].config.getOrNull(SemanticsProperties.ToggleableState) != null) return node.children[i - 1]
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        return nodes(root).firstNotNullOfOrNull { find(it) }
    }

    /** Scrolls the lazy lists under [root] to their item [index], or to their last item when they hold fewer. */
    private fun scrollTo(root: View, index: Int) {
        texts(root)
        fun scroll(node: SemanticsNode) {
            node.config.getOrNull(SemanticsActions.ScrollToIndex)?.action?.let { scroll ->
                (index downTo 0).firstOrNull { runCatching { scroll(it) }.isSuccess }
            }
            node.children.forEach { scroll(it) }
        }
        nodes(root).forEach { scroll(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The Compose texts of the shown dialogs (each has its own window). */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }

    /** The text fields under [root], in their order on the screen. */
    private fun fields(root: View): List<SemanticsNode> {
        texts(root)
        val fields = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.SetText) != null) fields.add(node)
            node.children.forEach { collect(it) }
        }
        nodes(root).forEach { collect(it) }
        return fields
    }

    /** Home with its account section (AccountFragment) shown: the fragment's view. */
    private fun openAccount(app: MeteoMarineApplication): View {
        val home = launched(Intent(app, HomeActivity::class.java)) as HomeActivity
        home.showAccountFragment(true)
        waitFor { (home.supportFragmentManager.findFragmentById(R.id.container_home) as? AccountFragment)?.view != null }
        return (home.supportFragmentManager.findFragmentById(R.id.container_home) as AccountFragment).requireView()
    }

    /** Home's account logged out (its sign-in prompt), whose sign-in opens the login route: the fragment's view. */
    private fun openLogin(app: MeteoMarineApplication): View {
        val account = openAccount(app)
        val loggedOut = app.getString(R.string.not_logged_in)
        waitFor { loggedOut in texts(account) }
        assertTrue(texts(account).toString(), click(account, app.getString(R.string.login)))
        awaitText(account, app.getString(R.string.reset_password))
        return account
    }

    /** The Compose texts under [root] (laid out as a drawn frame would: AppStarter.layOut). */
    private fun texts(root: View): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        AppStarter.layOut(root)
        val texts = ArrayList<String>()
        nodes(root).forEach { collectTexts(it, texts) }
        return texts
    }

    /** Runs the onClick of the innermost clickable under [root] that holds [text]. */
    private fun click(root: View, text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        AppStarter.layOut(root)
        fun clickIn(node: SemanticsNode): Boolean {
            node.children.forEach { if (clickIn(it)) return true }
            val onClick = node.config.getOrNull(SemanticsActions.OnClick)?.action ?: return false
            val texts = ArrayList<String>()
            collectTexts(node, texts)
            return text in texts && onClick()
        }
        return nodes(root).any { clickIn(it) }
    }

    /** Whether the innermost clickable under [root] that holds [text] is enabled. */
    private fun enabled(root: View, text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        AppStarter.layOut(root)
        fun find(node: SemanticsNode): SemanticsNode? {
            node.children.forEach { child -> find(child)?.let { return it } }
            if (node.config.getOrNull(SemanticsActions.OnClick) == null) return null
            val texts = ArrayList<String>()
            collectTexts(node, texts)
            return if (text in texts) node else null
        }
        val button = nodes(root).firstNotNullOfOrNull { find(it) }
        assertTrue(texts(root).toString(), button != null)
        return button!!.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    private fun collectTexts(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into.add(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { into.add(it.text) }
        node.children.forEach { collectTexts(it, into) }
    }

    /** The Compose semantics roots under [view]. */
    private fun nodes(view: View): List<SemanticsNode> {
        val roots = ArrayList<SemanticsNode>()
        fun collect(v: View) {
            if (v is ViewRootForTest) roots.add(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view)
        return roots
    }

    /** Logs out from the profile page, so that the next test starts with nobody logged in. */
    private fun logOut(profile: Activity) {
        val logout = profile.getString(R.string.login_button_logout)
        waitFor { logout in AppStarter.visibleTexts(profile) }
        assertTrue(AppStarter.visibleTexts(profile).toString(), AppStarter.clickText(profile, logout))
        waitFor { "Se connecter" in AppStarter.visibleTexts(profile) }
    }

    /** Types [texts] into the text fields under [root], in their order on the screen. */
    private fun typeInto(root: View, vararg texts: String) {
        val fields = fields(root)
        texts.forEachIndexed { i, text -> fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
