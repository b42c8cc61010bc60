/*
 * Builds the sign-up form as a composable body written directly against the Compose Composer API.
 * It lays out a scrollable, centred column holding an optional loader, the email, confirm-email
 * and password fields, a password hint, a terms sentence with a clickable link, the sign-up button
 * and a sign-in banner. The caller owns the three MutableState values. Each composition reads them
 * for display and validation, and hands remembered StateSetter objects built from them to the
 * fields as their (String) -> Unit callbacks. Remembered slots and replace groups are matched by
 * call order, so every rememberedValue, changed and start/endReplaceGroup call must run in the
 * same sequence on every pass.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import androidx.compose.runtime.Composer

import account.fonts.AccountColors
import account.fonts.AccountColorsDefaults
import account.fonts.AccountFontsFamiliesImpl
import account.fonts.TypographyDefaults
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.composableValue
import app.compose.invokeComposable
import app.recovery.StateSetter
import app.ui.helpers.AppUtils
import app.ui.widgets.ComposeWidgets
import app.util.EmailValidator
import app.ui5.UiHelpers
import com.eldetra.component.account.R
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics
import login.SignUpClick

/**
 * Each instance carries one composition's inputs. loading and the three callbacks are plain
 * values, while the MutableState fields are read and written in place, so state the caller owns
 * can change between compositions without a new instance.
 */
