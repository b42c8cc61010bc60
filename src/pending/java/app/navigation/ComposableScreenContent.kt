package app.navigation

import androidx.appcompat.widget.x3_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import api.Api
import api.ApiContext
import api.ApiProvider
import com.eldetra.component.map.R
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.data.network.model.parameters.ProviderParam
import creation.EmptyExtras
import fonts.Weights
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import layout.Arrangements
import layout.ColumnLayout
import material.Texts
import navigation.BackStackEntry
import navigation.RouteController
import ownerlocal.LocalOwner
import app.coroutine3.Composer
import runtime.Sentinels
import runtime.Updater
import theme.ThemeColors
import theme.ThemeLocals
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import uikit.UiKit
import uinode.NodeSetters
import useraccount.AccountScreen
import useraccount.AccountViewModel
import useraccount.ScreenViewModelFactory
import userdetail.DetailScreen
import userdetail.DetailViewModel
import userforms.UserFormScreen
import userforms.UserFormViewModel
import userforms.UserViewModelFactory
import usermain.UserMainScreen
import usermain.UserMainViewModel
import viewmodels.ViewModelLookup

/**
 * Screen content chosen by kind. Each constructor overload fixes the kind and the field order, and
 * invoke casts the fields back for that kind, so a mismatched kind throws ClassCastException.
 */
