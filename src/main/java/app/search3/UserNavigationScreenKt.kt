/*
 * UserNavigationScreen observes four view model streams: search results, loading, errors and patch
 * states. When a search state exists it draws UserNavigationContent, and afterwards it adds a
 * loading indicator, an error dialog and a patch confirmation dialog as those streams require.
 * UserNavigationContent seeds four MutableStates from the navigation pair once, then passes them
 * with the options and the change callback to NavigationListContent inside the common screen
 * scaffold. Each function registers a restart lambda that re-enters it with the same arguments.
 */
@file:Suppress("UNCHECKED_CAST")

package app.search3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import app.compose.composeValue

import app.common.AppUtils
import app.map.fallback.NoOpAction
import account.NavigationOptions
import actions.ErrorAction
import callbacks.ViewModelBackCallback
import callbacks.ViewModelCallback
import com.eldetra.component.account.R
import components.CommonComponents
import content.ComposableContent
import app.editorial.IntPairHolder
import androidx.compose.runtime.MutableState
import navigation.NavigationListContent
import profile.ProfileContent
import screens.ScreenLambda
import shared.RestartLambda

/**
 * Created once when the file is loaded; the top bar lambda is handed to the scaffold in
 * UserNavigationContent.
 */
val topBarLambda = composableLambdaInstance(854844073, false, ComposableContent(12))
val navigationContentLambda = composableLambdaInstance(-1400737436, false, ProfileContent(27))