class SignUpScreen(
    val loading: Boolean,
    val email: MutableState<String>,
    val confirmEmail: MutableState<String>,
    val password: MutableState<String>,
    val onSignUp: (email: String, password: String) -> Unit,
    val onSignInClick: () -> Unit,
    val onCguClick: () -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * The ColumnScope argument is never used, because the form is emitted into its own Column.
     * changed holds the caller's change bits, which decide whether the body may be skipped.
     */
    override fun invoke(ScreenStructure: ColumnScope, composer: Composer, changed: Int) {
        // Example: changed = 16 gives 16 and 17 = 16, so false is passed. When the check fails the
        // whole body is skipped and composer.skipToGroupEnd() runs instead.
        if (((changed and 17 != 16) || !composer.skipping)) {
            // Vertically scrollable column node
            val scrollState: ScrollState = composer.composableValue { rememberScrollState() }
            // Modifier chains are immutable, so baseModifier stays the empty chain, and each
            // height, padding or fillMaxWidth call below starts a fresh modifier from it.
            val baseModifier: Modifier = Modifier
            // The scroll state comes from a remembered slot, so the scroll position survives
            // recomposition.
            val scrollModifier: Modifier = baseModifier.verticalScroll(scrollState)
            val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
            // The column (top arrangement, centred) is emitted on this composer; the form is its content.
            composer.invokeComposable { Column(scrollModifier, Arrangement.Top, horizontalAlignment) {
            // Each branch opens a group with a different key, and the shared endReplaceGroup() below closes
            // whichever one opened. The loader is emitted only while loading is true.
            if (loading) {
                composer.startReplaceGroup(-695718979)
                // The loader sits above the fields rather than replacing them, so the whole form
                // is still emitted while loading is true.
                ComposeWidgets.Loader(null, composer, 0)
            } else {
                composer.startReplaceGroup(-699183787)
            }
            composer.endReplaceGroup()

            Spacer(baseModifier.height(25.0f.dp))
            val contentModifier: Modifier = baseModifier.padding(horizontal = 5.0f.dp)
            val value: String = email.value
            // An empty field is never flagged, so the error shows only once something is typed.
            // For example, "" gives false without calling the validator, because && stops at the
            // length check.
            val isEmailInvalid =
                email.value.length > 0 && !EmailValidator.isValidEmail(email.value)
            // Always null here, passed in the slot where the confirm field passes its placeholder
            // text.
            val invalidRes = null
            // The setter is stored and reused. It is rebuilt only when composer.changed(email) reports a
            // change or the stored value is Composer.Empty.
            val changed2 = composer.changed(email)
            var value2 = composer.rememberedValue()
            if (changed2 || value2 === Composer.Empty) {
                val emailSetter = StateSetter(email as MutableState<Any?>, 1)

                composer.updateRememberedValue(emailSetter)
                value2 = emailSetter
            }
            // Shows email.value and takes the remembered setter as its (String) -> Unit change
            // callback.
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
            Spacer(baseModifier.height(15.0f.dp))
            val contentModifier1: Modifier = baseModifier.padding(horizontal = 5.0f.dp)
            val emailCheck: String = confirmEmail.value
            val confirmEmailPlaceholder: String =
                UiHelpers.resourceString(R.string.email_confirmation_placeholder, composer)
            val confirmEmailInvalid = confirmEmail.value.length > 0 && (!Intrinsics.areEqual(
                confirmEmail.value,
                email.value
            ) || !EmailValidator.isValidEmail(confirmEmail.value))
            // Keyed only on confirmEmail, not on email, so editing the first field does not
            // rebuild this setter, although the mismatch check above is recomputed on every pass.
            val changed3 = composer.changed(confirmEmail)
            var value3 = composer.rememberedValue()
            if (changed3 || value3 === Composer.Empty) {
                val confirmEmailSetter = StateSetter(confirmEmail as MutableState<Any?>, 2)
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
            Spacer(baseModifier.height(15.0f.dp))
            val contentModifier2: Modifier = baseModifier.padding(horizontal = 5.0f.dp)
            val passValue: String = password.value
            // Follows the same rule as the email check: an empty password is not flagged, and
            // anything else goes through AppUtils.isValidPassword.
            val isPasswordInvalid =
                password.value.length > 0 && !AppUtils.isValidPassword(password.value)
            val changed4 = composer.changed(password)
            var value4 = composer.rememberedValue()
            if (changed4 || value4 === Composer.Empty) {
                val passwordSetter = StateSetter(password as MutableState<Any?>, 3)
                composer.updateRememberedValue(passwordSetter)
                value4 = passwordSetter
            }
            // Unlike EmailField, the false comes before the invalid flag here, so the two Boolean
            // arguments must not be swapped.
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
            Spacer(baseModifier.height(10.0f.dp))
            val infoModifier: Modifier = baseModifier.padding(horizontal = 15.0f.dp)
            val infoText: String = UiHelpers.resourceString(R.string.sign_up_password_info, composer)
            val infoColor2: androidx.compose.ui.text.TextStyle? = null
            // infoColor2 is null, so the elvis always resolves to LocalTextStyle.current, and the
            // explicit fontSize, font family and lineHeight are applied over that style.
            Text(
                infoText,
                infoModifier,
                fontSize =
                12.sp,
                fontFamily =
                (TypographyDefaults.localFontFamilies.current as AccountFontsFamiliesImpl).regular,
                lineHeight =
                16.sp,
                style = infoColor2 ?: androidx.compose.material3.LocalTextStyle.current
            )
            Spacer(baseModifier.height(15.0f.dp))
            val infoModifier1: Modifier = baseModifier.padding(horizontal = 15.0f.dp)
            // Opens the outer of two nested groups. The endReplaceGroup() after the link closes the inner
            // one and the one after toAnnotatedString() closes this one, so their order must not change.
            composer.startReplaceGroup(808899985)
            val annotatedBuilder = AnnotatedString.Builder()
            val builder = annotatedBuilder
            // The sentence is the info text, a space, the link text, and a closing full stop.
            builder.append(
                UiHelpers.resourceString(R.string.sign_up_cgu_info, composer)
            )
            builder.append(" ")

            composer.startReplaceGroup(808904585)
            val changed5 = composer.changed(onCguClick)
            var value5 = composer.rememberedValue()
            if (changed5 || value5 === Composer.Empty) {
                // Remembered with onCguClick as its key, so the same listener object is reused
                // until the caller passes a different click lambda.
                value5 = TermsLinkListener(onCguClick)
                composer.updateRememberedValue(value5)
            }
            val inline = value5 as TermsLinkListener

            // The tag names this link annotation inside the AnnotatedString.
            val tag = "registerCGU"

            val linkFont = (TypographyDefaults.localFontFamilies.current as AccountFontsFamiliesImpl).bold
            // Follows the same cast rule as the font families: the provided colours must be an
            // AccountColors, and its textLinkColor is turned into a ULong and wrapped back into a
            // Color for the span.
            val linkColor = (AccountColorsDefaults.localAccountColors.current as AccountColors).textLinkColor
            val linkStyle = SpanStyle(
                color = Color(linkColor.toULong()), fontFamily = linkFont
            )
            val linkStyles = TextLinkStyles(linkStyle)
            val linkAnnotation = LinkAnnotation.Clickable(tag, linkStyles, inline)

            val start = builder.length

            // The link's range opens at start; pushLink returns its index, which pop closes.
            val index = builder.pushLink(linkAnnotation)

            // The finally ensures builder.pop(index) runs even if appending throws, so the pushed
            // range is always ended.
            try {
                // Appended while the link range is open, so this text alone carries the clickable
                // annotation.
                builder.append(
                    UiHelpers.resourceString(R.string.sign_up_cgu_info_link, composer)
                )
            } finally {
                builder.pop(index)
            }

            composer.endReplaceGroup()
            // Appended after pop, so the full stop is plain text.
            builder.append(".")

            // Snapshots the builder into an AnnotatedString that later builder calls do not
            // affect.
            val annotatedString = annotatedBuilder.toAnnotatedString()
            composer.endReplaceGroup()
            val infoColor: androidx.compose.ui.text.TextStyle? = null
            // The AnnotatedString overload carries the link annotation into the text; the size
            // here is 13sp, against 12sp for the hint above.
            Text(
                annotatedString,
                infoModifier1,
                fontSize =
                13.sp,
                fontFamily =
                (TypographyDefaults.localFontFamilies.current as AccountFontsFamiliesImpl).regular,
                lineHeight =
                16.sp,
                style = infoColor ?: androidx.compose.material3.LocalTextStyle.current
            )
            Spacer(baseModifier.height(20.0f.dp))
            val buttonModifier: Modifier = baseModifier.fillMaxWidth(1.0f)
            // Enabled only when both emails are valid and identical, the password is valid, and
            // password.value is not blank.
            val isSignUpEnabled =
                EmailValidator.isValidEmail(email.value) && AppUtils.isValidPassword(password.value) &&
                        EmailValidator.isValidEmail(confirmEmail.value) &&
                        Intrinsics.areEqual(confirmEmail.value, email.value) && !password.value.isBlank()
            val text = UiHelpers.resourceString(R.string.sign_up_button, composer)
            val colors = null
            // Uses or rather than ||, so changed() runs for all three keys on every pass.
            // Short-circuiting would skip calls and put the composer's slots out of step.
            val changed6 = composer.changed(onSignUp) or composer.changed(email) or composer.changed(password)
            var value6 = composer.rememberedValue()
            if (changed6 || value6 === Composer.Empty) {
                // confirmEmail is not a key of this callback; it only gates the button through
                // isSignUpEnabled.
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
            Spacer(baseModifier.height(47.0f.dp))
            // onSignInClick goes straight to the banner without a remembered wrapper, along with
            // the title and button strings from resources.
            ComposeWidgets.BottomBanner(
                UiHelpers.resourceString(R.string.sign_in_banner_title, composer),
                UiHelpers.resourceString(R.string.sign_in_banner_button, composer),
                false,
                onSignInClick,
                composer,
                0,
                4
            )
            // Closes the column, so every group opened in between must already be closed.
            } }

        } else {
            // Runs when nothing changed and the composer is skipping, so the previously emitted
            // form is kept as it is.
            composer.skipToGroupEnd()
        }
        return
    }
}
