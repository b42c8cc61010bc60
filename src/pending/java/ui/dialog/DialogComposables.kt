package ui.dialog

import account.ui.AccountComposableLambdas
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import activity.LaunchLambda
import app.compose.ComposeLambda
import app.content.ScreenContentLambda
import app.coroutine3.Composer
import app.splash.SubscriptionButtonLambda
import app.account.DispatchingFunction2
import material.Dialogs
import runtime.ComposableLambda
import runtime.ComposableLambdaFactory
import window.DialogProperties

/**
 * buttonSlot is passed by showContextDialog and footerSlot by showConfirmDialog. Being object
 * properties, each is built once and shared by every call.
 */
object DialogComposables {
    val titleSlot = ComposableLambda(
        -491130408,
        ScreenContentLambda(24),
        false,
    )

    val bodySlot = ComposableLambda(
        49659292,
        ScreenContentLambda(25),
        false,
    )

    val buttonSlot = ComposableLambda(
        1669525621,
        AccountComposableLambdas(9),
        false,
    )

    val iconSlot = ComposableLambda(
        840169820,
        ScreenContentLambda(26),
        false,
    )

    val footerSlot = ComposableLambda(
        -477444652,
        AccountComposableLambdas(10),
        false,
    )

    fun showDialog(changed: Int, onDismissRequest: () -> Unit, composer: Composer, animated: Boolean) {
        composer.Z(-27398979)
        // Dirty bits record whether each parameter changed since the last composition.
        val dirty = changed or
            if (composer.h(onDismissRequest)) {
                4
            } else {
                2
            }
        // animated contributes 32 when changed and 16 when not, occupying bits 4–5.
        val dirty2 = dirty or if (composer.g(animated)) 32 else 16
        // Mask 19 is bits 0, 1 and 4. If both parameters report unchanged (2 + 16) and bit 0 is
        // clear, the masked value is 18 and the second argument is false.
        if (composer.O(dirty2 and 1, (dirty2 and 19) != 18)) {
            val composableLambda = ComposableLambdaFactory.composableLambda(
                -577101451,
                ComposeLambda(11, onDismissRequest),
                composer,
            )
            val composableLambda2 = ComposableLambdaFactory.composableLambda(
                296714320,
                SubscriptionButtonLambda(animated),
                composer,
            )
            Dialogs.alertDialog(
                onDismissRequest,
                composableLambda,
                null,
                null,
                null,
                null,
                composableLambda2,
                null,
                0L,
                0L,
                0L,
                0L,
                0f,
                DialogProperties(4),
                composer,
                (dirty2 and 14) or 0x180030,
                3072,
                8124,
            )
        } else {
            composer.R()
        }
        val endRestartGroup = composer.r()
        if (endRestartGroup != null) {
            // The restart lambda captures the caller's original changed value, not dirty2.
            endRestartGroup.d = LaunchLambda(onDismissRequest, animated, changed)
        }
    }

    fun showContextDialog(onDismissRequest: () -> Unit, composer: Composer, changed: Int) {
        composer.Z(-981036223)
        val dirty = changed or
            if (composer.h(onDismissRequest)) {
                4
            } else {
                2
            }
        // With a single parameter, mask 3 equals 2 only when onDismissRequest is unchanged and bit
        // 0 is clear.
        if (composer.O(dirty and 1, (dirty and 3) != 2)) {
            // Reads the context from LocalContext so the second lambda can use it.
            val context = composer.j(LocalContext) as Context
            val properties = DialogProperties(4)
            val composableLambda = ComposableLambdaFactory.composableLambda(
                -964134407,
                ComposeLambda(12, onDismissRequest),
                composer,
            )
            val composableLambda2 = ComposableLambdaFactory.composableLambda(
                1254198804,
                DispatchingFunction2(context, 5),
                composer,
            )

            Dialogs.alertDialog(
                onDismissRequest,
                composableLambda,
                null,
                null,
                null,
                buttonSlot,
                composableLambda2,
                null,
                0L,
                0L,
                0L,
                0L,
                0f,
                properties,
                composer,
                (dirty and 14) or 0x1b0030,
                3072,
                8092,
            )
        } else {
            composer.R()
        }
        val endRestartGroup = composer.r()
        if (endRestartGroup != null) {
            // The restart lambda keeps the incoming changed value, not dirty.
            endRestartGroup.d = ComposeLambda(onDismissRequest, changed, 13)
        }
    }

    fun showConfirmDialog(onDismissRequest: () -> Unit, composer: Composer, changed: Int) {
        composer.Z(-1076663935)
        val dirty = changed or
            if (composer.h(onDismissRequest)) {
                4
            } else {
                2
            }
        // Same single-parameter check as showContextDialog: mask 3 equal to 2 means unchanged with
        // bit 0 clear.
        if (composer.O(dirty and 1, (dirty and 3) != 2)) {
            val composableLambda = ComposableLambdaFactory.composableLambda(
                -1014666183,
                ComposeLambda(14, onDismissRequest),
                composer,
            )

            Dialogs.alertDialog(
                onDismissRequest,
                composableLambda,
                null,
                null,
                null,
                null,
                footerSlot,
                null,
                0L,
                0L,
                0L,
                0L,
                0f,
                DialogProperties(4),
                composer,
                (dirty and 14) or 0x180030,
                3072,
                8124,
            )
        } else {
            composer.R()
        }
        val endRestartGroup = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = ComposeLambda(onDismissRequest, changed, 15)
        }
    }
}
