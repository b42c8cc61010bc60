/*
 * Composes the map settings panel in one ConstraintLayout and switches between a wide and a narrow
 * arrangement through isWideLayout, taking its constraint blocks and callbacks from this package's
 * handler classes. The open page lives in state.page: the parameter button sets Parameters and the
 * popup's dismiss resets it to None. The models button's laid-out centre is captured into
 * position, which anchors the tooltip and the press that ScopeLauncher replays.
 */
package app.map.fallback

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.map.settings.OverlayConfiguration
import com.eldetra.component.map.R
import com.eldetra.component.map.data.network.model.parameters.Parameter
import groups.ParameterGroups
import hints.HintState
import kotlinx.coroutines.CoroutineScope
import com.eldetra.component.map.ui.map.settings.timeline.TimelineMarker
import options.OptionSelector
import settingsui.ModelsButton
import com.eldetra.component.map.ui.map.settings.components.MapSettingsButtonParameter
import com.eldetra.component.map.ui.map.settings.components.MapSettingsPopup
import app.work.AlertDateFormatter.Companion.TimelineContent
import app.search.compose.SectionContent
import tooltip.ModelsTooltip
import com.eldetra.component.map.ui.map.settings.PopupSettingsState.None
import com.eldetra.component.map.ui.map.settings.PopupSettingsState.Parameters
import com.eldetra.component.map.ui.map.settings.PopupSettingsState.Providers
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The suppression covers the casts of position to MutableState<Any?> and of the timeline callback
 * to a Function3 of Any?.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MapSettingsScreen(
    modifier: Modifier,
    options: List<String>,
    isWideLayout: Boolean,
    state: MapParameterState,
    onParameterSelected: (Parameter) -> Unit,
    onClose: () -> Unit,
    isPremium: Boolean,
    onPremium: () -> Unit,
    catalog: OverlayConfiguration,
    interactionSource: MutableInteractionSource,
    onModelsClick: () -> Unit,
    modelRuns: SnapshotStateMap<Int, LocalDateTime>,
    modelUpdates: SnapshotStateMap<Int, LocalDateTime>,
    hintState: HintState,
    onHintDismiss: (() -> Unit)?,
    coroutineScope: CoroutineScope,
    actions: SettingsActions,
) {
    ConstraintLayout(modifier) {
        // Vertical guideline at 40% of the width; the option selector starts there in the wide
        // layout.
        val guideline = createGuidelineFromStart(0.4f)
        val (parameterRef, modelsRef, spacerRef, optionsRef, groupsRef, timelineRef, markerRef, headerRef) = createRefs()

        // Position of the models button, captured once it has been laid out
        val position = remember { mutableStateOf(Offset.Zero) }

        if (options.isNotEmpty()) {
            OptionSelector(
                Modifier.constrainAs(optionsRef) {
                    if (isWideLayout) start.linkTo(guideline) else start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                options,
                remember(state) { OverlayChangeHandler(1, state) },
            )
        }

        // The first callback selects the parameter in state and then notifies the caller; the
        // second only notifies and then calls onClose.
        ParameterGroups(
            Modifier.constrainAs(groupsRef) {
                top.linkTo(optionsRef.bottom)
            },
            catalog.groups.orEmpty(),
            catalog.parameters,
            state.parameters,
            { parameter: Parameter ->
                state.select(parameter)
                onParameterSelected(parameter)
            },
            { parameter: Parameter ->
                onParameterSelected(parameter)
                onClose()
            },
        )

        // The timeline always fits in the wide layout, otherwise only while no settings page is open
        if (state.page == None || isWideLayout) {
            // state.parameters needs at least one entry, because first() throws on an empty list;
            // the first parameter's timeline supplies premiumDate, the provider lookup and the
            // marker settings.
            val premiumDate = state.parameters.first().timeline.premiumDate
            // For a non-premium user, a picked time after premiumDate calls onPremium and leaves
            // dateState unchanged; with premiumDate 12:00, a tap at 14:00 calls onPremium, while a
            // tap at 11:00 sets dateState. The two Boolean arguments are ignored.
            TimelineContent(
                Modifier.constrainAs(timelineRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    // In the wide layout the timeline stops at the parameter button's start,
                    // leaving room for the button stack; otherwise it spans the full width.
                    if (isWideLayout) end.linkTo(parameterRef.start) else end.linkTo(parent.end)
                },
                state.parameters.first().timeline,
                state.providersByParameter[state.parameters.first().id],
                !isPremium,
                state.dateState.value,
                state.timeOffset.value,
                { time: LocalDateTime, _: Boolean, _: Boolean ->
                    if (!isPremium && premiumDate != null && time.isAfter(premiumDate)) onPremium() else state.dateState.value = time
                } as Function3<Any?, Any?, Any?, Any?>,
                currentComposer,
                0,
            )
            // The marker is shown only when the timeline requests it; it sits just above the
            // timeline's start and shows dateState in the system time zone.
            if (state.parameters.first().timeline.markerNow) {
                TimelineMarker(
                    Modifier.constrainAs(markerRef) {
                        bottom.linkTo(timelineRef.top)
                        start.linkTo(timelineRef.start)
                    },
                    state.dateState.value.atZone(ZoneId.systemDefault()),
                    state.parameters.first().timeline.cursorFormat,
                )
            }
        }

        // The popup header sits above the parameter button, spanning that button in the wide
        // layout or the full width otherwise.
        val headerModifier = Modifier.constrainAs(headerRef) {
            bottom.linkTo(parameterRef.top)
            if (isWideLayout) {
                start.linkTo(parameterRef.start)
                end.linkTo(parameterRef.end)
            } else {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }.padding(bottom = 5.dp)
        // Any page other than Parameters or Providers, including None, gets an empty title.
        val title = when (state.page) {
            is Parameters -> stringResource(R.string.settings_title_map)
            is Providers -> stringResource(R.string.settings_title_models)
            else -> ""
        }
        // The popup is visible whenever a page is open, and dismissing it resets the page to None.
        MapSettingsPopup(
            headerModifier,
            title,
            state.page != None,
            { state.page = None },
        ) {
            SectionContent(state, catalog, actions, modelRuns, modelUpdates, 1).invoke(currentComposer, 0)
        }

        // Tapping opens the Parameters page, which also highlights the button. The label joins
        // parameter names with ", ", so Wind and Gusts become "Wind, Gusts", and the icon comes
        // from the first parameter's group type.
        MapSettingsButtonParameter(
            Modifier.constrainAs(
                parameterRef,
                remember(isWideLayout, timelineRef, spacerRef) { SpreadConstraints(0, isWideLayout, timelineRef, spacerRef) },
            ).clickable { state.page = Parameters },
            state.page == Parameters,
            state.parameters.joinToString(transform = ParameterNameSelector),
            state.parameters.first().groupType.drawableId,
        )

        // Invisible gap between the models and parameter buttons; its links and its fixed size
        // come from SpreadConstraints mode 1.
        Spacer(
            Modifier.constrainAs(
                spacerRef,
                remember(isWideLayout, parameterRef, modelsRef) { SpreadConstraints(1, isWideLayout, parameterRef, modelsRef) },
            )
        )

        val refreshTimeout = integerResource(R.integer.model_refresh_timeout).toLong()

        // Only models used by the shown parameters and still valid at the selected time
        val modelIds = state.parameters
            .flatMap { it.providers }
            .flatMap { it.params ?: emptyList() }
            .map { it.modelId }
            .toSet()
        // A model is offered only if a provider of a shown parameter references its id and the
        // selected date is strictly before its endDate; a model whose endDate equals the selected
        // time is dropped. Providers with null params add no ids.
        val availableModels = catalog.models.filter { it.id in modelIds && state.dateState.value.isBefore(it.endDate) }

        // The click uses the shared interactionSource, so presses emitted by ScopeLauncher show on
        // this button; GroupLayoutHandler mode 0 records the button's centre into position once.
        ModelsButton(
            Modifier.constrainAs(
                modelsRef,
                remember(isWideLayout, parameterRef, timelineRef, spacerRef) {
                    LegendConstraints(isWideLayout, parameterRef, timelineRef, spacerRef)
                },
            ).clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                onClick = { onModelsClick() },
            ).onGloballyPositioned(remember { GroupLayoutHandler(0, position as MutableState<Any?>) }),
            state.page == Providers,
            state.parameters.toList(),
            state.providersByParameter.toMap(),
            modelRuns.toMap(),
            modelUpdates.toMap(),
            refreshTimeout,
            state.modelSelection.selected,
            availableModels,
        )

        // The tooltip is anchored at the recorded centre; a null onHintDismiss becomes a no-op,
        // and its action replays a press on the models button before calling onModelsClick.
        ModelsTooltip(
            hintState,
            position.value,
            onHintDismiss ?: {},
            remember(coroutineScope, onModelsClick) {
                ScopeLauncher(coroutineScope, position, interactionSource, onModelsClick)
            },
        )
    }
}
