/*
 * Renders a collapsible, grouped list of map parameters with one parameter shown as selected.
 * MapParameters emits one GroupItem per group and fills each group's body with the ParameterItems
 * whose groupType matches that group. At most one group is open at a time, because the open group
 * is stored as a single GroupType. Selection is kept locally in currentParameter and also reported
 * through onParameterSelected, so the switches update at once without waiting for the caller.
 */
package com.eldetra.component.map.ui.map.settings.parameters

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.eldetra.component.map.data.network.model.parameters.Group
import com.eldetra.component.map.data.network.model.parameters.GroupType
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.ui.theme.InteractiveMapTheme

@Composable
fun MapParameters(
    modifier: Modifier = Modifier,
    groups: List<Group>,
    parameters: List<Parameter>,
    selectedParameter: Parameter,
    onParameterSelected: (Parameter) -> Unit
) {
    val state = rememberLazyListState()

    // remember has no key, so a different selectedParameter passed on a later recomposition is
    // ignored. After the first composition, this local state decides which switch is on.
    var currentParameter by remember { mutableStateOf(selectedParameter) }
    // The group of the selected parameter starts expanded
    var expandedGroupType by remember { mutableStateOf(currentParameter.groupType) }

    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(horizontal = 25.dp),
    ) {
        // Groups are keyed by type, so each GroupType may appear only once; LazyColumn rejects
        // duplicate keys. Tapping the header of the open group sets the same type again, so that
        // group stays open and is not collapsed.
        items(groups, key = { group -> group.type }) { group ->
            GroupItem(
                group = group,
                isExpanded = expandedGroupType == group.type,
                onExpandClicked = { groupType -> expandedGroupType = groupType },
            ) {
                Column {
                    // Parameters are matched to groups on every recomposition of the group body. A
                    // parameter whose groupType matches no group is never shown.
                    parameters
                        .filter { parameter -> parameter.groupType == group.type }
                        .forEach { parameter ->
                            ParameterItem(
                                parameter = parameter,
                                isChecked = parameter.id == currentParameter.id,
                                onCheckedChange = {
                                    currentParameter = parameter
                                    onParameterSelected(parameter)
                                },
                            )
                        }
                }
            }
        }
    }
}

/**
 * Draws a tappable header and, below it, the body, which animates in and out with isExpanded. The
 * header holds the group icon, the bold name, a 1dp rule and a rotating arrow. A tap anywhere on
 * the header reports group.type, and the caller decides which group is open.
 */
@Composable
fun GroupItem(
    group: Group,
    isExpanded: Boolean,
    onExpandClicked: (groupType: GroupType) -> Unit,
    content: @Composable () -> Unit
) {
    Column {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = remember(onExpandClicked, group) {
                        { onExpandClicked.invoke(group.type) }
                    }
                )
        ) {
            val (groupIcon, groupName, line, toggleOpenMenu) = createRefs()

            Image(
                painter = painterResource(id = group.type.drawableId),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(groupIcon) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    },
                alignment = Alignment.Center,
            )

            Text(
                text = group.name,
                color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.constrainAs(groupName) {
                    start.linkTo(groupIcon.end, margin = 8.dp)
                    centerVerticallyTo(groupIcon)
                },
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )

            Box(
                modifier = Modifier
                    .constrainAs(line) {
                        start.linkTo(groupName.end, margin = 8.dp)
                        end.linkTo(toggleOpenMenu.start, margin = 8.dp)
                        centerVerticallyTo(parent)
                        // The rule fills the gap between the name and the arrow, less 8dp on each
                        // side. For example, if the name ends at 120dp and the arrow starts at
                        // 276dp, the rule runs from 128dp to 268dp, which makes it 140dp wide.
                        width = Dimension.fillToConstraints
                    }
                    .height(1.dp)
                    .background(InteractiveMapTheme.colorScheme.onPrimaryContainer)
            )

            // The icon is an up arrow. It stays at 0° when open and turns to 180° (pointing down)
            // when closed, and it animates between the two on each toggle.
            val degrees = animateFloatAsState(targetValue = if (isExpanded) 0F else 180F, label = "")
            Icon(
                modifier = Modifier
                    .constrainAs(toggleOpenMenu) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                    .graphicsLayer(rotationZ = degrees.value),
                imageVector = Icons.Default.KeyboardArrowUp,
                contentDescription = "",
                tint = InteractiveMapTheme.colorScheme.onPrimaryContainer,
            )
        }

        Spacer(Modifier.height(6.dp))

        // Both spacers stay in place while the body is hidden, so a closed group still takes up
        // 18dp below its header.
        AnimatedVisibility(
            visible = isExpanded,
            content = { content.invoke() },
        )

        Spacer(Modifier.height(12.dp))
    }
}

/**
 * The whole row is the tap target and reports parameter.id. The switch only shows the state.
 */
@Composable
fun ParameterItem(
    parameter: Parameter,
    isChecked: Boolean,
    onCheckedChange: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .clickable(onClick = { onCheckedChange(parameter.id) })
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 0.75 scale changes only how the switch is drawn; its layout bounds keep the full
        // size.
        Switch(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .scale(0.75f)
                .height(40.dp),
            checked = isChecked,
            onCheckedChange = null,
            colors = InteractiveMapTheme.colorScheme.switchColors ?: SwitchDefaults.colors(),
        )

        Text(
            text = parameter.name,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            color = InteractiveMapTheme.colorScheme.onPrimaryContainer
        )
    }
}
