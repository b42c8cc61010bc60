package app.ui.mapping

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import app.purchase.PurchaseResult
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.data.database.model.EntityType

/**
 * The home fragment's purchase result: a purchase completed from a favourite coastal zone opens that
 * zone's bulletin.
 */
class HomePurchaseResultCallback(val fragment: HomeFragment) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        val purchase = result as PurchaseResult
        // Only a completed purchase for the favourite placement opens the bulletin, and only when
        // the view model kept the coastal zone the purchase was asked for.
        if (purchase.isComplete && purchase.placement == PurchasePlacement.COASTAL_FORECAST_FAVORITE) {
            val coastalZone = fragment.viewModelLazy.value.coastalZone ?: return
            val context = fragment.context ?: return
            fragment.startActivity(
                Intent(context, BulletinActivity::class.java)
                    .putExtra("EXTRA_ENTITY_TYPE", EntityType.COASTAL_ZONE.reference)
                    .putExtra("EXTRA_ENTITY_ID", coastalZone.id)
            )
        }
    }
}
