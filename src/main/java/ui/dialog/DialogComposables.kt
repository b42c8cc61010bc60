/*
 * Provides Compose dialog content as static composable slots and three composable functions that
 * each show a Material 3 AlertDialog. Each function opens a restart group and merges its
 * parameters' change state into dirty bits. It skips its body only when nothing changed and the
 * composer allows skipping. Otherwise it remembers its content lambdas in the composition and
 * passes them to AlertDialog. It then closes the group and registers a lambda that runs it again
 * with the same arguments on recomposition. Every dialog turns off dismissal by back press and by
 * tapping outside.
 */
package ui.dialog

import account.ui.AccountComposableLambdas
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import activity.LaunchLambda
import app.compose.ComposeLambda
import app.content.ScreenContentLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.splash.SubscriptionButtonLambda
import app.account.DispatchingFunction2
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda as composableLambdaOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.compose.invokeComposable

object DialogComposables {
    /**
     * Built once and held statically under a fixed key, with tracking off, so no recomposition
     * scope is recorded for it.
     */
    @JvmField val titleSlot: ComposableLambda = composableLambdaInstance(
        -491130408,
        block = ScreenContentLambda(24),
        tracked = false,
    )

    @JvmField val bodySlot: ComposableLambda = composableLambdaInstance(
        49659292,
        block = ScreenContentLambda(25),
        tracked = false,
    )

    /**
     * showContextDialog passes this slot as the AlertDialog title.
     */
    @JvmField val buttonSlot: ComposableLambda = composableLambdaInstance(
        1669525621,
        block = AccountComposableLambdas(9),
        tracked = false,
    )

    @JvmField val iconSlot: ComposableLambda = composableLambdaInstance(
        840169820,
        block = ScreenContentLambda(26),
        tracked = false,
    )

    /**
     * showConfirmDialog passes this slot as the AlertDialog text.
     */
    @JvmField val footerSlot: ComposableLambda = composableLambdaInstance(
        -477444652,
        block = AccountComposableLambdas(10),
        tracked = false,
    )

    @JvmStatic fun showDialog(changed: Int, onDismissRequest: () -> Unit, composer: Composer, animated: Boolean) {
        composer.startRestartGroup(-27398979)
        // Dirty bits record whether each parameter changed since the last composition.
        val dirty = changed or
            if (composer.changedInstance(onDismissRequest)) {
                4
            } else {
                2
            }
        // For example, with changed = 0, the same lambda instance and the same animated value,
        // dirty2 = 2 | 16 = 18. Masking with 19 gives 18, so the body is skipped if the composer
        // is skipping.
        val dirty2 = dirty or if (composer.changed(animated)) 32 else 16
        // Bits 4 and 32 are outside the mask. A changed parameter shows up here as a missing 2 or
        // 16 bit, and that forces the body to run.
        if ((dirty2 and 19) != 18 || !composer.skipping) {
            // It is remembered in the composition under this key, so recompositions reuse it and
            // refresh its block with the current onDismissRequest.
            val composableLambda = composableLambdaOf(
                composer,
                -577101451,
                true,
                ComposeLambda(11, onDismissRequest),
            )
            val composableLambda2 = composableLambdaOf(
                composer,
                296714320,
                true,
                SubscriptionButtonLambda(animated),
            )
            // By position this is the confirm button, and composableLambda2 is the text. The
            // dismiss button, icon and title are null.
            composer.invokeComposable { AlertDialog(
                onDismissRequest,
                { composableLambda.invoke(currentComposer, 0) },
                Modifier,
                null,
                null,
                null,
                { composableLambda2.invoke(currentComposer, 0) },
                AlertDialogDefaults.shape,
                AlertDialogDefaults.containerColor,
                AlertDialogDefaults.iconContentColor,
                AlertDialogDefaults.titleContentColor,
                AlertDialogDefaults.textContentColor,
                AlertDialogDefaults.TonalElevation,
                DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            ) }
        } else {
            // Keeps the dialog composed last time when none of the inputs changed.
            composer.skipToGroupEnd()
        }
        // A null scope means nothing in this group can be invalidated, so no restart lambda is
        // needed.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            @Suppress("UNCHECKED_CAST")
            endRestartGroup.updateScope(LaunchLambda(onDismissRequest, animated, changed) as (Composer, Int) -> Unit)
        }
    }

    @JvmStatic fun showContextDialog(onDismissRequest: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(-981036223)
        val dirty = changed or
            if (composer.changedInstance(onDismissRequest)) {
                4
            } else {
                2
            }
        // Only onDismissRequest is tracked, so the mask is 3. The body is skipped only when the
        // value is exactly 2, meaning the instance is unchanged, and the composer is skipping.
        if ((dirty and 3) != 2 || !composer.skipping) {
            // Reads the current Android Context from the composition so the text lambda can use
            // it.
            @OptIn(InternalComposeApi::class) val context = composer.consume(LocalContext) as Context
            val properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            val composableLambda = composableLambdaOf(
                composer,
                -964134407,
                true,
                ComposeLambda(12, onDismissRequest),
            )
            val composableLambda2 = composableLambdaOf(
                composer,
                1254198804,
                true,
                DispatchingFunction2(context, 5),
            )

            // The arguments fill the confirm button, title (buttonSlot) and text. The dismiss
            // button and icon are null.
            composer.invokeComposable { AlertDialog(
                onDismissRequest,
                { composableLambda.invoke(currentComposer, 0) },
                Modifier,
                null,
                null,
                { buttonSlot.invoke(currentComposer, 0) },
                { composableLambda2.invoke(currentComposer, 0) },
                AlertDialogDefaults.shape,
                AlertDialogDefaults.containerColor,
                AlertDialogDefaults.iconContentColor,
                AlertDialogDefaults.titleContentColor,
                AlertDialogDefaults.textContentColor,
                AlertDialogDefaults.TonalElevation,
                properties,
            ) }
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            @Suppress("UNCHECKED_CAST")
            endRestartGroup.updateScope(ComposeLambda(onDismissRequest, changed, 13) as (Composer, Int) -> Unit)
        }
    }

    @JvmStatic fun showConfirmDialog(onDismissRequest: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1076663935)
        val dirty = changed or
            if (composer.changedInstance(onDismissRequest)) {
                4
            } else {
                2
            }
        if ((dirty and 3) != 2 || !composer.skipping) {
            val composableLambda = composableLambdaOf(
                composer,
                -1014666183,
                true,
                ComposeLambda(14, onDismissRequest),
            )

            // Only the confirm button and the text (footerSlot) are filled.
            composer.invokeComposable { AlertDialog(
                onDismissRequest,
                { composableLambda.invoke(currentComposer, 0) },
                Modifier,
                null,
                null,
                null,
                { footerSlot.invoke(currentComposer, 0) },
                AlertDialogDefaults.shape,
                AlertDialogDefaults.containerColor,
                AlertDialogDefaults.iconContentColor,
                AlertDialogDefaults.titleContentColor,
                AlertDialogDefaults.textContentColor,
                AlertDialogDefaults.TonalElevation,
                DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            ) }
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            @Suppress("UNCHECKED_CAST")
            endRestartGroup.updateScope(ComposeLambda(onDismissRequest, changed, 15) as (Composer, Int) -> Unit)
        }
    }
}