@Suppress("UNCHECKED_CAST")
fun UserNavigationScreen(viewModel: BoatFilterViewModel, onBackClicked: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(2107092853)
    // The values 2, 16 and 128 mark the three parameter slots as unchanged, and 4, 32 and 256 mark
    // them as changed; the middle slot compares the constant false.
    val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed or (if (composer.changed(false)) 32 else 16) or
        (if (composer.changedInstance(onBackClicked)) 256 else 128)
    // All three slots unchanged with bit 0 clear gives exactly 146, the only case in which the
    // body may be skipped.
    if (((dirty and 0x93) != 146 || !composer.skipping)) {
        val uiState = composer.composeValue { AppUtils.observeCurrentAsState(viewModel.searchResults) }
        // isLoading starts as true, so the loading indicator shows until the view model emits.
        val isLoading = composer.composeValue { AppUtils.observeAsState(viewModel.isLoading, true) }
        val error = composer.composeValue { AppUtils.observeCurrentAsState(viewModel.errors) }
        val patchResult = composer.composeValue { AppUtils.observeCurrentAsState(viewModel.uiStates) }
        // Until search results arrive, the state is null and no content is drawn, but the dialogs
        // below are still evaluated.
        val state = uiState.value as UserNavigationState?
        val empty = Composer.Empty
        val shown: Unit?
        if (state == null) {
            composer.startReplaceGroup(1456582499)
            composer.endReplaceGroup()
            shown = null
        } else {
            composer.startReplaceGroup(1456582500)
            val navigation = state.navigation
            val options = state.reference
            val viewModelChanged = composer.changedInstance(viewModel)
            var onUserNavigationChanged = composer.rememberedValue()
            if (viewModelChanged || onUserNavigationChanged === empty) {
                // Rebuilt only for a new view model instance.
                onUserNavigationChanged = ViewModelCallback(viewModel, 8)
                composer.updateRememberedValue(onUserNavigationChanged)
            }
            // Shifting by 3 moves this screen's bits 4-9 to bits 7-12. For example, onBackClicked
            // unchanged is 128 here and becomes 1024, which UserNavigationContent takes as already
            // known, so it skips its own comparison. The view model bits move to 4-6 and are
            // masked off by 0x1f80.
            UserNavigationContent(
                navigation,
                options,
                onBackClicked,
                onUserNavigationChanged as (Any?) -> Unit,
                composer,
                (dirty shl 3) and 0x1f80,
            )
            composer.endReplaceGroup()
            shown = Unit
        }
        if (shown == null) {
            // Both outcomes open and close a group with their own key, so the slot layout keeps
            // the same shape on every pass.
            composer.startReplaceGroup(1456903598)
            var fallback = composer.rememberedValue()
            if (fallback === empty) {
                fallback = NoOpAction.instance
                composer.updateRememberedValue(fallback)
            }
            fallback as Function0<*>
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1986648566)
            composer.endReplaceGroup()
        }
        // Drawn after the content whenever isLoading is true.
        if (isLoading.value as Boolean) {
            composer.startReplaceGroup(1456958158)
            CommonComponents.loading(0, composer)
        } else {
            composer.startReplaceGroup(1455702317)
        }
        composer.endReplaceGroup()
        // Any non-null error shows a dialog with no message text; its dismiss action is rebuilt
        // for a new view model instance.
        if (error.value == null) {
            composer.startReplaceGroup(1457010826)
        } else {
            composer.startReplaceGroup(1457010827)
            val viewModelChanged = composer.changedInstance(viewModel)
            var onDismiss = composer.rememberedValue()
            if (viewModelChanged || onDismiss === empty) {
                onDismiss = ErrorAction(viewModel, 12)
                composer.updateRememberedValue(onDismiss)
            }
            CommonComponents.messageDialog(null, onDismiss as Function0<*>, composer, 0)
        }
        composer.endReplaceGroup()
        val patch = patchResult.value as ProfilePatchState?
        if (patch == null) {
            composer.startReplaceGroup(1457194005)
        } else {
            composer.startReplaceGroup(1457194006)
            // A patch result that is not patched shows nothing.
            if (patch.isPatched) {
                composer.startReplaceGroup(-1634169086)
                val message = composer.composeValue { stringResource(R.string.user_profile_patch_message) }
                // A value of 256 in the 0x380 bits means onBackClicked changed, so the dismiss
                // action is rebuilt when either the callback or the view model instance is new.
                val callbackChanged = composer.changedInstance(viewModel) or ((dirty and 0x380) == 256)
                var onDismiss = composer.rememberedValue()
                if (callbackChanged || onDismiss === empty) {
                    onDismiss = ViewModelBackCallback(5, viewModel, onBackClicked)
                    composer.updateRememberedValue(onDismiss)
                }
                CommonComponents.messageDialog(message, onDismiss as Function0<*>, composer, 0)
            } else {
                composer.startReplaceGroup(-1635691341)
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // Registers a restart lambda that holds the same view model, changed value and callback.
        restartScope.updateScope(ScreenLambda(viewModel, changed, 16, onBackClicked))
    }
}

/**
 * Draws the navigation list inside the common screen scaffold. navigation must be non-null on the
 * first composition, because the four states below are seeded from it with !! and would throw
 * otherwise; later passes do not seed from it again.
 */
fun UserNavigationContent(
    navigation: IntPairHolder?,
    options: NavigationOptions?,
    onBackClicked: () -> Unit,
    onUserNavigationChanged: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(2139088113)
    // A slot is compared only when the caller left its bits at zero; bit 8 for navigation and bit
    // 0x40 for options choose an identity comparison.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(navigation) else composer.changedInstance(navigation)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(options) else composer.changedInstance(options)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(false)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBackClicked)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onUserNavigationChanged)) 16384 else 8192)
    }
    // 9362 is 2 + 16 + 128 + 1024 + 8192, meaning all five slots are unchanged and bit 0 is clear.
    if (((dirty and 0x2493) != 9362 || !composer.skipping)) {
        val empty = Composer.Empty
        // The four states are seeded once with no key, so a later change to navigation does not
        // reset them; they keep the user's edits for as long as this composition stays.
        var rememberedPrimaryType = composer.rememberedValue()
        if (rememberedPrimaryType === empty) {
            rememberedPrimaryType = mutableStateOf(navigation!!.getFirst().getType())
            composer.updateRememberedValue(rememberedPrimaryType)
        }
        val primaryTypeState = rememberedPrimaryType as MutableState<Any?>
        var rememberedPrimarySubType = composer.rememberedValue()
        if (rememberedPrimarySubType === empty) {
            rememberedPrimarySubType = mutableStateOf(navigation!!.getFirst().getSubType())
            composer.updateRememberedValue(rememberedPrimarySubType)
        }
        val primarySubTypeState = rememberedPrimarySubType as MutableState<Any?>
        var rememberedSecondaryType = composer.rememberedValue()
        if (rememberedSecondaryType === empty) {
            rememberedSecondaryType = mutableStateOf(navigation!!.getSecond().getType())
            composer.updateRememberedValue(rememberedSecondaryType)
        }
        val secondaryTypeState = rememberedSecondaryType as MutableState<Any?>
        var rememberedSecondaryOption = composer.rememberedValue()
        if (rememberedSecondaryOption === empty) {
            rememberedSecondaryOption = mutableStateOf(navigation!!.getSecond().getCategory())
            composer.updateRememberedValue(rememberedSecondaryOption)
        }
        val secondaryOptionState = rememberedSecondaryOption as MutableState<Any?>
        val title = composer.composeValue { stringResource(R.string.user_navigation_title) }
        // The remembered lambda keeps its identity across passes while picking up the current
        // options, callback and states.
        val content = composer.composeValue { rememberComposableLambda(
            1316769423, true,
            NavigationListContent(
                options,
                onUserNavigationChanged,
                primaryTypeState,
                primarySubTypeState,
                secondaryTypeState,
                secondaryOptionState,
            ),
        ) }
        // In the flags, bits 10-12 (onBackClicked) shift by 6 into bits 16-18, so for example 1024
        // becomes 0x10000; bits 7-9 pass through unchanged.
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
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda re-enters with the same arguments and the caller's changed value.
        restartScope.updateScope(RestartLambda(changed, 9, navigation, options, onBackClicked, onUserNavigationChanged) as (Composer, Int) -> Unit)
    }
}
