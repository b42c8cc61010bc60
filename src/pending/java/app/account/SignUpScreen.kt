package app.account

import androidx.compose.runtime.Composer

import account.fonts.AccountColors
import account.fonts.AccountColorsDefaults
import account.fonts.AccountFontFamilies
import account.fonts.LocalAccountColors
import app.recovery.StateSetter
import app.ui.helpers.AppUtils
import app.ui.widgets.ComposeWidgets
import app.ui5.UiHelpers
import app.util.MapUtils
import com.eldetra.component.account.R
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics
import login.SignUpClick

/**
 * Sign-up form body, invoked as a three-argument function. Field text is read from the email,
 * confirmEmail and password holders and written back through StateSetter instances.
 */
class SignUpScreen(
    val loading: Boolean,
    val email: m1.w0_2<String>,
    val confirmEmail: m1.w0_2<String>,
    val password: m1.w0_2<String>,
    val onSignUp: (email: String, password: String) -> Unit,
    val onSignInClick: () -> Unit,
    val onCguClick: () -> Unit
) : Function3<g0.r_2, Composer, Int, Unit> {

    override fun invoke(ScreenStructure: g0.r_2, composer: Composer, changed: Int) {
        // Example: changed = 16 gives 16 and 17 = 16, so false is passed. When the check fails the
        // whole body is skipped and composer.skipToGroupEnd() runs instead.
        if (((changed and 17 != 16) || !composer.skipping)) {
            // Vertically scrollable column node
            val scrollState: a0.r2_2 = a0.w_2.r(composer)
            val baseModifier: b2.q_2 = b2.q_2.a
            val scrollModifier: b2.t_2 = a0.w_2.u(baseModifier, scrollState)
            val horizontalAlignment: b2.g_2 = b2.d_2.E
            val measurePolicy: g0.w_2 = g0.u_2.a(g0.h_2.c, horizontalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap: m1.e1 = composer.currentCompositionLocalMap
            val modifier: b2.t_2 = b2.a_2.c(scrollModifier, composer)
            val factory: b3.f_2 = b3.g_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            m1.h_2.r(measurePolicy, b3.g_2.g, composer)
            m1.h_2.r(localMap, b3.g_2.f, composer)
            m1.h_2.l(composer, keyHash, b3.g_2.j)
            m1.h_2.o(composer, b3.g_2.k)
            m1.h_2.r(modifier, b3.g_2.d, composer)
            // Each branch opens a group with a different key, and the shared p(false) below closes
            // whichever one opened. The loader is emitted only while loading is true.
            if (this.loading) {
                composer.startReplaceGroup(-695718979)
                ComposeWidgets.Loader(null, composer, 0)
            } else {
                composer.startReplaceGroup(-699183787)
            }
            composer.endReplaceGroup()

            g0.c_2.g(g0.e2_2.e(baseModifier, 25.0f), composer)
            val contentModifier: b2.t_2 = g0.c_2.A(baseModifier, 5.0f, 0.0f, 2)
            val value: String = email.value
            // An empty email is not flagged, so no error shows before the user types.
            val isEmailInvalid =
                email.value.length > 0 && !MapUtils.isValidEmail(email.value)
            val invalidRes = null
            // The setter is stored and reused. It is rebuilt only when composer.changed(email) reports a
            // change or the stored value is Composer.Empty.
            val changed2 = composer.changed(email)
            var value2 = composer.rememberedValue()
            if (changed2 || value2 === Composer.Empty) {
                val emailSetter = StateSetter(email, 1)

                composer.updateRememberedValue(emailSetter)
                value2 = emailSetter
            }
            ComposeWidgets.EmailField(
                contentModifier,
                value,
                isEmailInvalid,
                false,
                invalidRes,
                value2 as (String) -> Unit,
                composer,
                0 or 6,
                24
            )
            g0.c_2.g(g0.e2_2.e(baseModifier, 15.0f), composer)
            val contentModifier1: b2.t_2 = g0.c_2.A(baseModifier, 5.0f, 0.0f, 2)
            val emailCheck: String = confirmEmail.value
            val confirmEmailPlaceholder: String =
                UiHelpers.resourceString(R.string.email_confirmation_placeholder, composer)
            val confirmEmailInvalid = confirmEmail.value.length > 0 && Intrinsics.areEqual(
                confirmEmail.value,
                email.value
            ) && !MapUtils.isValidEmail(confirmEmail.value)
            // Cached like the email setter, but keyed on confirmEmail.
            val changed3 = composer.changed(confirmEmail)
            var value3 = composer.rememberedValue()
            if (changed3 || value3 === Composer.Empty) {
                val confirmEmailSetter = StateSetter(confirmEmail, 2)
                composer.updateRememberedValue(confirmEmailSetter)
                value3 = confirmEmailSetter
            }
            ComposeWidgets.EmailField(
                contentModifier1,
                emailCheck,
                confirmEmailInvalid,
                false,
                confirmEmailPlaceholder,
                value3 as (String) -> Unit,
                composer,
                0 or 6,
                8
            )
            g0.c_2.g(g0.e2_2.e(baseModifier, 15.0f), composer)
            val contentModifier2: b2.t_2 = g0.c_2.A(baseModifier, 5.0f, 0.0f, 2)
            val passValue: String = password.value
            // An empty password is not flagged, matching the email fields.
            val isPasswordInvalid =
                password.value.length > 0 && !AppUtils.isValidPassword(password.value)
            val changed4 = composer.changed(password)
            var value4 = composer.rememberedValue()
            if (changed4 || value4 === Composer.Empty) {
                val passwordSetter = StateSetter(password, 3)
                composer.updateRememberedValue(passwordSetter)
                value4 = passwordSetter
            }
            ComposeWidgets.PasswordField(
                contentModifier2,
                passValue,
                false,
                isPasswordInvalid,
                value4 as (String) -> Unit,
                composer,
                0 or 6,
                4
            )
            g0.c_2.g(g0.e2_2.e(baseModifier, 10.0f), composer)
            val infoModifier: b2.t_2 = g0.c_2.A(baseModifier, 15.0f, 0.0f, 2)
            val infoText: String = UiHelpers.resourceString(R.string.sign_up_password_info, composer)
            val infoColor2 = null
            h1.w6_2.d(
                infoText,
                infoModifier,
                0L,
                UiHelpers.spOf(12),
                null,
                (composer.consume(AccountColorsDefaults.local) as AccountFontFamilies).body,
                0L,
                null,
                UiHelpers.spOf(16),
                0,
                false,
                0,
                0,
                infoColor2,
                composer,
                24624,
                48,
                259948
            )
            g0.c_2.g(g0.e2_2.e(baseModifier, 15.0f), composer)
            val infoModifier1: b2.t_2 = g0.c_2.A(baseModifier, 15.0f, 0.0f, 2)
            // Opens the outer of two nested groups. The p(false) after the link closes the inner
            // one and the p(false) after f() closes this one, so their order must not change.
            composer.startReplaceGroup(808899985)
            val annotatedBuilder = m3.d_2()
            val builder = annotatedBuilder
            builder.a(
                UiHelpers.resourceString(R.string.sign_up_cgu_info, composer)
            )
            builder.a(" ")

            composer.startReplaceGroup(808904585)
            val changed5 = composer.changed(onCguClick)
            var value5 = composer.rememberedValue()
            // The wrapper around onCguClick is cached and rebuilt only when onCguClick changes.
            if (changed5 || value5 === Composer.Empty) {
                value5 = Timestamp2(onCguClick)
                composer.updateRememberedValue(value5)
            }
            val inline = value5 as Timestamp2

            val tag = "registerCGU"

            val linkFont = (composer.consume(AccountColorsDefaults.local) as AccountFontFamilies).primary
            val linkColor = (composer.consume(LocalAccountColors.local) as AccountColors).link
            val linkStyle = m3.e0_2(
                linkColor, 0L, null, null, null, linkFont, null, 0L, null, null, null, 0L, null, null, 65502
            )
            val linkStyles = m3.k0_2(linkStyle, null, null, null)
            val linkAnnotation = m3.k_2(tag, linkStyles, inline)

            // Start is taken after the leading text and space, so the annotation covers only the
            // link text. Example: a 20-character info text gives start = 21.
            val start = builder.a.length

            val range = m3.c_2(linkAnnotation, start, 0, null, 12)
            builder.b.add(range)
            builder.c.add(range)
            // The range just added is last in builder.b, so its index is size - 1.
            val index = builder.b.size - 1

            // The finally ensures builder.d(index) runs even if appending throws, so the pushed
            // range is always ended.
            try {
                builder.a(
                    UiHelpers.resourceString(R.string.sign_up_cgu_info_link, composer)
                )
            } finally {
                builder.d(index)
            }

            composer.endReplaceGroup()
            // The full text reads info text, space, link text, period; only the link part is
            // annotated.
            builder.a(".")

            val annotatedString = annotatedBuilder.f()
            composer.endReplaceGroup()
            val infoColor = null
            h1.w6_2.e(
                annotatedString,
                infoModifier1,
                0L,
                UiHelpers.spOf(
                    13
                ),
                (composer.consume(AccountColorsDefaults.local) as AccountFontFamilies).body,
                0L,
                null,
                UiHelpers.spOf(16),
                0,
                false,
                0,
                0,
                infoColor,
                null,
                null,
                composer,
                24624,
                48,
                522092
            )
            g0.c_2.g(g0.e2_2.e(baseModifier, 20.0f), composer)
            val buttonModifier: b2.t_2 = g0.e2_2.d(baseModifier, 1.0f)
            // Enabled only when both emails are valid and identical, the password is valid, and
            // wu.q_2.K0(password.value) is false.
            val isSignUpEnabled =
                MapUtils.isValidEmail(email.value) && AppUtils.isValidPassword(password.value) &&
                        MapUtils.isValidEmail(confirmEmail.value) &&
                        Intrinsics.areEqual(confirmEmail.value, email.value) && !wu.q_2.K0(password.value)
            val text = UiHelpers.resourceString(R.string.sign_up_button, composer)
            val colors = null
            // The click handler is rebuilt when onSignUp, email or password changes. confirmEmail
            // is not a key because SignUpClick does not take it.
            val changed6 = composer.changed(onSignUp) or composer.changed(email) or composer.changed(password)
            var value6 = composer.rememberedValue()
            if (changed6 || value6 === Composer.Empty) {
                value6 = SignUpClick(onSignUp, email, password, 1)
                composer.updateRememberedValue(value6)
            }
            ComposeWidgets.PrimaryButton(
                buttonModifier,
                value6 as () -> Unit,
                isSignUpEnabled,
                text,
                colors,
                composer,
                0 or 6,
                16
            )
            g0.c_2.g(g0.e2_2.e(baseModifier, 47.0f), composer)
            ComposeWidgets.BottomBanner(
                UiHelpers.resourceString(R.string.sign_in_banner_title, composer),
                UiHelpers.resourceString(R.string.sign_in_banner_button, composer),
                false,
                onSignInClick,
                composer,
                0,
                4
            )
            // Closes what b0() opened, so every group opened in between must already be closed.
            composer.endNode()

        } else {
            composer.skipToGroupEnd()
        }
        return
    }
}
