package app.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.editorial.IdLabel
import com.eldetra.component.account.R
import com.zenvitix.marine.data.network.models.users.reference.UserReference

/**
 * The profile's coordinates page (app.article.ui.ScreenContent kind 1): the coordinates form
 * ([showCoordinatesValidation]) over [coordinates] with [countries] to choose from, and its save button, which hands
 * the edited values to [onValidated]. [compact] is the card's flag, which this form does not read.
 */
@Suppress("UNCHECKED_CAST")
fun CoordinatesScreen(
    coordinates: ParameterSnapshot,
    countries: List<UserReference>,
    compact: Boolean,
    onValidated: Function1<*, *>,
    composer: Composer,
    changed: Int,
) = composer.invokeComposable {
    var validate by remember { mutableStateOf(false) }
    // The form's list takes 60% of the screen's height whatever its parent measures (the card may stand in a
    // scrolling parent, which gives a lazy list no bounded height).
    Box(Modifier.fillMaxWidth().requiredHeight((LocalConfiguration.current.screenHeightDp * 0.6f).dp)) {
        showCoordinatesValidation(coordinates, countries.map { IdLabel(it.id, it.name) }, validate) {
            validate = false
            (onValidated as (ParameterSnapshot) -> Unit)(it)
        }
    }
    Button(onClick = { validate = true }, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.save_button))
    }
}
