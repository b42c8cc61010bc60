/*
 * Builds the account sign-up screen by calling the Compose runtime's Composer directly.
 * AccountScreen observes the view model's loading flag and sign-up state, runs a state-change
 * effect and passes remembered callbacks to SignUpSection, then adds an error dialog or a loader.
 * SignUpSection keeps three saveable text states and puts SignUpScreen's content inside a
 * credentials card. Both functions pack per-parameter change bits into an Int and skip their body
 * when every slot reports unchanged. Each also registers a restart scope that calls it again with
 * bit 0 set. Remembered values are read in a fixed order, so moving a remember step shifts every
 * later slot.
 */
@file:JvmName("AccountScreenKt")

package app.account

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.common.AppUtils
import app.compose.StateChangeEffect
import app.compose.composeValue
import app.compose.invokeComposable
import app.model.menu.MenuSection
import app.model.menu.MenuType
import app.navigation.NavGraphRegistrar
import app.ui.widgets.ComposeWidgets
import com.eldetra.component.account.R
import app.ui5.UiHelpers
import app.data.dao.SwitchInvoker
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// The sign-up card's alert slot: the sign-up form shows no alert over its fields.
val cachedLambda: ComposableLambda = composableLambdaInstance(-1106837519, false) { _: Composer, _: Int -> }

/**
 * Follows the composer calling convention: composer is the active Composer and changed carries
 * what the caller already knows about each argument. Callbacks are cached with rememberedValue and
 * rebuilt only for a new view model, or, for the effect, a new onRegisterComplete or State object.
 * Recompositions therefore pass the same lambdas down, which lets SignUpSection skip.
 */
@Suppress("UNCHECKED_CAST")
fun AccountScreen(
    viewModel: SignUpViewModel,
    accountTabs: List<MenuSection>,
    onLoginClicked: NavGraphRegistrar,
    onRegisterComplete: () -> Unit,
    navigateToPrivacyPolicy: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1920109725)
    // Each parameter gets a 3-bit slot starting at bit 1, where 4 << (3·i) marks a changed
    // instance and 2 << (3·i) an unchanged one. So viewModel uses 4/2, accountTabs 32/16 and
    // navigateToPrivacyPolicy 131072/65536. The third slot comes from composer.changed(false)
    // rather than from a parameter.
    val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or
        (if (composer.changedInstance(accountTabs)) 32 else 16) or
        (if (composer.changed(false)) 256 else 128) or
        (if (composer.changedInstance(onLoginClicked)) 2048 else 1024) or
        (if (composer.changedInstance(onRegisterComplete)) 16384 else 8192) or
        (if (composer.changedInstance(navigateToPrivacyPolicy)) 131072 else 65536)
    // Mask 0x12493 keeps bit 0 and the low bit of each slot. It equals 74898 (0x12492) only when
    // bit 0 is clear and all six slots hold their unchanged value. Example: with every argument
    // the same instance, dirty is 0x12492, and the body is skipped if the composer is skipping.
    if ((((0x12493 and dirty) != 74898) || !composer.skipping)) {
        val isLoading = composer.composeValue { AppUtils.observeAsState(viewModel.loading, false) }
        val state: State<Any?> = composer.composeValue { AppUtils.observeAsState(viewModel.state, RequestQueueManager) }
        // Throws ClassCastException if the observed value is not a SignUpState.
        val value = state.value as SignUpState
        // 0xe000 isolates the onRegisterComplete slot, where 16384 means a new instance. Either a
        // new callback or a new State object rebuilds the effect.
        val effectInvalid = ((0xe000 and dirty) == 16384) or composer.changed(state)
        var effect = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty means this slot was never written, as on first composition.
        if (effectInvalid || effect === empty) {
            effect = StateChangeEffect(onRegisterComplete, state, null, 2)
            composer.updateRememberedValue(effect)
        }
        // Keyed on the current state value, so the effect restarts whenever the sign-up state
        // changes, even when the effect object is reused.
        composer.invokeComposable { LaunchedEffect(value, effect as suspend CoroutineScope.() -> Unit) }

        val hasTopAppBar = accountTabs.any { it.type == MenuType.TOP_APP_BAR }
        val hasHeader = accountTabs.any { it.type == MenuType.HEADER }

        // Case 0 of DispatchingFunction2 launches viewModel.register with the email and password,
        // so this callback depends only on the view model.
        val registerInvalid = composer.changedInstance(viewModel)
        var register = composer.rememberedValue()
        if (registerInvalid || register === empty) {
            register = DispatchingFunction2(viewModel, 0)
            composer.updateRememberedValue(register)
        }
        // hasTopAppBar is passed as onLogin and hasHeader as isTablet. Shifting dirty left by 3
        // moves the caller's slots for the third value, onLoginClicked and navigateToPrivacyPolicy
        // onto SignUpSection's slots for those values. The 0x38fc00 mask drops the rest, which
        // SignUpSection then checks itself. Example: an unchanged onLoginClicked, 1024 here,
        // arrives as 8192, SignUpSection's unchanged value for that slot.
        SignUpSection(
            null,
            hasTopAppBar,
            hasHeader,
            onLoginClicked as () -> Unit,
            register as (String, String) -> Unit,
            navigateToPrivacyPolicy,
            composer,
            (dirty shl 3) and 0x38fc00
        )

        val current = state.value as SignUpState
        // A SignUpError shows a confirm dialog with its message, and its dismiss callback is
        // remembered per view model.
        if (current is SignUpError) {
            // Separate replace-group keys for the two branches let the composer drop the dialog's
            // slots when the error clears, rather than reusing them for other content.
            composer.startReplaceGroup(-1613410856)
            val message = current.message
            val dismissInvalid = composer.changedInstance(viewModel)
            var dismiss = composer.rememberedValue()
            if (dismissInvalid || dismiss === empty) {
                dismiss = SwitchInvoker(viewModel, 27)
                composer.updateRememberedValue(dismiss)
            }
            composer.invokeComposable { ComposeWidgets.confirmDialog(message, dismiss as () -> Unit) }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1613201513)
            composer.endReplaceGroup()
        }
        // Both branches open a replace group, and the single endReplaceGroup below closes
        // whichever one was started.
        if (isLoading.value as Boolean) {
            composer.startReplaceGroup(-1613132352)
            ComposeWidgets.Loader(null, composer, 0)
        } else {
            composer.startReplaceGroup(-1615223457)
        }
        composer.endReplaceGroup()
    } else {
        // Skipping keeps this group's previous output as it was.
        composer.skipToGroupEnd()
    }
    // Lets the composition re-run this function with the same arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Or-ing 1 into changed sets bit 0, which the skip test always fails, so the restarted
        // call runs its body.
        scope.updateScope { c, _ -> AccountScreen(viewModel, accountTabs, onLoginClicked, onRegisterComplete, navigateToPrivacyPolicy, c, changed or 1) }
    }
}

