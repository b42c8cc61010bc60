package bulletinui

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.NotificationEditionActivity
import com.zenvitix.marine.androidapp.activities.PelneTroActivity
import com.zenvitix.marine.androidapp.activities.TideActivity
import com.zenvitix.marine.androidapp.activities.VideoPlayerActivity
import com.zenvitix.marine.androidapp.activities.WeatherForcastMapActivity
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity
import com.zenvitix.marine.androidapp.compare.location.CompareLocationActivity
import com.zenvitix.marine.core.model.referential.CoastalZone
import com.zenvitix.marine.core.model.referential.Spot
import com.zenvitix.marine.data.network.models.VideosMedia
import kotlinx.coroutines.runBlocking

/**
 * BulletinNewActivity's buttons and links, by kind: 0 the tides, 1 the video brief, 2 the place's coastal zone,
 * 3 the weather map around the place, 4 the zone's alerts (their result comes back as request 0), 5 the semaphores'
 * map, 6 the harbour map, 7 share the place, 8 compare the spot, 9 back.
 */
class ActivityClickListener(private val activity: BulletinNewActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val entity = activity.entity
        val info = activity.spotZoneInfo
        when (kind) {
            0 -> {
                // TideActivity reads its entity as the app's data Spot, not the core entity this screen holds.
                val spot = com.zenvitix.marine.androidapp.data.model.referential.Spot()
                entity?.let { spot.id = it.id; spot.name = it.name; spot.entityTypeInt = it.entityType.id }
                (entity as? Spot)?.let { spot.latitude = it.latitude; spot.longitude = it.longitude }
                activity.startActivity(Intent(activity, TideActivity::class.java).putExtra("entity", spot))
            }
            1 -> {
                val video = info?.video ?: return
                val media = VideosMedia(video.id, video.type, video.name ?: "", video.vignettes?.values?.firstOrNull() ?: "", video.url ?: "")
                activity.startActivity(
                    Intent(activity, VideoPlayerActivity::class.java)
                        .putExtra("video", media)
                        .putExtra("has_user_subscribed", runBlocking { activity.bulletinViewModel.getValue() })
                )
            }
            2 -> activity.getZoneId()?.let { activity.openBulletinActivity(it.toInt()) }
            3 -> {
                val intent = Intent(activity, WeatherForcastMapActivity::class.java)
                // Only a spot adds its coordinates and id; for a coastal zone the map opens without them.
                if (entity is Spot) {
                    intent.putExtra("semaphore_latitude", entity.latitude)
                    intent.putExtra("semaphore_longitude", entity.longitude)
                    intent.putExtra("id", entity.id)
                }
                activity.startActivity(intent)
            }
            4 -> {
                val zone = if (entity is Spot) info?.zone else entity as? CoastalZone
                val intent = Intent(activity, NotificationEditionActivity::class.java)
                intent.putExtra("coastal_zone", zone)
                activity.startActivityForResult(intent, 0)
            }
            5 -> {
                val location = Location("")
                location.latitude = info?.spot?.latitude ?: info?.zone?.latitude ?: return
                location.longitude = info?.spot?.longitude ?: info?.zone?.longitude ?: return
                activity.startActivity(
                    Intent(activity, PelneTroActivity::class.java)
                        .putExtra("bulletin_location", location)
                        .putExtra("bulletin_costal", entity is CoastalZone)
                )
            }
            6 -> {
                val zone = info?.zone ?: return
                val location = Location("")
                location.latitude = zone.latitude
                location.longitude = zone.longitude
                activity.startActivity(Intent(activity, SpotMapActivity::class.java).putExtra("bulletin_location", location))
            }
            7 -> {
                val shared = info?.partage
                if (shared == null) {
                    Toast.makeText(activity, R.string.share_data_not_available, Toast.LENGTH_SHORT).show()
                } else {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    // The shared text is the message, a newline and a space, then the URL.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shared.message + "\n " + Uri.parse(shared.url))
                    sharingIntent.type = "text/plain"
                    activity.startActivity(Intent.createChooser(sharingIntent, activity.resources.getText(R.string.share_to_send)))
                }
            }
            8 -> {
                // The comparator (app.compare.CompareLocationFragment) reads the place as the current bulletin hands it,
                // an androidapp entity: this bulletin's core place is handed over as one.
                val place = entity ?: return
                val start = if (place is CoastalZone) com.zenvitix.marine.androidapp.data.model.referential.CoastalZone().apply { setCodeZone(place.codeZone) }
                    else com.zenvitix.marine.androidapp.data.model.referential.Spot().apply { setEntityTypeInt(place.entityType.id) }
                start.setId(place.id)
                start.setName(place.name)
                place.timezone?.let { start.setTimezone(it.id) }
                activity.startActivity(Intent(activity, CompareLocationActivity::class.java).putExtra("compare_location_start_intent_key", start))
            }
            9 -> activity.finish()
        }
    }
}
