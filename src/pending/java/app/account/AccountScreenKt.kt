package app.account

import androidx.compose.runtime.Composer

import account.ui.AccountSectionInfo
import app.common.AppUtils
import app.compose.StateChangeEffect
import app.lambda.ScreenRestartLambda
import app.model.menu.MenuType
import app.navigation.NavGraphRegistrar
import app.ui.widgets.ComposeWidgets
import app.coroutine.q_2
import app.coroutine.t_2
import com.eldetra.component.account.R
import app.ui4.j6_2
import app.data.dao.c_2
import app.ui5.d_2
import app.coroutine3.i0_2
import app.coroutine3.l
import androidx.compose.runtime.MutableState
import app.channel.codec.y_2
import u1.m_2
import u1.n_2
import y1.j_2

val cachedLambda: m_2 = m_2(-1106837519, y_2(29), false)

@Suppress("UNCHECKED_CAST")
fun AccountScreen(
    viewModel: CompareSpotDetailPage,
    accountTabs: List<AccountSectionInfo>,
    onLoginClicked: NavGraphRegistrar,
    onRegisterComplete: () -> Unit,
    navigateToPrivacyPolicy: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1920109725)
    // Each argument takes a two-bit slot, holding the higher value when h or g reports a change;
    // viewModel gives 4 or 2.
    val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or
        (if (composer.changedInstance(accountTabs)) 32 else 16) or
        (if (composer.changed(false)) 256 else 128) or
        (if (composer.changedInstance(onLoginClicked)) 2048 else 1024) or
        (if (composer.changedInstance(onRegisterComplete)) 16384 else 8192) or
        (if (composer.changedInstance(navigateToPrivacyPolicy)) 131072 else 65536)
    // A masked value of 74898 means every slot holds its lower value (2+16+128+1024+8192+65536).
    // Together with bit 0, this lets O skip the body, and R then keeps the previous output.
    if ((((0x12493 and dirty) != 74898) || !composer.skipping)) {
        val isLoading = AppUtils.rememberStateHolder(viewModel.loading, false, composer, 48)
        val state = AppUtils.rememberStateHolder(viewModel.uiState, RequestQueueManager, composer, 48)
        val value = state.value as SignUpState
        // The effect is rebuilt when onRegisterComplete's slot reads 16384 or the state holder
        // differs from the one remembered.
        val effectInvalid = ((0xe000 and dirty) == 16384) or composer.changed(state)
        var effect = composer.rememberedValue()
        val empty = l.a
        // L returns the slot's stored value and l.a marks an empty slot, so the first composition
        // always stores a new effect.
        if (effectInvalid || effect === empty) {
            effect = StateChangeEffect(onRegisterComplete, state, null, 2)
            composer.updateRememberedValue(effect)
        }
        i0_2.f(value, effect as Function2<*, *, *>, composer)

        val hasTopAppBar = accountTabs.any { it.type == MenuType.TOP_APP_BAR }
        val hasHeader = accountTabs.any { it.type == MenuType.HEADER }

        val registerInvalid = composer.changedInstance(viewModel)
        var register = composer.rememberedValue()
        if (registerInvalid || register === empty) {
            register = DispatchingFunction2(viewModel, 0)
            composer.updateRememberedValue(register)
        }
        SignUpSection(
            null,
            hasTopAppBar,
            hasHeader,
            onLoginClicked,
            register as (String, String) -> Unit,
            navigateToPrivacyPolicy,
            composer,
            (dirty shl 3) and 0x38fc00
        )

        val current = state.value as SignUpState
        if (current is SignUpError) {
            // Both branches open and close a group, so the slot layout matches whichever branch
            // runs.
            composer.startReplaceGroup(-1613410856)
            val message = current.message
            val dismissInvalid = composer.changedInstance(viewModel)
            var dismiss = composer.rememberedValue()
            if (dismissInvalid || dismiss === empty) {
                dismiss = c_2(viewModel, 27)
                composer.updateRememberedValue(dismiss)
            }
            ComposeWidgets.ErrorDialog(message, dismiss as () -> Unit, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1613201513)
            composer.endReplaceGroup()
        }
        if (isLoading.value as Boolean) {
            composer.startReplaceGroup(-1613132352)
            ComposeWidgets.LoadingIndicator(0, composer)
        } else {
            composer.startReplaceGroup(-1615223457)
        }
        // Closes whichever group was opened by the loading branch above.
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }
    // Lets the composition re-run this function with the same arguments.
    val scope = composer.r()
    if (scope != null) {
        // Passing changed rather than dirty makes the restart recompute the argument bits.
        scope.d = ScreenRestartLambda(viewModel, accountTabs, onLoginClicked, onRegisterComplete, navigateToPrivacyPolicy, changed, 2)
    }
}

@Suppress("UNCHECKED_CAST")
fun SignUpSection(
    modifier: t_2?,
    onLogin: Boolean,
    isTablet: Boolean,
    onLoginClicked: () -> Unit,
    onRegisterClicked: (String, String) -> Unit,
    navigateToCGU: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-985700807)
    // The modifier slot is forced to 6 instead of being compared.
    var dirty = changed or 6
    // A slot is compared only when the caller left it zero; bits supplied by the caller win.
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
    val usedModifier: t_2?
    if ((((0x92493 and dirty) != 599186) || !composer.skipping)) {
        val empty = l.a
        // Each initializer lambda is stored once and reused by later compositions, so the three
        // states keep their values.
        var emailInit = composer.rememberedValue()
        if (emailInit === empty) {
            emailInit = kotlinx.serialization.json.a_2(26)
            composer.updateRememberedValue(emailInit)
        }
        val s0 = j_2.c(arrayOf<Any>(), emailInit as () -> Any?, composer, 48) as MutableState
        var passwordInit = composer.rememberedValue()
        if (passwordInit === empty) {
            passwordInit = kotlinx.serialization.json.a_2(27)
            composer.updateRememberedValue(passwordInit)
        }
        val s0_1 = j_2.c(arrayOf<Any>(), passwordInit as () -> Any?, composer, 48) as MutableState
        var thirdInit = composer.rememberedValue()
        if (thirdInit === empty) {
            thirdInit = kotlinx.serialization.json.a_2(28)
            composer.updateRememberedValue(thirdInit)
        }
        val s0_2 = j_2.c(arrayOf<Any>(), thirdInit as () -> Any?, composer, 48) as MutableState
        val title = d_2.P(R.string.sign_up_header_title, composer)
        val content = n_2.c(
            -860008745,
            SignUpScreen(
                isTablet,
                s0,
                s0_1,
                s0_2,
                onRegisterClicked,
                onLoginClicked,
                navigateToCGU
            ),
            composer
        )
        val companion = q_2.a
        ComposeWidgets.AccountScaffold(
            companion,
            title,
            false,
            onLogin,
            cachedLambda,
            null,
            null,
            content,
            composer,
            (dirty and 0xe) or 0xc06000 or ((dirty shr 3) and 0x380) or ((dirty shl 6) and 0x1c00),
            96
        )
        // The restart receives the modifier actually used: q_2.a after composing, the caller's
        // value when skipped.
        usedModifier = companion
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    // Lets the composition re-run this function with the same arguments.
    val scope = composer.r()
    if (scope != null) {
        scope.d = j6_2(usedModifier, onLogin, isTablet, onLoginClicked, onRegisterClicked, navigateToCGU, changed, 1)
    }
}
