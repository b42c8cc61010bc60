package alertui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import com.eldetra.component.alerts.data.model.AlertSpot

/** The alerts screen's view model under the name the decompiled lambdas use. */
typealias AlertLayout = app.alerts.ui2.AlertsViewModel

object AlertComponents {
    /** A clickable card of the spot the alerts are filtered on: its name and sub-name. */
    @JvmStatic
    fun alertSpotCard(viewModel: AlertLayout, spot: AlertSpot, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable {
            Card(Modifier.clickable(onClick = onClick)) { Text(spot.name); Text(spot.subName) }
        }
}
