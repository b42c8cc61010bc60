package app.detail.screen

import androidx.compose.runtime.Composer

// import app.common.SectionViews
// import app.common.ViewModelLookup
import app.ui.ScreenContent
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.appcompat.widget.AccountNavActions
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.common.o_2
// import app.coroutine.Modifier2
import androidx.compose.ui.Modifier
// import app.compose.ActionLambda
// import app.util.MediaViews
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.alerts.AlertActivity
import com.eldetra.component.alerts.data.model.AlertSpot
// import com.soltebex.sdk.perf.util.h_2
// import alerts.model.CreateAlertScreen
// import e.ActivityEffects
// import g0.SlotLambda
import app.ui.content.SlotLambda
// import app.ui4.AlertDialog2
import kotlinx.coroutines.CoroutineScope
// import app.ui5.KoinScopes
// import app.ui5.ResourceUtils
// import app.coroutine3.ComposerMarkers
// import app.coroutine3.ComposerUtils
import runtime.ComposeSupport
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.navigation.compose.rememberNavController
import app.compose.composeValue
import app.compose.invokeComposable
import androidx.compose.runtime.MutableState
// import app.coroutine3.State
// import app.channel.codec.AlertPoint
// import app.channel.codec.TextRangeUtils
import app.editorial.HeaderSection
import app.editorial.PriceSection
import app.editorial.WeatherSection
// import p0.MenuItems
// import p8.Navigator
import androidx.navigation.Navigator
// import app.state.MessageState
import app.sections.theme.SectionsTypography
// import app.sections.theme.SectionsTypographyLocal
import app.sections.theme.SectionsFonts
// import pu.AdViews
// import q0.MenuBuilder
// import r0.ContextMenuState
// import r0.TextContextMenuData
// import r6.CreationExtras
// import r6.EmptyCreationExtras
// import account.ui.NavigationArgs
import account.ui.AccountFragment
// import account.ui.NavigationContent
import account.ui.AccountHeaderComposable
// import s6.ViewModelStoreOwnerLocal
// import t0.ContextMenuPopups
// import t0.DrawableImage
// import ts.FilterChips
// import u1.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambda
// import u1.ComposableLambdaFactory
import androidx.compose.runtime.internal.composableLambda
// import v0.ContextMenuDataSource
import app.alerts.ui2.AlertsViewModel
// import app.search3.PromptState
// import app.search3.PromptViews
// import app.bulletin.FilterCallback
// import y1.ImageModel
// import y3.PopupSettings
// import y3.PopupViews
// import y6.Containers
// import app.ui6.CommonViews
// import app.ui7.ListViews
// import z0.AlertFilter
// import z0.PlatformGeoLocation
import app.view.ViewMapUtils

/**
 * Single Function2 that dispatches on type. Types 0 to 19 are composable bodies called with
 * (Composer, changed Int). Every other type is a menu builder called with (MenuBuilder, Context).
 * first and second are cast per type, so a type that does not match the stored values fails with
 * ClassCastException at invoke time.
 */
class ScreenContentLambda(type: Int, first: Any?, second: Any?) : Function2<Any?, Any?, Any?> {
    @JvmField
    val type: Int = type

    @JvmField
    val first: Any? = first

    @JvmField
    val second: Any? = second

