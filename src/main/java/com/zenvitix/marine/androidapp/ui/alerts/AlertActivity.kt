/*
 * Shows the alert screen in Compose, optionally limited to one spot read from the intent.
 */
package com.zenvitix.marine.androidapp.ui.alerts

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import com.eldetra.component.alerts.data.model.AlertSpot
import app.ui.InjectableActivity

class AlertActivity : InjectableActivity(2) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed lookup is used; older versions use the deprecated one, and a
        // missing extra passes null as filteredSpot.
        val spotToFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("EXTRA_FILTER_SPOT", AlertSpot::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<AlertSpot>("EXTRA_FILTER_SPOT")
        }


        setContent {
            AlertScreen(
                activity = this,
                filteredSpot = spotToFilter,
            )
        }
    }
}
