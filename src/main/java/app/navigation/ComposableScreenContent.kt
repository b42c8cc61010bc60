/*
 * Renders one of five navigation destinations, picked by kind. Each public constructor fixes the
 * kind together with the role of the four untyped fields, and invoke casts the fields back to the
 * types that constructor took. Kinds 0 to 3 get a ViewModel from the nearest ViewModelStoreOwner
 * through a factory and pass it, with NavGraphRegistrar callbacks from AccountNavActions or
 * remembered per controller, to a screen composable. Kind 4 instead draws one row for a parameter
 * index, emitting a column layout node by hand with two single-line texts. A field of the wrong
 * type throws ClassCastException when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the layout-node expansion uses compose internals (ComposeUiNode, measure policies)
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.navigation

import androidx.appcompat.widget.AccountNavActions
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.flow.UserAccountInteractor
import app.flow.UsersFlowSource
import app.flow.UsersRepositoryHolder
import com.eldetra.component.map.R
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.data.network.model.parameters.ProviderParam
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composer
import app.article.ui2.ProfileDeleteContent
import app.article.ui2.ProfileDeleteViewModel
import app.compose.composeValue
import app.compose.invokeComposable
import app.forecast.flow.ForecastViewModel
import app.forecast.flow.accountScreen
import app.search3.BoatFilterViewModel
import app.search3.UserNavigationScreen
import app.search3.ViewModelFactory as ScreenViewModelFactory
import com.eldetra.component.map.ui.theme.InteractiveMapColors
import com.eldetra.component.map.ui.theme.LocalInteractiveMapColors
import login.LoginScreen
import login.LoginViewModel
import login.ViewModelFactory as UserViewModelFactory

/**
 * Private so that kind always matches a constructor's argument layout; the constructors reuse the
 * field slots differently, so the same field means different things per kind.
 */
