/*
 * Handles results delivered to SearchActivity, and kind chooses how the result is read. Kind 0
 * reads an activity result. On success it stores the returned spot creation result on the activity
 * and then posts SearchLoadingEvent to the activity's view model. Any other kind reads a purchase
 * result. Once the purchase is complete, the curator placement starts a spot map screen through
 * the activity's searchLauncher, and the report placement opens BulletinActivity for the
 * activity's current search result.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.editorial.EntityInfo
import app.purchase.PurchaseResult
import app.search.SearchLoadingEvent
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.androidapp.activities.tablet.CreateSpotMapActivity
import com.zenvitix.marine.androidapp.data.model.spot_creation.CreateSpotResult
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.data.database.model.EntityType

class SearchResultCallback(
    private val activity: SearchActivity,
    private val kind: Int,   // 0 = create spot result, otherwise purchase result
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            0 -> {
                val r = result as ActivityResult
                // Any result code other than RESULT_OK is ignored, and spotResult keeps its value.
                if (r.resultCode != Activity.RESULT_OK) return
                // If the intent or the extra is missing this is null, so nothing is stored or
                // posted.
                val createResult = r.data?.getParcelableExtra<CreateSpotResult>("create_spot_result")
                if (createResult != null) {
                    // The result is stored before SearchLoadingEvent is posted, so anything reacting to that
                    // event already sees it.
                    this.activity.spotResult = createResult
                    this.activity.viewModelLazy.value.liveEvent.value = SearchLoadingEvent
                }
            }
            else -> {
                val r = result as PurchaseResult
                // An incomplete purchase ends here without any navigation.
                if (!r.isComplete) return
                when (r.placement) {
                    PurchasePlacement.CURATOR -> {
                        // The e_2.H result on the activity decides which of the two
                        // CreateSpotMapActivity classes is started.
                        val intent = Intent(
                            this.activity,
                            if (com.bumptech.glide.e_2.H(this.activity)) CreateSpotMapActivity::class.java else com.zenvitix.marine.androidapp.activities.CreateSpotMapActivity::class.java,
                        )
                        this.activity.searchLauncher.launch(intent)
                    }
                    PurchasePlacement.REPORT -> {
                        val searchResult = this.activity.searchResult
                        // With no current search result, the report screen is not opened.
                        if (searchResult != null) {
                            // The entity type comes from the id held in the result's EntityInfo,
                            // and the cast throws if entityType holds any other type.
                            val entityType = EntityType.get((searchResult.entityType as EntityInfo).entityId)
                            val entityId = searchResult.id.toLong()
                            val intent = Intent(this.activity, BulletinActivity::class.java)
                            intent.putExtra("EXTRA_ENTITY_TYPE", entityType.reference)
                            intent.putExtra("EXTRA_ENTITY_ID", entityId)
                            this.activity.startActivity(intent)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
