/*
 * Picks one of eight bodies by id and runs it with the four constructor arguments and the two
 * invoke parameters, each cast to the type that body needs. Most bodies treat p1 as the Composer
 * and p2 as an Int of changed flags, then hand everything to a composable helper. Id 3 is the
 * exception: it passes all six values to PLYStoreManager.a and returns that result, while every
 * other branch returns Unit. The default branch builds a node by hand, so its startReusableNode,
 * createNode or useNode, setter calls and endNode must stay in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the Box node expansion uses compose internals (ComposeUiNode)
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import android.app.Activity

import androidx.appcompat.widget.AccountNavActions

import com.zenvitix.marine.androidapp.R.string
import com.zenvitix.marine.androidapp.activities.LoginActivity
import com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl

import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.fenteno.models.PLYPromoOffer


import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.compose.composeValue
import runtime.MutableValue
import runtime.ComposeSupport

import appbar.TopBars
import apptheme.ThemeWrapper
import app.dradalin.DradaLinState
import favorites.FavoritesComposable
import app.compose.FavoritesViewModel
import composelambda.ComposableContent
import composelambda.ComposableContents
import layout.BoxPolicies
import androidx.compose.foundation.layout.PaddingValues
import measure.LayoutModifiers
import androidx.navigation.NavHostController
import nodes.NodeOps
import overlay.OverlayController
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import pickers.StateWriter
import app.helpers.ComposeHelpers
import androidx.compose.material3.Shapes
import uikit.ModifierSupport
import androidx.compose.ui.Modifier

/** Composable lambda bodies of several screens; [id] selects the body to run. */
class ScreenContentLambda2(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val id: Int,
) : Function2<Any?, Any?, Any?> {

    // flags is not used
    constructor(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: kotlin.jvm.internal.DefaultConstructorMarker?,
        flags: Int,
        id: Int,
    ) : this(arg0, arg1, arg2, arg3, id)

    /**
     * Every value goes through a Kotlin `as` cast for the selected branch, so an id paired with
     * arguments of the wrong types throws ClassCastException at the first cast. The locals below
     * only rename arg0 to arg3, and their names are reused freely across branches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val `$emptyMarker` = Composer.Empty
        val unit = Unit
        val context = arg0
        val snackbarHostState = arg1
        val topAppBarScrollBehavior = arg2
        val event = arg3
        when (id) {
            0 -> {
                val tmp0_saveEvent = context as NavHostController
                val paddingValues = snackbarHostState as PaddingValues
                val context2 = topAppBarScrollBehavior as LoginActivity
                val appCompatDelegateImpl2 = event as AccountNavActions
                val composer2 = p1 as Composer
                val i2 = p2 as Int
                val companion = LoginActivity.instanceFlag
                // The body runs unless the low two bits of p2 equal 2 and the composer reports
                // that it may skip. For example, p2 = 2 while skipping goes to skipToGroupEnd, but
                // p2 = 0 always runs the body.
                if ((i2 and 3) != 2 || !composer2.skipping) {
                    val modifierA = Modifier.padding(paddingValues)
                    // The non-short-circuit `or` makes all three changedInstance calls run on
                    // every pass, so each stored comparison value stays current. If any of the
                    // three objects is a new instance, a new NavGraphLambda is built.
                    val invalid = composer2.changedInstance(context2) or
                        composer2.changedInstance(tmp0_saveEvent) or
                        composer2.changedInstance(appCompatDelegateImpl2)
                    var it2 = composer2.rememberedValue()
                    // On first composition rememberedValue returns Composer.Empty, so the builder
                    // lambda is created then and again whenever one of the three inputs changes.
                    if (invalid || it2 == `$emptyMarker`) {
                        it2 = NavGraphLambda(
                            context2,
                            0,
                            tmp0_saveEvent,
                            appCompatDelegateImpl2
                        )
                        composer2.updateRememberedValue(it2)
                    }
                    // The remembered builder is cast to Function1 and passed together with the
                    // NavHostController, the string "account" and the padded modifier. The
                    // trailing ints are passed through unchanged.
                    com.bumptech.glide.e_2.d(
                        tmp0_saveEvent,
                        "account",
                        modifierA,
                        null,
                        null,
                        null,
                        null,
                        null,
                        it2 as Function1<*, *>,
                        composer2,
                        48,
                        1016
                    )
                } else {
                    // Skipping leaves the output of the previous composition in place for this
                    // group.
                    composer2.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val modifier2 = context as Modifier
                val items = snackbarHostState as ArrayList<*>
                val state = topAppBarScrollBehavior as DradaLinState
                val onClick = event as Function1<*, *>
                val composer = p1 as Composer
                // This branch has no skip check of its own and always forwards. Its flags come
                // from updateChangedFlags applied to a fixed constant.
                com.bumptech.glide.d_2.m(
                    modifier2,
                    items,
                    state,
                    onClick,
                    composer,
                    ComposeSupport.updateChangedFlags(3073)
                )
                return unit
            }
            2 -> {
                val onBack = context as Function0<*>
                val favoritesViewModel = snackbarHostState as FavoritesViewModel
                val scope = topAppBarScrollBehavior as kotlinx.coroutines.CoroutineScope
                val modelState = event as MutableValue
                val composer = p1 as Composer
                val i2 = p2 as Int
                if ((i2 and 3) != 2 || !composer.skipping) {
                    // The title is read through stringResource inside composeValue. The navigation
                    // and action slots are wrapped by ComposableContents.remember under fixed
                    // keys. The action slot is ScreenContentLambda3 with id 1, which enables its
                    // icon button only when the state held in modelState is FavoritesReady.
                    TopBars.centerAligned(
                        composer.composeValue { stringResource(string.modify_favoris_title) },
                        null,
                        ComposableContents.remember(
                            1207265897,
                            FavoritesComposable(0, onBack),
                            composer
                        ),
                        ComposableContents.remember(
                            652123346,
                            ScreenContentLambda3(favoritesViewModel, 1, scope, modelState),
                            composer
                        ),
                        composer,
                        3456,
                        18
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                // This branch does not use Compose. p1 and p2 become a Boolean? and a PLYError?,
                // and because every cast here is nullable, null values pass through to
                // PLYStoreManager.a.
                val plan = context as PLYPlan?
                val currentActivity = snackbarHostState as Activity?
                val product = topAppBarScrollBehavior as PLYProduct?
                val offer = event as PLYPromoOffer?
                val isEligible = p1 as Boolean?
                val error = p2 as PLYError?
                return PLYStoreManager.a(plan, currentActivity, product, offer, isEligible, error)
            }
            4 -> {
                val modifier = context as Modifier
                val clipboardManager2 = snackbarHostState as DradaLinState
                val stateDescription = topAppBarScrollBehavior as FavoriteImpl
                val onClipboardClick = event as Function1<*, *>
                val composer = p1 as Composer
                // This branch forwards directly, with no skip check and a flags value of
                // updateChangedFlags(1).
                com.google.ads.interactivemedia.v3.impl.f_2.b(
                    modifier,
                    clipboardManager2,
                    stateDescription,
                    onClipboardClick,
                    composer,
                    ComposeSupport.updateChangedFlags(1)
                )
                return unit
            }
            5 -> {
                val modifier = context as Modifier
                val items = snackbarHostState as List<*>
                val favoritesSet = topAppBarScrollBehavior as List<*>
                val onClick = event as Function1<*, *>
                val composer = p1 as Composer
                // The same forwarding pattern is used, but the items and the favorites list are
                // both read as plain Lists.
                ComposeHelpers.listContent(
                    modifier,
                    items,
                    favoritesSet,
                    onClick,
                    composer,
                    ComposeSupport.updateChangedFlags(1)
                )
                return unit
            }
            6 -> {
                val tmp0_colorScheme = context as ColorScheme
                val tmp1_fontFamily = snackbarHostState as Shapes
                val tmp2_spacing = topAppBarScrollBehavior as Typography
                val tmp3_content = event as ComposableContent
                val composer3 = p1 as Composer
                // The Shapes value is held in tmp1_fontFamily and the Typography value in
                // tmp2_spacing. Both are passed in the order ThemeWrapper.provide expects: scheme,
                // shapes, typography, content.
                ThemeWrapper.provide(
                    tmp0_colorScheme,
                    tmp1_fontFamily,
                    tmp2_spacing,
                    tmp3_content,
                    composer3,
                    ComposeSupport.updateChangedFlags(3073)
                )
                return unit
            }
            else -> {
                // Here the captured values are a Modifier, a MutableValue, a slot of content and
                // an OverlayController, and p1 and p2 are the composer and its flags.
                val modifier3 = context as Modifier
                val modelState2 = snackbarHostState as MutableValue
                val slot2 = topAppBarScrollBehavior as ComposableContent
                val controller = event as OverlayController
                val composer2 = p1 as Composer
                val i2 = p2 as Int
                if ((i2 and 3) != 2 || !composer2.skipping) {
                    var it2 = composer2.rememberedValue()
                    // This value is remembered with no key check. The StateWriter is created on
                    // the first composition only and keeps the modelState2 it was given then.
                    if (it2 == `$emptyMarker`) {
                        it2 = StateWriter(modelState2, 7)
                        composer2.updateRememberedValue(it2)
                    }
                    // The remembered StateWriter is passed to LayoutModifiers.onPlaced as the
                    // placement callback on the caller's modifier.
                    val modifierO = LayoutModifiers.onPlaced(modifier3, it2 as (Any?) -> Unit)
                    // Box node wrapping the slot content
                    val measurePolicyD = BoxPolicies.measurePolicy(Alignment.TopStart, true)
                    // The key hash and the composition-local map are read before
                    // startReusableNode, so they describe the position where this node is being
                    // inserted.
                    val iHashCode = composer2.compoundKeyHash.hashCode()
                    val compositionLocalMapL = composer2.currentCompositionLocalMap
                    val modifierC = ModifierSupport.materialize(modifierO, composer2)
                    val function0 = NodeOps.CONSTRUCTOR
                    // A new node is created when the composer is inserting; otherwise the existing
                    // node is reused. This call must be matched by the endNode below.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(function0)
                    } else {
                        composer2.useNode()
                    }
                    val function2 = NodeOps.SET_MEASURE_POLICY
                    // Each setter goes through ComposeSupport in a fixed order: measure policy,
                    // locals, key hash, the APPLY_CHECK update, then the materialized modifier.
                    ComposeSupport.setValue(measurePolicyD, function2, composer2)
                    val function22 = NodeOps.SET_LOCALS
                    ComposeSupport.setValue(compositionLocalMapL, function22, composer2)
                    val function23 = NodeOps.SET_KEY_HASH
                    ComposeSupport.setKeyHash(composer2, iHashCode, function23)
                    ComposeSupport.runUpdate(composer2, NodeOps.APPLY_CHECK)
                    val function24 = NodeOps.SET_MODIFIER
                    ComposeSupport.setValue(modifierC, function24, composer2)
                    // The slot content is composed between startReusableNode and endNode, so
                    // whatever it emits becomes children of this node.
                    slot2.invoke(composer2, 0)
                    var function03 = composer2.rememberedValue()
                    // Like the StateWriter, this StateAction is remembered with no key. It is
                    // built once and keeps the modelState2 from the first composition.
                    if (function03 == `$emptyMarker`) {
                        function03 = StateAction(modelState2, 27)
                        composer2.updateRememberedValue(function03)
                    }
                    // The overlay renders after the slot content but before endNode, so its output
                    // is also placed inside this node.
                    controller.render(function03 as Function0<*>, composer2, 6)
                    composer2.endNode()
                } else {
                    composer2.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
