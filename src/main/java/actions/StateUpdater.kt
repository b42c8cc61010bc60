package actions

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.editorial.EntityInfo
import app.search.NavigateToDetailAction
import app.search.SearchLoadingEvent
import app.search.SearchShareEvent
import android.widget.Toast
import com.zenvitix.marine.androidapp.R
import app.ui.SearchMenuType
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity
import com.zenvitix.marine.androidapp.activities.TideActivity
import com.zenvitix.marine.androidapp.data.model.referential.Buoy
import com.zenvitix.marine.androidapp.data.model.referential.Semaphore
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.data.database.model.EntityType
import kotlin.jvm.functions.Function1

/**
 * The observer callback of the search screen's events (kind 4; app.dispatch.ActionHandler kind 4 in the first commit):
 * [owner] is the SearchActivity, [state] its close-and-share bar's flag. A chosen result opens the tides of the place
 * when the search was opened for tides, goes back to the caller when it asked for a place (the comparator, the
 * alerts, the older comparator's "compare_location_result_intent_key" or the report form's
 * "send_report_result_intent_key"), and otherwise opens the place: buoys and semaphores in SemaphoreForecastActivity,
 * the other places in their bulletin. The close-and-share bar's share button shares the created spot's link and closes
 * the bar.
 */
class StateUpdater(private val kind: Int, private val owner: Any?, private val state: MutableState<Any?>) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val searchActivity = owner as SearchActivity
        when (value) {
            is NavigateToDetailAction -> {
                val dataSearchResult = value.searchResult
                val fromWhere = searchActivity.fromWhere
                if (fromWhere == SearchMenuType.TIDE) {
                    val tideIntent = Intent(searchActivity, TideActivity::class.java)
                    val eventBundle = Bundle()
                    // The tide screen reads the spot from the "entity" key of the extras bundle.
                    eventBundle.putParcelable("entity", Spot(dataSearchResult))
                    tideIntent.putExtras(eventBundle)
                    searchActivity.startActivity(tideIntent)
                } else if (searchActivity.intent.getBooleanExtra("compare_location_result_intent_key", false)
                    || searchActivity.intent.getBooleanExtra("send_report_result_intent_key", false)) {
                    // The older comparator (CompareLocationFragment) and the report form (SendReportFragment) ask with
                    // these flags and read a core Entity back.
                    val spot = com.zenvitix.marine.core.model.referential.Spot()
                    spot.setId(dataSearchResult.id.toLong())
                    spot.setName(dataSearchResult.name)
                    spot.setEntityTypeInt((dataSearchResult.entityType as EntityInfo).entityId)
                    spot.setTimezone(dataSearchResult.timeZone)
                    spot.setLatitude(dataSearchResult.latitude)
                    spot.setLongitude(dataSearchResult.longitude)
                    searchActivity.setResult(-1, Intent().putExtra("entity", spot))
                    searchActivity.finish()
                } else if (fromWhere == SearchMenuType.COMPARATOR || fromWhere == SearchMenuType.ALERTS) {
                    // Hands the chosen spot back to the calling screen; -1 is Activity.RESULT_OK.
                    val resultIntent = Intent()
                    resultIntent.putExtra("entity", Spot(dataSearchResult))
                    searchActivity.setResult(-1, resultIntent)
                    searchActivity.finish()
                } else {
                    val entityId = (dataSearchResult.entityType as EntityInfo).entityId
                    searchActivity.searchResult = dataSearchResult
                    if (entityId != EntityType.BUOY.id && entityId != EntityType.SEMAPHORE.id) {
                        val entityType = EntityType.get(entityId)
                        val intent = Intent(searchActivity, BulletinActivity::class.java)
                        // The bulletin expects the type's reference string, not its numeric id.
                        intent.putExtra("EXTRA_ENTITY_TYPE", entityType.reference)
                        intent.putExtra("EXTRA_ENTITY_ID", dataSearchResult.id.toLong())
                        searchActivity.startActivity(intent)
                    } else {
                        // Buoys and semaphores share SemaphoreForecastActivity; "entity" carries a Buoy or a Semaphore with
                        // its position (the screen's interactive-map link and its favourite read the entity's).
                        val screenIntent = Intent(searchActivity, SemaphoreForecastActivity::class.java)
                        screenIntent.putExtra("intent_key_for_semaphore_bulletin", false)
                        screenIntent.putExtra("semaphore_latitude", dataSearchResult.latitude)
                        screenIntent.putExtra("semaphore_longitude", dataSearchResult.longitude)
                        if (entityId == EntityType.BUOY.id) {
                            val buoy = Buoy(dataSearchResult.id.toLong(), dataSearchResult.name, dataSearchResult.latitude, dataSearchResult.longitude)
                            screenIntent.putExtra("entity", buoy)
                        } else {
                            val semaphore = Semaphore(dataSearchResult.id.toLong(), dataSearchResult.name, dataSearchResult.latitude, dataSearchResult.longitude)
                            screenIntent.putExtra("entity", semaphore)
                        }
                        searchActivity.startActivity(screenIntent)
                    }
                }
            }
            SearchShareEvent -> {
                // Sharing needs the created spot's share link; an empty one shows a toast instead of the chooser.
                val url = searchActivity.spotResult?.shareContent?.url
                if (url != null) {
                    if (url.isNotEmpty()) {
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
                        sendIntent.type = "text/plain"
                        searchActivity.startActivity(Intent.createChooser(sendIntent, searchActivity.resources.getText(R.string.share_to_send)))
                    } else {
                        Toast.makeText(searchActivity, R.string.share_data_not_available, Toast.LENGTH_SHORT).show()
                    }
                }
                // The bar closes on every share.
                state.value = false
            }
            SearchLoadingEvent -> {
                // A created spot opens the bar.
                state.value = true
            }
            else -> {}
        }
        return Unit
    }
}
