/*
 * Builds a constraint-layout screen in one composable pass: a guideline at the configured top
 * padding, four references, then the top bar, a dialog bar, an empty content area and a map layer
 * that holds the state content. Each child is tied to its reference by a constraint block kept in
 * a composer slot and rebuilt only when its inputs change. Slots are positional, so every changed
 * and rememberedValue call must run in the same order on each pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST") // helpersHashCode is published for ConstraintLayout's inline content
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class) // compoundKeyHash, for the layout nodes

package app.layout

import androidx.compose.runtime.Composer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.ui.StateAction
import com.eldetra.component.map.data.model.Platform
import app.map.settings.GeolocationSettings
import app.map.settings.MelneLio
import app.map.settings.MelneLioInternal
import app.map.settings.MapConfiguration
import app.map.settings.MapMarkerSettings
import app.map.settings.MapMarkers
import app.map.settings.MapPickerSettings
import app.map.settings.MapUISettings
import app.map.settings.PremiumSettings
import app.map.ui.MapDialog
import app.meteo.util.AppUtils
import com.bumptech.glide.e_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import layout.BoxPolicies
import runtime.ComposeSupport
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import uikit.ModifierSupport
import nodes.NodeOps

class GuidelineLayoutContent(
    val viewModel: MutableState<Unit>,
    val constraintSet: ConstraintLayoutScope,
    val onBuilt: () -> Unit,
    val mapUiSettings: MapUISettings,
    val mapConfiguration: MapConfiguration,
    val isTablet: Boolean,
    val timeZoneIndex: Int,
    val viewState: ViewState,
    val mapMarkers: MapMarkers,
    val initialCamera: MelneLioInternal,
    val overlay: MelneLio,
    val uiState: PresentationBase,
    val geometries: PremiumSettings,
    val chart: GeolocationSettings,
    val items: List<Any?>,
    val callback: (Any?) -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed report no change and the composer is skipping, the
        // whole body is skipped and the previous layout stays.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        viewModel.value = Unit
        // The helpers' hash is saved before reset so the end of this pass can tell whether
        // building changed it.
        val initialTotal = constraintSet.helpersHashCode
        // reset clears the constraints and references made in the previous pass, so the guideline
        // and refs below are created fresh each time.
        constraintSet.reset()
        composer.startReplaceGroup(-1688644734)
        val paddingTopDp = mapUiSettings.paddingTop
        val paddingTopGuide = constraintSet.createGuidelineFromTop(paddingTopDp.dp)
        // The four references are taken in a fixed order: top bar, bottom bar, content area, map
        // layer.
        val refs = constraintSet.createRefs()
        val topBar = refs.component1()
        val bottomBar = refs.component2()
        val contentArea = refs.component3()
        val mapLayer = refs.component4()

        var topBarBlock = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty marks a slot that is not yet filled, so the top-bar block is stored on
        // the first pass; because it has no inputs, it is never replaced afterwards.
        if (topBarBlock === empty) {
            topBarBlock = TopBarConstraint
            composer.updateRememberedValue(topBarBlock)
        }
        val modifier = Modifier
        val topBarModifier = with(constraintSet) { modifier.constrainAs(topBar, topBarBlock as (ConstrainScope) -> Unit) }
        val deviceType = if (isTablet) {
            Platform.TABLET
        } else {
            Platform.PHONE
        }
        // Built on every pass; the cast assumes the location state holds a MapLocation.
        val markerSettings = MapMarkerSettings(viewState.location.value as app.map.settings.MapLocation, mapMarkers.showStartLocationMarker, mapMarkers.startLocationMarker, mapMarkers.favorites, mapMarkers.favoritesMarker)
        val selectChanged = composer.changed(viewState)
        var onSelect = composer.rememberedValue()
        if (selectChanged || onSelect === empty) {
            // Kind 0 writes each picked MapPickerData into viewState's selection, and the callback
            // is rebuilt only when viewState changes.
            onSelect = ScrollState(viewState, 0)
            composer.updateRememberedValue(onSelect)
        }
        val toggled = viewState.isPaused.value as Boolean
        // viewState is checked a second time because each changed call uses its own slot; dropping
        // either check would shift the slots that follow.
        val toggleChanged = composer.changed(viewState)
        var onToggle = composer.rememberedValue()
        if (toggleChanged || onToggle === empty) {
            onToggle = StateAction(viewState.isPaused as MutableState<Any?>, 1)
            composer.updateRememberedValue(onToggle)
        }
        val pickerSettings = MapPickerSettings(onSelect as (Any?) -> Unit, toggled, onToggle as () -> Unit)
        // Receives the top bar's modifier, so its placement comes from the remembered top-bar
        // block, with 0 passed as its changed flags.
        e_2.c(
            topBarModifier,
            mapConfiguration,
            deviceType,
            timeZoneIndex,
            markerSettings,
            initialCamera,
            pickerSettings,
            viewState.marker.value,
            composer,
            0
        )

        // The non-short-circuit or runs both changed calls on every pass, which keeps the slot
        // count fixed.
        val guideChanged = composer.changed(paddingTopGuide) or composer.changed(mapUiSettings)
        var bottomBarBlock = composer.rememberedValue()
        // This ScrollState constructor ignores mapUiSettings, but a change to it still rebuilds
        // the block.
        if (guideChanged || bottomBarBlock === empty) {
            // The bottom bar is pinned below the padding guideline.
            bottomBarBlock = ScrollState(paddingTopGuide, mapUiSettings)
            composer.updateRememberedValue(bottomBarBlock)
        }
        val bottomBarModifier = with(constraintSet) { modifier.constrainAs(bottomBar, bottomBarBlock as (ConstrainScope) -> Unit) }
        MapDialog(bottomBarModifier, overlay.onBackPressed, composer, 0)

        // changed(null) takes a slot even though its value never varies, so it must stay to keep
        // later slots aligned.
        val contentChanged = composer.changed(bottomBar) or composer.changed(null)
        var contentBlock = composer.rememberedValue()
        if (contentChanged || contentBlock === empty) {
            // Kind 0 places the content area under the bottom bar across the parent's width and
            // marks it Gone.
            contentBlock = ConfigAccess(bottomBar, 0)
            composer.updateRememberedValue(contentBlock)
        }
        val contentModifier = with(constraintSet) { modifier.constrainAs(contentArea, contentBlock as (ConstrainScope) -> Unit) }

        // Emits an empty layout node for the content area.
        val alignment = Alignment.TopStart
        val contentPolicy = BoxPolicies.measurePolicy(alignment, false)
        val contentKeyHash = composer.compoundKeyHash
        val contentLocals = composer.currentCompositionLocalMap
        val contentMaterialized = ModifierSupport.materialize(contentModifier, composer)
        val factory = NodeOps.CONSTRUCTOR
        composer.startReusableNode()
        // A node is created only while inserting; on later passes the existing node is reused and
        // only its values are updated.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeOps.SET_MEASURE_POLICY
        // Policy, locals, key hash, apply check and modifier are written into the node in this
        // order, the same order used for the map node below.
        ComposeSupport.setValue(contentPolicy, setPolicy, composer)
        val setLocals = NodeOps.SET_LOCALS
        ComposeSupport.setValue(contentLocals, setLocals, composer)
        val setKeyHash = NodeOps.SET_KEY_HASH
        ComposeSupport.setKeyHash(composer, contentKeyHash, setKeyHash)
        val applyHook = NodeOps.APPLY_CHECK
        ComposeSupport.runUpdate(composer, applyHook)
        val setModifier = NodeOps.SET_MODIFIER
        ComposeSupport.setValue(contentMaterialized, setModifier, composer)
        composer.startReplaceGroup(-1235436483)
        composer.endReplaceGroup()
        composer.endNode()

        val mapChanged = composer.changed(contentArea)
        var mapBlock = composer.rememberedValue()
        if (mapChanged || mapBlock === empty) {
            // Kind 1 stretches the map layer from the content area's bottom to the parent's
            // bottom, with its height filling those constraints.
            mapBlock = ConfigAccess(contentArea, 1)
            composer.updateRememberedValue(mapBlock)
        }
        val mapModifier = with(constraintSet) { modifier.constrainAs(mapLayer, mapBlock as (ConstrainScope) -> Unit) }

        // Emits the layout node that holds the state content.
        val mapPolicy = BoxPolicies.measurePolicy(alignment, false)
        val mapKeyHash = composer.compoundKeyHash
        val mapLocals = composer.currentCompositionLocalMap
        val mapMaterialized = ModifierSupport.materialize(mapModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeSupport.setValue(mapPolicy, setPolicy, composer)
        ComposeSupport.setValue(mapLocals, setLocals, composer)
        ComposeSupport.setKeyHash(composer, mapKeyHash, setKeyHash)
        ComposeSupport.runUpdate(composer, applyHook)
        ComposeSupport.setValue(mapMaterialized, setModifier, composer)
        AppUtils.StateContent(
            uiState,
            viewState,
            isTablet,
            geometries,
            chart,
            items,
            overlay,
            callback,
            mapUiSettings,
            composer,
            0
        )
        composer.endNode()
        composer.endReplaceGroup()
        // onBuilt runs as a side effect only when building changed the helpers' hash.
        if (constraintSet.helpersHashCode != initialTotal) {
            // SideEffect runs onBuilt only after this composition is applied, not during the pass.
            composer.invokeComposable { SideEffect(onBuilt) }
        }
    }
}
