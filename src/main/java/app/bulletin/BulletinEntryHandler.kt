/*
 * Turns each BulletinEntry on the bulletin screen into navigation. The entry's concrete type
 * selects a branch, which copies the entry's fields into intent extras or a launcher request and
 * hands it to the owning BulletinActivity. Most branches start an activity directly. Video and
 * coastal purchase entries go through launchers held by the activity, and location entries first
 * check that another package is installed. The constructor's entityId and entityType are read only
 * by the notification branch, and every other branch takes its data from the entry itself. Entry
 * types with no branch are ignored.
 */
package app.bulletin

import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import com.zenvitix.marine.androidapp.compare.location.CompareLocationActivity
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity
import com.zenvitix.marine.androidapp.ui.alerts.AlertActivity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.network.models.VideosMedia
import com.eldetra.component.alerts.data.model.AlertSpot
import com.eldetra.component.bulletin.R
import com.eldetra.component.map.data.network.model.parameters.LatLng
import app.util.EntityTypeFormatter
import app.bulletin.video.ParameterPreset
import app.bulletin.video.VideoCheckSubscriptionRequest
import app.bulletin.video.CoastalPurchaseRequest
import app.state.openAppStore
import weather.ArticleEntry
import weather.BulletinEntry
import weather.CalendarEntry
import weather.CalendarEntry2
import weather.CompareSpotEntry
import weather.LocationEntry
import weather.MapRainForecastEntry
import weather.MapWeatherForecastEntry
import weather.NotificationEntry
import weather.PelneTroEntry
import weather.ShareEntry
import weather.SpotMapEntry
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.activities.PelneTroActivity
import com.zenvitix.marine.androidapp.activities.TideActivity
import weather.TideEntry
import weather.VideoEntry
import weather.CoastalPurchaseEntry

/**
 * Handles a BulletinEntry action by starting the matching screen or launcher.
 */
