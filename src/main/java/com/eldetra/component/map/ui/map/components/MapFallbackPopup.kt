/*
 * Fills the shared MapPopup with a message naming the fallback provider, and passes the confirm
 * and dismiss callbacks straight through.
 */
package com.eldetra.component.map.ui.map.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eldetra.component.map.R
import com.eldetra.component.map.ui.map.settings.MapFallBack

@Composable
internal fun MapFallbackPopup(
    mapFallBack: MapFallBack,
    onConfirmClicked: () -> Unit,
    onDismissRequest: () -> Unit,
) = MapPopup(
    content = {
        Text(
            text = when (mapFallBack.type) {
                // Type 1 picks the chronologic message; any other value, such as 2 or 0, shows the
                // geographic one, with the provider name filled in either way.
                1 -> stringResource(R.string.fallback_chronologic, mapFallBack.provider.name)
                else -> stringResource(R.string.fallback_geographic, mapFallBack.provider.name)
            },
        )
    },
    onConfirmClicked = onConfirmClicked,
    onDismissRequest = onDismissRequest,
)
