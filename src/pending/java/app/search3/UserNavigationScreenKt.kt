package app.search3

import androidx.compose.runtime.Composer

import app.common.b_2
import app.dispatch.p1_2
import account.NavigationOptions
import actions.ErrorAction
import callbacks.ViewModelBackCallback
import callbacks.ViewModelCallback
import com.eldetra.component.account.R
import components.CommonComponents
import content.ComposableContent
import app.ui5.d_2
import app.coroutine3.l
import androidx.compose.runtime.MutableState
import model.UserNavigation
import navigation.NavigationListContent
import profile.ProfileContent
import screens.ScreenLambda
import shared.RestartLambda

val topBarLambda = u1.m_2(854844073, ComposableContent(12), false)
val navigationContentLambda = u1.m_2(-1400737436, ProfileContent(27), false)

@Suppress("UNCHECKED_CAST")
fun UserNavigationScreen(viewModel: UserNavigationViewModel, onBackClicked: () -> Unit, composer: Composer, changed: Int) {
    composer.Z(2107092853)
    // Flags per slot are viewModel 4 or 2, the constant false argument 32 or 16, and onBackClicked
    // 256 or 128. A total of 146 = 2 + 16 + 128 means nothing changed.
    val dirty = (if (composer.h(viewModel)) 4 else 2) or changed or (if (composer.g(false)) 32 else 16) or
        (if (composer.h(onBackClicked)) 256 else 128)
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        val uiState = b_2.F(viewModel.uiState, composer)
        val isLoading = b_2.E(viewModel.isLoading, true, composer, 48)
        val error = b_2.F(viewModel.error, composer)
        val patchResult = b_2.F(viewModel.patchResult, composer)
        // Content is shown only once a UI state exists. While the state is null, only the overlays
        // below can appear.
        val state = uiState.getValue() as UserNavigationUiState?
        val empty = l.a
        val shown: Unit?
        if (state == null) {
            composer.X(1456582499)
            composer.p(false)
            shown = null
        } else {
            composer.X(1456582500)
            val navigation = state.navigation
            val options = state.options
            val viewModelChanged = composer.h(viewModel)
            var onUserNavigationChanged = composer.L()
            if (viewModelChanged || onUserNavigationChanged === empty) {
                // The callback is rebuilt only for a new viewModel, so UserNavigationContent does
                // not get a fresh callback on every pass.
                onUserNavigationChanged = ViewModelCallback(viewModel, 8)
                composer.i0(onUserNavigationChanged)
            }
            // Shifting by 3 moves the false slot (0x30) to 0x180 and onBackClicked (0x180) to
            // 0xc00, where UserNavigationContent reads them. For example, an unchanged
            // onBackClicked gives 128 << 3 = 1024. The navigation and options slots stay 0, so the
            // content compares them itself.
            UserNavigationContent(
                navigation,
                options,
                onBackClicked,
                onUserNavigationChanged as (Any?) -> Unit,
                composer,
                (dirty shl 3) and 0x1f80,
            )
            composer.p(false)
            shown = Unit
        }
        if (shown == null) {
            composer.X(1456903598)
            var fallback = composer.L()
            if (fallback === empty) {
                fallback = p1_2(18)
                composer.i0(fallback)
            }
            fallback as Function0<*>
            composer.p(false)
        } else {
            composer.X(1986648566)
            composer.p(false)
        }
        // The loading indicator is drawn over the content, and isLoading starts out true.
        if (isLoading.getValue() as Boolean) {
            composer.X(1456958158)
            CommonComponents.loading(0, composer)
        } else {
            composer.X(1455702317)
        }
        composer.p(false)
        // Any non-null error opens a message dialog whose dismiss action is bound to viewModel.
        if (error.getValue() == null) {
            composer.X(1457010826)
        } else {
            composer.X(1457010827)
            val viewModelChanged = composer.h(viewModel)
            var onDismiss = composer.L()
            if (viewModelChanged || onDismiss === empty) {
                onDismiss = ErrorAction(viewModel, 12)
                composer.i0(onDismiss)
            }
            CommonComponents.messageDialog(null, onDismiss as Function0<*>, composer, 0)
        }
        composer.p(false)
        val patch = patchResult.getValue() as PatchResult?
        if (patch == null) {
            composer.X(1457194005)
        } else {
            composer.X(1457194006)
            // Only a successful patch shows the confirmation message; a failed patch shows nothing
            // here.
            if (patch.isSuccess) {
                composer.X(-1634169086)
                val message = d_2.P(R.string.user_profile_patch_message, composer)
                // A value of 256 in the 0x380 slot means onBackClicked changed, so this dismiss
                // action, which also holds onBackClicked, is rebuilt.
                val callbackChanged = composer.h(viewModel) or ((dirty and 0x380) == 256)
                var onDismiss = composer.L()
                if (callbackChanged || onDismiss === empty) {
                    onDismiss = ViewModelBackCallback(5, viewModel, onBackClicked)
                    composer.i0(onDismiss)
                }
                CommonComponents.messageDialog(message, onDismiss as Function0<*>, composer, 0)
            } else {
                composer.X(-1635691341)
            }
            composer.p(false)
        }
        composer.p(false)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = ScreenLambda(viewModel, changed, 16, onBackClicked)
    }
}

