/*
 * Shows a scrollable list of forecast providers in which only a provider that is usable at the
 * current date and location can be picked. For each row it looks up the provider's parameter for
 * the current moment, converted to the device's local date-time, then checks that parameter's
 * model against the current location with the imported contains helper. Rows failing either check
 * are drawn half transparent, and tapping one sets a shared dialog state that opens an explanation
 * popup instead of calling the selection callback. The currently selected provider gets a check
 * mark, and closing the popup resets the dialog state.
 */
package com.eldetra.component.map.ui.map.settings.providers

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.eldetra.component.map.R
import com.eldetra.component.map.data.model.MapLocation
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.ui.map.components.MapPopup
import com.eldetra.component.map.ui.theme.InteractiveMapTheme
import com.eldetra.component.map.utils.contains
import java.time.ZonedDateTime

/**
 * The currentProvider is matched against each row by equality to place the check mark, and
 * onProviderSelected is called only for rows that pass both checks.
 */
@Composable
internal fun MapProviders(
    modifier: Modifier = Modifier,
    providers: List<Provider>,
    models: List<Model>?,
    currentDate: ZonedDateTime,
    currentProvider: Provider,
    currentLocation: MapLocation,
    onProviderSelected: (Provider) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // One state is shared by every row, so at most one popup is shown at a time, and null means no
    // popup.
    var dialogState by remember { mutableStateOf<ProviderDialogState?>(null) }

    LazyColumn(
        modifier = modifier,
        state = lazyListState
    ) {
        items(providers) { currentLoopProvider ->

            val providerParam = currentLoopProvider.getProviderParamByDateTime(currentDate.withZoneSameInstant(java.time.ZoneId.systemDefault()).toLocalDateTime())
            // A provider with no parameter for the converted local date-time counts as unavailable
            // at that date.
            val isProviderDateValid = providerParam != null
            // Location validity includes date validity, so a row that fails the date check also
            // fails this one. A null models list makes every row fail here, so providers valid at
            // the date then show the location message.
            val isProviderLocationValid = providerParam != null && models != null && models.contains(
                providerParam.modelId,
                currentLocation.latLng
            )

            Row(
                modifier = Modifier
                    .clickable {
                        // An unavailable provider opens an explanation popup instead of being selected
                        if (!isProviderDateValid) {
                            // The date check runs first, so a provider failing both checks shows
                            // only the date message.
                            dialogState = ProviderDialogState.ERROR_DATE
                        } else if (!isProviderLocationValid) {
                            dialogState = ProviderDialogState.ERROR_LOCATION
                        } else {
                            onProviderSelected(currentLoopProvider)
                        }
                    }
                    .padding(horizontal = 25.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ConstraintLayout(Modifier.fillMaxWidth()) {

                    val (
                        providerContainer,
                        providerSelected
                    ) = createRefs()

                    // The text column is dimmed to half opacity whenever either check fails,
                    // matching the rows whose tap opens the popup.
                    Column(
                        modifier = Modifier
                            .constrainAs(providerContainer) {
                                start.linkTo(parent.start)
                                end.linkTo(providerSelected.start, 8.dp)
                                // With fillToConstraints the column takes only the width left of
                                // the check-mark reference plus 8 dp, so long names and sources
                                // are cut off with an ellipsis on a single line.
                                width = Dimension.fillToConstraints
                            }
                            .alpha(if (isProviderDateValid && isProviderLocationValid) 1f else 0.5f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(verticalAlignment = Alignment.Top) {
                            (currentLoopProvider.logo?.drawableId
                                ?: currentLoopProvider.flag?.drawableId)?.let { drawableId ->
                                Image(
                                    painter = painterResource(drawableId),
                                    contentDescription = ""
                                )
                                Spacer(modifier = Modifier.width(7.dp))
                            }

                            Text(
                                text = currentLoopProvider.name,
                                color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
                                fontSize = 14.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }

                        Spacer(modifier = Modifier.height(3.dp))

                        Text(
                            text = stringResource(
                                R.string.model_source,
                                currentLoopProvider.source
                            ),
                            color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
                            fontSize = 11.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // Only the row equal to currentProvider draws the check mark, centred
                    // vertically at the end of the row.
                    if (currentLoopProvider == currentProvider) {
                        Image(
                            modifier = Modifier.constrainAs(providerSelected) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                            },
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = ""
                        )
                    }
                }
            }
        }
    }

    // Confirming and dismissing both set the state back to null, which removes the popup on the
    // next recomposition.
    dialogState?.let {
        MapPopup(
            content = {
                val resId = when (it) {
                    // The when covers both dialog states, so every popup has a message.
                    ProviderDialogState.ERROR_DATE -> R.string.provider_popup_error_date
                    ProviderDialogState.ERROR_LOCATION -> R.string.provider_popup_error_location
                }

                Text(text = stringResource(resId))
            },
            onConfirmClicked = { dialogState = null },
            onDismissRequest = { dialogState = null }
        )
    }
}
