package app.layout

import androidx.compose.runtime.Composer

import app.handlers.StateAction
import app.map.settings.DeviceType
import app.map.settings.GeolocationSettings
import app.map.settings.MelneLio
import app.map.settings.MelneLioInternal
import app.map.settings.MapConfiguration
import app.map.settings.MapMarkerSettings
import app.map.settings.MapMarkers
import app.map.settings.MapPickerSettings
import app.map.settings.MapUISettings
import app.map.settings.PremiumSettings
import app.map.ui.MapDialogsKt
import app.meteo.util.AppUtils
import box.BoxPolicies
import com.bumptech.glide.e_2
import constraint.ConstraintRef
import constraint.ConstraintScope
import constraint.ConstraintSet
import constraint.GuideId
import outlined.NodeSetup
import parser.GuideValue
import runtime.Effects
import runtime.NodeUpdater
import runtime.RememberMarker
import runtime.StateValue
import ui.Alignment
import app.coroutine.ModifierCompanion
import app.coroutine.ModifierHelper
import uinode.NodeKeys

class GuidelineLayoutContent(
    val viewModel: StateValue,
    val constraintSet: ConstraintSet,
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
        // When the low two bits of changed equal 2 and the composer is skipping, the previous
        // output is kept and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        viewModel.value = Unit
        // The count is saved before reset so the end of this pass can tell whether building
        // changed it.
        val initialTotal = constraintSet.count
        constraintSet.reset()
        composer.startReplaceGroup(-1688644734)
        val paddingTopDp = mapUiSettings.paddingTop
        // Post-increment: the guideline takes the current id and the next one is reserved. With
        // nextId at 3, this guide gets 3 and nextId becomes 4.
        val guideId = constraintSet.nextId++
        val guideKey = GuideId(guideId)
        val guide = constraintSet.guideline(guideKey)
        guide.putString("type", "hGuideline")
        guide.put("start", GuideValue(paddingTopDp))
        // The padding is mixed into the set's hash, so a new paddingTop changes the hash.
        constraintSet.combineHash(7)
        constraintSet.combineHash(paddingTopDp.hashCode())
        val paddingTopGuide = ConstraintRef(guideId, 0, guideKey)
        val refs = constraintSet.references().owner as ConstraintSet
        val topBar = refs.createRef()
        val bottomBar = refs.createRef()
        val contentArea = refs.createRef()
        val mapLayer = refs.createRef()

        // Remembered values are read back in call order, so these blocks must stay in this order
        // and never be skipped conditionally.
        var topBarBlock = composer.rememberedValue()
        val empty = RememberMarker.EMPTY
        if (topBarBlock === empty) {
            // TopBarConstraint depends on no input, so it is stored once and reused.
            topBarBlock = TopBarConstraint
            composer.updateRememberedValue(topBarBlock)
        }
        val modifier = ModifierCompanion.instance
        val topBarModifier = ConstraintSet.constrainAs(modifier, topBar, topBarBlock as (ConstraintScope) -> Unit)
        val deviceType = if (isTablet) {
            DeviceType.TABLET
        } else {
            DeviceType.PHONE
        }
        val markerSettings = MapMarkerSettings(viewState.selectionState.value, mapMarkers.first, mapMarkers.second)
        val selectChanged = composer.changed(viewState)
        var onSelect = composer.rememberedValue()
        // The callbacks are rebuilt only when viewState changes, so their identity stays stable
        // across other recompositions.
        if (selectChanged || onSelect === empty) {
            onSelect = ScrollState(viewState, 0)
            composer.updateRememberedValue(onSelect)
        }
        val toggled = viewState.toggleState.value
        val toggleChanged = composer.changed(viewState)
        var onToggle = composer.rememberedValue()
        if (toggleChanged || onToggle === empty) {
            onToggle = StateAction(viewState, 1)
            composer.updateRememberedValue(onToggle)
        }
        val pickerSettings = MapPickerSettings(onSelect as (Any?) -> Unit, toggled, onToggle as () -> Unit)
        e_2.c(
            topBarModifier,
            mapConfiguration,
            deviceType,
            timeZoneIndex,
            markerSettings,
            initialCamera,
            pickerSettings,
            viewState.dataState.value,
            composer,
            0
        )

        // A non-short-circuit or, so both changed checks always run and record their inputs.
        val guideChanged = composer.changed(paddingTopGuide) or composer.changed(mapUiSettings)
        var bottomBarBlock = composer.rememberedValue()
        if (guideChanged || bottomBarBlock === empty) {
            // The bottom bar is pinned below the padding guideline and hidden.
            bottomBarBlock = ScrollState(paddingTopGuide, mapUiSettings)
            composer.updateRememberedValue(bottomBarBlock)
        }
        val bottomBarModifier = ConstraintSet.constrainAs(modifier, bottomBar, bottomBarBlock as (ConstraintScope) -> Unit)
        MapDialogsKt.MapDialog(bottomBarModifier, overlay.content, composer, 0)

        val contentChanged = composer.changed(bottomBar) or composer.changed(null)
        var contentBlock = composer.rememberedValue()
        if (contentChanged || contentBlock === empty) {
            // The content area sits below the bottom bar at full width with Gone visibility.
            contentBlock = ConfigAccess(bottomBar, 0)
            composer.updateRememberedValue(contentBlock)
        }
        val contentModifier = ConstraintSet.constrainAs(modifier, contentArea, contentBlock as (ConstraintScope) -> Unit)

        // Emits an empty layout node for the content area.
        val alignment = Alignment.topStart
        val contentPolicy = BoxPolicies.policyFor(alignment, false)
        val contentKeyHash = composer.compoundKeyHash.hashCode()
        val contentLocals = composer.currentLocals()
        val contentMaterialized = ModifierHelper.materialize(contentModifier, composer)
        val factory = NodeKeys.factory
        composer.startReusableNode()
        // On first composition a new node is created; later passes reuse it and the setters below
        // update it.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeKeys.setPolicy
        NodeUpdater.set(contentPolicy, setPolicy, composer)
        val setLocals = NodeKeys.setLocals
        NodeUpdater.set(contentLocals, setLocals, composer)
        val setKeyHash = NodeKeys.setKeyHash
        NodeUpdater.setKeyHash(composer, contentKeyHash, setKeyHash)
        val applyHook = NodeKeys.applyHook
        NodeUpdater.applyHook(composer, applyHook)
        val setModifier = NodeKeys.setModifier
        NodeUpdater.set(contentMaterialized, setModifier, composer)
        // An empty group with nothing emitted inside, so the content area node has no children.
        composer.startReplaceGroup(-1235436483)
        composer.end(false)
        composer.end(true)

        val mapChanged = composer.changed(contentArea)
        var mapBlock = composer.rememberedValue()
        if (mapChanged || mapBlock === empty) {
            // Kind 1 runs the map layer from the content area's bottom to the parent bottom with
            // spread height.
            mapBlock = ConfigAccess(contentArea, 1)
            composer.updateRememberedValue(mapBlock)
        }
        val mapModifier = ConstraintSet.constrainAs(modifier, mapLayer, mapBlock as (ConstraintScope) -> Unit)

        // Emits the layout node that holds the state content.
        val mapPolicy = BoxPolicies.policyFor(alignment, false)
        val mapKeyHash = composer.compoundKeyHash.hashCode()
        val mapLocals = composer.currentLocals()
        val mapMaterialized = ModifierHelper.materialize(mapModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(mapPolicy, setPolicy, composer)
        NodeUpdater.set(mapLocals, setLocals, composer)
        NodeSetup.applyKeyHash(mapKeyHash, composer, setKeyHash, composer, applyHook)
        NodeUpdater.set(mapMaterialized, setModifier, composer)
        // StateContent is emitted inside the map layer node, so it takes that layer's space.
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
        composer.end(true)
        composer.end(false)
        // onBuilt runs as a side effect only when building changed the set's count.
        if (constraintSet.count != initialTotal) {
            Effects.sideEffect(onBuilt, composer)
        }
    }
}