fun UserNavigationContent(
    navigation: UserNavigation?,
    options: NavigationOptions?,
    onBackClicked: () -> Unit,
    onUserNavigationChanged: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.Z(2139088113)
    // A slot that the caller already filled is kept as is; only empty slots are compared here.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(navigation) else composer.h(navigation)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(options) else composer.h(options)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(false)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onBackClicked)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onUserNavigationChanged)) 16384 else 8192)
    }
    // 9362 = 2 + 16 + 128 + 1024 + 8192, which is the unchanged flag of all five slots.
    if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        val empty = l.a
        // navigation must be non-null on the first pass, or the !! throws. The four selection
        // states are seeded once from it, so a later navigation value does not reset them.
        var rememberedPrimaryType = composer.L()
        if (rememberedPrimaryType === empty) {
            rememberedPrimaryType = androidx.compose.runtime.d_2.k(navigation!!.primary().getType())
            composer.i0(rememberedPrimaryType)
        }
        val primaryTypeState = rememberedPrimaryType as MutableState
        var rememberedPrimarySubType = composer.L()
        if (rememberedPrimarySubType === empty) {
            rememberedPrimarySubType = androidx.compose.runtime.d_2.k(navigation!!.primary().getSubType())
            composer.i0(rememberedPrimarySubType)
        }
        val primarySubTypeState = rememberedPrimarySubType as MutableState
        var rememberedSecondaryType = composer.L()
        if (rememberedSecondaryType === empty) {
            rememberedSecondaryType = androidx.compose.runtime.d_2.k(navigation!!.secondary().getType())
            composer.i0(rememberedSecondaryType)
        }
        val secondaryTypeState = rememberedSecondaryType as MutableState
        var rememberedSecondaryOption = composer.L()
        if (rememberedSecondaryOption === empty) {
            rememberedSecondaryOption = androidx.compose.runtime.d_2.k(navigation!!.secondary().getOption())
            composer.i0(rememberedSecondaryOption)
        }
        val secondaryOptionState = rememberedSecondaryOption as MutableState
        val title = d_2.P(R.string.user_navigation_title, composer)
        val content = u1.n_2.c(
            1316769423,
            NavigationListContent(
                options,
                onUserNavigationChanged,
                primaryTypeState,
                primarySubTypeState,
                secondaryTypeState,
                secondaryOptionState,
            ),
            composer,
        )
        // The false slot and the bits above it (0x380) are kept. onBackClicked moves from 0xc00 to
        // 0x30000 by a shift of 6; for example, 1024 << 6 = 65536.
        CommonComponents.screenScaffold(
            null,
            title,
            false,
            true,
            topBarLambda,
            onBackClicked,
            null,
            content,
            composer,
            (dirty and 0x380) or 0xc06c00 or (0x70000 and (dirty shl 6)),
            65,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = RestartLambda(changed, 9, navigation, options, onBackClicked, onUserNavigationChanged)
    }
}
