/*
 * Two states of the alerts screen as composables: the notice that the alert limit is reached, with
 * a button that calls back, and a message that loading failed. Both are full-width centred columns
 * with 24 dp padding and the body text style of the app theme.
 */
package alertstatus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenvitix.marine.androidapp.R
import theme.LocalAppColors
import theme.LocalAppShapes
import theme.LocalAppTypography

/**
 * The alerts screen when the device holds its [maxAlerts] alerts: says so, and a button named after the spot
 * ([spotName], empty without one) calls [onClick].
 */
@Composable
fun MaxAlertsReachedContent(modifier: Modifier, maxAlerts: Int, spotName: String?, onClick: () -> Unit) {
    Column(modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(R.string.alertNumberMaxOfNotification) + " ($maxAlerts)",
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body
        )
        // The 24 dp spacer keeps the button apart from the notice above it.
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(LocalAppShapes.current.button),
            colors = ButtonDefaults.buttonColors().copy(containerColor = LocalAppColors.current.brand.primary)
        ) {
            // A null spotName gives a button with empty text that still calls onClick.
            Text(spotName.orEmpty())
        }
    }
}

/** The alerts screen when its data could not be loaded. */
@Composable
fun AlertsErrorContent(modifier: Modifier) {
    Column(modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Only the localized error string is shown, with no retry action.
        Text(stringResource(R.string.error_data_load), textAlign = TextAlign.Center, style = LocalAppTypography.current.body)
    }
}