class ComposableScreenContent private constructor(
    val kind: Int,
    val dependency: Any?,
    val callback: Any?,
    val provider: Any?,
    val items: Any?
) : Function4<Any, Any, Any, Any, Any> {

    /**
     * Kind 4 is one parameter row drawn from the three lookup maps.
     */
    constructor(items: List<*>, dependency: Map<*, *>, callback: Map<*, *>, provider: Map<*, *>) :
        this(4, dependency, callback, provider, items)

    constructor(dependency: Api, items: List<*>, provider: x3_2, callback: RouteController) :
        this(2, dependency, callback, provider, items)

    constructor(callback: Api, dependency: ApiContext, items: RouteController, provider: x3_2) :
        this(3, dependency, callback, provider, items)

    constructor(callback: Api, dependency: ApiContext, provider: ApiProvider, items: RouteController) :
        this(1, dependency, callback, provider, items)

    constructor(dependency: ApiContext, callback: Function1<*, *>, provider: x3_2, items: List<*>) :
        this(0, dependency, callback, provider, items)

    /**
     * o2 is always the Composer. o1 is the BackStackEntry for kind 3 and the row index for kind 4.
     */
    override fun invoke(o: Any, o1: Any, o2: Any, o3: Any): Any {
        when (kind) {
            0 -> {
                val settings = dependency as ApiContext
                val onEvent = callback as Function1<*, *>
                val callbacks = provider as x3_2
                val entries = items as List<*>
                val composer = o2 as Composer
                val factory = UserViewModelFactory(settings, 3)
                val current = LocalOwner.current(composer)
                // A view model needs a store owner in composition; without one this throws.
                if (current == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                } else {
                    // Owners with a default factory supply their creation extras; others use empty
                    // extras.
                    val extras = if (current is HasDefaultViewModelProviderFactory)
                        current.defaultViewModelCreationExtras else EmptyExtras.INSTANCE
                    // The lookup is scoped to the owner, so recomposition gets the same instance
                    // back.
                    val viewModel = ViewModelLookup.get(UserMainViewModel::class, current, factory, extras, composer)
                    UserMainScreen.show(
                        viewModel as UserMainViewModel,
                        null,
                        onEvent,
                        callbacks.b as NavGraphRegistrar,
                        callbacks.c as NavGraphRegistrar,
                        callbacks.d as NavGraphRegistrar,
                        callbacks.e as NavGraphRegistrar,
                        entries,
                        composer,
                        0
                    )
                }
            }

            1 -> {
                val api = callback as Api
                val settings = dependency as ApiContext
                val apiProvider = provider as ApiProvider
                val controller = items as RouteController
                val composer = o2 as Composer
                val factory = ScreenViewModelFactory(api, settings, apiProvider, 0)
                val current = LocalOwner.current(composer)
                if (current == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                } else {
                    val extras = if (current is HasDefaultViewModelProviderFactory)
                        current.defaultViewModelCreationExtras else EmptyExtras.INSTANCE
                    val viewModel =
                        ViewModelLookup.get(AccountViewModel::class, current, factory, extras, composer) as AccountViewModel
                    // The back handler is rebuilt only on first composition (EMPTY sentinel) or
                    // when the controller changes. Otherwise the remembered instance is reused, so
                    // the screen gets a stable lambda.
                    val changed = composer.changed(controller)
                    var onBack = composer.rememberedValue()
                    if (changed || onBack === Sentinels.EMPTY) {
                        // Kind 11 pops the back stack.
                        onBack = NavGraphRegistrar(controller, 11)
                        composer.updateRememberedValue(onBack)
                    }
                    AccountScreen.show(viewModel, onBack as Function0<*>, composer, 0)
                }
            }

            2 -> {
                val b = dependency as Api
                val items2 = items as List<*>
                val provider2 = provider as x3_2
                val callback2 = callback as RouteController
                val composer = o2 as Composer
                val factory = UserViewModelFactory(b, 0)
                val resolve = LocalOwner.current(composer)
                if (resolve == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                } else {
                    val extras = if (resolve is HasDefaultViewModelProviderFactory)
                        resolve.defaultViewModelCreationExtras else EmptyExtras.INSTANCE
                    val viewModel =
                        ViewModelLookup.get(UserFormViewModel::class, resolve, factory, extras, composer) as UserFormViewModel
                    // Slots f and e of the callbacks holder are passed as the screen's two extra
                    // handlers.
                    val destination = provider2.f as NavGraphRegistrar
                    val changed = composer.changed(callback2)
                    var onBack = composer.rememberedValue()
                    if (changed || onBack === Sentinels.EMPTY) {
                        // Kind 7 goes back through NavHelpers.
                        onBack = NavGraphRegistrar(callback2, 7)
                        composer.updateRememberedValue(onBack)
                    }
                    UserFormScreen.show(
                        viewModel,
                        items2,
                        destination,
                        onBack as Function0<*>,
                        provider2.e as NavGraphRegistrar,
                        composer,
                        0
                    )
                }
            }

            3 -> {
                val api = callback as Api
                val settings = dependency as ApiContext
                val controller = items as RouteController
                val callbacks = provider as x3_2
                val backStackEntry = o1 as BackStackEntry
                val composer = o2 as Composer

                // If the "id" argument or the arguments bundle is absent, the factory receives
                // null.
                val id = backStackEntry.savedState.arguments()?.getString("id")
                val factory = ScreenViewModelFactory(id, api, settings)
                val current = LocalOwner.current(composer)
                if (current == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                } else {
                    val extras = if (current is HasDefaultViewModelProviderFactory)
                        current.defaultViewModelCreationExtras else EmptyExtras.INSTANCE
                    val viewModel =
                        ViewModelLookup.get(DetailViewModel::class, current, factory, extras, composer) as DetailViewModel
                    val changed = composer.changed(controller)
                    var onBack = composer.rememberedValue()
                    if (changed || onBack === Sentinels.EMPTY) {
                        // Kind 8 pops the back stack.
                        onBack = NavGraphRegistrar(controller, 8)
                        composer.updateRememberedValue(onBack)
                    }
                    DetailScreen.show(viewModel, onBack as Function0<*>, callbacks.a as NavGraphRegistrar, composer, 0)
                }
            }
            else -> {

                val paramsList = items as List<*>
                val providers = dependency as Map<Any?, *>
                val modelsMap = callback as Map<Any?, *>
                val paramsMap = provider as Map<Any?, *>
                val parameterIndex = o1 as Int
                val composer = o2 as Composer

                // An index past the list end opens an empty group. The shared end below still
                // closes it, so group nesting stays balanced.
                if (parameterIndex < paramsList.size) {
                    // Distinct group keys keep each branch in its own slots, so switching between
                    // branches replaces the content instead of reusing it.
                    composer.startReplaceGroup(1902240429)
                    // Maps the parameter id to its provider. A missing provider draws nothing for
                    // this row.
                    val provider2 = providers[(paramsList[parameterIndex] as Parameter).id] as Provider?

                    if (provider2 == null) {
                        composer.startReplaceGroup(1902368520)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1902368521)
                        val measurePolicy =
                            ColumnLayout.measurePolicy(Arrangements.vertical, Alignments.start, composer, 0)
                        // The key hash is stored on the node so saved state can be matched to this
                        // position.
                        val keyHash = composer.compositeKeyHash.hashCode()
                        val locals = composer.currentLocals()
                        val modifier = ModifierMaterializer.materialize(ModifierRoot.INSTANCE, composer)
                        val nodeFactory = NodeSetters.nodeFactory
                        // The column node is created on the first insertion and reused on later
                        // recompositions.
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.update(measurePolicy, NodeSetters.measurePolicySetter, composer)
                        Updater.update(locals, NodeSetters.localsSetter, composer)
                        Updater.updateKeyHash(composer, keyHash, NodeSetters.keyHashSetter)
                        Updater.reconcile(composer, NodeSetters.nodeCheck)
                        Updater.update(modifier, NodeSetters.modifierSetter, composer)
                        val name = provider2.name
                        val colorsLocal = ThemeLocals.colors
                        Texts.text(
                            name,
                            null,
                            (composer.consume(colorsLocal) as ThemeColors).primaryText,
                            UiKit.textSize(11),
                            Weights.primary,
                            null,
                            0L,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            composer,
                            1597440,
                            24960,
                            241578
                        )
                        // Chain: provider id to ProviderParam to Model. A missing link leaves the
                        // model null, and toString on that null resolution yields "null" in the
                        // label.
                        val modelMesh = R.string.model_mesh
                        val param = paramsMap[provider2.providerId] as ProviderParam?
                        val model = modelsMap[param?.param] as Model?
                        Texts.text(
                            UiKit.stringResource(modelMesh, arrayOf<Any?>((model?.resolution).toString()), composer),
                            null,
                            (composer.consume(colorsLocal) as ThemeColors).secondaryText,
                            UiKit.textSize(10),
                            Weights.secondary,
                            null,
                            0L,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            composer,
                            1597440,
                            24960,
                            241578
                        )
                        // end(true) closes the column node; end(false) closes the branch group.
                        composer.end(true)
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(1889735742)
                }
                // Closes the outer group opened in either branch above.
                composer.end(false)

                return Unit
            }
        }
        return Unit
    }
}
