package app.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.invokeComposable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The widgets of the account screens (login, sign-up, password recovery, profile deletion).
 */
object ComposeWidgets {

    /** A dialog showing [message] with an OK button; the button or a dismiss request calls [onDismiss]. */
    @JvmStatic
    @Composable
    fun confirmDialog(message: String, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
            text = { Text(message) }
        )
    }

    /** A text button showing [text], after [icon] when there is one. */
    @JvmStatic
    @Composable
    fun textButton(
        modifier: Modifier? = null,
        onClick: () -> Unit,
        enabled: Boolean = true,
        text: String,
        icon: ImageVector? = null
    ) {
        TextButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled) {
            if (icon != null) {
                Icon(icon, null, Modifier.padding(end = 8.dp))
            }
            Text(text)
        }
    }

    /**
     * The card of the account forms: a back arrow when [onBack] is given and [showHeader] is set,
     * the [header] title when [showHeader] is set, the form [content] and the [bottomContent], in a
     * column across the width; while [isLoading] a progress indicator covers the card and the
     * [alert] slot shows (the profile deletion's progress dialog, the recovery's notice).
     */
    @JvmStatic
    @Composable
    fun credentialsCard(
        modifier: Modifier,
        header: String,
        isLoading: Boolean,
        showHeader: Boolean = true,
        alert: (@Composable () -> Unit)? = null,
        onBack: (() -> Unit)? = null,
        bottomContent: (@Composable ColumnScope.() -> Unit)? = null,
        content: @Composable ColumnScope.() -> Unit
    ) {
        Box(modifier) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                if (showHeader) {
                    if (onBack != null) {
                        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
                    }
                    Text(header, Modifier.padding(bottom = 16.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                }
                if (isLoading) alert?.invoke()
                content()
                bottomContent?.invoke(this)
            }
            if (isLoading) {
                Box(Modifier.matchParentSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
    }
    /** A progress dialog showing [message] beside a spinner; it stays until its caller stops drawing it. */
    @JvmStatic
    @Composable
    fun showProgressDialog(message: String) {
        Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
            Surface(shape = MaterialTheme.shapes.medium) {
                Row(Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator()
                    Text(message, Modifier.padding(start = 16.dp))
                }
            }
        }
    }

    // The sign-up form's widgets, called with the form's explicit Composer (changed, then the defaults mask).

    /** The form's loading state: a progress indicator centred across the width. */
    @JvmStatic
    fun Loader(modifier: Modifier?, composer: Composer, changed: Int) {
        composer.invokeComposable {
            Box((modifier ?: Modifier).fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }

    /**
     * An email field showing [value], reporting edits to [onValueChange]; [isError] marks it invalid (with the
     * "enter a valid email" hint). [placeholder] defaults to "Email" (defaults bit 16), [readOnly] to false (bit 8).
     */
    @JvmStatic
    fun EmailField(
        modifier: Modifier?, value: String, isError: Boolean, readOnly: Boolean, placeholder: String?,
        onValueChange: (String) -> Unit, composer: Composer, changed: Int, defaults: Int
    ) {
        val locked = if (defaults and 8 != 0) false else readOnly
        val hint = if (defaults and 16 != 0) null else placeholder
        composer.invokeComposable {
            OutlinedTextField(
                value, onValueChange, (modifier ?: Modifier).fillMaxWidth(), readOnly = locked,
                placeholder = { Text(hint ?: stringResource(R.string.account_my_profile_email)) },
                supportingText = if (isError) ({ Text(stringResource(R.string.enter_valid_mail)) }) else null,
                isError = isError, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
            )
        }
    }

    /**
     * A password field showing [value] masked unless [visible] (false by default, defaults bit 4), reporting edits to
     * [onValueChange]; [isError] marks it invalid (with the "enter a valid password" hint).
     */
    @JvmStatic
    fun PasswordField(
        modifier: Modifier?, value: String, visible: Boolean, isError: Boolean, onValueChange: (String) -> Unit,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val shown = if (defaults and 4 != 0) false else visible
        composer.invokeComposable {
            OutlinedTextField(
                value, onValueChange, (modifier ?: Modifier).fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.password)) },
                supportingText = if (isError) ({ Text(stringResource(R.string.enter_valid_password)) }) else null,
                isError = isError, singleLine = true,
                visualTransformation = if (shown) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )
        }
    }

    /**
     * The form's main button labelled [text]; [enabled] defaults to true (defaults bit 4, the profile form's save button)
     * and [colors] to the theme's button colours (defaults bit 16).
     */
    @JvmStatic
    fun PrimaryButton(
        modifier: Modifier?, onClick: () -> Unit, enabled: Boolean, text: String, colors: ButtonColors?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val buttonColors = if (defaults and 16 != 0) null else colors
        val isEnabled = if (defaults and 4 != 0) true else enabled
        composer.invokeComposable {
            androidx.compose.material3.Button(onClick, modifier ?: Modifier, isEnabled, colors = buttonColors ?: ButtonDefaults.buttonColors()) {
                Text(text)
            }
        }
    }

    /**
     * The banner under a form: [title] and a text button [buttonText] calling [onClick]. [flag] (false by default,
     * defaults bit 4) does not turn the button off: the account screen's logged-out prompt passes true with its
     * sign-up click; no caller shows what else it changes, so the banner draws the same either way.
     */
    @JvmStatic
    fun BottomBanner(
        title: String, buttonText: String, flag: Boolean, onClick: () -> Unit,
        composer: Composer, changed: Int, defaults: Int
    ) {
        composer.invokeComposable {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f))
                TextButton(onClick = onClick) { Text(buttonText) }
            }
        }
    }

    /** The brand header: the app logo across the top of a screen. */
    @JvmStatic
    @Composable
    fun brandHeader(modifier: Modifier) {
        androidx.compose.foundation.Image(
            androidx.compose.ui.res.painterResource(R.drawable.header_img_logo), null, modifier.fillMaxWidth().padding(vertical = 8.dp)
        )
    }

    /**
     * A title over a message, with an action button at the end of the row; the button calls [onAction] and is
     * enabled when [actionEnabled] is.
     */
    @JvmStatic
    @Composable
    fun titleWithActionButton(title: String, message: String, actionEnabled: Boolean = true, onAction: () -> Unit) {
        androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Bold)
                Text(message)
            }
            IconButton(onClick = onAction, enabled = actionEnabled) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
            }
        }
    }

    // The password recovery form's widgets.

    /** While installed, a back press is taken and does nothing (the form keeps the screen during a request). */
    @JvmStatic
    @Composable
    fun backHandler() {
        BackHandler(enabled = true) {}
    }

    /** The recovery form's notice: what the form does. */
    @JvmStatic
    @Composable
    fun recoverAlert() {
        Text(stringResource(R.string.reset_password), Modifier.padding(bottom = 16.dp))
    }

    /** The account identifier field (an email) showing [value], reporting edits to [changeText]. */
    @JvmStatic
    @Composable
    fun userTextField(value: String, modifier: Modifier, changeText: (String) -> Unit) {
        OutlinedTextField(
            value, changeText, modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.account_my_profile_email)) },
            singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
        )
    }

    /** A button across the width calling [click], showing [content]. */
    @JvmStatic
    @Composable
    fun Button(content: @Composable () -> Unit, click: () -> Unit) {
        androidx.compose.material3.Button(onClick = click, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            content()
        }
    }

    // The login form's widgets (login.LoginForm), on the account forms' widgets above.

    /** The login card: [title] over [content] (with [end] under it), as the other account forms' card. */
    @JvmStatic
    @Composable
    fun titledSection(
        modifier: Modifier,
        title: String,
        isLoading: Boolean,
        showTopAppBar: Boolean,
        end: @Composable ColumnScope.() -> Unit,
        content: @Composable ColumnScope.() -> Unit
    ) = credentialsCard(modifier, title, isLoading, showTopAppBar, bottomContent = end, content = content)

    /** The brand header over a form ([modifier] null: across the width). */
    @JvmStatic
    @Composable
    fun header(modifier: Modifier?) = brandHeader(modifier ?: Modifier)

    /** The form's email field (with the "enter a valid email" hint when [isError]). */
    @JvmStatic
    @Composable
    fun emailTextField(modifier: Modifier?, value: String, isError: Boolean, onValueChange: (String) -> Unit) =
        EmailField(modifier, value, isError, false, null, onValueChange, androidx.compose.runtime.currentComposer, 0, 24)

    /** The form's masked password field. */
    @JvmStatic
    @Composable
    fun passwordTextField(modifier: Modifier?, value: String, onValueChange: (String) -> Unit) =
        PasswordField(modifier, value, false, false, onValueChange, androidx.compose.runtime.currentComposer, 0, 4)

    /** The form's main button labelled [text], in the theme's button colours. */
    @JvmStatic
    @Composable
    fun primaryButton(modifier: Modifier?, onClick: () -> Unit, enabled: Boolean, text: String) =
        PrimaryButton(modifier, onClick, enabled, text, null, androidx.compose.runtime.currentComposer, 0, 16)

    /**
     * The banner under the login form and the account screen's sign-in prompt: [title] and the sign-up button
     * [buttonText] calling [onClick]; [flag] as BottomBanner's (false by default).
     */
    @JvmStatic
    @Composable
    fun signUpBanner(title: String, buttonText: String, flag: Boolean = false, onClick: () -> Unit) =
        BottomBanner(title, buttonText, flag, onClick, androidx.compose.runtime.currentComposer, 0, 0)

    /**
     * The account screen's entry row: a read-only field showing [label]; it takes no taps itself (disabled), so a
     * click handler in [modifier] gets them. [onValueChange] is never called (the field can't be edited).
     */
    @JvmStatic
    @Composable
    fun emailTextField(modifier: Modifier?, label: String, onValueChange: (String) -> Unit) =
        OutlinedTextField("", onValueChange, (modifier ?: Modifier).fillMaxWidth(), enabled = false, readOnly = true, label = { Text(label) })

    /** The bar shown across the form while a request runs. */
    @JvmStatic
    @Composable
    fun horizontalDivider() = androidx.compose.material3.LinearProgressIndicator(Modifier.fillMaxWidth())
}