class ComposableScreenContent private constructor(
    val kind: Int,
    val dependency: Any?,
    val callback: Any?,
    val provider: Any?,
    val items: Any?
) : Function4<Any, Any, Any, Any, Any> {

    /**
     * Kind 4: items is the parameter list, dependency maps Parameter.id to Provider, provider maps
     * providerId to ProviderParam, and callback maps ProviderParam.param to Model.
     */
    constructor(items: List<*>, dependency: Map<*, *>, callback: Map<*, *>, provider: Map<*, *>) :
        this(4, dependency, callback, provider, items)

    /**
     * Kind 2: callback holds the NavHostController, not a function.
     */
    constructor(dependency: UserAccountInteractor, items: List<*>, provider: AccountNavActions, callback: NavHostController) :
        this(2, dependency, callback, provider, items)

    /**
     * Kind 3: items holds the NavHostController and callback the interactor.
     */
    constructor(callback: UserAccountInteractor, dependency: UsersFlowSource, items: NavHostController, provider: AccountNavActions) :
        this(3, dependency, callback, provider, items)

    /**
     * Kind 1: the controller lands in items as well.
     */
    constructor(callback: UserAccountInteractor, dependency: UsersFlowSource, provider: UsersRepositoryHolder, items: NavHostController) :
        this(1, dependency, callback, provider, items)

    /**
     * Kind 0: callback is the section event handler and items the section list.
     */
    constructor(dependency: UsersFlowSource, callback: Function1<*, *>, provider: AccountNavActions, items: List<*>) :
        this(0, dependency, callback, provider, items)

    /**
     * o2 is always the Composer. o1 is the NavBackStackEntry for kind 3 and the row index for kind 4.
     */
    override fun invoke(o: Any, o1: Any, o2: Any, o3: Any): Any {
        // Kinds 0 to 3 fall through to the final return; every other kind, which in practice means
        // 4, takes the row branch, and that branch returns on its own.
        when (kind) {
            0 -> {
                val settings = dependency as UsersFlowSource
                val onEvent = callback as Function1<*, *>
                val callbacks = provider as AccountNavActions
                val entries = items as List<*>
                val composer = o2 as Composer
                val factory = UserViewModelFactory(settings, 3)
                val current = composer.composeValue { LocalViewModelStoreOwner.current }
                // With no owner there is no store to scope the ViewModel to, so composition stops
                // with this exception.
                if (current == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                } else {
                    val extras = if (current is HasDefaultViewModelProviderFactory)
                        current.defaultViewModelCreationExtras else CreationExtras.Empty
                    // viewModel with a null key returns the ForecastViewModel already in the
                    // owner's store, so the factory only runs on first creation for that owner.
                    val viewModel = composer.composeValue { viewModel(ForecastViewModel::class, current, null, factory, extras) }
                    // The AccountNavActions fields b to e must each hold a NavGraphRegistrar, and
                    // their invoke methods become the navigation callbacks; onEvent and entries
                    // are cast unchecked to AccountSectionInfo types.
                    composer.invokeComposable { accountScreen(
                        viewModel as ForecastViewModel,
                        Modifier,
                        onEvent as (account.ui.AccountSectionInfo) -> Unit,
                        (callbacks.b as NavGraphRegistrar)::invoke,
                        (callbacks.c as NavGraphRegistrar)::invoke,
                        (callbacks.d as NavGraphRegistrar)::invoke,
                        (callbacks.e as NavGraphRegistrar)::invoke,
                        entries as List<account.ui.AccountSectionInfo>
                    ) }
                }
            }

            1 -> {
                val api = callback as UserAccountInteractor
                val settings = dependency as UsersFlowSource
                val apiProvider = provider as UsersRepositoryHolder
                val controller = items as NavHostController
                val composer = o2 as Composer
                val factory = ScreenViewModelFactory(api, settings, apiProvider, 0)
                val current = composer.composeValue { LocalViewModelStoreOwner.current }
                if (current == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                } else {
                    val extras = if (current is HasDefaultViewModelProviderFactory)
                        current.defaultViewModelCreationExtras else CreationExtras.Empty
                    val viewModel =
                        composer.composeValue { viewModel(BoatFilterViewModel::class, current, null, factory, extras) } as BoatFilterViewModel
                    // The back callback is rebuilt only when the controller changed or nothing is
                    // remembered yet (Composer.Empty), so the screen gets the same instance across
                    // recompositions; kind 11 pops the back stack.
                    val changed = composer.changed(controller)
                    var onBack = composer.rememberedValue()
                    if (changed || onBack === Composer.Empty) {
                        onBack = NavGraphRegistrar(controller, 11)
                        composer.updateRememberedValue(onBack)
                    }
                    // Unlike the other kinds, this screen is called with the composer and a
                    // changed mask of 0 directly.
                    UserNavigationScreen(viewModel, onBack as () -> Unit, composer, 0)
                }
            }

            2 -> {
                val b = dependency as UserAccountInteractor
                val items2 = items as List<*>
                val provider2 = provider as AccountNavActions
                val callback2 = callback as NavHostController
                val composer = o2 as Composer
                val factory = UserViewModelFactory(b, 0)
                val resolve = composer.composeValue { LocalViewModelStoreOwner.current }
                if (resolve == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                } else {
                    val extras = if (resolve is HasDefaultViewModelProviderFactory)
                        resolve.defaultViewModelCreationExtras else CreationExtras.Empty
                    val viewModel =
                        composer.composeValue { viewModel(LoginViewModel::class, resolve, null, factory, extras) } as LoginViewModel
                    // Field f supplies the destination action, and field e is passed below as a
                    // further callback; both must be NavGraphRegistrar instances.
                    val destination = provider2.f as NavGraphRegistrar
                    val changed = composer.changed(callback2)
                    var onBack = composer.rememberedValue()
                    if (changed || onBack === Composer.Empty) {
                        // Kind 7 runs NavHelpers.navigateBack on the controller.
                        onBack = NavGraphRegistrar(callback2, 7)
                        composer.updateRememberedValue(onBack)
                    }
                    composer.invokeComposable { LoginScreen(
                        viewModel,
                        items2 as List<account.ui.AccountSectionInfo>,
                        destination,
                        onBack as () -> Unit,
                        provider2.e as NavGraphRegistrar
                    ) }
                }
            }

            3 -> {
                val api = callback as UserAccountInteractor
                val settings = dependency as UsersFlowSource
                val controller = items as NavHostController
                val callbacks = provider as AccountNavActions
                val backStackEntry = o1 as NavBackStackEntry
                val composer = o2 as Composer

                // The id comes from the back stack entry's arguments; if the bundle or the id is
                // absent, the cast to String below throws, so this route needs an id.
                val id = backStackEntry.arguments?.getString("id")
                val factory = ScreenViewModelFactory(id as String, api, settings)
                val current = composer.composeValue { LocalViewModelStoreOwner.current }
                if (current == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                } else {
                    val extras = if (current is HasDefaultViewModelProviderFactory)
                        current.defaultViewModelCreationExtras else CreationExtras.Empty
                    val viewModel =
                        composer.composeValue { viewModel(ProfileDeleteViewModel::class, current, null, factory, extras) } as ProfileDeleteViewModel
                    val changed = composer.changed(controller)
                    var onBack = composer.rememberedValue()
                    if (changed || onBack === Composer.Empty) {
                        // Kind 8 pops the back stack.
                        onBack = NavGraphRegistrar(controller, 8)
                        composer.updateRememberedValue(onBack)
                    }
                    // Field a of the actions is handed to the screen as a second callback.
                    composer.invokeComposable { ProfileDeleteContent(viewModel, onBack as () -> Unit, callbacks.a as NavGraphRegistrar) }
                }
            }
            else -> {

                val paramsList = items as List<*>
                val providers = dependency as Map<Any?, *>
                val modelsMap = callback as Map<Any?, *>
                val paramsMap = provider as Map<Any?, *>
                // o1 is the row index; an index at or past the end of the list emits only an empty
                // group.
                val parameterIndex = o1 as Int
                val composer = o2 as Composer

                if (parameterIndex < paramsList.size) {
                    // The outer group opened here, or the one opened in the end-of-list branch, is
                    // closed by the single endReplaceGroup after the if; each inner group closes
                    // itself.
                    composer.startReplaceGroup(1902240429)
                    // A parameter whose id has no provider gets an empty inner group, so the row
                    // draws nothing while the slot structure stays consistent.
                    val provider2 = providers[(paramsList[parameterIndex] as Parameter).id] as Provider?

                    if (provider2 == null) {
                        composer.startReplaceGroup(1902368520)
                        composer.endReplaceGroup()
                    } else {
                        // Distinct keys for the empty and filled inner groups make Compose replace
                        // the content, rather than patch it, when a provider appears or
                        // disappears.
                        composer.startReplaceGroup(1902368521)
                        // Column policy: children are stacked from the top and aligned to the
                        // start; composeValue remembers the policy.
                        val measurePolicy =
                            composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentCompositionLocalMap
                        val modifier = composer.materialize(Modifier)
                        val nodeFactory = ComposeUiNode.Constructor
                        // Opens the layout node. On first composition a new ComposeUiNode is
                        // created; on recomposition the existing one is reused. endNode below
                        // closes it.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        // Updater.set applies each value to the node only when it is inserting or
                        // the value differs from the last one it set.
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                        // The compound key hash is stored as a remembered value and pushed to the
                        // node only on insertion or when it changed.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            composer.updateRememberedValue(keyHash); composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                        val name = provider2.name
                        val colorsLocal = LocalInteractiveMapColors
                        // consume reads the current InteractiveMapColors from
                        // LocalInteractiveMapColors; the name line uses onSecondaryContainer and
                        // the mesh line onPrimaryContainer.
                        val nameColor = (composer.consume(colorsLocal) as InteractiveMapColors).onSecondaryContainer
                        composer.invokeComposable { Text(
                            name,
                            color = nameColor,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1
                        ) }
                        val modelMesh = R.string.model_mesh
                        // Two lookups chain from provider to model, and if either misses, model is
                        // null. Then (null).toString() gives the text null, so the mesh line
                        // formats the string with null in place of the resolution.
                        val param = paramsMap[provider2.providerId] as ProviderParam?
                        val model = modelsMap[param?.param] as Model?
                        val meshColor = (composer.consume(colorsLocal) as InteractiveMapColors).onPrimaryContainer
                        composer.invokeComposable { Text(
                            stringResource(modelMesh, (model?.resolution).toString()),
                            color = meshColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Light,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1
                        ) }
                        // Closes the node and then the filled inner group; the outer group is
                        // closed below.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.startReplaceGroup(1889735742)
                }
                composer.endReplaceGroup()

                return Unit
            }
        }
        // Kinds 0 to 3 return Unit here after their screen has been composed.
        return Unit
    }
}