    /**
     * The argument order differs from the primary constructor: first, then an Int that is never
     * stored, then type, then second.
     */
    constructor(first: Any?, ignored: Int, type: Int, second: Any?) : this(type, first, second)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val type = this.type
        // var point: AlertPoint? = null (the else kind's, kept with it)
        val unit = Unit
        val second = this.second
        val first = this.first
        when (type) {
            // Kept as a comment: it restarts an ad composable (pu.AdViews.AdView) over the ad SDK's R8 class h_2; no other line shows either.
            0 -> return unit /* {
                val modifier = first as Modifier
                val adConfig = second as h_2
                val composer = p1 as Composer
                // These branches ignore p2 and pass changed flags of 1. That sets the same low bit
                // the guarded branches below read with changed and 1.
                AdViews.AdView(modifier, adConfig, composer, ComposeSupport.updateChangedFlags(1))
                return unit
            } */
            // Kept as a comment: it restarts the app's R8 copy of eldetra's SectionHeaderItem over app.editorial's HeaderSection; only eldetra's own (over its models) is built, and no renderer over these models is (pager.ArticleSections).
            1 -> return unit /* {
                val modifier = first as Modifier
                val section = second as HeaderSection
                val composer = p1 as Composer
                ViewMapUtils.HeaderSectionView(modifier, section, composer, ComposeSupport.updateChangedFlags(1))
                return unit
            } */
            // Kept as a comment: it restarts the app's R8 copy of eldetra's SectionPriceItem over app.editorial's PriceSection; only eldetra's own (over its models) is built, and no renderer over these models is (pager.ArticleSections).
            2 -> return unit /* {
                val modifier = first as Modifier
                val section = second as PriceSection
                val composer = p1 as Composer
                SectionViews.PriceSectionView(modifier, section, composer, ComposeSupport.updateChangedFlags(1))
                return unit
            } */
            // Kept as a comment: it restarts the app's R8 copy of eldetra's SectionMediaItem over app.editorial's media model; only eldetra's own (over its models) is built, and no renderer over these models is (pager.ArticleSections).
            3 -> return unit /* {
                val modifier = first as Modifier
                val media = second as o_2
                val composer = p1 as Composer
                MediaViews.PlayerView(modifier, media, composer, ComposeSupport.updateChangedFlags(1))
                return unit
            } */
            4 -> {
                val modifier = first as Modifier
                val section = second as WeatherSection
                val composer = p1 as Composer
                com.bumptech.glide.c_2.WeatherSectionCard(modifier, section, composer, ComposeSupport.updateChangedFlags(1))
                return unit
            }
            5 -> {
                val typography = first as SectionsFonts
                val content = second as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                // Low two bits equal to 2 report that nothing changed. Together with the low bit,
                // they decide whether the body reruns or the whole group is skipped.
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val slot = composableLambda(composer, 2036901454, true, SlotLambda(content, 9, 0.toByte()))
                    composer.invokeComposable {
                        CompositionLocalProvider(
                            (SectionsTypography.typography as ProvidableCompositionLocal<SectionsFonts>).provides(typography)
                        ) { slot.invoke(currentComposer, 0) }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kept as a comment: it restarts a composable over a list and a collection (app.common.SectionViews.ItemsView) that no other line shows.
            6 -> return unit /* {
                val list = first as List<*>
                val collection = second as Collection<*>
                val composer = p1 as Composer
                SectionViews.ItemsView(list, collection, composer, ComposeSupport.updateChangedFlags(1))
                return unit
            } */
            // Kept as a comment: it restarts a composable over runtime-saveable's R8 class y1 and a content slot; no public composable takes these.
            7 -> return unit /* {
                val image = first as ImageModel
                val content = second as ComposableLambda
                val composer = p1 as Composer
                MediaViews.ImageContent(image, content, composer, ComposeSupport.updateChangedFlags(1))
                return unit
            } */
            8 -> {
                val args = first as AccountFragment
                val title = second as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val navController = composer.composeValue { rememberNavController(*emptyArray<Navigator<*>>()) }
                    val holder = AccountNavActions(navController)
                    val context = composer.composeValue { LocalContext.current }
                    com.bumptech.glide.d_2.AppTheme(
                        composableLambda(
                            composer,
                            -1193345152,
                            true,
                            AccountHeaderComposable(navController, args, title, holder, context, 0)
                        ) as Function2<Composer, Int, Unit>,
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kept as a comment: a newer foundation's text context menu (r0.TextContextMenuData, its popup); the served foundation 1.7.6 has no text/contextmenu package.
            9 -> return unit /* {
                val source = first as ContextMenuDataSource
                val menuState = second as ContextMenuState
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val invalid = composer.changed(source)
                    var dataState = composer.rememberedValue()
                    // The wrapper over source::data is remembered. It is built on first
                    // composition (the EMPTY marker) and rebuilt only when source changes, so a
                    // different data provider needs a new source instance.
                    if (invalid || dataState === Composer.Empty) {
                        dataState = androidx.compose.runtime.d_2.d(source::data)
                        composer.updateRememberedValue(dataState)
                    }
                    ContextMenuPopups.ContextMenu(
                        menuState,
                        (dataState as State).value as TextContextMenuData,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            } */
            // Kept as a comment: a newer foundation's text context menu popup (r0.ContextMenuState, TextContextMenuData); foundation 1.7.6 has none.
            10 -> return unit /* {
                val menuState = first as ContextMenuState
                val data = second as TextContextMenuData
                val composer = p1 as Composer
                ContextMenuPopups.ContextMenu(menuState, data, composer, ComposeSupport.updateChangedFlags(1))
                return unit
            } */
            // Kept as a comment: the newer foundation context menu's drawable icon (R8 package t0, beside its popups); foundation 1.7.6 has none.
            11 -> return unit /* {
                val image = first as DrawableImage
                val drawable = second as Drawable
                val composer = p1 as Composer
                image.Content(drawable, composer, ComposeSupport.updateChangedFlags(49))
                return unit
            } */
            // Kept as a comment: it restarts a composable over a list and a callback (ts.FilterChips.ChipList) that no other line shows.
            12 -> return unit /* {
                val list = first as ArrayList<*>
                val function = second as Function1<*, *>
                val composer = p1 as Composer
                FilterChips.ChipList(list, function, composer, ComposeSupport.updateChangedFlags(7))
                return unit
            } */
            // Kept as a comment: the alerts screen's decompiled body resolves AlertsViewModel through Koin (LocalKoinScope, resolveViewModel), which the build doesn't serve; the built AlertScreen (hiltViewModel) draws that screen.
            13 -> return unit /* {
                val activity = first as AlertActivity
                val spot = second as AlertSpot
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    ActivityEffects.apply(activity)
                    val owner: ViewModelStoreOwner? = ViewModelStoreOwnerLocal.current(composer)
                    if (owner == null) {
                        // Without a store owner in the composition, AlertsViewModel has no scope
                        // to live in, so composition fails here instead of building one.
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val scope = KoinScopes.currentScope(owner, composer)
                    // Owners with a default factory supply their own creation extras. Any other
                    // owner gets the empty set.
                    val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        EmptyCreationExtras.INSTANCE
                    }
                    val viewModel = ViewModelLookup.resolveViewModel(
                        AlertsViewModel::class,
                        owner,
                        scope,
                        extras,
                        composer
                    ) as AlertsViewModel
                    com.bumptech.glide.d_2.j(
                        ComposableLambdaFactory.create(-226296624, ScreenContent(viewModel, 29, spot, activity), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            } */
            // Kept as a comment: its navigation icon is an R8 hub's kind (app.compose.ActionLambda 16) that no file holds; the built AlertScreen's top bar draws this title with a back button.
            14 -> return unit /* {
                val screenState = first as MutableState
                val onBack = second as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val title: String
                    if (screenState.value is CreateAlertScreen) {
                        // Each title branch has its own replace-group key, so switching between
                        // the create screen and the list swaps the stringResource call instead of
                        // reusing the other branch's slots.
                        composer.startReplaceGroup(-655235724)
                        title = ResourceUtils.stringResource(R.string.alerts_create_title, composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1822248105)
                        title = ResourceUtils.stringResource(R.string.title_alerts, composer)
                        composer.endReplaceGroup()
                    }
                    CommonViews.TitleBar(
                        title,
                        null,
                        ComposableLambdaFactory.create(-38164971, ActionLambda(16, onBack), composer),
                        null,
                        composer,
                        384,
                        26
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            } */
            // Kept as a comment: it hosts a message (app.ui6.CommonViews.MessageHost over AlertDialog2 and MessageState) that no other line shows.
            15 -> return unit /* {
                val dialog = first as AlertDialog2
                val messageState = second as MutableState
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // messageState must hold a MessageState. Any other value fails the cast.
                    CommonViews.MessageHost(dialog, null, messageState.value as MessageState, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            } */
            // Kept as a comment: it restarts a prompt composable (app.search3.PromptViews.Prompt, PromptState) that no other line shows.
            16 -> return unit /* {
                val prompt = first as PromptState
                val function = second as Function0<*>
                val composer = p1 as Composer
                PromptViews.Prompt(prompt, function, composer, ComposeSupport.updateChangedFlags(1))
                return unit
            } */
            // Kept as a comment: it restarts a popup composable over R8 y3 classes (PopupViews.Popup, PopupSettings) that no other line shows.
            17 -> return unit /* {
                val settings = first as PopupSettings
                val content = second as ComposableLambda
                val composer = p1 as Composer
                PopupViews.Popup(settings, content, composer, ComposeSupport.updateChangedFlags(1))
                return unit
            } */
            // Kept as a comment: it restarts a selector over a list and a callback (app.ui7.ListViews.Selector) that no other line shows.
            18 -> return unit /* {
                val list = first as List<*>
                val function = second as Function1<*, *>
                val composer = p1 as Composer
                ListViews.Selector(list, function, composer, ComposeSupport.updateChangedFlags(1))
                return unit
            } */
            // Kept as a comment: it restarts a container over a modifier and a content slot (y6.Containers.Container) that no other line shows.
            19 -> return unit /* {
                val modifier = first as Modifier
                val content = second as ComposableLambda
                val composer = p1 as Composer
                Containers.Container(modifier, content, composer, ComposeSupport.updateChangedFlags(49))
                return unit
            } */
            // Kept as a comment: a newer foundation's text context-menu builder (q0.MenuBuilder, the geo item through PlatformGeoLocation); foundation 1.7.6 has no text/contextmenu package.
            else -> return unit /* {
                // Menu builder branch, reached for every type outside 0 to 19. Here p1 is a
                // MenuBuilder and p2 a Context, not a Composer.
                val filter = first as AlertFilter
                val scope = second as CoroutineScope
                val menu = p1 as MenuBuilder
                val context = p2 as Context
                val editable = filter.canEdit()
                val spot = filter.selectedSpot()
                val name: String?
                if (spot != null) {
                    name = spot.name
                } else {
                    name = null
                }
                val current = filter.point
                if (current != null) {
                    // For packed = (3 shl 32) or 7, the start is 3 and the end is 7. Each goes
                    // through mapping.mapOffset before being packed again.
                    val packed = current.value
                    val mapping = filter.mapping
                    // Maps both packed ends (start in the high 32 bits, end in the low 32 bits) through the offset mapping
                    val mapped = TextRangeUtils.pack(
                        mapping.mapOffset((packed shr 32).toInt()),
                        mapping.mapOffset((packed and 0xffffffffL).toInt())
                    )
                    point = AlertPoint(mapped)
                }
                val geoLocation = filter.geoLocation
                // Built once and used on both paths below: handed to fill on the platform path,
                // invoked directly otherwise.
                val callback = FilterCallback(filter, 4, scope, context)
                // The platform path needs API 28 or later, a spot name, a mapped point and a
                // PlatformGeoLocation. If any of these is missing, the callback fills the menu
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && name != null && point != null && geoLocation is PlatformGeoLocation) {
                    geoLocation.fill(menu, name, point.value, callback)
                    MenuItems.addItems(menu, context, editable, name, point.value)
                } else {
                    callback.invoke(menu)
                    // The extra items need both a name and a point. Without them, only the
                    // callback's entries are added.
                    if (name != null && point != null) {
                        MenuItems.addItems(menu, context, editable, name, point.value)
                    }
                }
                return unit
            } */
        }
    }
}
