/*
 * A no-argument callback for the bulletin screen whose behavior is fixed at construction by an
 * integer. A value of 0 sends a back press through the activity's back dispatcher. Any other value
 * launches the activity's requestPermissionLauncher with purchase settings for the forecast
 * comparator placement.
 */
package app.bulletin

import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import app.purchase.PurchaseSettings

/**
 * Handles back navigation and the forecast comparator purchase action for the bulletin screen.
 */
class BulletinBackAction(
    itemId: BulletinActivity,
    action: Int
) : Function0<Unit> {

    val activity = itemId
    val type = action

    override fun invoke() {
        when (this.type) {
            0 -> {
                this.activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                this.activity.requestPermissionLauncher.launch(PurchaseSettings(PurchasePlacement.FORECAST_COMPARATOR_FORECAST))
            }
        }
    }
}
