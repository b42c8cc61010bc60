/*
 * Shows a fixed panel of model details: five lines of small text stacked from the top in a padded
 * column, each built from a string resource with one value filled in. The source text comes from
 * the caller unchanged, while the mesh, run and update lines are read or formatted from the given
 * Model.
 */
package com.eldetra.component.map.ui.map.settings.model

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldetra.component.map.R
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.ui.theme.InteractiveMapTheme
import com.eldetra.component.map.utils.getLastUpdateLabel
import com.eldetra.component.map.utils.getNextUpdateLabel

@Composable
fun MapModel(modifier: Modifier = Modifier, model: Model, source: String) {
    // The update-label helpers below take a Context, so it is read once here from the composition.
    val context: Context = LocalContext.current
    // The caller's modifier comes first in the chain, so the fixed padding is added on top of
    // whatever it already sets.
    Column(modifier = modifier.padding(horizontal = 25.dp, vertical = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        androidx.compose.material3.Text(text = stringResource(id = R.string.model_source, source), color = InteractiveMapTheme.colorScheme.onPrimaryContainer, fontSize = 13.sp)
        // Resolution is shown through toString(), so its printed form depends on that type's own
        // conversion.
        androidx.compose.material3.Text(text = stringResource(id = R.string.model_mesh, model.resolution.toString()), color = InteractiveMapTheme.colorScheme.onPrimaryContainer, fontSize = 13.sp)
        androidx.compose.material3.Text(text = stringResource(id = R.string.model_run, model.getLastRunFormat()), color = InteractiveMapTheme.colorScheme.onPrimaryContainer, fontSize = 13.sp)
        // Both update times go through label helpers rather than being printed raw, so the wording
        // shown depends on those helpers.
        androidx.compose.material3.Text(text = stringResource(id = R.string.model_last_update, getLastUpdateLabel(context, model.lastUpdate)), color = InteractiveMapTheme.colorScheme.onPrimaryContainer, fontSize = 13.sp)
        androidx.compose.material3.Text(text = stringResource(id = R.string.model_next_update, getNextUpdateLabel(context, model.nextUpdate)), color = InteractiveMapTheme.colorScheme.onPrimaryContainer, fontSize = 13.sp)

    }
}