class BulletinEntryHandler(
    val activity: BulletinActivity,
    val entityId: Long,
    val entityType: String
) : Function1<BulletinEntry, Unit> {
    override fun invoke(entry: BulletinEntry) {
        when (entry) {
            is ArticleEntry -> {
                // The article id is the only extra ArticleActivity receives here.
                val id = entry.id
                val intent = Intent(activity, ArticleActivity::class.java)
                intent.putExtra("EXTRA_ARTICLE_ID", id)
                activity.startActivity(intent)
            }
            is CompareSpotEntry -> {
                val intent = Intent(activity, CompareLocationActivity::class.java)
                // Rebuilds a minimal Spot from the entry's name, id, type number and timezone, and
                // passes it as a single extra under the compare screen's start key.
                val spot = Spot()
                spot.setName(entry.entityName)
                spot.setId(entry.entityId)
                spot.setEntityTypeInt(entry.typeId)
                spot.setTimezone(entry.timezone)
                intent.putExtra("compare_location_start_intent_key", spot)
                activity.startActivity(intent)
            }
            is MapRainForecastEntry -> {
                val coordinate = entry.coordinate
                // The coordinate is copied into a map LatLng, and its latitude and longitude are
                // then written as separate double extras. These keys and the bulletin-live flag
                // are the same ones AppUtils.createMapIntent writes.
                val lng = LatLng(coordinate.latitude, coordinate.longitude)
                // Rain entries always open the map with the fixed RAIN parameter preset, whatever
                // the entry holds.
                val list = ParameterPreset.RAIN.parameters
                val intent = Intent(activity, InteractiveMapActivity::class.java)
                intent.putExtra("EXTRA_KEY_LATITUDE", lng.latitude)
                intent.putExtra("EXTRA_KEY_LONGITUDE", lng.longitude)
                // putIntegerArrayListExtra takes an ArrayList, so the preset list is copied into a
                // new one.
                intent.putIntegerArrayListExtra("EXTRA_KEY_PARAMETERS", ArrayList(list))
                intent.putExtra("EXTRA_FROM_BULLETIN_LIVE", true)
                activity.startActivity(intent)
            }
            is MapWeatherForecastEntry -> {
                // Uses the entry's own parameter ids when they are present and falls back to the
                // WIND preset only when they are null. An empty but non-null list is kept and
                // passed on empty.
                val optional = (entry.parameterIds as List<Int>?) ?: ParameterPreset.WIND.parameters
                val coordinate = entry.coordinate
                val lng = LatLng(coordinate.latitude, coordinate.longitude)
                val intent = Intent(activity, InteractiveMapActivity::class.java)
                intent.putExtra("EXTRA_KEY_LATITUDE", lng.latitude)
                intent.putExtra("EXTRA_KEY_LONGITUDE", lng.longitude)
                intent.putIntegerArrayListExtra("EXTRA_KEY_PARAMETERS", ArrayList(optional))
                intent.putExtra("EXTRA_FROM_BULLETIN_LIVE", true)
                activity.startActivity(intent)
            }
            is CalendarEntry,
            is CalendarEntry2 -> {
                // Both calendar entry types carry the same two fields, so they share one branch
                // that differs only in where typeId and entityId are read.
                val pair: Pair<Int?, Long?>
                if (entry is CalendarEntry) {
                    pair = Pair(entry.typeId, entry.entityId)
                }
                else {
                    val e = entry as CalendarEntry2
                    pair = Pair(e.typeId, e.entityId)
                }
                // Both values must be non-null, because the casts to Number fail on null before
                // any intent is built. The type number is resolved to an EntityType, and
                // LocationForecastMapper builds the bulletin intent that is then started.
                val intValue = (pair.first as Number).toInt()
                val longValue = (pair.second as Number).toLong()
                activity.startActivity(LocationForecastMapper.createBulletinIntent(activity, EntityType.get(intValue), longValue))
            }
            is NotificationEntry -> {
                // The alert filter targets the screen's own entity. Only the notification's name
                // and zone come from the entry. The entityType string is resolved twice, once for
                // its id and once for its label resource, and the entity id is passed as text.
                val notification = entry.notification
                val name = notification.name
                val zone = notification.zone
                val spotId = entityId.toString()
                val spot = AlertSpot(
                    EntityType.get(entityType).id,
                    EntityTypeFormatter.entityTypeLabelRes(EntityType.get(entityType)),
                    spotId,
                    name,
                    zone
                )
                val intent = Intent(activity, AlertActivity::class.java)
                intent.putExtra("EXTRA_FILTER_SPOT", spot)
                activity.startActivity(intent)
            }
            is PelneTroEntry -> {
                val coordinate = entry.coordinate
                val latitude = coordinate.latitude
                val longitude = coordinate.longitude
                val coastal = entry.isCoastalArea
                // The Location carries only latitude and longitude, and the coastal flag travels
                // as a separate extra.
                val location = Location("")
                location.latitude = latitude
                location.longitude = longitude
                val intent = Intent(activity, PelneTroActivity::class.java)
                intent.putExtra("bulletin_location", location)
                // The key must match the one PelneTroActivity reads.
                intent.putExtra("bulletin_costal", coastal)
                activity.startActivity(intent)
            }
            is ShareEntry -> {
                // Wraps the send intent in a chooser titled with the share_info_title string, so
                // the user picks the target app each time.
                activity.startActivity(Intent.createChooser(
                    Intent().apply {
                        action = "android.intent.action.SEND"
                        // The shared text is the message, then a newline and a space, then the
                        // URL.
                        putExtra("android.intent.extra.TEXT", "${entry.reference.message}\n ${Uri.parse(entry.reference.url)}")
                        type = "text/plain"
                    },
                    activity.resources.getText(R.string.share_info_title)
                ))
            }
            is SpotMapEntry -> {
                val intent = Intent(activity, SpotMapActivity::class.java)
                // Uses the same bulletin_location extra key as the PelneTro branch, with a
                // Location holding only the coordinates.
                val coordinate = entry.coordinate
                val location = Location("")
                location.latitude = coordinate.latitude
                location.longitude = coordinate.longitude
                intent.putExtra("bulletin_location", location)
                activity.startActivity(intent)
            }
            is TideEntry -> {
                val intent = Intent(activity, TideActivity::class.java)
                // Unlike the compare branch, this Spot carries the attached entity name and no
                // timezone.
                val spot = Spot()
                spot.setName(entry.entityName)
                spot.setId(entry.entityId)
                spot.setAttachedEntityName(entry.attachedEntityName)
                spot.setEntityTypeInt(entry.typeId)
                intent.putExtra("entity", spot)
                activity.startActivity(intent)
            }
            is VideoEntry -> {
                // The activity's lifecycleObserver must already be set, because a null value makes
                // the !! throw before anything is launched. The video's id, type, title and URL
                // are repacked into VideosMedia and launched inside a
                // VideoCheckSubscriptionRequest.
                val manager = activity.lifecycleObserver!!
                val video = entry.video
                val media = VideosMedia(video.id, video.type, video.title, "", video.url)
                manager.videoList.launch(VideoCheckSubscriptionRequest(media))
            }
            is CoastalPurchaseEntry -> {
                // Hands the entry's request, wrapped in CoastalPurchaseRequest, to the activity's
                // pickFileLauncher.
                activity.pickFileLauncher.launch(CoastalPurchaseRequest(entry.request))
            }
            is LocationEntry -> {
                val packageManager = activity.packageManager
                val str = "com.eldetra.blocmarine.androidapp"
                // getPackageInfo serves only as an installation check. If the package is not
                // found, the user is sent to its store page and the method returns without opening
                // anything else.
                try {
                    packageManager.getPackageInfo(str, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    activity.openAppStore(str)
                    return
                }
                val intent = Intent("android.intent.action.VIEW")
                val builder = Uri.Builder().scheme("bm").authority("location")
                intent.data = builder.appendQueryParameter("id", entry.entityId.toString())
                    .appendQueryParameter("type", EntityType.get(entry.typeId).reference).build()
                activity.startActivity(intent)
            }
            else -> Unit
        }
    }
}