/**
 * Takes change bits from AccountScreen and checks only the slots the caller left at zero. The
 * three text states survive activity recreation through rememberSaveable.
 */
@Suppress("UNCHECKED_CAST")
fun SignUpSection(
    modifier: Modifier?,
    onLogin: Boolean,
    isTablet: Boolean,
    onLoginClicked: () -> Unit,
    onRegisterClicked: (String, String) -> Unit,
    navigateToCGU: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-985700807)
    // Or-ing 6 fills bits 1 and 2 of the modifier slot, so that slot always passes the skip test
    // below.
    var dirty = changed or 6
    // Each slot is checked only when the caller left it at zero. Example: onLoginClicked arrives
    // as 8192 from AccountScreen, so (changed and 0x6000) is nonzero and no check is made.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(onLogin)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(isTablet)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLoginClicked)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRegisterClicked)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(navigateToCGU)) 1048576 else 524288)
    }
    // usedModifier is set on both branches so the restart lambda can capture it. The test below
    // skips, as in AccountScreen, only when bit 0 is clear and every slot under 0x92493 holds its
    // unchanged value 0x92492.
    val usedModifier: Modifier?
    if ((((0x92493 and dirty) != 599186) || !composer.skipping)) {
        val empty = Composer.Empty
        // Each initializer lambda is remembered once, with no invalidation, and rememberSaveable
        // then restores its string state. The three remember pairs must stay in this order,
        // because each rememberedValue reads the next slot.
        var emailInit = composer.rememberedValue()
        if (emailInit === empty) {
            emailInit = { mutableStateOf("") }
            composer.updateRememberedValue(emailInit)
        }
        val s0 = composer.composeValue { rememberSaveable(init = emailInit as () -> MutableState<String>) }
        var passwordInit = composer.rememberedValue()
        if (passwordInit === empty) {
            passwordInit = { mutableStateOf("") }
            composer.updateRememberedValue(passwordInit)
        }
        val s0_1 = composer.composeValue { rememberSaveable(init = passwordInit as () -> MutableState<String>) }
        var thirdInit = composer.rememberedValue()
        if (thirdInit === empty) {
            thirdInit = { mutableStateOf("") }
            composer.updateRememberedValue(thirdInit)
        }
        val s0_2 = composer.composeValue { rememberSaveable(init = thirdInit as () -> MutableState<String>) }
        val title = UiHelpers.resourceString(R.string.sign_up_header_title, composer)
        // The content lambda is remembered under a fixed key with tracking on and wraps
        // SignUpScreen with the three states and the callbacks.
        val content = composer.composeValue { androidx.compose.runtime.internal.rememberComposableLambda(
            -860008745, true,
            SignUpScreen(
                isTablet,
                s0,
                s0_1,
                s0_2,
                onRegisterClicked,
                onLoginClicked,
                navigateToCGU
            )
        ) }
        val companion = Modifier
        // The card gets Modifier, the header title, false, onLogin, the empty alert slot and the
        // form content.
        composer.invokeComposable { ComposeWidgets.credentialsCard(
            companion,
            title,
            false,
            onLogin,
            cachedLambda as @Composable () -> Unit,
            content = content.composable<@Composable ColumnScope.() -> Unit>()
        ) }
        // The restart receives the modifier actually used: Modifier after composing, the caller's
        // value when skipped.
        usedModifier = companion
    } else {
        // Leaves the card and the remembered states as last composed.
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    // Lets the composition re-run this function with the same arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Or-ing 1 into changed forces the restarted body to run, as in AccountScreen.
        scope.updateScope { c, _ -> SignUpSection(usedModifier, onLogin, isTablet, onLoginClicked, onRegisterClicked, navigateToCGU, c, changed or 1) }
    }
}

// A composable lambda as the card's content function type: a plain checkcast (Kotlin's `as` to a function type checks
// the arity, which a ComposableLambda reports as 2).
@Suppress("UNCHECKED_CAST")
private fun <T> Any.composable(): T = this as T
